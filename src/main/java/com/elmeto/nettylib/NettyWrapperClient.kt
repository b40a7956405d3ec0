/*
 * Wraps a Netty NIO TCP client that exchanges varint32-length-framed protobuf messages of one type
 * with a server. The Builder requires a message prototype and address, and the init block sets up
 * the bootstrap and pipeline once. connect() drops any earlier channel and dials the stored
 * address. A future listener then sets the state to Active and updates the ConnectRate counters,
 * while disconnect() sets Close on success. Each state change goes through setState, which tells
 * the registered StateListener.
 */
package com.elmeto.nettylib

import android.util.Log
import com.google.protobuf.MessageLite
import com.elmeto.nettylib.monitor.ConnectRate
import handler.ClientHandler
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.protobuf.ProtobufDecoder
import io.netty.handler.codec.protobuf.ProtobufEncoder
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender
import io.netty.handler.logging.LogLevel
import io.netty.handler.logging.LoggingHandler
import io.netty.util.concurrent.GenericFutureListener

/**
 * The message is used only as the prototype for ProtobufDecoder, so every inbound frame is parsed
 * as that type.
 */
class NettyWrapperClient(private val message: MessageLite) {

    private var eventLoopGroup: EventLoopGroup = NioEventLoopGroup()
    private val bootstrap: Bootstrap = Bootstrap()
    /**
     * Holds the latest connect attempt; disconnect() and send() reach the channel through it and
     * do nothing while it is null.
     */
    private var connectFuture: ChannelFuture? = null

    private var serverAddress: IpAddress? = null
    /**
     * Still null when the init block runs, because the Builder assigns it after construction, so
     * the bootstrap starts at 10 * 1000 ms and connect() reapplies any non-null value.
     */
    var connectTimeout: Int? = null
    private var state = ChannelState.Init
    private var listener: StateListener? = null
    private var clientConfig: MessageHandler? = null

    class Builder {
        private var message: MessageLite? = null
        private var serverAddress: IpAddress? = null
        private var connectTimeout: Int? = null
        fun message(message: MessageLite?) {
            this.message = message
        }

        fun ip(ipAddress: IpAddress?) {
            this.serverAddress = ipAddress
        }

        fun connectTimeout(connectTimeout: Int?) {
            this.connectTimeout = connectTimeout
        }

        fun setMessage(message: MessageLite?): Builder = apply { message(message) }

        fun setServerAddress(ipAddress: IpAddress?): Builder = apply { ip(ipAddress) }

        fun setConnectTimeout(connectTimeout: Int?): Builder = apply { connectTimeout(connectTimeout) }

        fun build(): NettyWrapperClient {
            // The message and the address are required, and a missing one throws a plain
            // Throwable; connectTimeout may stay null.
            val message = message ?: throw Throwable("the messageLite is null, please check it")
            serverAddress ?: throw Throwable("the ip is null, please check it")
            return NettyWrapperClient(message).apply {
                // Inside apply, unqualified serverAddress and connectTimeout name the client's
                // fields, so this@Builder is needed to read the builder's values.
                this@Builder.serverAddress?.let { serverAddress = it }
                this@Builder.connectTimeout?.let { connectTimeout = it }
            }
        }
    }

    companion object {
        private const val TAG = "NettyClient_WrapperClient"
    }

    init {
        bootstrap.group(eventLoopGroup)
            .channel(NioSocketChannel::class.java)
            .option(ChannelOption.TCP_NODELAY, true)
            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, connectTimeout ?: 10 * 1000)
            .handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(channel: SocketChannel) {
                    // Inbound bytes are split at each varint32 length prefix, then parsed. Channel
                    // writes enter at the tail, so LoggingHandler sees them first, ProtobufEncoder
                    // serialises them and the prepender adds the length.
                    channel.pipeline().apply {
                        // 粘包、拆包
                        addLast(ProtobufVarint32FrameDecoder())
                        addLast(ProtobufDecoder(message))
                        addLast(ProtobufVarint32LengthFieldPrepender())
                        addLast(ProtobufEncoder())
                        addLast(ClientHandler(this@NettyWrapperClient))
                        addLast(LoggingHandler(LogLevel.INFO))
                    }
                }
            })
    }

    fun getServerAddress(): IpAddress? = serverAddress

    fun setListener(listener: StateListener?) {
        this.listener = listener
    }

    fun getClientConfig(): MessageHandler? = clientConfig

    fun setClientConfig(clientConfig: MessageHandler?) {
        this.clientConfig = clientConfig
    }

    /**
     * Puts the channel state back to Init, so the listener starts from there.
     */
    fun init() {
        reset()
    }

    fun close() {
        disconnect()
        eventLoopGroup.shutdownGracefully()
    }

    fun getState(): ChannelState = state

    fun setState(newState: ChannelState) {
        // Every call notifies the listener, even when newState equals the current state.
        this.state = newState
        listener?.onStateChanged(newState)
    }

    fun disconnect() {
        // The listener runs on the channel's event loop thread; a cancelled or failed disconnect
        // leaves the state unchanged.
        connectFuture?.channel()?.disconnect()?.addListener { future ->
            if (future.isCancelled) {
                Log.i(TAG, "the disconnect is cancelled")
            } else {
                if (future.isSuccess) {
                    Log.i(TAG, "the disconnection is success")
                    setState(ChannelState.Close)
                } else {
                    val cause = future.cause()
                    Log.i(TAG, "the disconnection is failed ${cause.message}")
                }
            }

        }
    }

    fun reset() {
        setState(ChannelState.Init)
    }

    fun connect() {
        try {
            // Drops the channel of any earlier attempt; without an address the method stops after
            // that.
            disconnect()
            val address = this.serverAddress ?: return
            // The timeout may have been set after the bootstrap was configured
            connectTimeout?.let { bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, it) }
            val future = bootstrap.connect(address.host, address.port)
            connectFuture = future
            // A failure is counted but keeps the current state; a cancelled attempt changes
            // neither state nor counters.
            future.addListener(
                GenericFutureListener { future ->
                    if (future.isCancelled) {
                        Log.i(TAG, "the connect is cancelled")
                        return@GenericFutureListener
                    }
                    if (future.isSuccess) {
                        Log.i(TAG, "the connect is success")
                        setState(ChannelState.Active)
                        ConnectRate.getSuccessCounter().incrementAndGet()
                    } else {
                        val cause = future.cause()
                        cause?.printStackTrace()
                        Log.i(TAG, "the connection is failed ${cause}")
                        ConnectRate.getFailureCounter().incrementAndGet()
                    }
                })
        } catch (t: Throwable) {
            Log.e(TAG, "connect failed ${t.message}")
        }
    }

    fun send(event: Any) {
        // Events are dropped silently when no connect was started or the channel is not active.
        val channel = connectFuture?.channel() ?: return
        try {
            // The returned write future is not observed, so only errors thrown synchronously reach
            // the catch.
            if (channel.isActive) channel.writeAndFlush(event)
        } catch (t: Throwable) {
            Log.e(TAG, "write data failed ${t.message}")
        }
    }
}
