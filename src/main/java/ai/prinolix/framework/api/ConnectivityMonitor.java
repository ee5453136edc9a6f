/*
 * One base class for several unrelated roles, each subclass picking a constructor and reading the
 * shared fields target and config as that role's types: a lazy HTTP client and Retrofit, a
 * SharedPreferences and key, a broadcast receiver, a level-filtered logger and a Glide loader
 * factory. Each role's methods cast the fields directly, so they work only on an instance made
 * through that role's constructor. Only target changes after construction, through register and
 * unregister.
 */
package ai.prinolix.framework.api;

import ai.prinolix.ads.ui.dialog.AdDialogAction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.c0;
import androidx.appcompat.app.f0;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.Serializable;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;

public abstract class ConnectivityMonitor implements ModelLoaderFactory {
    public Object target;
    public final Object config;

    /**
     * Fits roles whose values are given directly, such as removeValue (a SharedPreferences and its
     * key) or build (a Context and a data Class).
     */
    public ConnectivityMonitor(Object target, Serializable config) {
        this.target = target;
        this.config = config;
    }

    /**
     * Logger role: config is the minimum level, and target is null, so no component set filters
     * the lowest level.
     */
    public ConnectivityMonitor(com.google.firebase.database.logging.Logger.Level config) {
        target = null;
        this.config = config;
    }

    public ConnectivityMonitor() {
        // Both fields hold Lazy wrappers, so neither value is built until getValue is first
        // called.
        target = LazyKt.lazy(HttpClientFactory.INSTANCE);
        config = LazyKt.lazy(new AdDialogAction(this, 4));
    }

    /**
     * Receiver role: target starts null, so the first register creates the receiver.
     */
    public ConnectivityMonitor(f0 config) {
        this.config = config;
    }

    /**
     * Remote-API role: target is the lazy OkHttpClient set by the no-argument constructor.
     */
    public final Object getClient() {
        // Returns the Lazy wrapper itself, so callers call getValue on it to get the client.
        return target;
    }

    /**
     * Remote-API role: config is the lazy Retrofit, built on the client and baseUrl() on first use.
     */
    public final Retrofit getRetrofit() {
        return (Retrofit) ((Lazy<?>) config).getValue();
    }

    /**
     * Remote-API role: the base URL is the subclass's tag.
     */
    public final String baseUrl() {
        return getTag();
    }

    /**
     * Removes the key named by config from the SharedPreferences in target; apply writes in the
     * background.
     */
    public final void removeValue() {
        ((SharedPreferences) target).edit().remove((String) config).apply();
    }

    public final void unregister() {
        BroadcastReceiver receiver = (BroadcastReceiver) target;
        if (receiver != null) {
            try {
                ((f0) config).k_3.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // The receiver was not registered.
            }
            // Clearing target makes a repeated unregister do nothing and makes the next register
            // create a fresh receiver.
            target = null;
        }
    }

    /**
     * Example: with config INFO (ordinal 1) every DEBUG is dropped; with config DEBUG and target
     * {A}, DEBUG is logged only for tag A, while WARN passes for any tag.
     */
    public final void log(com.google.firebase.database.logging.Logger.Level level, String tag, String message, long timestamp) {
        // Only the lowest level is filtered by the enabled components, when a set is given.
        if (level.ordinal() >= ((com.google.firebase.database.logging.Logger.Level) config).ordinal()
                && ((Set<?>) target == null || level.ordinal() > 0 || ((Set<?>) target).contains(tag))) {
            String formatted = buildLogMessage(message);
            int ordinal = level.ordinal();
            // Ordinals 0 to 3 go to debug, info, warn and error; any higher ordinal that passed
            // the filter reaches the throw.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new RuntimeException("Should not reach here!");
                        }
                        error(tag, formatted);
                    } else {
                        warn(tag, formatted);
                    }
                } else {
                    info(tag, formatted);
                }
            } else {
                debug(tag, formatted);
            }
        }
    }

    public final void register() {
        // Unregistering first stops one receiver from being registered twice; since that clears
        // target, each registration gets a new receiver.
        unregister();
        IntentFilter filter = createIntentFilter();
        // A null filter or one with no actions leaves nothing registered.
        if (filter != null && filter.countActions() != 0) {
            if ((BroadcastReceiver) target == null) {
                target = new c0(this, 0);
            }
            ((f0) config).k_3.registerReceiver((BroadcastReceiver) target, filter);
        }
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        Class dataClass;
        // Glide role: target is the Context and config the data Class, used both for the File
        // loader and for the Uri loader the built loader combines.
        return new com.bumptech.glide.load.model.stream.d((Context) target,
                multiFactory.build(File.class, dataClass = (Class) config), multiFactory.build(Uri.class, dataClass), dataClass);
    }

    /**
     * Glide factory role: the built loaders hold nothing to release, as in the library's own factory.
     */
    @Override
    public final void teardown() {
    }

    /**
     * Merged roles: each role's subclass overrides only its own methods below, and the others are
     * never called on it, so they throw.
     */
    public String getTag() { throw new UnsupportedOperationException("getTag"); }

    public String buildLogMessage(String message) { throw new UnsupportedOperationException("buildLogMessage"); }

    public IntentFilter createIntentFilter() { throw new UnsupportedOperationException("createIntentFilter"); }

    public void debug(String tag, String message) { throw new UnsupportedOperationException("debug"); }

    public void error(String tag, String message) { throw new UnsupportedOperationException("error"); }

    public int getIntValue() { throw new UnsupportedOperationException("getIntValue"); }

    public String getStringValue() { throw new UnsupportedOperationException("getStringValue"); }

    public void info(String tag, String message) { throw new UnsupportedOperationException("info"); }

    public void perform() { throw new UnsupportedOperationException("perform"); }

    public void warn(String tag, String message) { throw new UnsupportedOperationException("warn"); }
}
