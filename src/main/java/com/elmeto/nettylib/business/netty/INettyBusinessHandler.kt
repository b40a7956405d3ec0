/*
 * Declares the business operations of a Netty client: connection control, handshake, ping and two
 * kinds of subscription.
 */
package com.elmeto.nettylib.business.netty

import android.content.Context
import com.google.protobuf.Any

interface INettyBusinessHandler {

    fun connect()
    fun disconnect()
    fun isConnected(): Boolean
    fun handShake(authToken: String)
    fun clientPing(authToken: String)
    /**
     * Because of the import, data is a protobuf Any and not Kotlin's Any.
     */
    fun subscribe(context: Context, subscribeType: SubscribeIds, authToken: String, data: Any)
    fun unSubscribe(context: Context, subscribeType: SubscribeIds, authToken: String, data: Any)
    fun vaSubscribe(context: Context, subscribeType: VASubscribeIds, authToken: String, data: Any)
    fun unVASubscribe(context: Context, subscribeType: VASubscribeIds, authToken: String, data: Any)
}
