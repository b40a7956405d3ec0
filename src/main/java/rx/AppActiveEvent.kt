package rx

/** Posted when the app comes to the foreground (active = true) and when it leaves it. */
data class AppActiveEvent(val active: Boolean)
