package config

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import server.StandInServers
import server.StandInState

/**
 * The first calls of the app's start on the stand-in: the splash ad slot 1006 (only ads showing now) and the
 * update check by app version, read with the app's own response classes.
 */
class StartCallsStandInTest {

    private val base get() = EnvConfig.domainOf(EnvConfig.currentEnv())!!.baseUrl

    @Before
    fun setUp() {
        StandInServers.start()
        StandInState.reset()
    }

    private fun <T> call(request: Request, type: Class<T>): T =
        OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), type) }

    @Test
    fun splashAdsShowingNow() {
        val body = """{"version":"1.0","src":"APP","id":"1","params":{"posCodes":[1006],"screenSize":"1080*1920"}}"""
        val request = Request.Builder().url(base + "api/zero-biz-cms/open/wt/common_api/find_ad_link")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val ads = call(request, AdInfosResponse::class.java).mapStrictSuccess().adInfos!!
        assertEquals(listOf("ad-splash-1"), ads.map { it.adId })
        assertEquals(3, ads[0].showTime)
    }

    @Test
    fun updateCheckByVersion() {
        fun check(version: String) = call(
            Request.Builder().url(base + "api/zero-biz-cms/open/wt/common_api/app_update_check")
                .header("appVersion", version).build(), AppUpdateCheckResponse::class.java,
        ).mapStrictSuccess()
        assertEquals(3, check("2.9.9").checkCode)
        assertEquals(2, check("3.1.5").checkCode)
        assertEquals(1, check("3.2.0").checkCode)
        assertEquals("3.2.0", check("3.1.5").lastVer)
    }
}
