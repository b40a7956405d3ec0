package event

import bus.LiveEvent

interface WatchlistEvents {
    /**
     * A group was picked on the group edit page: the group's key, for the list page to show it.
     */
    fun selectGroup(): LiveEvent<String>
}
