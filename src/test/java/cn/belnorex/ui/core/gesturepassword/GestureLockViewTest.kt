/*
 * Drives the gesture lock view with synthetic touches. lockView lays out a 900x900 view, installs
 * a checker that accepts one cell list and a listener that writes "success[...]" or "fail" into
 * events, and draw sends a down, the moves and an up at the last point. The test checks a right
 * path, a wrong one, a right path ignored after the failure, and the same path accepted after
 * reset.
 */
package cn.belnorex.ui.core.gesturepassword

import android.view.MotionEvent
import android.view.View
import gestureconfig.GestureListener
import gestureconfig.GestureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gesture lock: a drawn path selects cells in order, the checker judges it, a failure locks input until reset. */
@RunWith(RobolectricTestRunner::class)
class GestureLockViewTest {

    /**
     * Results in the order the listener reports them; JUnit builds a new test instance per test,
     * so this starts empty.
     */
    private val events = mutableListOf<String>()

    private fun lockView(expected: List<Int>): GestureLockView {
        val view = GestureLockView(RuntimeEnvironment.getApplication())
        // Exactly 900 px both ways gives 300 px cells with centres at 150, 450 and 750, numbered
        // by row, so (750, 450), row 1 and column 2, is cell 5.
        val spec = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 900, 900)
        view.controller.setCheckExecutor(object : GestureState {
            // Unconfined runs a coroutine started here on the calling thread until it first
            // suspends, and check never suspends, so events can be read as soon as draw returns.
            override fun getScope(): CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
            override suspend fun check(checkCellIndexList: List<Int>) = checkCellIndexList == expected
            override fun getJobCallback(): ((Job) -> Unit)? = null
        })
        view.controller.addLockProcessListener(object : GestureListener {
            override fun onStart() {}
            override fun onMove() {}
            override fun onCheck() {}
            override fun onSuccess(checkCellIndexList: List<Int>) { events += "success$checkCellIndexList" }
            override fun onFail() { events += "fail" }
            override fun onFinish() {}
        })
        return view
    }

    private fun draw(view: GestureLockView, vararg points: Pair<Float, Float>) {
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        val (x, y) = points.last()
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun rightPathSucceedsWrongPathFailsAndLocksUntilReset() {
        val view = lockView(listOf(0, 1, 2, 5))
        // cell centres of a 900x900 view are 150/450/750; (600, 150) lies between cells and selects none
        draw(view, 150f to 150f, 600f to 150f, 450f to 150f, 750f to 150f, 750f to 450f)
        assertEquals(listOf("success[0, 1, 2, 5]"), events)

        // Cells 0 and 4 give [0, 4], which is not the expected list.
        draw(view, 150f to 150f, 450f to 450f)
        assertEquals("fail", events.last())
        draw(view, 150f to 150f, 450f to 150f, 750f to 150f, 750f to 450f)
        // The right path after the failure adds no event, so only success and fail remain.
        assertEquals(2, events.size)

        view.controller.reset()
        draw(view, 150f to 150f, 450f to 150f, 750f to 150f, 750f to 450f)
        assertEquals("success[0, 1, 2, 5]", events.last())
    }
}
