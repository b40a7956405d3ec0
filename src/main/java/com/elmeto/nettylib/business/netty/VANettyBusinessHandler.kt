/*
 * Runs a Netty connection through a handshake-then-running lifecycle and manages VA subscriptions
 * over it. The init block registers a message handler and a state listener on the client, then
 * resets it. When the channel becomes Active, a handshake is sent. A handshake response with code
 * 0 moves the state to Running, starts the heartbeat thread and resends every stored subscribe
 * packet. Responses that carry a real funcCode are handed to DispatchDataHelper as business data.
 * vaSubscribe and unVASubscribe act only while Running and keep subsPacketList in step, so that
 * subscriptions can be replayed after a reconnect.
 */
package com.elmeto.nettylib.business.netty

import android.content.Context
import android.util.Log

import com.google.protobuf.Any
import com.google.protobuf.InvalidProtocolBufferException
import com.elmeto.nettylib.ChannelState
import com.elmeto.nettylib.MessageHandler
import com.elmeto.nettylib.NettyWrapperClient
import com.elmeto.nettylib.StateListener
import com.elmeto.nettylib.business.netty.utils.DispatchDataHelper
import com.elmeto.nettylib.business.netty.utils.ProtoUtils
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.VaPushPacket
import com.elmeto.nettylib.business.proto.VaPushPacket.VaEAction
import com.elmeto.nettylib.monitor.AnalysingHelper

import io.netty.channel.ChannelHandlerContext

import java.util.concurrent.ConcurrentHashMap

/**
 * businessStateChangeListener is optional; when it is set, it is told about every state change
 * made through onBusinessStateChanged.
 */
class VANettyBusinessHandler(private val authToken: String, private val nettyWrapperClient: NettyWrapperClient,
                             private var businessStateChangeListener: BusinessStateChangeListener? = null): INettyBusinessHandler {
    /**
     * Holds the single heartbeat thread. It stays null until the first successful handshake and is
     * replaced by clientPing once it has died.
     */
    private var pingThread: Thread? = null
    /**
     * Gates the subscribe calls and the ping loop. It is written only by onBusinessStateChanged.
     */
    private var state: VANettyBusinessHandler.BusinessState = BusinessState.Init

    /**
     * Keyed by subscribeType.toFuncIds(), so a second subscribe with the same function ids
     * replaces the earlier packet, and only the latest packet per key is replayed after a
     * handshake.
     */
    private val subsPacketList: ConcurrentHashMap<String, VaPushPacket.VaReqPacket> = ConcurrentHashMap()

    init {
        nettyWrapperClient.setClientConfig(object: MessageHandler{
            @Throws(InvalidProtocolBufferException::class)
            override fun onRead(ctx: ChannelHandlerContext?, msg: kotlin.Any?){
                // Messages that are not VaResPacket are ignored entirely.
                if(msg is VaPushPacket.VaResPacket){
                    // A null or EMPTY_CODE funcCode marks a control response, which is routed by
                    // its header action; any other funcCode means pushed business data.
                    if (msg.funcCode == null || msg.funcCode == VaPushPacket.VaFuncCode.EMPTY_CODE) {
                        val action = msg.header.action
                        when (action) {
                            VaPushPacket.VaEAction.HANDSHAKING -> {
                                // Any code other than 0 is only logged: the state stays unchanged,
                                // no ping starts and nothing is replayed.
                                if (msg.code == 0) {
                                    onBusinessStateChanged(BusinessState.Running)
                                    // The heartbeat uses the auth token echoed in the response
                                    // header, not the constructor's authToken.
                                    clientPing(msg.header.authToken)
                                    // 获取映射关系
                                    val iterator: Iterator<Map.Entry<String, VaPushPacket.VaReqPacket>> =
                                        subsPacketList.entries.iterator()
                                    Log.d(SUBSCRIBE_TAG, "重订阅数量 : ${subsPacketList.size}")
                                    // 所有的订阅进行重订阅
                                    while (iterator.hasNext()) {
                                        val entry = iterator.next()
                                        nettyWrapperClient.send(entry.value)
                                    }
                                } else {
                                    Log.e(
                                        TAG,
                                        "the handshaking action is failed code ${msg.code} message ${msg.msg} host ${nettyWrapperClient.getServerAddress()?.host}"
                                    )
                                }
                            }

                            VaPushPacket.VaEAction.CLIENT_PING -> {
                                // Builds an id in the same host_timestamp form that the ping
                                // thread records at send time, so AnalysingHelper can match
                                // replies to sent pings.
                                collectTimeStamp(msg.header.reqTs)
                                Log.d(
                                    "clientPing",
                                    "Client Ping message: ${msg.msg} data: ${msg.data}  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            VaPushPacket.VaEAction.SUBSCRIBE -> {
                                Log.d(
                                    TAG,
                                    "subscribe  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            VaPushPacket.VaEAction.UN_SUBSCRIBE -> {
                                Log.d(
                                    TAG,
                                    "unsubscribe  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }

                            else -> {
                                Log.d(
                                    TAG,
                                    "the push data  host ${nettyWrapperClient.getServerAddress()?.host}"
                                )
                            }
                        }
                    } else {
                        // Only the numeric function code and the raw data are passed on;
                        // DispatchDataHelper does the decoding and routing.
                        DispatchDataHelper.onDispatchBusinessData(msg.funcCode.number, msg.data)
                    }
                }
            }

        })
        nettyWrapperClient.setListener(object: StateListener{
            override fun onStateChanged(newState: ChannelState) {
                when(newState){
                    ChannelState.Init -> {
                        onBusinessStateChanged(BusinessState.Init)
                    }

                    // UnActive changes nothing, so the business state keeps its previous value.
                    ChannelState.UnActive -> {

                    }
                    ChannelState.Active -> {
                        // A handshake is sent on every Active transition, so each reconnect
                        // re-handshakes and, on success, replays all subscriptions.
                        handShake(authToken)
                    }
                    ChannelState.Close -> {
                        onBusinessStateChanged(BusinessState.Close)
                        // The interrupt wakes the loop's sleep and ends the thread. The field is
                        // not cleared, but clientPing later replaces the thread because it is no
                        // longer alive.
                        pingThread?.interrupt()
                    }
                }
            }

        })
        // reset is called only after both callbacks are registered, so no state change or message
        // is missed.
        nettyWrapperClient.reset()
    }

    // 收集一个时间戳数据
    private fun collectTimeStamp(reqTs: Long) {
        // If no server address is known, the host part is rendered as "null" inside the id.
        AnalysingHelper.emitId("${nettyWrapperClient.getServerAddress()?.host}_${reqTs}")
    }

    /**
     * Only creates the thread, and only when the field is null; starting it is left to clientPing.
     */
    private fun ensurePingThread(authToken: String) {
        if (pingThread == null){
            pingThread = Thread(Runnable {
                try {
                    // The loop checks state once per interval, so after the state leaves Running
                    // it can take up to PING_INTERVAL before the thread exits.
                    while (state == BusinessState.Running && pingThread != null && pingThread?.isInterrupted == false){
                        val startTime = System.currentTimeMillis()
                        // The ping carries no body; its send time travels in the header.
                        val clientPingPacket = ProtoUtils.buildPacket(ProtoUtils.buildHeaderWithTimeStamp(authToken, VaEAction.CLIENT_PING, startTime), null)
                        nettyWrapperClient.send(clientPingPacket)
                        // 记录ID和发送时间戳
                        recordPingThreadTimeStamp("${nettyWrapperClient.getServerAddress()?.host}_${startTime}", startTime)
                        // The sleep is 20 000 ms per cycle.
                        Thread.sleep(PING_INTERVAL)
                    }
                }catch (e: Throwable){
                    // An interrupt during sleep ends the thread normally. Any other error also
                    // ends it, and the next successful handshake starts a fresh one.
                    if (e is InterruptedException){
                        Log.i(TAG, "the ping thread is close")
                    } else {
                        Log.e(TAG, "the ping thread has a exception ${e.message}")
                    }
                }
            })
        }
    }

    // 记录ID和发送时间戳
    private fun recordPingThreadTimeStamp(id:String, timeStamp:Long) {
        AnalysingHelper.recordPingThreadTimeStamp(id, timeStamp)
    }

    // 开始记录技术指标
    private fun startTechnicalMonitoring() {
        AnalysingHelper.startRecord()
    }

    // 停止记录技术指标
    private fun stopTechnicalMonitoring() {
        AnalysingHelper.stopRecord()
    }

    /**
     * Example: on the first handshake, pingThread is null, so ensurePingThread builds an unstarted
     * thread; isAlive is false, so it is discarded, rebuilt and started. On a later handshake
     * while it is running, both steps do nothing. After a close, the dead thread is replaced and
     * started.
     */
    override fun clientPing(authToken: String) {
        ensurePingThread(authToken)
        if (pingThread?.isAlive == false){
            pingThread = null
            ensurePingThread(authToken)
            pingThread?.start()
        }
    }

    /**
     * Monitoring starts after connect is requested and stops after close, so the records bracket
     * the connection's lifetime.
     */
    override fun connect() {
        nettyWrapperClient.connect()
        startTechnicalMonitoring()
    }

    override fun disconnect() {
        nettyWrapperClient.close()
        stopTechnicalMonitoring()
    }

    override fun handShake(authToken: String) {
        val handshakingPacket = ProtoUtils.buildPacket(ProtoUtils.buildHeader(authToken, VaEAction.HANDSHAKING), null)
        Log.i(TAG, "the client ping package size ${handshakingPacket.serializedSize}")
        nettyWrapperClient.send(handshakingPacket)
    }

    /**
     * Reports whether the channel is Active, not whether the handshake has succeeded; the
     * subscribe calls require Running.
     */
    override fun isConnected(): Boolean {
        return nettyWrapperClient.getState() == ChannelState.Active
    }

    override fun subscribe(
        context: Context,
        subscribeType: SubscribeIds,
        authToken: String,
        reqParams: Any
    ) {

    }

    override fun unSubscribe(
        context: Context,
        subscribeType: SubscribeIds,
        authToken: String,
        data: Any
    ) {

    }

    override fun unVASubscribe(
        context: Context,
        subscribeType: VASubscribeIds,
        authToken: String,
        data: Any
    ) {
        // Calls made outside Running are dropped, not queued, so they are also never replayed.
        if (state != BusinessState.Running){
            Log.d(TAG, "the va state is not Running, don't invoke unSubscribe function")
            return
        }
        Log.d(SUBSCRIBE_TAG, "va unSubscribe : ${subscribeType.vaSubscribeId}  功能号 ${subscribeType.toFuncIds()} data : $data")
        SubscribeManager.removeInListSet(subscribeType.toFuncIds(), subscribeType.vaSubscribeId)
        val subscribePacket = ProtoUtils.buildPacket(ProtoUtils.buildHeader(authToken, VaEAction.UN_SUBSCRIBE), data)
        // The packet is removed from subsPacketList before sending, so the next handshake no
        // longer replays this subscription.
        subsPacketList.remove(subscribeType.toFuncIds())
        nettyWrapperClient.send(subscribePacket)
    }

    override fun vaSubscribe(context: Context, subscribeType: VASubscribeIds, authToken: String, data: Any) {
        if (state != BusinessState.Running){
            Log.d(TAG, "the va state is not Running, don't invoke subscribe function")
            return
        }
        Log.d(SUBSCRIBE_TAG, "va subscribe : ${subscribeType.vaSubscribeId}  功能号 ${subscribeType.toFuncIds()}")
        val subscribePacket = ProtoUtils.buildPacket(ProtoUtils.buildHeader(authToken, VaEAction.SUBSCRIBE), data)
        // The packet is stored before it is sent, so it is replayed after the next successful
        // handshake even if this send is lost.
        SubscribeManager.addInListSet(subscribeType.toFuncIds(), subscribeType.vaSubscribeId)
        subsPacketList[subscribeType.toFuncIds()] = subscribePacket
        nettyWrapperClient.send(subscribePacket)
    }

    /**
     * The state is set before the listener is notified, so the listener already observes the new
     * state.
     */
    fun onBusinessStateChanged(newState: BusinessState){
        this.state = newState
        businessStateChangeListener?.onBusinessStateChanged(newState)
    }



    /**
     * Init follows channel Init, Running follows a successful handshake, and Close follows channel
     * Close.
     */
    enum class BusinessState{
        Init, Running, Close;
    }

    interface BusinessStateChangeListener{
        fun onBusinessStateChanged(newState: BusinessState)
    }

    companion object {
        const val TAG = "NettyClient"
        const val SUBSCRIBE_TAG = "SUBSCRIBE_TAG"

        // 心跳间隔，单位毫秒
        const val PING_INTERVAL = 20 * 1000L
    }
}
