/*
 * Single-method callback told of each new ChannelState a client sets.
 */
package com.elmeto.nettylib

fun interface StateListener {
    fun onStateChanged(newState: ChannelState)
}
