/*
 * Value type pairing a host string with a port, compared and hashed by both fields so it can serve
 * as a map or set key.
 */
package com.elmeto.nettylib

class IpAddress(val host: String, val port: Int){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpAddress) return false
        if (host != other.host) return false
        if (port != other.port) return false
        return true
    }

    override fun hashCode(): Int {
        // Built from the same two fields equals checks, so equal addresses hash alike.
        return 31 * host.hashCode() + port.hashCode()
    }

    override fun toString(): String {
        return "IPAddress(host=$host, port=$port)"
    }
}
