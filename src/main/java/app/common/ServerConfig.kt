/*
 * Holds the host and port of two servers plus their combined "host:port" strings, and setServers
 * replaces all six values at once.
 */
package app.common

object ServerConfig {
    var tcpHost = "203.0.113.10"
        @JvmName("tcpHost") get
    var tcpPort = 9000
        @JvmName("tcpPort") get
    /**
     * Built from the initial values and rebuilt only by setServers, so assigning tcpHost or
     * tcpPort alone leaves it unchanged.
     */
    var tcpAddress = "$tcpHost:$tcpPort"
        @JvmName("tcpAddress") get
        private set

    var vaHost = "10.9.68.108"
        @JvmName("vaHost") get
    var vaPort =  9010
        @JvmName("vaPort") get
    var vaAddress = "$vaHost:$vaPort"
        @JvmName("vaAddress") get
        private set

    // The same values for the callers that ask with getters.
    fun getTcpHost(): String = tcpHost
    fun getTcpPort(): Int = tcpPort
    fun getTcpAddress(): String = tcpAddress
    fun getVaHost(): String = vaHost
    fun getVaPort(): Int = vaPort
    fun getVaAddress(): String = vaAddress

    fun setServers(tcpPort: Int, tcpHost: String, vaPort: Int, vaHost: String) {
        this.tcpHost = tcpHost
        this.tcpPort = tcpPort
        this.tcpAddress = "$tcpHost:$tcpPort"

        this.vaHost = vaHost
        this.vaPort = vaPort
        this.vaAddress = "$vaHost:$vaPort"
    }
}
