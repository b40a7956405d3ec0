package appevents

import bus.LiveEvent

interface PairEvent {
    /** A pair of values changed (first: the key, second: the new value). */
    fun pairChanged(): LiveEvent<Pair<*, *>>
}
