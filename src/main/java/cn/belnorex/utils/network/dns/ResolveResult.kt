/*
 * Holds one host's DNS lookup outcome: how long it took, whether it succeeded, and the addresses
 * it found.
 */
package cn.belnorex.utils.network.dns

import java.net.InetAddress

class ResolveResult(val hostName: String,
                    val duration: Long,
                    val isSuccess: Boolean,
                    val addresses: List<InetAddress>?)
