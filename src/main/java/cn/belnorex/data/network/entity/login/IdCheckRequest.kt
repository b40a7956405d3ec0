/*
 * Request that sends an identity card number under JSON key "idCard".
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

class IdCheckRequest(@SerializedName("idCard") private val idCard: String) {
}
