/*
 * Answers bridge requests about the logged-in user by reading the account data held by
 * UserManager, converting parts of it from Gson to org.json, and replying through a callback or
 * JockeyRequest.respond. A data request goes from requestData to requestDataForJockey. That either
 * reads in-memory data at once or runs getUserBasicDataFromServer on a coroutine, then builds the
 * reply in buildUserDataMap, where resolveStatusJson gives each section a status code. Client and
 * account lookups all go through getClientJson, which scans the "clients" array of brokerAccounts.
 * Client switching is handed to UserClientManager, and the reply is sent when the returned job
 * completes.
 */
package cn.belnorex.passport.bridge

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.SwitchClientType
import cn.belnorex.user.account.entity.OriginUserEntity
import cn.belnorex.user.service.UserClientManager
import cn.belnorex.user.service.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import util.toIntOrDefault
import crypto.AesUtils
import event.EventBus
import app.host.HostContract
import app.jockey.JockeyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.LoginHelper
import app.messenger.UserInfoUpdateStatusMessenger
import org.json.JSONArray
import org.json.JSONObject
import app.data.source.TripleSource

class PassportBridgeProvider(private val mHostContract: HostContract) {
    /**
     * SupervisorJob means a failed launch does not cancel the other requests that were started
     * from this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Status codes are 0 for not logged in or no data, 1 for data present, and 2 for a
     * network-only fetch that got nothing. The login check runs first, so a logged-out user always
     * gets a fresh object with status 0, even when data was passed in. When data is found, the
     * status is added to the given object itself, so the caller's origin or cache object is
     * changed.
     */
    fun resolveStatusJson(
        originJsonObject: JsonObject?,
        cacheJsonObject: JsonObject?,
        fetchDataFromServer: Boolean,
        isCanGetCacheData: Boolean
    ): JsonObject {
        val jsonObject = JsonObject()
        return when {
            isNotLoggedIn() -> {
                jsonObject.addProperty("status", 0)
                jsonObject
            }

            // Example: fetchType 2 with a null server result sets isCanGetCacheData to false, so
            // this returns {"status":2}. With fetchType 1, it falls back to the cached object
            // instead.
            fetchDataFromServer -> {
                originJsonObject?.also {
                    // 正常拿到数据
                    it.addProperty("status", 1)
                } ?: run {
                    // 请求中未取得到的数据
                    if (isCanGetCacheData) {
                        cacheJsonObject?.also {
                            // 接着取缓存
                            it.addProperty("status", 1)
                        } ?: run {
                            // 给0没有取到
                            jsonObject.addProperty("status", 0)
                            jsonObject
                        }
                    } else {
                        // 明确拿不到数据,确保从网络模式下取不到数据会返回
                        jsonObject.addProperty("status", 2)
                        jsonObject
                    }
                }
            }

            // 本地登录模式 是否包含登录状态以及数据拿到了
            originJsonObject != null -> {
                originJsonObject.also {
                    it.addProperty("status", 1)
                }
            }

            else -> {
                // 有登录状态但是没有拿到数据
                jsonObject.addProperty("status", 0)
                jsonObject
            }
        }
    }

    fun getAccountsJson(clientId: Int): JsonArray? {
        return try {
            // A client without an "accounts" member gives null here. A member that is not an array
            // throws, and the catch returns null.
            getClientJson(clientId)?.getAsJsonArray("accounts")
        } catch (e: Exception) {
            Logs.error("getAccountsJson run with an error, the error = $e")
            null
        }
    }

    fun getClientJson(clientId: Int): JsonObject? {
        try {
            // The elvis only fires when brokerAccounts is null. run returns Unit otherwise, so a
            // scan with no match falls through to the final return null.
            UserManager.getOriginData().brokerAccounts?.run {
                this.getAsJsonArray("clients").forEach {
                    // The first client whose int "clientid" equals the argument wins. A missing
                    // "clientid" throws and is logged as an error.
                    if (clientId == it.asJsonObject.get("clientid").asInt) {
                        return it.asJsonObject
                    }
                }
            } ?: return null
        } catch (e: Exception) {
            Logs.error("getClientJson run with an error, the error = $e")
            return null
        }
        return null
    }

    fun getCurrentClientData(): JSONObject {
        Logs.wtf("start to exec get current client jockey event")

        if (UserManager.getOriginData().brokerAccounts == null) {
            return JSONObject()
        }

        // The client object is copied by serialising it to a string and parsing it as org.json.
        // The removal below therefore does not touch the Gson data held by UserManager.
        val currentClientId = UserManager.getCurrentClientId()
        // 以当前客户的数据为基础, 不带账户列表
        val jsonObject = getClientJson(currentClientId)?.toString()?.let { JSONObject(it) } ?: JSONObject()
        jsonObject.remove("accounts")
        // org.json drops a key when it is put with a null value, so a zero client id, zero broker
        // status or empty fund id leaves that key out instead of writing null.
        jsonObject.put("clientid", if (currentClientId != 0) currentClientId else null)
        UserManager.getCurrentClientStatus().let {
            jsonObject.put("brokerAccId", if (it != 0) "$it" else null)
        }
        UserManager.getFnzAcctIdOrDefault().let {
            jsonObject.put("fundAccId", if (it != "") "$it" else null)
        }
        // The biztype values 1 and 2 pick the broker and fund accounts. The Gson objects are
        // round-tripped through a JSON string because org.json cannot hold Gson elements.
        jsonObject.put(
            "brokerAccount", getTargetAccountJson(currentClientId, 1)?.let {
                JsonUtils.toJson(it)
            }?.let { JSONObject(it) }
        )
        jsonObject.put(
            "fundAccount", getTargetAccountJson(currentClientId, 2)?.let {
                JsonUtils.toJson(it)
            }?.let { JSONObject(it) }
        )
        jsonObject.put(
            "accountList",
            getAccountsJson(currentClientId)?.let { JsonUtils.toJson(it) }?.let { JSONArray(it) }
        )
        return jsonObject
    }

    /**
     * Gathers the values that identify the session, with each one read from its manager at call
     * time.
     */
    fun getSessionInfo(): JSONObject {

        return JSONObject().apply {
            put("uin", MiddlewareManager.userProtocol.getLoginUin())
            put("session", MiddlewareManager.userProtocol.getSessionId())
            put("cipher", AesUtils.getCipher())
            put("quotToken", UserManager.getQuotToken2())
            put("deviceCode", ZeroUtil.getDeviceCode())
        }
    }

    /**
     * Returns the first account of the client whose int "biztype" matches. A missing client, a
     * missing accounts array or no match gives null, and a parse error is logged and also gives
     * null.
     */
    fun getTargetAccountJson(clientId: Int, targetAccountType: Int): JsonObject? {
        try {
            getClientJson(clientId)?.let {
                it.getAsJsonArray("accounts")?.forEach { account ->
                    if (account.asJsonObject.get("biztype").asInt == targetAccountType) {
                        return account.asJsonObject
                    }
                }
            }
            return null
        } catch (e: Exception) {
            Logs.error("getTargetAccountJson run with an error, the error = $e")
            return null
        }
    }

    fun requestData(jsonObject: JSONObject, completeCallback: (JSONObject) -> Unit) {
        jsonObject.run {
            // fetchType defaults to 1 (network with cache fallback). requireData defaults to 0,
            // which requests no section from the server.
            val fetchType = optInt("fetchType", 1)
            val requireDataBits = optInt("requireData")
            requestDataForJockey(fetchType, requireDataBits, completeCallback)
        }
    }

    /**
     * For each section, the freshly built entity supplies the primary value and UserManager's
     * origin data supplies the cache. Profiles are keyed by the current client id, so both lookups
     * use the same client.
     */
    private fun buildUserDataMap(
        currentOriginUserEntity: OriginUserEntity,
        fetchDataFromServer: Boolean = false,
        isCanGetCacheData: Boolean = false
    ): Map<String, Any> {
        val originData = UserManager.getOriginData()

        //个人资料
        val profileJson = resolveStatusJson(
            currentOriginUserEntity.profile[UserManager.getCurrentClientId()],
            originData.profile[UserManager.getCurrentClientId()],
            fetchDataFromServer,
            isCanGetCacheData
        )
        //基础客户状态
        val customerStatusJson = resolveStatusJson(
            currentOriginUserEntity.customerInfo,
            originData.customerInfo,
            fetchDataFromServer,
            isCanGetCacheData
        )

        //券商状态
        val brokerStatusJson = resolveStatusJson(
            currentOriginUserEntity.brokerAccounts,
            originData.brokerAccounts,
            fetchDataFromServer,
            isCanGetCacheData
        )
        // selectingClient is added as a string, and only when client data was actually found.
        if (brokerStatusJson.get("status").asInt == 1) {
            brokerStatusJson.addProperty("selectingClient", "${UserManager.getCurrentClientId()}")
        }
        //开户资料
        val openAccountJson = resolveStatusJson(
            currentOriginUserEntity.openAccountInfo,
            originData.openAccountInfo,
            fetchDataFromServer,
            isCanGetCacheData
        )

        return mapOf(
            "profile" to profileJson,
            "customer" to customerStatusJson,
            "clients" to brokerStatusJson,
            "openAccount" to openAccountJson
        )
    }

    /**
     * A user counts as logged in only when both uin and session are present.
     */
    fun isNotLoggedIn(): Boolean {
        return !UserManager.hasUinAndSession()
    }

    fun loginForJockey(
        channel: String?,
        utmSource: String?,
        utmMedium: String?,
        successAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        Logs.wtf("login for Jockey")
        LoginHelper.login(channel, utmSource, utmMedium, successAction, cancelAction)
    }

    // requireData 按位: 1 个人资料, 2 基础客户信息, 4 券商账户, 8 开户资料; 未请求的部分取内存中的数据
    private suspend fun getUserBasicDataFromServer(currentRequireBits: Int): OriginUserEntity {
        val currentUin = UserManager.getUin2()
        val currentLoginId = UserManager.getLoginId2()
        return withContext(Dispatchers.IO) {
            val originUserEntity = OriginUserEntity()
            val fetchResult: Deferred<JsonObject?>? =
                if (currentRequireBits and 1 == 1) {
                    async {
                        UserManager.getUserAccountInfo(
                            currentUin, currentLoginId, UserManager.getCurrentClientId()
                        )
                    }
                } else {
                    originUserEntity.profile = UserManager.getOriginData().profile
                    null
                }
            if (currentRequireBits and 2 != 2) {
                originUserEntity.customerInfo = UserManager.getOriginData().customerInfo
            }
            if (currentRequireBits and 4 != 4) {
                originUserEntity.brokerAccounts = UserManager.getOriginData().brokerAccounts
            }
            if (currentRequireBits and 8 != 8) {
                originUserEntity.openAccountInfo = UserManager.getOriginData().openAccountInfo
            }
            // The update event is posted only when a profile fetch was started, after it finishes,
            // whether or not it returned data.
            fetchResult?.also { deferred ->
                deferred.await()?.let {
                    originUserEntity.profile[UserManager.getCurrentClientId()] = it
                }
                UserInfoUpdateStatusMessenger().apply {
                    EventBus.get(TripleSource::class.java).first.post(this)
                }
            }
            originUserEntity
        }
    }

    fun requestDataForJockey(
        fetchType: Int,
        requireDataBits: Int,
        completeCallback: (JSONObject) -> Unit
    ) {
        // 0: 返回内存中的数据; 1: 请求网络, 取不到时取缓存; 2: 只取网络数据
        when (fetchType) {
            // Type 0 answers at once on the caller's thread, with the in-memory data acting as
            // both primary and cache. Types 1 and 2 answer later on the Main dispatcher.
            0 -> {
                completeCallback(JSONObject(JsonUtils.toJson(buildUserDataMap(UserManager.getOriginData()))))
            }

            1, 2 -> {
                scope.launch(Dispatchers.Main) {
                    val currentOriginUserEntity =
                        getUserBasicDataFromServer(requireDataBits)
                    val jsonObject = JSONObject(
                        JsonUtils.toJson(
                            buildUserDataMap(
                                currentOriginUserEntity,
                                fetchDataFromServer = true,
                                isCanGetCacheData = fetchType == 1
                            )
                        )
                    )
                    completeCallback(jsonObject)
                }
            }

            else -> {
                //非法
            }
        }
    }

    fun switchClient(payloads: JockeyRequest) {
        Logs.wtf("start to switch client jockey event")
        val clientId =
            payloads.data.optString("clientId")
        val clients = UserClientManager.getClientList(SwitchClientType.All)
        val jsonObject = JSONObject()
        val userClientModel =
            clients.find { it.clientId == clientId.toIntOrDefault(-1) } ?: run {
                Logs.wtf("clientId not exist")
                jsonObject.put("result", "0")
                payloads.respond(jsonObject)
                return
            }
        Logs.wtf("clientId exist then switch client and update user data")

        // A null cause means the job completed normally. Any failure or cancellation is reported
        // as "0", and respond is called exactly once on this path.
        UserClientManager.switchClient(userClientModel).invokeOnCompletion {
            if (it == null) {
                Logs.wtf("update user data completion and success, switch client completion")
                jsonObject.put("result", "1")
            } else {
                Logs.wtf("update user data completion but failed, error = $it")
                jsonObject.put("result", "0")
            }
            payloads.respond(jsonObject)
        }
    }
}
