package start

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The start command (README "Start the app"): runs the app under Robolectric from the manifest.
 *
 *     mvn -B -o test -Dtest=StartApp [-Dstart.link=yystock://...] [-Dstart.steps="click:id/x;type:id/y=text;back"]
 *
 * Starts the stand-in servers (the class named by -Dstart.servers, when it is in the build), launches the launcher
 * activity (or DeepLinkActivity with start.link, or the activity class -Dstart.activity), follows the activities it
 * starts as the system does (the one below stops, a finished one returns its result), replays the steps in real time,
 * prints the texts of the shown windows and writes them as a PNG (-Dstart.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    /** A started activity, the activity that started it and the intent it was started with. */
    private class Entry(val controller: ActivityController<out Activity>, val caller: Activity?, val intent: Intent) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val started = ArrayList<Entry>()
    private val app get() = RuntimeEnvironment.getApplication()

    /** An intent for a result that no activity of the app answers (a system picker): `pick:` answers it. */
    private var pendingPick: Pair<Activity, Intent>? = null

    /** A permission request that waits for the system's dialog: `allow` answers it. */
    private var pendingPermission: Pair<Activity, Intent>? = null

    /** The last code the stand-in's SMS/e-mail gateway sent, as it reached the user (`{code}` in a typed text). */
    @Volatile private var lastCode = ""

    /** The toasts already printed. */
    private var toastsSeen = 0

    @Test
    fun start() {
        watchSentCodes()
        // -Dstart.log: the app's log (android.util.Log) on the standard output
        if (System.getProperty("start.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        startServers(System.getProperty("start.servers", "server.StandInServers"))
        jobs.JobRig.online(app)
        val link = System.getProperty("start.link").orEmpty()
        val activity = System.getProperty("start.activity").orEmpty()
        val intent = if (activity.isNotEmpty()) {
            Intent().setClassName(app, activity)
        } else if (link.isNotEmpty()) {
            linkIntent(link)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
        }
        launch(intent, null)
        settle()
        printToasts()
        for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            runStep(step)
            settle()
            printToasts()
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

    /** Keeps the codes that the stand-in prints as sent ("== code for TARGET: CODE"), as a phone would show them. */
    private fun watchSentCodes() {
        val out = System.out
        val line = StringBuilder()
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                out.write(b)
                if (b == '\n'.code) {
                    Regex("== code for .+: (\\w+)").find(line)?.let { lastCode = it.groupValues[1] }
                    line.setLength(0)
                } else {
                    line.append(b.toChar())
                }
            }
        }, true))
    }

    private fun linkIntent(link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Starts the activity that intent resolves to, as the system would. */
    private fun launch(intent: Intent, caller: Activity?) {
        val pm = app.packageManager
        val info = (intent.component ?: pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.let { ComponentName(it.packageName, it.name) })
            ?.let { runCatching { pm.getActivityInfo(it, 0) }.getOrNull() }
        if (info == null) {
            // No activity of the app answers it (a system screen): a request for a result waits for `pick:`.
            if (caller != null && intent.action in listOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT)) {
                pendingPick = caller to intent
            }
            if (caller != null && intent.action == REQUEST_PERMISSIONS) pendingPermission = caller to intent
            println("== not followed: $intent (no activity of the app answers it)")
            return
        }
        val cls = try {
            Class.forName(info.name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("== not followed: ${info.name} is not in the build yet (build-exclude.txt)")
            return
        }
        // CLEAR_TOP, singleTask and singleInstance reach a running instance of the class (its onNewIntent), as the
        // system does; so does SINGLE_TOP or singleTop when that instance is on top.
        val running = started.lastOrNull { it.activity.javaClass == cls && !it.activity.isFinishing }
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        val reuse = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
            info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            singleTop && running != null && running === topEntry()
        if (running != null && reuse) {
            started.dropWhile { it !== running }.drop(1).forEach { it.activity.finish() }
            println("== new intent ${cls.name} ${intent.dataString.orEmpty()}")
            if (running.stopped) running.controller.restart()
            running.stopped = false
            running.controller.pause().newIntent(intent).resume()
            return
        }
        // The one below pauses, the new one starts and shows, then the one below stops (the app never goes to the background).
        val below = topEntry()?.takeIf { !it.stopped }?.also { it.controller.pause() }
        println("== start ${cls.name} ${intent.dataString.orEmpty()}")
        // Only the task's first live activity is its root (Robolectric answers isTaskRoot true for every one).
        val controller = Robolectric.buildActivity(cls, intent)
        shadowOf(controller.get()).setIsTaskRoot(started.none { !it.activity.isFinishing })
        started += Entry(controller.setup(), caller, intent)
        below?.let {
            it.controller.stop()
            it.stopped = true
        }
    }

    /**
     * Starts the activities asked for, destroys the finished ones (handing a result to the activity that asked for
     * it) and brings the new top one back, as the system does. Returns whether anything happened.
     */
    private fun follow(): Boolean {
        var moved = false
        while (true) {
            // Those asked for since the last look, in the order asked (Robolectric hands the newest first).
            val asked = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            if (asked.isEmpty()) break
            moved = true
            asked.asReversed().forEach { launch(it, top()) }
        }
        // A finished one pauses, the one under it comes back, then the finished one stops and is destroyed.
        val finished = started.filter { it.activity.isFinishing && !it.activity.isDestroyed }
        for (entry in finished) {
            moved = true
            entry.caller?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { caller ->
                runCatching { shadowOf(caller).receiveResult(entry.intent, shadowOf(entry.activity).resultCode, shadowOf(entry.activity).resultIntent) }
            }
            if (!entry.stopped) entry.controller.pause()
        }
        topEntry()?.takeIf { it.stopped }?.let {
            it.controller.restart().resume()
            it.stopped = false
            moved = true
        }
        for (entry in finished) {
            if (!entry.stopped) entry.controller.stop()
            entry.controller.destroy()
        }
        started.removeAll { it.activity.isDestroyed }
        return moved
    }

    /** One slice of time: the main looper runs 50 ms of its clock while 50 ms of real time pass (replies arrive). */
    private fun slice(): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val busy = !looper.isIdle
        looper.idleFor(Duration.ofMillis(SLICE))
        Thread.sleep(SLICE)
        return follow() || busy
    }

    /** Runs slices until the main looper has stayed idle for a while (at most a few seconds). */
    private fun settle() {
        var quiet = 0L
        var spent = 0L
        while (quiet < 400 && spent < 4000) {
            quiet = if (slice()) 0 else quiet + SLICE
            spent += SLICE
        }
    }

    private fun topEntry(): Entry? = started.lastOrNull { !it.activity.isFinishing && !it.activity.isDestroyed }

    private fun top(): Activity? = topEntry()?.activity

    /**
     * The shown windows in their z-order, bottom first: those of the top activity (its own window, then its dialogs
     * by window type and order of adding, each pop-up just over the window it is attached to), then windows of no activity (toasts). The windows of
     * activities under the top one are covered, as on a device.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val params = global.getDeclaredField("mParams").apply { isAccessible = true }.get(instance) as List<WindowManager.LayoutParams>
        val activities = started.map { it.activity }
        val tokens = views.indices.mapNotNull { i ->
            activities.firstOrNull { it.window?.peekDecorView() === views[i] }?.let { params[i].token to it }
        }.toMap()
        fun owner(i: Int): Activity? = tokens[params[i].token]
            ?: views.indices.firstOrNull { views[it].windowToken === params[i].token && it != i }?.let { owner(it) }
        // A pop-up (a sub-window) lies just over the window it is attached to; the others by type and order of adding.
        fun sub(i: Int) = params[i].type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW
        val parents = views.indices.map { i -> views.indices.firstOrNull { sub(i) && views[it].windowToken === params[i].token && it != i } }
        fun place(i: Int): List<Int> = parents[i]?.let { place(it) + listOf(params[i].type, i) } ?: listOf(params[i].type, i)
        val top = top()
        val owners = views.indices.map { owner(it) }
        // Each window's place, compared in order: the app's windows before those of no activity, then place().
        val keys = views.indices.map { listOf(if (owners[it] == null) 1 else 0) + place(it) }
        return views.indices
            // A pop-up whose window is gone (its activity closed without dismissing it) goes with it, as does a dialog of an
            // activity no longer there: the system removes the windows an activity leaks.
            .filter { views[it].isShown && (owners[it] == null || owners[it] === top) && !(sub(it) && parents[it] == null) &&
                !(owners[it] == null && params[it].type in WindowManager.LayoutParams.FIRST_APPLICATION_WINDOW..WindowManager.LayoutParams.LAST_APPLICATION_WINDOW) }
            .sortedWith { a, b ->
                keys[a].zip(keys[b]).map { (x, y) -> x.compareTo(y) }.firstOrNull { it != 0 } ?: keys[a].size.compareTo(keys[b].size)
            }
            .map { views[it] }
    }

    private fun layoutParamsOf(root: View) = root.layoutParams as? WindowManager.LayoutParams

    /** Where the window lies on the screen: placed by its gravity and offsets and kept on the screen, as the window manager does. */
    private fun frameOf(root: View): Rect {
        val dm = app.resources.displayMetrics
        val screen = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        val lp = layoutParamsOf(root)
        val at = Rect()
        if (lp == null || root.width >= screen.width() && root.height >= screen.height()) {
            at.set(0, 0, root.width, root.height)
        } else {
            Gravity.apply(lp.gravity.takeIf { it != 0 } ?: (Gravity.TOP or Gravity.START), root.width, root.height,
                screen, lp.x, lp.y, at, root.layoutDirection)
            Gravity.applyDisplay(lp.gravity, screen, at)
        }
        return at
    }

    /** Prints each toast that the app has shown since the last look (its texts), as it reads on the screen. */
    private fun printToasts() {
        val toasts = shadowOf(app).shownToasts
        for (toast in toasts.drop(toastsSeen)) {
            fun texts(view: View): List<String> = (view as? TextView)?.text?.toString()?.let { listOf(it) }
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
            println("== toast: " + (toast.view?.let { texts(it).joinToString(" ") } ?: ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(toast))))
        }
        toastsSeen = toasts.size
    }

    private fun runStep(step: String) {
        val verb = step.substringBefore(':')
        // {http} is the stand-in HTTP server's address (its port is chosen at the start).
        val arg = step.substringAfter(':', "").replace("{http}", "http://127.0.0.1:" + System.getProperty("belnorex.local.httpPort"))
        when (verb) {
            // A finger's tap on the view (a disabled one takes no click).
            // A shown in-app keyboard's key by its label comes before a view with that text.
            "click" -> keyOf(arg)?.let { (keyboard, key) -> tap(keyboard, keyboard.paddingLeft + key.x + key.width / 2, keyboard.paddingTop + key.y + key.height / 2) }
                ?: find(arg, own = true)?.let { if (clickableOf(it).isEnabled) tap(it) else println("== click:$arg: disabled, no click") }
                ?: error("no view $arg in ${windows().map { it.javaClass.simpleName + "/" + layoutParamsOf(it)?.type }}")
            "longclick" -> find(arg)?.performLongClick() ?: error("no view $arg")
            "type" -> {
                val view = find(arg.substringBefore('=')) as? EditText ?: error("no field ${arg.substringBefore('=')}")
                view.requestFocus()
                view.setText(arg.substringAfter('=', "").replace("{code}", lastCode))
            }
            "back" -> {
                val window = windows().lastOrNull()
                val handled = window?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) == true &&
                    window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                if (!handled) top()?.onBackPressed()
            }
            "wait" -> {
                val end = System.currentTimeMillis() + arg.toLong()
                while (System.currentTimeMillis() < end) slice()
            }
            "link" -> launch(linkIntent(arg), null)
            "push" -> push(arg.substringBefore('='), arg.substringAfter('=', ""))
            "pick" -> pick(arg)
            "allow" -> allow()
            // As a swipe does: the lists and scroll views that hold the view move it into sight.
            "scroll" -> find(arg)?.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
                ?: error("no view $arg")
            else -> error("unknown step $step (click:id/NAME, click:TEXT, click:CLASS#N, click:KEY, longclick:..., type:id/NAME=TEXT, back, " +
                "wait:MS, link:URL, push:url=URL, push:custom=JSON, pick:TEXT, allow, scroll:TARGET)")
        }
    }

    /**
     * An opened notification, as the push SDK hands it to the app: `url` goes to the app's JPush receiver with the
     * url in its extras JSON; `custom` opens the push's transparent page with the payload.
     */
    private fun push(kind: String, value: String) {
        when (kind) {
            "url" -> {
                val intent = Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
                    .putExtra("msgId", "start-${System.currentTimeMillis()}")
                    .putExtra("extras", org.json.JSONObject().put("url", value).toString())
                // The receivers the manifest declares for it, each a new instance, as the system delivers a broadcast.
                val receivers = app.packageManager.queryBroadcastReceivers(intent, 0)
                if (receivers.isEmpty()) println("== no receiver of the app takes $intent")
                receivers.forEach {
                    (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
                }
            }
            "custom" -> launch(
                Intent().setClassName(app, "cn.belnorex.middleware.umeng.PushTransparentActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("KEY_PUSH_CUSTOM_STR", value), null
            )
            else -> error("push:url=URL or push:custom=JSON")
        }
    }

    /** The user allows the permissions that the waiting system dialog asks for. */
    private fun allow() {
        val (caller, request) = pendingPermission ?: error("no permission request is waiting")
        pendingPermission = null
        val names = request.getStringArrayExtra(REQUEST_PERMISSIONS_EXTRA_NAMES).orEmpty()
        shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { PackageManager.PERMISSION_GRANTED }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(REQUEST_PERMISSIONS_EXTRA_NAMES, names).putExtra(REQUEST_PERMISSIONS_EXTRA_RESULTS, results))
    }

    /** Answers the waiting picker with a picture made here: the text in black on white, as a photo of it would be. */
    private fun pick(text: String) {
        val (caller, request) = pendingPick ?: error("no picker is waiting")
        pendingPick = null
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 64f }
        val lines = text.split("\\n")
        val bitmap = Bitmap.createBitmap(900, 120 + 90 * lines.size, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            lines.forEachIndexed { i, line -> drawText(line, 40f, 110f + 90 * i, paint) }
        }
        val file = File(app.cacheDir, "picked-${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * A shown in-app keyboard's key with that label (on the top-most keyboard), as a finger finds it on the keys.
     */
    @Suppress("DEPRECATION")
    private fun keyOf(label: String): Pair<android.inputmethodservice.KeyboardView, android.inputmethodservice.Keyboard.Key>? {
        for (root in windows().reversed()) {
            val keyboards = ArrayList<View>()
            collect(root, keyboards) { it is android.inputmethodservice.KeyboardView }
            for (view in keyboards) {
                val keyboard = view as android.inputmethodservice.KeyboardView
                keyboard.keyboard?.keys?.firstOrNull { it.label?.toString() == label }?.let { return keyboard to it }
            }
        }
        return null
    }

    /**
     * A touch DOWN, then UP 50 ms later, at the view's centre (or the point px, py in it) on the screen, handed as the screen hands a finger's to
     * the window on top at that point (a modal one, a dialog, takes every touch, also outside it, where a dialog that
     * cancels on a touch outside closes): it reaches the view on top under that point, or a parent that takes its
     * children's touches. A centre out of sight is first brought into it, as a swipe does. The click that the view,
     * or the list under it, posts runs in the settle after the step.
     */
    private fun tap(view: View, px: Int = view.width / 2, py: Int = view.height / 2) {
        val seen = Rect()
        val inSight = { view.getLocalVisibleRect(seen) && seen.contains(px, py) }
        if (!inSight()) view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        if (!inSight()) println("== the view's centre lies out of sight: the tap lands on what is shown there")
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val own = frameOf(view.rootView)
        val x = own.left + at[0] + px
        val y = own.top + at[1] + py
        val dm = app.resources.displayMetrics
        if (!Rect(0, 0, dm.widthPixels, dm.heightPixels).contains(x, y)) return println("== ($x,$y) lies off the screen: no finger reaches it")
        val window = windows().lastOrNull { root ->
            val flags = layoutParamsOf(root)?.flags ?: 0
            flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (frameOf(root).contains(x, y) ||
                flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
        } ?: return
        val frame = frameOf(window)
        if (window !== view.rootView) println("== the tap at ($x,$y) lands on the window on top there (${window.javaClass.simpleName} $frame)")
        // The host keeps a pop-up's window where it was asked to open (a device fits it on the screen, as frameOf
        // does): the touch's raw point is given in the host's place of the window, where the app's views find it.
        val origin = IntArray(2).also { window.getLocationOnScreen(it) }
        // A finger's touch puts the screen in touch mode, as on a device (where a cleared focus then goes to no view).
        window.viewRootImpl?.let { root ->
            root.javaClass.getDeclaredMethod("ensureTouchMode", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root, true)
        }
        val down = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
            val event = MotionEvent.obtain(down, time, action, (x - frame.left + origin[0]).toFloat(), (y - frame.top + origin[1]).toFloat(), 0)
            event.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            window.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * `id/NAME`: the shown view with that id; `CLASS#N`: the N-th shown view of that class in the top window that has
     * N; else by its text (its clickable parent, or with `own` the text's view). Of several copies, the top-most one
     * on the screen (inside its parents' bounds) is taken, else the first below or above the fold (a swipe brings it; not
     * one on a pager's page aside), else the first.
     * The windows are drawn first, as the screen's frames draw them (a pager's page scrolls into place in its draw).
     */
    private fun find(target: String, own: Boolean = false): View? {
        Regex("(\\w+)#(\\d+)").matchEntire(target)?.let { m ->
            // The top window that shows N views of the class (a sheet or pop-up over the activity may show none).
            for (root in windows().reversed()) {
                val all = ArrayList<View>()
                collect(root, all) { it.javaClass.simpleName == m.groupValues[1] }
                all.getOrNull(m.groupValues[2].toInt() - 1)?.let { return it }
            }
            return null
        }
        val dm = app.resources.displayMetrics
        val frame = Canvas(Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888))
        val found = ArrayList<View>()
        for (root in windows().reversed()) {
            repeat(2) { root.draw(frame) }
            val id = if (target.startsWith("id/")) root.resources.getIdentifier(target.removePrefix("id/"), "id", root.context.packageName) else 0
            collectMatching(root, id, target, found)
        }
        val shown = found.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: found.firstOrNull { across(it) } ?: found.firstOrNull()
            ?: return null
        return if (own || target.startsWith("id/")) shown else clickableOf(shown)
    }

    /** The shown views that match, in the tree's order. */
    private fun collect(view: View, into: MutableList<View>, matches: (View) -> Boolean) {
        if (!view.isShown) return
        if (matches(view)) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into, matches)
    }

    /** Whether the view lies within each parent's width (not on a pager's page aside), where a swipe up or down brings it. */
    private fun across(view: View): Boolean {
        var left = 0f
        var v = view
        while (true) {
            val parent = v.parent as? View ?: return true
            left += v.x - parent.scrollX
            if (left + view.width <= 0 || left >= parent.width) return false
            v = parent
        }
    }

    /** The shown views with that id (when not 0), else showing that text, in the tree's order. */
    private fun collectMatching(view: View, id: Int, text: String, into: MutableList<View>) {
        if (!view.isShown) return
        if (if (id != 0) view.id == id else view is TextView && view.text?.toString() == text) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collectMatching(view.getChildAt(i), id, text, into)
    }

    private fun clickableOf(view: View): View {
        var clickable: View = view
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        return if (clickable.isClickable) clickable else view
    }

    private fun printTexts(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.let { it.text?.toString() ?: "" }.orEmpty()
        // -Dstart.tree: every shown view with its class, for steps that click a view by class (click:CLASS#N).
        if (text.isNotBlank() || System.getProperty("start.tree") != null && view.isShown) {
            val id = if (view.id != View.NO_ID) try {
                " #" + view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                ""
            } else ""
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val cls = if (System.getProperty("start.tree") != null) " (${view.javaClass.simpleName} ${at[0]},${at[1]} ${view.width}x${view.height})" else ""
            println("  ".repeat(depth) + text.replace('\n', ' ') + id + cls)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i), depth + 1)
        }
    }

    /**
     * Draws the shown windows bottom first, each where its gravity and offsets place it (kept on the screen, as the
     * window manager does), a dialog's dim under it; a first draw and a second of time before let the animations
     * that a draw starts run, as the frames of a device do.
     */
    private fun writePng(file: File) {
        val dm = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { it.draw(canvas) }
        repeat(20) { slice() }
        canvas.drawColor(Color.WHITE)
        for (root in windows()) {
            val lp = layoutParamsOf(root)
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = frameOf(root)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        const val SLICE = 50L

        // The system's permission request (PackageManager's hidden ACTION_REQUEST_PERMISSIONS and its extras).
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val REQUEST_PERMISSIONS_EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val REQUEST_PERMISSIONS_EXTRA_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
