/*
 * An observer gets only its own event class and only while subscribed: the post before subscribing
 * and the one after dispose are both lost.
 */
package events

import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {
    @Test
    fun observersGetOnlyTheirEventTypeAndPostsWithoutObserversAreDropped() {
        val bus = EventBus()
        bus.post(Login(true))
        val logins = mutableListOf<Boolean>()
        val subscription = bus.observe(Login::class.java).subscribe { logins.add(it.login) }
        bus.post(Foreground(true))
        bus.post(Login(false))
        subscription.dispose()
        bus.post(Login(true))
        assertEquals(listOf(false), logins)
    }
}
