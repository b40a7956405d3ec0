package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README "Start the app"): runs the app under Robolectric from the manifest.
 *
 *     mvn -B -o test -Dtest=StartApp [-Dstart.link=yystock://...] [-Dstart.steps="click:id/x;type:id/y=text;back"]
 *
 * Starts the stand-in servers (the class named by -Dstart.servers, when it is in the build), launches the launcher
 * activity (or DeepLinkActivity with start.link, or the activity class -Dstart.activity), follows the activities it starts, replays the steps, prints the
 * texts of every window and writes the window as a PNG (-Dstart.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    private val started = ArrayList<ActivityController<out Activity>>()

    @Test
    fun start() {
        startServers(System.getProperty("start.servers", "server.StandInServers"))
        val app = RuntimeEnvironment.getApplication()
        jobs.JobRig.online(app)
        val link = System.getProperty("start.link").orEmpty()
        val activity = System.getProperty("start.activity").orEmpty()
        val intent = if (activity.isNotEmpty()) {
            Intent().setClassName(app, activity)
        } else if (link.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
        }
        launch(intent)
        settle()
        for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            runStep(step)
            settle()
        }
        println("== activity: ${top()?.javaClass?.name ?: "(none)"}")
        for (root in windows()) {
            println("== window ${root.javaClass.simpleName}")
            printTexts(root, 1)
        }
        val png = File(System.getProperty("start.png", "target/start.png"))
        writePng(png)
        println("== png: ${png.absolutePath}")
    }

    private fun startServers(className: String) {
        val cls = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            println("== no stand-in servers ($className is not in the build)")
            return
        }
        cls.getMethod("start").invoke(null)
    }

    /** Starts the activity that intent resolves to, as the system would. */
    private fun launch(intent: Intent) {
        val pm = RuntimeEnvironment.getApplication().packageManager
        val name = intent.component?.className
            ?: pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
            ?: error("no activity for $intent")
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            error("$name is not in the build yet (build-exclude.txt)")
        }
        // CLEAR_TOP reuses a running instance of the class (its onNewIntent), as the system does.
        val running = started.lastOrNull { it.get().javaClass == cls && !it.get().isFinishing }
        if (running != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            started.dropWhile { it !== running }.drop(1).forEach { it.get().finish() }
            println("== new intent ${cls.name} ${intent.dataString.orEmpty()}")
            running.newIntent(intent)
            return
        }
        println("== start ${cls.name} ${intent.dataString.orEmpty()}")
        started += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper, then starts every activity that was asked for, until nothing is left. */
    private fun settle() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            // A finished activity is destroyed, as the system does, so its observers stop.
            started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            val next = app.nextStartedActivity ?: return
            try {
                launch(next)
            } catch (e: IllegalStateException) {
                println("== not followed: $next (${e.message})")
            }
        }
    }

    private fun top(): Activity? = started.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** The root views of every window, bottom first (activity, then its dialogs and pop-ups). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }
    }

    private fun runStep(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "click" -> find(arg)?.performClick() ?: error("no view $arg")
            "type" -> {
                val view = find(arg.substringBefore('=')) as? EditText ?: error("no field ${arg.substringBefore('=')}")
                view.requestFocus()
                view.setText(arg.substringAfter('=', ""))
            }
            "back" -> {
                val dialogOrActivity = windows().lastOrNull()
                val handled = dialogOrActivity?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) == true &&
                    dialogOrActivity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                if (!handled) top()?.onBackPressed()
            }
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(arg.toLong()))
            else -> error("unknown step $step (click:id/NAME, click:TEXT, type:id/NAME=TEXT, back, wait:MS)")
        }
    }

    /** The top-most shown view with the id `id/NAME`, else the one whose text is the given text. */
    private fun find(target: String): View? {
        for (root in windows().reversed()) {
            val found = if (target.startsWith("id/")) {
                val id = root.resources.getIdentifier(target.removePrefix("id/"), "id", root.context.packageName)
                if (id == 0) null else root.findViewById<View>(id)?.takeIf { it.isShown }
            } else {
                findByText(root, target)
            }
            if (found != null) return found
        }
        return null
    }

    private fun findByText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString() == text) {
            var clickable: View = view
            while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
            return if (clickable.isClickable) clickable else view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun printTexts(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.let { it.text?.toString() ?: "" }.orEmpty()
        if (text.isNotBlank()) {
            val id = if (view.id != View.NO_ID) try {
                " #" + view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                ""
            } else ""
            println("  ".repeat(depth) + text.replace('\n', ' ') + id)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i), depth + 1)
        }
    }

    private fun writePng(file: File) {
        val roots = windows()
        val dm = RuntimeEnvironment.getApplication().resources.displayMetrics
        val bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            val at = IntArray(2)
            root.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
