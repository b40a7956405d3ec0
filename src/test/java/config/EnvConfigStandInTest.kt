package config

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.login.CodeRelationRequest
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.provider.IPassProvider
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServers
import server.StandInState

/**
 * The env "local" points the app's providers at the stand-in server: login, then the app's own IPassProvider
 * calls with the token, and a call without it gets the session error.
 */
class EnvConfigStandInTest {

    @Before
    fun setUp() {
        StandInServers.start()
        StandInState.reset()
    }

    private fun provider(token: String?): IPassProvider {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // With a null token no Authorization header is added, which is how the test builds a
            // client with no session.
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(EnvConfig.domainOf(EnvConfig.currentEnv())!!.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(IPassProvider::class.java)
    }

    private fun login(name: String, password: String): LoginResponse {
        val base = EnvConfig.domainOf(EnvConfig.currentEnv())!!.baseUrl
        val cipher = StandInState.rsaCipher().apply { init(javax.crypto.Cipher.ENCRYPT_MODE, StandInState.rsa.public) }
        val encrypted = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(password.toByteArray()))
        val body = FormBody.Builder().add("username", name).add("password", encrypted).add("grant_type", "account").build()
        val request = Request.Builder().url(base + "api/zero-auth-biz/open/oauth/token").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            // The reply is parsed without mapStrictSuccess, so a refused login comes back as a
            // LoginResponse with its code set instead of throwing; the last assertion relies on
            // that.
            return Gson().fromJson(it.body!!.string(), LoginResponse::class.java)
        }
    }

    @Test
    fun localEnvReachesStandIn() = runBlocking {
        assertEquals("local", EnvConfig.currentEnv())
        assertTrue(EnvConfig.baseUrl.startsWith("http://127.0.0.1:"))
        val token = login("alice", "alice-pass").mapStrictSuccess().access_token
        assertEquals("AL1CE", provider(token).getInviteCode().mapStrictSuccess().inviteCode)
        provider(token).createInviteCodeRelation(CodeRelationRequest("B0B00")).mapStrictSuccess()
        assertEquals("1000002", StandInState.users.getValue("1000001").invitedBy)

        val twice = provider(token).createInviteCodeRelation(CodeRelationRequest("B0B00"))
        // Repeating the same code is expected to fail with 2002, and mapStrictSuccess turns that
        // failure into a NetRequestFailedException carrying the code.
        assertEquals("2002", assertThrows(NetRequestFailedException::class.java) { twice.mapStrictSuccess() }.code)
        val noLogin = provider(null).getInviteCode()
        assertEquals("4401", assertThrows(NetRequestFailedException::class.java) { noLogin.mapStrictSuccess() }.code)
        assertEquals("1001", login("alice", "wrong").code)
    }
}
