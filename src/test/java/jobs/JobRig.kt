package jobs

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import config.EnvConfig
import events.EventBus
import org.robolectric.shadows.ShadowLooper
import server.JobsStandIn
import server.PassportStandIn
import server.StandInServers
import server.StandInState
import server.TradeStandIn

/** The app's base Application with its own start (app.startup: ARouter, prefs, logs). */
class JobApp : BaseApp()

/** The job tests' common start: the stand-ins from their data file, both provider stacks on the env "local". */
object JobRig {
    fun start() {
        StandInServers.start()
        EventBus.getInstance()
        StandInState.reset()
        TradeStandIn.reset()
        JobsStandIn.reset()
        server.OpenAccountStandIn.reset()
        PassportStandIn.reset()
        server.StockStandIn.reset()
        server.WatchlistStandIn.reset()
        server.ShellStandIn.reset()
        val domain = EnvConfig.domainOf(EnvConfig.currentEnv())!!
        InterfaceProviderService.initProvider(domain)
        NetProviderService.initProviders(domain)
    }

    /** The host's network reaches the internet (Robolectric's default network lacks that capability). */
    fun online(app: android.app.Application) {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until the condition holds (view models post on it from IO threads). */
    fun <T> await(what: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
