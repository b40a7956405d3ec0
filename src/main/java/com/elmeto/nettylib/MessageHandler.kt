/*
 * Callback for one inbound Netty message; implementations may throw a protobuf parse exception.
 */
package com.elmeto.nettylib

import com.google.protobuf.InvalidProtocolBufferException
import io.netty.channel.ChannelHandlerContext

interface MessageHandler{
    @Throws(InvalidProtocolBufferException::class)
    fun onRead(ctx: ChannelHandlerContext?, msg: Any?)
}
