package events

import bus.LiveEvent

interface TradeStateEvent {
    /**
     * The trade state changed; the trade tab reloads once resumed.
     */
    fun observable(): LiveEvent<Boolean>
}
