/*
 * Keeps a push-channel session alive on top of a NettyWrapperClient: it handshakes whenever the
 * channel becomes active, then pings on a background thread and re-sends every stored
 * subscription. Incoming responses go one of two ways: those carrying a function code are business
 * data and go to DispatchDataHelper, and the rest are protocol replies handled by their header
 * action. A single state value, set only through onBusinessStateChanged, decides whether subscribe
 * calls are accepted and whether the ping loop keeps running. Subscription packets are kept in a
 * map, so a reconnect can replay them after the next successful handshake.
 */
package com.elmeto.nettylib.business.netty

import android.content.Context
import android.util.Log

import com.google.protobuf.Any
import com.google.protobuf.InvalidProtocolBufferException
import com.elmeto.nettylib.ChannelState
import com.elmeto.nettylib.MessageHandler
import com.elmeto.nettylib.business.netty.utils.DispatchDataHelper
import com.elmeto.nettylib.business.netty.utils.ProtoUtils
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.VaPushPacket
import com.elmeto.nettylib.NettyWrapperClient
import com.elmeto.nettylib.StateListener
import com.elmeto.nettylib.monitor.AnalysingHelper

import io.netty.channel.ChannelHandlerContext

import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor wires itself into the client and starts it, so the handler is live as soon as it
 * is built; the listener is optional and may be null.
 */
class NettyBusinessHandler(
    private val authToken: String,
    private val nettyWrapperClient: NettyWrapperClient,
    private var businessStateChangeListener: BusinessStateChangeListener? = null
) : INettyBusinessHandler {
    /**
     * Init means not yet handshaken, Running means the handshake succeeded, and Close follows a
     * closed channel.
     */
    enum class BusinessState {
        Init,
        Running,
        Close
    }

    interface BusinessStateChangeListener {
        fun onBusinessStateChanged(newState: BusinessState)
    }

    /**
     * Written by the channel callbacks and read by the ping thread at the top of each loop pass.
     */
    private var state = BusinessState.Init
    /**
     * Stays null until the first successful handshake; a thread that has finished is replaced, not
     * restarted.
     */
    private var pingThread: Thread? = null
    /**
     * Keyed by subscribeType.toFuncIds(), so subscribing again under the same key replaces the
     * stored packet and only the latest one is replayed.
     */
    private val subsPacketList = ConcurrentHashMap<String, PushPacket.ReqPacket>()

    /**
     * Both callbacks are registered before nettyWrapperClient.init(), so no early message or state
     * change can arrive with no handler set.
     */
    init {
        nettyWrapperClient.setClientConfig(object : MessageHandler {
            @Throws(InvalidProtocolBufferException::class)
            override fun onRead(ctx: ChannelHandlerContext?, msg: kotlin.Any?) {
                msg?.let {
                    if (msg is PushPacket.ResPacket) {
                        // A non-empty function code marks a data push, which is dispatched by its
                        // numeric code and never reaches the action switch below.
                        if (msg.funcCode != null && msg.funcCode != PushPacket.FuncCode.EMPTY_CODE) {
                            DispatchDataHelper.onDispatchBusinessData(msg.funcCode.number, msg.data)
                            return
                        }
                        // With no function code, the header action says which request this
                        // response answers.
                        when (msg.header.action) {
                            PushPacket.EAction.HANDSHAKING -> {
                                //握手事件
                                if (msg.code != 0) {
                                    Log.e(
                                        TAG, "the handshaking action is failed " +
                                                "code ${msg.code} message ${msg.msg} host ${nettyWrapperClient.getServerAddress()?.host}"
                                    )
                                    // A non-zero code leaves the state unchanged, so subscribe
                                    // calls keep being refused until a later handshake succeeds.
                                    return
                                }
                                // State must be Running before clientPing, because the ping loop
                                // exits as soon as it sees any other state.
                                onBusinessStateChanged(BusinessState.Running)
                                clientPing(msg.header.authToken)

                                // Replays every stored subscription on the new connection;
                                // iterating a ConcurrentHashMap does not throw if subscribe or
                                // unSubscribe changes it meanwhile.
                                val iterator = subsPacketList.iterator()
                                Log.d(SUBSCRIBE_TAG, "重订阅数量 : ${subsPacketList.size}")
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    nettyWrapperClient.send(next.value)
                                }
                            }

                            PushPacket.EAction.CLIENT_PING -> {
                                // Emits an id of the form host_reqTs, the same form the ping
                                // thread records, so a reply can be paired with its request when
                                // reqTs equals the send time.
                                collectTimeStamp(msg.header.reqTs)
                                Log.d(
                                    "clientPing",
                                    "Client Ping message: ${msg.msg} data: ${msg.data} " +
                                            " host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            PushPacket.EAction.SUBSCRIBE -> {
                                //订阅事件
                                Log.d(
                                    TAG,
                                    "subscribe  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            PushPacket.EAction.UN_SUBSCRIBE -> {
                                //解除订阅事件
                                Log.d(
                                    TAG,
                                    "unsubscribe  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            else -> {
                                //数据推送
                                Log.d(
                                    TAG,
                                    "the push data  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }
                        }

                    } else if (msg is VaPushPacket.VaResPacket) {
                        // Same handling as the PushPacket branch, applied to the VA packet types.
                        if (msg.funcCode != null && msg.funcCode != VaPushPacket.VaFuncCode.EMPTY_CODE) {
                            DispatchDataHelper.onDispatchBusinessData(msg.funcCode.number, msg.data)
                            return
                        }
                        when (msg.header.action) {
                            VaPushPacket.VaEAction.HANDSHAKING -> {
                                //握手事件
                                if (msg.code != 0) {
                                    Log.e(
                                        TAG, "the handshaking action is failed " +
                                                "code ${msg.code} message ${msg.msg} host ${nettyWrapperClient.getServerAddress()?.host}"
                                    )
                                    return
                                }
                                onBusinessStateChanged(BusinessState.Running)
                                clientPing(msg.header.authToken)
                                // The replayed packets are the PushPacket requests stored by
                                // subscribe, sent whichever packet family answered the handshake.
                                val iterator = subsPacketList.iterator()
                                Log.d(SUBSCRIBE_TAG, "重订阅数量 : ${subsPacketList.size}")
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    nettyWrapperClient.send(next.value)
                                }
                            }

                            VaPushPacket.VaEAction.CLIENT_PING -> {
                                collectTimeStamp(msg.header.reqTs)
                                Log.d(
                                    "clientPing",
                                    "Client Ping message: ${msg.msg} data: ${msg.data} " +
                                            " host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            VaPushPacket.VaEAction.SUBSCRIBE -> {
                                //订阅事件
                                Log.d(
                                    TAG,
                                    "subscribe  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            VaPushPacket.VaEAction.UN_SUBSCRIBE -> {
                                //解除订阅事件
                                Log.d(
                                    TAG,
                                    "unsubscribe  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            else -> {
                                //数据推送
                                Log.d(
                                    TAG,
                                    "the push data  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }
                        }

                    }
                }
            }
        })
        // Maps channel states onto the business state; UnActive changes nothing here.
        nettyWrapperClient.setListener(object : StateListener {
            override fun onStateChanged(newState: ChannelState) {
                when (newState) {
                    ChannelState.Init -> {
                        onBusinessStateChanged(BusinessState.Init)
                    }
                    ChannelState.Active -> {
                        // Each time the channel becomes active, including after a reconnect, a new
                        // handshake is sent with the token given to the constructor.
                        handShake(authToken)
                    }
                    ChannelState.UnActive -> {
                    }
                    // Close is set before the interrupt, so the loop stops whether it is sleeping
                    // (interrupt) or about to check its condition (state).
                    ChannelState.Close -> {
                        onBusinessStateChanged(BusinessState.Close)
                        pingThread?.let {
                            it.interrupt()
                        }
                    }
                }
            }
        })
        nettyWrapperClient.init()
    }

    /**
     * Uses the server host and the request timestamp as the pairing id for AnalysingHelper.
     */
    private fun collectTimeStamp(reqTs: Long) {
        AnalysingHelper
            .emitId(nettyWrapperClient.getServerAddress()?.host + "_" + reqTs);
    }

    /**
     * Only creates the thread object and never starts it; clientPing decides when to start it.
     */
    private fun ensurePingThread(authToken: String) {
        if (pingThread == null) {
            pingThread = Thread {
                try {
                    // Both the business state and the interrupt flag of the thread currently held
                    // in pingThread are checked on every pass.
                    while (state == BusinessState.Running) {
                        val thread = pingThread
                        if (thread == null || thread.isInterrupted) {
                            break
                        }
                        val currentTimeMillis = System.currentTimeMillis();
                        // A ping has a header with the send time and no body; that same time is
                        // recorded below under host_time.
                        val packet = ProtoUtils.buildPacket(
                            ProtoUtils.buildHeaderWithTimeStamp(
                                authToken,
                                PushPacket.EAction.CLIENT_PING, currentTimeMillis
                            ), null
                        )
                        nettyWrapperClient.send(packet)
                        recordPingThreadTimeStamp(
                            nettyWrapperClient.getServerAddress()?.host + "_"
                                    + currentTimeMillis, currentTimeMillis
                        )
                        // Sleeping is where an interrupt from the Close state usually lands,
                        // raising InterruptedException and ending the loop.
                        Thread.sleep(PING_INTERVAL)
                    }
                } catch (e: Throwable) {
                    // An interrupt is the normal way the thread stops, so it is logged at info
                    // level; any other error also ends the thread and is logged as an error.
                    if (e is InterruptedException) {
                        Log.i(TAG, "the ping thread is close")
                    } else {
                        Log.e(TAG, "the ping thread has a exception ${e.message}")
                    }
                }
            }
        }
    }

    private fun recordPingThreadTimeStamp(id: String, timeStamp: Long) {
        AnalysingHelper.recordPingThreadTimeStamp(id, timeStamp);
    }

    private fun startTechnicalMonitoring() {
        AnalysingHelper.startRecord();
    }

    private fun stopTechnicalMonitoring() {
        AnalysingHelper.stopRecord();
    }

    /**
     * Example: on the first handshake, pingThread is null, ensurePingThread creates an unstarted
     * thread, isAlive is false, so that object is dropped, a new one is built and started. On a
     * second handshake while it runs, isAlive is true and nothing happens. After Close the thread
     * ends, so the next handshake builds a fresh one.
     */
    override fun clientPing(authToken: String) {
        ensurePingThread(authToken)
        if (pingThread != null) {
            if (!pingThread!!.isAlive) {
                pingThread = null
                ensurePingThread(authToken)
                pingThread?.start()
            }
        }
    }

    /**
     * Monitoring starts after the connect call, whatever the outcome of that call.
     */
    override fun connect() {
        nettyWrapperClient.connect()
        startTechnicalMonitoring()
    }

    /**
     * Closing the client should lead to ChannelState.Close through the listener, which stops the
     * ping thread.
     */
    override fun disconnect() {
        nettyWrapperClient.close()
        stopTechnicalMonitoring()
    }

    /**
     * A handshake packet carries only the auth token in its header and has no body; the reply is
     * handled in the HANDSHAKING branch of onRead.
     */
    override fun handShake(authToken: String) {
        val packet = ProtoUtils.buildPacket(
            ProtoUtils.buildHeader(authToken, PushPacket.EAction.HANDSHAKING), null
        )
        Log.i(TAG, "the client ping package size ${packet.serializedSize}")
        nettyWrapperClient.send(packet)
    }

    /**
     * Reflects only the channel state, so this can be true before the handshake has moved the
     * business state to Running.
     */
    override fun isConnected(): Boolean {
        return nettyWrapperClient.getState() == ChannelState.Active;
    }

    /**
     * The state is set before the listener is called, so a listener that reads back sees the new
     * value; it runs on the thread that made the change.
     */
    fun onBusinessStateChanged(newState: BusinessState) {
        state = newState
        businessStateChangeListener?.onBusinessStateChanged(newState)
    }

    /**
     * The packet is recorded in SubscribeManager and subsPacketList before it is sent, so it is
     * replayed after a reconnect even if this send fails.
     */
    override fun subscribe(
        context: Context,
        subscribeType: SubscribeIds,
        authToken: String,
        reqParams: Any
    ) {
        // Calls made before a successful handshake are dropped, only logged, and are not queued
        // for later.
        if (state != BusinessState.Running) {
            Log.d(TAG, "the state is not Running, don't invoke subscribe function")
            return
        }
        Log.d(
            SUBSCRIBE_TAG,
            "subscribe : ${subscribeType.subscribeId}  功能号 ${subscribeType.toFuncIds()}"
        )
        val packet = ProtoUtils.buildPacket(
            ProtoUtils.buildHeader(authToken, PushPacket.EAction.SUBSCRIBE), reqParams
        )
        SubscribeManager.addInListSet(subscribeType.toFuncIds(), subscribeType.subscribeId)
        subsPacketList.put(subscribeType.toFuncIds(), packet)
        nettyWrapperClient.send(packet)
    }

    /**
     * The stored packet is removed, so the unsubscribed request is not replayed on the next
     * handshake.
     */
    override fun unSubscribe(
        context: Context,
        subscribeType: SubscribeIds,
        authToken: String,
        data: Any
    ) {
        // If refused here, the earlier subscription stays in subsPacketList and is sent again
        // after the next handshake.
        if (state != BusinessState.Running) {
            Log.d(TAG, "the state is not Running, don't invoke unSubscribe function")
            return
        }
        Log.d(
            SUBSCRIBE_TAG,
            "unSubscribe : ${subscribeType.subscribeId}  功能号 ${subscribeType.toFuncIds()} data : $data"
        )
        SubscribeManager.removeInListSet(subscribeType.toFuncIds(), subscribeType.subscribeId)
        val packet = ProtoUtils.buildPacket(
            ProtoUtils.buildHeader(authToken, PushPacket.EAction.UN_SUBSCRIBE), data
        )
        subsPacketList.remove(subscribeType.toFuncIds());
        nettyWrapperClient.send(packet)
    }

    override fun unVASubscribe(
        context: Context,
        subscribeType: VASubscribeIds,
        authToken: String,
        data: Any
    ) {
    }

    override fun vaSubscribe(
        context: Context,
        subscribeType: VASubscribeIds,
        authToken: String,
        data: Any
    ) {
    }

    companion object {
        /**
         * Milliseconds slept between pings, that is 20 seconds.
         */
        const val PING_INTERVAL = 20_000L
        const val TAG = "NettyClient"
        const val SUBSCRIBE_TAG = "SUBSCRIBE_TAG"
    }
}
