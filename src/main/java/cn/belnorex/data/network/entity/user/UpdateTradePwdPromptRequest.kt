/*
 * Gson writes one customer id, a "clients" array of objects that each hold a "clientid", and a
 * "prompt" value that defaults to 1.
 */
package cn.belnorex.data.network.entity.user

import com.google.gson.annotations.SerializedName

class UpdateTradePwdPromptRequest(
  @SerializedName("customerid")
  val customerId: Int,
  @SerializedName("clients")
  val clientIds: Array<ClientId>,
  @SerializedName("prompt")
  val prompt: Int = 1
) {
  class ClientId(
    @SerializedName("clientid")
    val clientId: Int
  )
}
