/*
 * Request that sends the code the user was invited with, under JSON key "bcode".
 */
package cn.belnorex.data.network.entity.login

import com.google.gson.annotations.SerializedName

class CodeRelationRequest(@SerializedName("bcode") private val beInvitedCode: String) {
}
