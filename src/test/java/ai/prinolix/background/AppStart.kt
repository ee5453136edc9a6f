package ai.prinolix.background

import ai.prinolix.background.activities.StartActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): runs the app from its launcher under Robolectric, follows
 * each activity it starts, prints it and writes a screenshot of each screen under target/start.
 * With -Dstart.image=<file> it starts as if that image were shared from another app.
 * Without it, it starts twice: the first run and a later one.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    /** The launcher, started twice (the first run and a later one), drawn with native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun start() {
        // Only one of the two tests does any work. With -Dstart.image set this one returns at once
        // and startWithSharedImage runs instead.
        if (image() != null) return
        run("first", Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // The second run starts in the same application as the first, so it sees whatever the
        // first run saved, as a later start would.
        run("second", Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    }

    /** An image shared from another app (-Dstart.image), drawn with native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startWithSharedImage() {
        val image = image() ?: return
        standin.InferenceServer.start()
        // The sharing app hands over a Uri the app can read: a copy in its cache stands for it.
        val shared = File(RuntimeEnvironment.getApplication().cacheDir, File(image).name)
        // overwrite lets a repeated start with the same file name replace the earlier copy.
        File(image).copyTo(shared, overwrite = true)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
        run("shared", intent)
    }

    /**
     * An empty property counts as unset, so -Dstart.image= on its own still gives the two launcher
     * runs.
     */
    private fun image(): String? = System.getProperty("start.image")?.takeIf { it.isNotEmpty() }

    private fun run(name: String, launch: Intent): List<String> {
        val screens = mutableListOf<String>()
        // The component is explicit, so the loop reads the class from intent.component on the
        // first screen just as on later ones.
        var intent: Intent? = launch.setClassName("ai.prinolix.background", StartActivity::class.java.name)
        // A run stops after 6 screens, so screens that keep starting each other cannot loop for
        // ever.
        while (intent != null && screens.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            screens += type.simpleName
            println("start [$name run]: ${type.name}")
            val activity = try {
                // setup() takes the screen through create, start and resume. settle() then lets
                // its delayed work run before the screenshot and before the next started activity
                // is read.
                Robolectric.buildActivity(type, intent).setup().get().also { settle() }
            } catch (e: Exception) {
                // A screen that stops on an error ends the run; the error is reported, not hidden.
                println("start [$name run]: ${type.simpleName} stopped: $e")
                break
            }
            screenshot(activity, "$name-${screens.size}-${type.simpleName}")
            // Only the next activity this screen started is followed. Null ends the run.
            intent = shadowOf(activity).nextStartedActivity
        }
        return screens
    }

    /** Lets the main looper, its delayed tasks and the background work of a screen run. */
    private fun settle() {
        // The interstitial wait runs on real time (launchWhenResumed delays on the default executor).
        repeat(45) {
            // Each of the 45 rounds is one simulated second plus 200 ms real. That makes about 45
            // s of looper time and 9 s of wall time per screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(200)
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val root: View = activity.window.decorView
        // Before layout the decor view has no size. 1080x1920 is used then, so createBitmap never
        // gets a zero width or height.
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // White under the view, so transparent parts come out white in the PNG.
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        // This path is relative to the working directory. A later run with the same screen name
        // overwrites its PNG.
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
