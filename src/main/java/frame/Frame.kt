package frame

import android.content.Context
import android.view.View

/**
 * One page of a FramePagerAdapter: its view, its title, and the pause/resume/destroy calls the
 * adapter makes as the page becomes primary or goes away.
 */
abstract class Frame(val context: Context) {

    abstract val frameView: View

    open val title: CharSequence = ""

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}
}
