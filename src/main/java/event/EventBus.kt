package event

/** The typed event channels of [bus.EventBus], under the name this package's callers use. */
typealias EventBus = bus.EventBus
