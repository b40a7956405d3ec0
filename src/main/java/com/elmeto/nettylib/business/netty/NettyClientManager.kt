/*
 * Keeps one process-wide registry from client id to a business handler that wraps a
 * NettyWrapperClient, and forwards connect, disconnect, status and subscription calls to the
 * handler for an id. A caller builds an entry with buildConnect or buildVAConnect before
 * connecting or subscribing; calls for an unknown id log an error, return false or do nothing. The
 * build methods and the removal in disconnect lock on the manager; other lookups read the map
 * directly.
 */
package com.elmeto.nettylib.business.netty

import android.content.Context
import android.util.Log
import com.google.protobuf.Any
import com.google.protobuf.MessageLite
import com.elmeto.nettylib.IpAddress
import com.elmeto.nettylib.NettyWrapperClient

class NettyClientManager {

    companion object {
        const val TAG = "NettyClient"

        @get:JvmName("nettyManagerInstance")
        val nettyManager by lazy {
            NettyClientManager()
        }

        @JvmStatic
        fun getNettyManager(): NettyClientManager = nettyManager
    }

    /**
     * Holds handlers of both kinds under one key space, so a plain id and a VA id must differ; the
     * first handler built for an id stays until disconnect removes it.
     */
    private val businessHandlerMap = mutableMapOf<String, INettyBusinessHandler>()

    fun buildConnect(
        clientId: String,
        authToken: String,
        ipAddress: IpAddress,
        messageLite: MessageLite,
        businessStateChangeListener: NettyBusinessHandler.BusinessStateChangeListener? = null
    ) {
        // The containsKey check and the insert run under one lock, so two concurrent builds for
        // the same id create one handler; the return leaves buildConnect directly because
        // synchronized and run are inline.
        synchronized(this@NettyClientManager) { businessHandlerMap.run {
            if (containsKey(clientId)) {
                Log.d(TAG, "the map has value for this id $clientId, don't build again")
                return
            }
            val client: NettyWrapperClient =
                NettyWrapperClient.Builder()
                    .setMessage(messageLite)
                    .setServerAddress(ipAddress)
                    .setConnectTimeout(5000)
                    .build()
            this[clientId] = NettyBusinessHandler(authToken, client, businessStateChangeListener)
        } }
    }

    fun buildVAConnect(
        clientId: String,
        authToken: String,
        ipAddress: IpAddress,
        messageLite: MessageLite,
        businessStateChangeListener: VANettyBusinessHandler.BusinessStateChangeListener? = null
    ) {
        synchronized(this@NettyClientManager) { businessHandlerMap.run {
            if (containsKey(clientId)) {
                Log.d(TAG, "the map has value for this id 2$clientId, don't build again")
                return
            }
            val client: NettyWrapperClient =
                NettyWrapperClient.Builder()
                    .setMessage(messageLite)
                    .setServerAddress(ipAddress)
                    .setConnectTimeout(5000)
                    .build()
            // Same construction as buildConnect except for the handler type, so a duplicate id is
            // ignored even when the existing entry is a plain NettyBusinessHandler.
            this[clientId] = VANettyBusinessHandler(authToken, client, businessStateChangeListener)
        } }
    }

    fun connect(
        clientId: String
    ) {
        businessHandlerMap[clientId]?.connect() ?: Log.e(TAG, "the client is null, please rebuild the connection")
    }

    fun disconnect(
        clientId: String,
        isRemoveHandler: Boolean = false
    ) {
        // The entry is removed only when isRemoveHandler is true and disconnect() returns
        // non-null; the error is logged when no handler exists for the id or when that result is
        // null.
        businessHandlerMap[clientId]?.disconnect()?.run {
            synchronized(this@NettyClientManager) {
                if (isRemoveHandler)
                    businessHandlerMap.remove(clientId)
            }
        } ?: Log.e(TAG, "the client is null, please rebuild the connection")
    }

    fun isConnected(clientId: String): Boolean {
        return businessHandlerMap[clientId]?.isConnected() ?: false
    }

    fun subscribe(
        context: Context,
        clientId: String,
        subscribeType: SubscribeIds,
        authToken: String,
        reqParams: Any
    ) {
        businessHandlerMap[clientId]?.subscribe(context, subscribeType, authToken, reqParams)
    }

    fun unSubscribe(
        context: Context,
        clientId: String,
        subscribeType: SubscribeIds,
        authToken: String,
        reqParams: Any
    ) {
        businessHandlerMap[clientId]?.unSubscribe(context, subscribeType, authToken, reqParams)
    }

    fun vaSubscribe(
        context: Context,
        clientId: String,
        subscribeType: VASubscribeIds,
        authToken: String,
        reqParams: Any
    ) {
        businessHandlerMap[clientId]?.vaSubscribe(context, subscribeType, authToken, reqParams)
    }

    fun unVASubscribe(
        context: Context,
        clientId: String,
        subscribeType: VASubscribeIds,
        authToken: String,
        reqParams: Any
    ) {
        businessHandlerMap[clientId]?.unVASubscribe(context, subscribeType, authToken, reqParams)
    }
}
