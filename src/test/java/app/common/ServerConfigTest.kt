/*
 * Checks that setServers takes each socket as port then host and stores it as host:port, the first
 * pair in tcpAddress and the second in vaAddress.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerConfigTest {
    @Test
    fun setServersMovesBothPushSockets() {
        ServerConfig.setServers(19000, "127.0.0.1", 19010, "localhost")
        assertEquals("127.0.0.1:19000", ServerConfig.tcpAddress)
        assertEquals("localhost:19010", ServerConfig.vaAddress)
    }
}
