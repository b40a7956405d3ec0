/*
 * Opens and closes two Netty push channels, one TCP and one VA, each keyed by an address from
 * ServerConfig. startConnections does nothing unless the user protocol reports a login. Otherwise
 * it registers each channel with the login token, host and port, a default response packet and a
 * state listener, then connects it right away. stopConnections disconnects both addresses without
 * any login check. Both listener classes ignore every state change.
 */
package app.bootstrap

import cn.belnorex.middleware.manager.MiddlewareManager
import com.elmeto.nettylib.IpAddress
import com.elmeto.nettylib.business.netty.NettyBusinessHandler
import com.elmeto.nettylib.business.netty.NettyClientManager
import com.elmeto.nettylib.business.netty.VANettyBusinessHandler
import com.elmeto.nettylib.business.proto.PushPacket
import com.elmeto.nettylib.business.proto.VaPushPacket
import app.common.ServerConfig

/**
 * Netty TCP/VA 推送连接的建立与断开。
 */
object PushConnectionManager {

    /** 建立 TCP 和 VA 连接 */
    fun startConnections() {
        if (!MiddlewareManager.getUserProtocol().isLoggedIn()) return

        // The same address is passed to buildConnect and to the connect call that follows.
        // Changing one without the other would connect a key different from the one that was
        // built.
        NettyClientManager.getNettyManager().buildConnect(
            ServerConfig.getTcpAddress(),
            MiddlewareManager.getUserProtocol().getToken(),
            IpAddress(ServerConfig.getTcpHost(), ServerConfig.getTcpPort()),
            PushPacket.ResPacket.getDefaultInstance(),
            NettyStateListener()
        )
        NettyClientManager.getNettyManager().connect(ServerConfig.getTcpAddress())

        NettyClientManager.getNettyManager().buildVAConnect(
            ServerConfig.getVaAddress(),
            MiddlewareManager.getUserProtocol().getToken(),
            IpAddress(ServerConfig.getVaHost(), ServerConfig.getVaPort()),
            VaPushPacket.VaResPacket.getDefaultInstance(),
            VaNettyStateListener()
        )
        NettyClientManager.getNettyManager().connect(ServerConfig.getVaAddress())
    }

    /** 断开 TCP 和 VA 连接 */
    fun stopConnections() {
        // The second argument is true for both channels, and this runs whether or not anyone is
        // logged in.
        NettyClientManager.getNettyManager().disconnect(ServerConfig.getTcpAddress(), true)
        NettyClientManager.getNettyManager().disconnect(ServerConfig.getVaAddress(), true)
    }

    /** TCP 连接状态监听器 */
    class NettyStateListener : NettyBusinessHandler.BusinessStateChangeListener {
        override fun onBusinessStateChanged(newState: NettyBusinessHandler.BusinessState) {
        }
    }

    /** VA 连接状态监听器 */
    class VaNettyStateListener : VANettyBusinessHandler.BusinessStateChangeListener {
        override fun onBusinessStateChanged(newState: VANettyBusinessHandler.BusinessState) {
        }
    }
}
