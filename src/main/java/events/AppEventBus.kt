package events

/** The app-wide Rx event bus ([EventBus]) under the name its callers use. */
typealias AppEventBus = EventBus
