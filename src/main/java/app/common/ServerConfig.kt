package app.common

object ServerConfig {
    var tcpHost = "203.0.113.10"
    var tcpPort = 9000
    /**
     * tcpAddress and vaAddress are rebuilt only in setServers; setting a host or port directly
     * leaves them stale.
     */
    var tcpAddress = "$tcpHost:$tcpPort"
        private set

    var vaHost = "10.9.68.108"
    var vaPort =  9010
    var vaAddress = "$vaHost:$vaPort"
        private set

    /**
     * Parameter order is port before host for both servers.
     */
    fun setServers(tcpPort: Int, tcpHost: String, vaPort: Int, vaHost: String) {
        this.tcpHost = tcpHost
        this.tcpPort = tcpPort
        this.tcpAddress = "$tcpHost:$tcpPort"

        this.vaHost = vaHost
        this.vaPort = vaPort
        this.vaAddress = "$vaHost:$vaPort"
    }
}
