/*
 * Runs one of several unrelated small jobs, picked by the integer given at construction, on the
 * object passed with it. The larger branches do the following: connect a websocket client and read
 * its handshake, build and start a database connection, drain a writer queue onto a channel,
 * decide whether to fetch remote configuration, prune a file cache kept in two preference stores,
 * close a timed session, and create GL textures for a renderer's effects. The others are one-step
 * calls. Each branch casts the stored object to its own type, so an object that does not match the
 * index fails with a ClassCastException only when run() executes. Any index without its own case,
 * such as 6 or values above 19, reaches the default branch.
 */
package com.google.firebase.crashlytics.internal.common;

import ai.prinolix.adapter.viewholder.AnalyticsLogger;
import ai.prinolix.ads.ump.AdUmpListener;
import ai.prinolix.background.Repositories.segmentation.SegmentationListener;
import ai.prinolix.background.utilities.MultiComparator;
import ai.prinolix.framework.api.ConnectivityMonitor;
import ai.prinolix.photoeditor.remove.ui.RemoverAnimatorListener;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.q8;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.huawei.hms.mlkit.common.ha.HianalyticsLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJWebViewActivity;
import com.tapjoy.internal.b5;
import com.tapjoy.internal.d3;
import com.tapjoy.internal.e1;
import com.tapjoy.internal.g1;
import com.tapjoy.internal.g3;
import com.tapjoy.internal.n3;
import com.tapjoy.internal.o2;
import com.tapjoy.internal.u0;
import com.mirator.photoeditorone.editor.ui.view.BitmapEffect;
import com.mirator.photoeditorone.editor.ui.view.EffectRenderer;
import com.mirator.photoeditorone.editor.ui.view.FilterEffect;
import com.mirator.photoeditorone.editor.ui.view.FilterGroup;
import com.mirator.photoeditorone.editor.ui.view.GlFilter;
import com.mirator.photoeditorone.editor.ui.view.SingleFilterEffect;
import com.mirator.photoeditorone.editor.ui.view.TexelFilter;
import com.mirator.photoeditorone.editor.ui.view.TextureEffect;
import com.mirator.photoeditorone.editor.ui.view.ToneCurveFilter;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pairs a branch selector with the object that branch works on; run() is the only entry point, and
 * each private helper is reached from exactly one case.
 */
public final class j implements Runnable {
   /**
    * Branch selector read by the switch in run(); it is final and fixed at construction.
    */
   public final int a_4;
   /**
    * Target of the selected branch, cast to a different type in each case.
    */
   public final Object b_3;

   /**
    * No check is made here that the object fits the index; a mismatch shows up only as a cast
    * failure inside run().
    */
   public j(Object b_3, int a_4) {
      this.a_4 = a_4;
      this.b_3 = b_3;
   }

   // Opens the socket, performs the websocket handshake and starts the reader and writer.
   private void a() {
      // The client is used as a lock below, and its fields are read and written both here and by
      // the writer and reader it owns.
      com.google.firebase.database.tubesock.c client = (com.google.firebase.database.tubesock.c) this.b_3;
      try {
         // The socket comes from client.d() outside the lock, so creating it does not hold the
         // client monitor.
         Socket socket = client.d();
         // The socket is published and the state field is tested in one synchronized block; if the
         // state is already 5, the new socket is closed and cleared instead of being used.
         synchronized (client) {
            client.b_3 = socket;
            if (client.a == 5) {
               try {
                  client.b_3.close();
               } catch (IOException e) {
                  // The unchecked wrapper is caught by the Throwable handler below, so a failed
                  // close becomes a connection error; the finally block still runs.
                  throw new RuntimeException(e);
               }
               client.b_3 = null;
               return;
            }
         }
         DataInputStream input = new DataInputStream(socket.getInputStream());
         OutputStream output = socket.getOutputStream();
         // The request bytes from client.h.d() are written before any reading, and the reply is
         // then consumed one byte at a time so that nothing after the blank line is read here.
         output.write(client.h.d());
         // Each header line must fit in 1000 bytes; the buffer is replaced after every complete
         // line.
         byte[] lineBuffer = new byte[1000];
         ArrayList<String> headerLines = new ArrayList<>();
         boolean handshakeComplete = false;
         int position = 0;
         while (!handshakeComplete) {
            int read = input.read();
            // A read of -1 means the stream ended before the empty line that closes the handshake.
            if (read == -1) {
               throw new com.google.firebase.database.tubesock.d("Connection closed before handshake was complete");
            }
            byte current = lineBuffer[position] = (byte) read;
            int next = position + 1;
            // A line ends with CR LF; an empty line ends the handshake
            if (current == 10 && lineBuffer[position - 1] == 13) {
               // Decodes the whole 1000-byte buffer, and trim() later strips the trailing CR LF
               // together with the unused zero bytes, since all of them are at or below the space
               // character.
               String line = new String(lineBuffer, com.google.firebase.database.tubesock.c.m);
               if (line.trim().equals("")) {
                  handshakeComplete = true;
               } else {
                  headerLines.add(line.trim());
               }
               // A fresh buffer keeps bytes of a longer earlier line out of the next one.
               lineBuffer = new byte[1000];
               position = 0;
               continue;
            }
            // Checked only after the byte is stored and its line is found unfinished; for example,
            // a byte written at position 999 that is not the end of a line makes next equal 1000
            // and throws.
            if (next == 1000) {
               String line = new String(lineBuffer, com.google.firebase.database.tubesock.c.m);
               throw new com.google.firebase.database.tubesock.d("Unexpected long line in handshake: " + line);
            }
            position = next;
         }
         // The first collected line is the status line and is checked by itself; it is then
         // removed so that only header lines remain.
         com.google.firebase.database.tubesock.b.h(headerLines.get(0));
         headerLines.remove(0);
         HashMap<String, String> headers = new HashMap<>();
         for (String headerLine : headerLines) {
            // The limit of 2 splits only at the first ": ", so a value that itself contains ": "
            // stays whole; a line with no ": " yields one part, and reading parts[1] throws an
            // index exception that reaches the generic catch below.
            String[] parts = headerLine.split(": ", 2);
            Locale locale = Locale.US;
            // Names and values are lower-cased with Locale.US so the result does not depend on the
            // device's default locale.
            headers.put(parts[0].toLowerCase(locale), parts[1].toLowerCase(locale));
         }
         com.google.firebase.database.tubesock.b.g(headers);
         com.google.firebase.database.tubesock.f writer = client.g_3;
         // The writer's channel and the reader's stream are set before the state changes and
         // before the writer thread starts, because that thread writes to writer.f as soon as it
         // runs.
         writer.f = Channels.newChannel(output);
         client.f.a = input;
         client.a = 3;
         client.g_3.g.start();
         // The handler is notified through a task queued on executor i of its c_3 object, not on
         // this thread.
         q8 eventHandler = client.c;
         ((com.google.firebase.database.connection.u) eventHandler.c_3).i
               .execute(new com.google.firebase.database.connection.t(eventHandler, 0));
         // Called last, on this same thread, after the writer thread is already running.
         client.f.c();
      } catch (com.google.firebase.database.tubesock.d error) {
         client.c.m(error);
      } catch (Throwable error) {
         client.c.m(new com.google.firebase.database.tubesock.d("error while connecting: " + error.getMessage(),
               error));
      } finally {
         client.a();
      }
   }

   // Drops expired or orphaned cache entries and trims the cache to at most 30 entries.
   private final void b() {
      // Without cache.a no cache directory can be found, so nothing is pruned.
      n3 cache = (n3) this.b_3;
      if (cache.a == null) {
         return;
      }
      synchronized (cache) {
         // Each stored expiry is compared with this value below; anything smaller than it counts
         // as expired.
         long now = g3.a();
         File cacheDir = cache.d;
         // The directory is set up lazily: a non-directory at that path is deleted and the
         // directory is created again.
         if (cacheDir == null) {
            cacheDir = new File(cache.a.getCacheDir(), "tapjoy_mm_cache");
            cache.d = cacheDir;
         }
         if (!cacheDir.isDirectory()) {
            cacheDir.delete();
         }
         if (!cacheDir.exists()) {
            cacheDir.mkdirs();
         }
         // listFiles() returns null when the directory cannot be listed, which leaves the file map
         // empty.
         File[] files = cacheDir.listFiles();
         HashMap<String, File> cachedFiles = new HashMap<>();
         int removed = 0;
         if (files != null) {
            for (File file : files) {
               cachedFiles.put(file.getName(), file);
            }
         }
         // Store b keeps one Long expiry per key and store c keeps the entries; removals are
         // gathered in two editors and committed together at the end.
         SharedPreferences.Editor expiryEditor = cache.b.edit();
         SharedPreferences.Editor entryEditor = cache.c.edit();
         // Working copies are used so the iterators can remove keys without changing the stores
         // before commit.
         HashMap<String, Object> expiries = new HashMap<>(cache.b.getAll());
         HashMap<String, Object> entries = new HashMap<>(cache.c.getAll());
         boolean changed = false;
         // The first two loops keep only keys present in both stores; for example, a key found
         // only in b is removed from b and marks the stores as changed.
         Iterator<Map.Entry<String, Object>> expiryIterator = expiries.entrySet().iterator();
         while (expiryIterator.hasNext()) {
            String key = expiryIterator.next().getKey();
            if (!entries.containsKey(key)) {
               expiryIterator.remove();
               expiryEditor.remove(key);
               changed = true;
            }
         }
         Iterator<Map.Entry<String, Object>> entryIterator = entries.entrySet().iterator();
         while (entryIterator.hasNext()) {
            String key = entryIterator.next().getKey();
            if (!expiries.containsKey(key)) {
               entryIterator.remove();
               entryEditor.remove(key);
               changed = true;
            }
         }
         // Expired keys are removed from both stores, while live keys are taken out of cachedFiles
         // so that only files without a live key remain in it.
         Iterator<Map.Entry<String, Object>> expiredIterator = expiries.entrySet().iterator();
         while (expiredIterator.hasNext()) {
            Map.Entry<String, Object> entry = expiredIterator.next();
            String key = entry.getKey();
            if ((Long) entry.getValue() < now) {
               expiredIterator.remove();
               expiryEditor.remove(key);
               entryEditor.remove(key);
               changed = true;
               continue;
            }
            cachedFiles.remove(key);
         }
         // Files without a live entry are orphans
         for (Map.Entry<String, File> entry : cachedFiles.entrySet()) {
            entry.getValue().delete();
         }
         // With more than 30 live keys, the surplus is removed in the order set by
         // MultiComparator(19); for example, 34 keys give an excess of 4, so the first 4 after
         // sorting are dropped together with their files.
         if (expiries.size() > 30) {
            int excess = expiries.size() - 30;
            List sortedEntries = new LinkedList<>(expiries.entrySet());
            Collections.sort(sortedEntries, new MultiComparator(19));
            Iterator sortedIterator = sortedEntries.iterator();
            for (; removed < excess && sortedIterator.hasNext(); removed++) {
               Map.Entry entry = (Map.Entry) sortedIterator.next();
               String key = (String) entry.getKey();
               expiryEditor.remove(key);
               entryEditor.remove(key);
               // The directory check is repeated for every removed key, using the same lazy setup
               // as above.
               File dir = cache.d;
               if (dir == null) {
                  dir = new File(cache.a.getCacheDir(), "tapjoy_mm_cache");
                  cache.d = dir;
               }
               if (!dir.isDirectory()) {
                  dir.delete();
               }
               if (!dir.exists()) {
                  dir.mkdirs();
               }
               new File(dir, key).delete();
            }
            // Trimming always commits; otherwise commit runs only if an earlier loop removed
            // something, and commit writes synchronously while the lock is held.
            expiryEditor.commit();
            entryEditor.commit();
         } else if (changed) {
            expiryEditor.commit();
            entryEditor.commit();
         }
      }
   }

   // Ends the running session, records its duration and flushes pending events.
   private final void c() {
      androidx.work.impl.constraints.trackers.h tracker = (androidx.work.impl.constraints.trackers.h) this.b_3;
      // Only a caller that finds the flag true gets past this point, and it resets the flag, so
      // one session end is recorded even when calls race.
      if (((AtomicBoolean) tracker.c).compareAndSet(true, false)) {
         if (com.google.firebase.tracing.a.e_3) {
            Log.println(4, "Tapjoy", "The session ended");
         }
         u0 session = (u0) tracker.b_3;
         // Session length in milliseconds of elapsedRealtime since session.e, which is set back to
         // 0 after the event is recorded.
         long elapsed = SystemClock.elapsedRealtime() - session.e;
         com.tapjoy.internal.m metrics = session.a_4;
         // The stored total is read, increased and written back under the metrics lock so
         // concurrent updates cannot lose time; for example, a stored 120000 plus 30000 elapsed
         // gives 150000.
         synchronized (metrics) {
            long total = ((com.bumptech.glide.load.model.stream.b) metrics.e.h).o() + elapsed;
            ConnectivityMonitor preference = (com.bumptech.glide.load.model.stream.b) metrics.e.h;
            ((SharedPreferences) preference.target).edit().putLong((String) preference.config, total).apply();
            metrics.c.i = total;
         }
         // The event carries the same elapsed value that is added to the running total.
         b5 event = session.a(e1.APP, "session");
         event.i = elapsed;
         session.b(event);
         session.e = 0L;
         session.a_4.d(event.e, elapsed);
         com.google.android.gms.measurement.internal.e1 sender = session.b;
         // When sender.d is set, c(true) is called unless d3.a() already returns true, and then
         // the code polls for at most 300 ms while a() returns true; an interrupt ends the wait
         // early.
         if (sender.d != null) {
            if (!((d3) sender.e_3).a()) {
               sender.c(true);
            }
            long deadline = SystemClock.elapsedRealtime() + 300L;
            while (((d3) sender.e_3).a() && deadline - SystemClock.elapsedRealtime() > 0L) {
               try {
                  Thread.sleep(0L);
               } catch (InterruptedException e) {
                  break;
               }
            }
         }
         ((d3) sender.e_3).flush();
         g1.d.notifyObservers();
      }
   }

   // Creates the GL textures of the renderer and of every effect on the GL thread.
   private void d() {
      EffectRenderer renderer = (EffectRenderer) this.b_3;
      Bitmap bitmap = renderer.bitmap;
      // The base image texture is created only when a bitmap is present; its size is recorded
      // before updateVertices() so the vertices use the new dimensions.
      if (bitmap != null) {
         int[] textures = new int[1];
         GLES20.glGenTextures(1, textures, 0);
         int textureId = textures[0];
         com.huawei.secure.android.common.ssl.util.c.G0(textureId);
         // 3553 is GL_TEXTURE_2D
         GLUtils.texImage2D(3553, 0, bitmap, 0);
         renderer.textureId = textureId;
         renderer.imageWidth = bitmap.getWidth();
         renderer.imageHeight = bitmap.getHeight();
         renderer.updateVertices();
      }
      // Holding the effects lock keeps the list from changing during the loop; every GL call here
      // needs the renderer's context on the current thread.
      synchronized (renderer.effects) {
         for (Object effect : renderer.effects) {
            // The types are tested in a fixed order and each match ends with continue, so an
            // effect matching more than one type is set up only by the first matching block, and
            // an effect matching none is skipped.
            if (effect instanceof BitmapEffect) {
               // A bitmap effect gets three textures sized width by height through H0 and a fourth
               // filled from its own bitmap; init() runs only after all four ids are stored.
               BitmapEffect bitmapEffect = (BitmapEffect) effect;
               int[] textures = new int[1];
               GLES20.glGenTextures(1, textures, 0);
               int outputTexture = textures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(outputTexture);
               com.huawei.secure.android.common.ssl.util.c.H0(bitmapEffect.width, bitmapEffect.height);
               bitmapEffect.outputTexture = outputTexture;
               int[] firstTextures = new int[1];
               GLES20.glGenTextures(1, firstTextures, 0);
               int firstTexture = firstTextures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(firstTexture);
               com.huawei.secure.android.common.ssl.util.c.H0(bitmapEffect.width, bitmapEffect.height);
               bitmapEffect.firstTexture = firstTexture;
               int[] secondTextures = new int[1];
               GLES20.glGenTextures(1, secondTextures, 0);
               int secondTexture = secondTextures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(secondTexture);
               com.huawei.secure.android.common.ssl.util.c.H0(bitmapEffect.width, bitmapEffect.height);
               bitmapEffect.secondTexture = secondTexture;
               Bitmap effectBitmap = bitmapEffect.bitmap;
               int[] bitmapTextures = new int[1];
               GLES20.glGenTextures(1, bitmapTextures, 0);
               int bitmapTexture = bitmapTextures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(bitmapTexture);
               GLUtils.texImage2D(3553, 0, effectBitmap, 0);
               bitmapEffect.bitmapTexture = bitmapTexture;
               bitmapEffect.init();
               continue;
            }
            if (effect instanceof FilterEffect) {
               // Two sized textures are created, then a new FilterGroup wraps inputFilter; its
               // output size is set before init().
               FilterEffect filterEffect = (FilterEffect) effect;
               int[] textures = new int[1];
               GLES20.glGenTextures(1, textures, 0);
               int firstTexture = textures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(firstTexture);
               com.huawei.secure.android.common.ssl.util.c.H0(filterEffect.width, filterEffect.height);
               filterEffect.firstTexture = firstTexture;
               int[] secondTextures = new int[1];
               GLES20.glGenTextures(1, secondTextures, 0);
               int secondTexture = secondTextures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(secondTexture);
               com.huawei.secure.android.common.ssl.util.c.H0(filterEffect.width, filterEffect.height);
               filterEffect.secondTexture = secondTexture;
               filterEffect.shaderProgram = new FilterGroup(null);
               filterEffect.shaderProgram.addFilter(filterEffect.inputFilter);
               filterEffect.shaderProgram.onOutputSizeChanged(filterEffect.width, filterEffect.height);
               filterEffect.shaderProgram.init();
               continue;
            }
            if (effect instanceof TextureEffect) {
               // A single sized texture is created and stored before init().
               TextureEffect textureEffect = (TextureEffect) effect;
               int[] textures = new int[1];
               GLES20.glGenTextures(1, textures, 0);
               int textureId = textures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(textureId);
               com.huawei.secure.android.common.ssl.util.c.H0(textureEffect.width, textureEffect.height);
               textureEffect.textureId = textureId;
               textureEffect.init();
               continue;
            }
            if (effect instanceof SingleFilterEffect) {
               // The effect's width and height are copied onto its filter before filter.init(), so
               // the filter starts with the effect's output size.
               SingleFilterEffect singleFilterEffect = (SingleFilterEffect) effect;
               int[] textures = new int[1];
               GLES20.glGenTextures(1, textures, 0);
               int textureId = textures[0];
               com.huawei.secure.android.common.ssl.util.c.G0(textureId);
               com.huawei.secure.android.common.ssl.util.c.H0(singleFilterEffect.width, singleFilterEffect.height);
               singleFilterEffect.textureId = textureId;
               GlFilter filter = singleFilterEffect.filter;
               int width = singleFilterEffect.width;
               int height = singleFilterEffect.height;
               filter.outputWidth = width;
               filter.outputHeight = height;
               filter.init();
            }
         }
      }
   }

   @Override
   public final void run() {
      switch (this.a_4) {
         case 0:
            ((ThreadLocal) ((com.google.firebase.messaging.r) this.b_3).d_3).set(Boolean.TRUE);
            return;
         case 1: {
            // Builds the connection from the repo's info and context, registers token listeners,
            // starts the connection, and then sets up the repo's trees and restores writes.
            com.google.firebase.database.core.h repo = (com.google.firebase.database.core.h) this.b_3;
            com.google.firebase.database.core.i repoInfo = repo.a;
            String host = repoInfo.a;
            String namespace = repoInfo.c;
            boolean secure = repoInfo.b;
            com.bumptech.glide.manager.t hostInfo = new com.bumptech.glide.manager.t(7, host, namespace, secure);
            com.google.firebase.database.core.d repoContext = repo.h;
            com.google.firebase.crashlytics.internal.d platform = repoContext.e();
            com.bumptech.glide.load.model.stream.b logger = repoContext.a;
            com.google.firebase.database.core.u authProvider = repoContext.c;
            com.google.firebase.database.core.utilities.b authExecutor = repoContext.c();
            // Auth and app-check token providers are built the same way, each with its own
            // executor obtained from repoContext.c().
            com.google.firebase.database.connection.w authTokenProvider = new com.google.firebase.database.connection.w(20, authProvider, authExecutor);
            com.google.firebase.database.core.u appCheckProvider = repoContext.d;
            com.google.firebase.database.core.utilities.b appCheckExecutor = repoContext.c();
            com.google.firebase.database.connection.w appCheckTokenProvider = new com.google.firebase.database.connection.w(20, appCheckProvider,
                  appCheckExecutor);
            com.google.firebase.database.core.utilities.b executor = repoContext.c();
            String userAgent = repoContext.g;
            com.google.firebase.i app = repoContext.i;
            app.b();
            String applicationId = app.c_3.b;
            // The SSL cache lives in a private app directory named sslcache; mode 0 is
            // Context.MODE_PRIVATE.
            String sslCacheDirectory = ((Context) repoContext.e().b_3).getApplicationContext().getDir("sslcache", 0)
                  .getAbsolutePath();
            oa connectionContext = new oa(logger, authTokenProvider, appCheckTokenProvider, executor, userAgent,
                  applicationId, sslCacheDirectory);
            com.google.firebase.database.connection.o connection = new com.google.firebase.database.connection.o(
                  connectionContext, hostInfo, repo);
            ((com.google.firebase.i) platform.d).a(new com.google.firebase.database.android.e(connection));
            repo.c = connection;
            // Both token listeners are attached, keyed by repoContext.e.a, before repo.c.m() is
            // called.
            repoContext.c.a(repoContext.e.a, new com.google.firebase.components.f(repo));
            repoContext.d.a(repoContext.e.a, new k(repo));
            repo.c.m();
            androidx.media2.exoplayer.external.extractor.ogg.n writeStorage = new androidx.media2.exoplayer.external.extractor.ogg.n(2);
            repo.d = new com.google.firebase.database.core.l(0, 0);
            repo.e = new com.google.android.material.shape.e();
            repo.f = new com.google.firebase.crashlytics.internal.d(9);
            androidx.media2.exoplayer.external.extractor.ogg.n serverStorage = new androidx.media2.exoplayer.external.extractor.ogg.n(2);
            com.google.android.material.snackbar.h serverListener = new com.google.android.material.snackbar.h(repo);
            repo.k_3 = new com.google.firebase.database.core.r(repoContext, serverStorage, serverListener);
            com.google.firebase.database.core.f writeListener = new com.google.firebase.database.core.f(repo);
            repo.l = new com.google.firebase.database.core.r(repoContext, writeStorage, writeListener);
            List<com.google.firebase.database.core.v> writes = Collections.emptyList();
            HashMap serverValues = androidx.media2.exoplayer.external.util.b.u(repo.b_3);
            // Write ids must rise strictly: starting at Long.MIN_VALUE lets any first id pass,
            // while a sequence such as 5 and then 5 throws.
            long lastWriteId = Long.MIN_VALUE;
            for (com.google.firebase.database.core.v write : writes) {
               com.google.firebase.database.core.g onComplete = new com.google.firebase.database.core.g(4, repo, write);
               long writeId = write.a;
               if (lastWriteId >= writeId) {
                  throw new IllegalStateException("Write ids were not in order.");
               }
               boolean overwrite = write.c();
               com.google.firebase.database.logging.a repoLogger = repo.i_3;
               long restoredId = write.a;
               com.google.firebase.database.core.e path = write.b;
               // An overwrite is sent as "p" with the full snapshot and a merge as "m" with the
               // merge's map; each is also resolved against serverValues and queued on the local
               // write tree.
               if (overwrite) {
                  if (repoLogger.c()) {
                     repoLogger.a(AnalyticsLogger.appendLong("Restoring overwrite with id ", restoredId), null);
                  }
                  repo.c.e("p", path.f(), write.b().x(true), null, onComplete);
                  com.google.firebase.database.snapshot.p snapshot = write.b();
                  com.google.firebase.database.core.r writeTree = repo.l;
                  com.google.firebase.database.snapshot.p resolved = androidx.media2.exoplayer.external.util.b.H(snapshot,
                        new com.google.firebase.database.core.w(writeTree, path), serverValues);
                  com.google.firebase.database.core.r targetTree = repo.l;
                  com.google.firebase.database.core.e writePath = write.b;
                  com.google.firebase.database.snapshot.p writeSnapshot = write.b();
                  long overwriteId = write.a;
                  // The assertion is given the literal true, so it always passes.
                  com.google.firebase.database.core.utilities.k.b("We shouldn't be persisting non-visible writes.",
                        true);
                  com.google.firebase.database.core.n operation = new com.google.firebase.database.core.n(targetTree,
                        writePath, writeSnapshot, overwriteId, resolved);
                  targetTree.d.a(operation);
               } else {
                  if (repoLogger.c()) {
                     repoLogger.a(AnalyticsLogger.appendLong("Restoring merge with id ", restoredId), null);
                  }
                  repo.c.e("m", path.f(), write.a().q(), null, onComplete);
                  com.google.firebase.database.core.a resolvedMerge = androidx.media2.exoplayer.external.util.b.G(
                        write.a(), repo.l, path, serverValues);
                  com.google.firebase.database.core.r targetTree = repo.l;
                  com.google.firebase.database.core.e writePath = write.b;
                  com.google.firebase.database.core.a merge = write.a();
                  long mergeId = write.a;
                  l operation = new l(targetTree, writePath, merge, mergeId, resolvedMerge);
                  targetTree.d.a(operation);
               }
               lastWriteId = writeId;
            }
            Boolean disconnected = Boolean.FALSE;
            // Both entries are set to FALSE once setup ends.
            repo.h(com.google.firebase.database.core.b.c_3, disconnected);
            repo.h(com.google.firebase.database.core.b.d, disconnected);
            return;
         }
         case 2:
            a();
            return;
         case 3: {
            com.google.firebase.database.tubesock.f writer = (com.google.firebase.database.tubesock.f) this.b_3;
            try {
               // Buffers are written in queue order until c_3 is set or the thread is interrupted;
               // take() can throw InterruptedException, which ends the thread.
               while (!writer.c_3 && !Thread.interrupted()) {
                  ByteBuffer buffer = (ByteBuffer) writer.a.take();
                  writer.f.write(buffer);
               }
               // After stopping, only the buffers queued at that moment are written; the count is
               // taken once, before the loop.
               for (int index = 0, pending = writer.a.size(); index < pending; index++) {
                  ByteBuffer buffer = (ByteBuffer) writer.a.take();
                  writer.f.write(buffer);
               }
            } catch (IOException e) {
               // A write failure is reported to the client's handler, client.a() runs only if the
               // state is still 3, and client.b() runs in every case.
               com.google.firebase.database.tubesock.d error = new com.google.firebase.database.tubesock.d("IO Exception",
                     e);
               com.google.firebase.database.tubesock.c client = writer.e;
               client.c.m(error);
               if (client.a == 3) {
                  client.a();
               }
               client.b();
            } catch (InterruptedException e) {
               // The writer thread was stopped
            }
            return;
         }
         case 4: {
            AppStartTrace trace = (AppStartTrace) this.b_3;
            // The flag is set only if trace.j is still null when this task runs.
            if (trace.j == null) {
               trace.s = true;
            }
            return;
         }
         case 5: {
            com.google.firebase.remoteconfig.internal.l fetchHandler = (com.google.firebase.remoteconfig.internal.l) this.b_3;
            // Nothing happens unless fetchHandler.a() returns true; while the current time is
            // before settings.b, h() is called instead of fetching.
            if (fetchHandler.a()) {
               com.google.firebase.remoteconfig.internal.i settings = fetchHandler.o.b();
               long currentTimeMillis = fetchHandler.n.currentTimeMillis();
               if (new Date(currentTimeMillis).before(settings.b)) {
                  fetchHandler.h();
               } else {
                  com.google.firebase.installations.d installations = (com.google.firebase.installations.d) fetchHandler.i;
                  Task idTask = installations.e();
                  Task tokenTask = installations.d();
                  // whenAllComplete finishes once both tasks finish, whether they succeed or fail,
                  // so the continuation on executor f runs in both cases.
                  Task allComplete = Tasks.whenAllComplete(idTask, tokenTask);
                  AdUmpListener continuation = new AdUmpListener(10, fetchHandler, idTask, tokenTask);
                  ScheduledExecutorService executor = fetchHandler.f;
                  Task fetchTask = allComplete.continueWithTask(executor, continuation);
                  Tasks.whenAllComplete(fetchTask)
                        .continueWith(executor,
                        new com.google.firebase.database.connection.w(24, fetchHandler, fetchTask));
               }
            }
            return;
         }
         case 7: {
            com.huawei.hms.mlkit.imgseg.b reporter;
            // Logs and removes the head of the list until it is empty; if the executor is shut
            // down first, the rest are cleared without being logged.
            while (true) {
               reporter = (com.huawei.hms.mlkit.imgseg.b) this.b_3;
               if (com.huawei.hms.mlkit.imgseg.b.a(reporter).size() <= 0) {
                  return;
               }
               if (com.huawei.hms.mlkit.imgseg.b.b(reporter).isShutdown()) {
                  break;
               }
               HianalyticsLog log = (HianalyticsLog) com.huawei.hms.mlkit.imgseg.b.a(reporter).get(0);
               HianalyticsLogProvider.getInstance().logEnd(log);
               // remove(Object) drops the first element equal to the one just logged.
               com.huawei.hms.mlkit.imgseg.b.a(reporter).remove(log);
            }
            com.huawei.hms.mlkit.imgseg.b.a(reporter).clear();
            return;
         }
         case 8:
            ((com.tapjoy.j) this.b_3).l.a(o2.n.m_3);
            return;
         case 9: {
            TJAdUnitActivity activity = (TJAdUnitActivity) this.b_3;
            // The activity is closed only while that flag is still true when the task runs.
            if (activity.f.e_3.e_3) {
               com.bumptech.glide.e.O("TJAdUnitActivity", "Did not receive callback from content. Closing ad.",
                     3);
               activity.finish();
            }
            return;
         }
         case 10:
            try {
               Context context = (Context) this.b_3;
               // A failed constructor is logged and leaves com.tapjoy.l.b as it was.
               com.tapjoy.l.b = new com.tapjoy.l(context);
            } catch (Exception e) {
               com.bumptech.glide.e.O("TJEventOptimizer", e.getMessage(), 5);
            }
            // The latch is counted down even after a failure, so threads waiting on it are not
            // left blocked.
            com.tapjoy.l.c.countDown();
            return;
         case 11: {
            TJWebViewActivity activity = (TJWebViewActivity) this.b_3;
            com.tapjoy.d adUnit = activity.g;
            // Unlike case 9, a null ad unit is checked first and leaves the activity open.
            if (adUnit != null && adUnit.e_3) {
               com.bumptech.glide.e.O("TJWebViewActivity",
                     "Did not receive callback from content. Closing ad.", 3);
               activity.finish();
            }
            return;
         }
         case 12:
            b();
            return;
         case 13:
            c();
            return;
         case 14:
            ((com.tapjoy.h) this.b_3).animate().alpha(1.0F).setDuration(500L)
                  .setListener(new RemoverAnimatorListener(this, 1));
            return;
         case 15:
            d();
            return;
         case 16: {
            GlFilter filter = (GlFilter) this.b_3;
            // The program is created before init(), and then made the current GL program.
            filter.createProgram();
            filter.init();
            GLES20.glUseProgram(filter.program);
            return;
         }
         case 17:
            ((TexelFilter) this.b_3).updateTexelOffsets();
            return;
         case 18: {
            ToneCurveFilter curveFilter = (ToneCurveFilter) this.b_3;
            // The first bitmap is always used, so an empty list throws; the third curve texture is
            // built only when at least two bitmaps exist.
            curveFilter.curveTexture2 = androidx.media2.exoplayer.external.drm.e.h0((Bitmap) curveFilter.bitmaps.get(0), -1, false);
            if (curveFilter.bitmaps.size() > 1) {
               curveFilter.curveTexture3 = androidx.media2.exoplayer.external.drm.e.h0((Bitmap) curveFilter.bitmaps.get(1), -1, false);
            }
            return;
         }
         case 19:
            ((IndicatorSeekBar) this.b_3).requestLayout();
            return;
         default: {
            int[] textures = new int[1];
            jp.co.cyberagent.android.gpuimage.b texture = (jp.co.cyberagent.android.gpuimage.b) this.b_3;
            // The texture id is deleted, and -1 is stored afterwards so that the deleted id is not
            // kept.
            textures[0] = texture.c;
            GLES20.glDeleteTextures(1, textures, 0);
            texture.c = -1;
            return;
         }
      }
   }
}
