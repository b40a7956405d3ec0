package config

import android.webkit.CookieManager
import org.robolectric.RuntimeEnvironment
import app.http2.NetworkClient
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CodeRelationRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.provider.IPassProvider
import cn.belnorex.data.network.entity.om.AdInfosResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
 * app's interceptors and cookie jar reaches the stand-in, and the login cookie in the CookieManager is sent;
 * a reply marked save-to-cache is read back from the disk cache without the network.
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

        // The token comes straight from StandInState, not over HTTP; the second component of the
        // returned pair is the token, and the !! expects these credentials to be accepted.
        val (_, token) = StandInState.login("alice", "alice-pass")!!
        // No header is added by the test, so the accepted call that follows shows the client picks
        // up this CookieManager entry for the base URL.
        CookieManager.getInstance().setCookie(base, "session=$token")
        assertEquals("AL1CE", pass.getInviteCode().mapStrictSuccess().inviteCode)
        pass.createInviteCodeRelation(CodeRelationRequest("B0B00")).mapStrictSuccess()
        assertEquals("1000002", StandInState.users.getValue("1000001").invitedBy)
    }

    @Test
    fun splashAdsSavedAndReadFromDiskCache() {
        val base = EnvConfig.domainOf("local")!!.baseUrl
        val http = NetworkClient.Builder().setContext(RuntimeEnvironment.getApplication()).build().createOkHttpClient(base, 0)
        val body = """{"version":"1.0","src":"APP","id":"1","params":{"posCodes":[1006],"screenSize":"1080*1920"}}"""
        fun ads(header: String): List<String?> {
            // Each call sets exactly one marker header to "true" and is otherwise identical, so
            // both calls ask for the same entry.
            val request = Request.Builder().url(base + "api/zero-biz-cms/open/wt/common_api/find_ad_link").header(header, "true")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            return http.newCall(request).execute().use {
                Gson().fromJson(it.body!!.string(), AdInfosResponse::class.java).mapStrictSuccess().adInfos!!.map { ad -> ad.adId }
            }
        }
        assertEquals(listOf("ad-splash-1"), ads("YY-Android-Internal-Response-Save-To-Cache"))
        StandInState.ads.clear()
        assertEquals(listOf("ad-splash-1"), ads("YY-Android-Internal-Request-From-Cache"))
    }
}
