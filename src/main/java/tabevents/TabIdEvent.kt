package tabevents

import bus.LiveEvent

interface TabIdEvent {
    /** A watchlist tab was chosen elsewhere: its tab id, for the tab page to show it. */
    fun tabIdSelected(): LiveEvent<String>
}
