/*
 * Watches the default network and publishes the current network type on two channels. One is the
 * LiveEvent from the NetworkStateProvider service; the other is an OptionalIndex post on the
 * EventBus. start registers a NetworkChangeCallback, and on each availability, capability or loss
 * event the callback reads the type from NetworkUtils and pushes it to both channels. setUsable
 * keeps a separate flag and, only when that flag flips, pushes the current type to the LiveEvent
 * alone.
 */
package app.monitor

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.WorkerThread
import bus.LiveEvent
import cn.belnorex.base.component.BaseApp
import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.NetworkUtils
import events.EventBus
import events.OptionalIndex
import services.ServiceLocator
import io.reactivex.rxjava3.core.Observable

/**
 *
 * Description: 侦听网络可用性，网络变化时发出相应回调
 *
 */
object NetworkMonitor {

    /**
     * Starts true and is changed only through setUsable.
     */
    private var usable = true

    /**
     * Carries only the callback posts; setUsable never reaches this stream.
     */
    @WorkerThread
    fun networkStateChanges(): Observable<OptionalIndex> =
        EventBus.getInstance().observe(OptionalIndex::class.java)

    /**
     * Unlike networkStateChanges, this stream also gets the dispatches from setUsable.
     */
    fun observeNetworkState(): LiveEvent<OptionalIndex> =
        ServiceLocator.getService(NetworkStateProvider::class.java).observeState()

    @SuppressLint("MissingPermission")
    fun start(application: Application) {
        lastNetworkId = null
        // A null connectivity service returns early, so no callback is registered and no updates
        // follow. Each successful call registers one more callback.
        val cm =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return
        cm.registerDefaultNetworkCallback(NetworkChangeCallback())
    }

    fun setUsable(isUseable: Boolean) {
        // Dispatches only on a real change, so setUsable(false) twice sends one update. The value
        // sent is the network type, not the flag.
        if (this.usable != isUseable) {
            this.usable = isUseable
            ServiceLocator.getService(NetworkStateProvider::class.java).observeState()
                .dispatchValue(
                    OptionalIndex(
                        NetworkUtils.getNetworkType(
                            BaseApp.getAppContext()
                        )
                    )
                )
        }
    }

    val isUsable: Boolean
        get() = usable

    private var lastNetworkId: Int? = null

    @SuppressLint("NewApi")
    class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        /**
         * The type comes from NetworkUtils at call time, not from the network argument, and it is
         * read separately for each channel.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Logs.debug("NetworkMonitor onAvailable#network=$network")
            ServiceLocator.getService(NetworkStateProvider::class.java).observeState()
                .dispatchValue(
                    OptionalIndex(NetworkUtils.getNetworkType(BaseApp.getAppContext()))
                )
            EventBus.getInstance()
                .post(OptionalIndex(NetworkUtils.getNetworkType(BaseApp.getAppContext())))
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            Logs.debug("NetworkMonitor onCapabilitiesChanged#network=$network")
            ServiceLocator.getService(NetworkStateProvider::class.java).observeState().dispatchValue(
                OptionalIndex(NetworkUtils.getNetworkType(BaseApp.getAppContext()))
            )
            EventBus.getInstance()
                .post(OptionalIndex(NetworkUtils.getNetworkType(BaseApp.getAppContext())))
        }

        /**
         * Even after loss, whatever type NetworkUtils reports at that moment is sent.
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            Logs.debug("NetworkMonitor onLost#network=$network")
            ServiceLocator.getService(NetworkStateProvider::class.java).observeState()
                .dispatchValue(
                    OptionalIndex(NetworkUtils.getNetworkType(BaseApp.getAppContext()))
                )
            EventBus.getInstance()
                .post(OptionalIndex(NetworkUtils.getNetworkType(BaseApp.getAppContext())))
        }
    }
}
