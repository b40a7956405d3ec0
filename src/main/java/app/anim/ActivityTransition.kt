/*
 * Maps a numeric transition type to a pair of animation resources and applies that pair to an
 * activity; overrideTransition looks the pair up through getTransition and passes its first and
 * second values as the enter and exit animations.
 */
package app.anim

import android.app.Activity
import app.resources.TransitionAnims

object ActivityTransition {

    /**
     * The index is the transition type, so the twelve entries allow types 0 to 11; type 5 gives
     * enter3 with exit3.
     */
    val transitionPairs: List<Pair<Int, Int>> = listOf(
            Pair(TransitionAnims.hold, TransitionAnims.hold),
            Pair(TransitionAnims.hold, TransitionAnims.exit1),
            Pair(TransitionAnims.hold, TransitionAnims.exit2),
            Pair(TransitionAnims.hold, TransitionAnims.exit3),
            Pair(TransitionAnims.hold, TransitionAnims.exit4),
            Pair(TransitionAnims.enter3, TransitionAnims.exit3),
            Pair(TransitionAnims.enter4, TransitionAnims.exit4),
            Pair(TransitionAnims.enter1, TransitionAnims.exit1),
            Pair(TransitionAnims.enter2, TransitionAnims.exit2),
            Pair(TransitionAnims.hold, TransitionAnims.exit5),
            Pair(TransitionAnims.enter5, TransitionAnims.exit5),
            Pair(TransitionAnims.enter5, TransitionAnims.hold)
    )

    @JvmStatic
    fun overrideTransition(activity: Activity, type: Int) {
        // An out-of-range type gives null, and then nothing is overridden.
        getTransition(type)?.let {
            activity.overridePendingTransition(it.first, it.second)
        }
    }

    fun getTransition(type: Int): Pair<Int, Int>? {
        return if (type >= 0 && type < transitionPairs.size)
            transitionPairs[type]
        else
            null
    }
}
