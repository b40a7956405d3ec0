package eventbus

/** The typed event channels of [bus.EventBus], under the names this package's callers use. */
typealias EventBus = bus.EventBus

typealias ModuleEventBus = bus.EventBus
