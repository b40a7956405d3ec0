package config

import android.webkit.CookieManager
import org.robolectric.RuntimeEnvironment
import app.http2.NetworkClient
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CodeRelationRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.provider.IPassProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServers
import server.StandInState

/**
 * The app's own NetworkClient (the client of AppHttpService) on the env "local": a type-0 Retrofit with the
 * app's interceptors and cookie jar reaches the stand-in, and the login cookie in the CookieManager is sent.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkClientStandInTest {

    @Before
    fun setUp() {
        StandInServers.start()
        StandInState.reset()
    }

    @Test
    fun appClientReachesStandIn() = runBlocking {
        val base = EnvConfig.domainOf("local")!!.baseUrl
        val client = NetworkClient.Builder().setContext(RuntimeEnvironment.getApplication()).build()
        val pass = client.createRetrofit(base, 0).create(IPassProvider::class.java)
        val noLogin = pass.getInviteCode()
        assertEquals("4401", assertThrows(NetRequestFailedException::class.java) { noLogin.mapStrictSuccess() }.code)

        val (_, token) = StandInState.login("alice", "alice-pass")!!
        CookieManager.getInstance().setCookie(base, "session=$token")
        assertEquals("AL1CE", pass.getInviteCode().mapStrictSuccess().inviteCode)
        pass.createInviteCodeRelation(CodeRelationRequest("B0B00")).mapStrictSuccess()
        assertEquals("10002", StandInState.users.getValue("10001").invitedBy)
    }
}
