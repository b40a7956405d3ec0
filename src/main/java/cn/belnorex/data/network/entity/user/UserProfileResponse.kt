/*
 * Gson reads a user profile payload into Data, which BaseResponse carries as its type parameter.
 * Each @SerializedName maps an all-lower-case JSON key, such as "avatarurl" or "riskscore", onto a
 * camel-case field. Every field is nullable, so any key missing from the JSON stays null, and
 * callers must check each one before use. The risk fields mix types: "risknexttime" is read as a
 * String, while "risklastupdatetime" and "riskexpiry" are read as Int.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class UserProfileResponse : BaseResponse<UserProfileResponse.Data>() {
  class Data(
      @SerializedName("nickname")
      val nickName: String?,
      @SerializedName("avatarurl")
      val avatarUrl: String?,
      @SerializedName("nasdaqpi")
      val nasdaqPI: Int?,
      @SerializedName("hkstocklev")
      val hkStockLev: Int?,
      @SerializedName("astocklev")
      val aStockLev: Int?,
      @SerializedName("usstocklev")
      val usStockLev: Int?,
      @SerializedName("loginname")
      val loginName: String?,
      @SerializedName("logintype")
      val loginType: Int?,
      @SerializedName("loginpasswordstatus")
      val loginPasswordStatus: Int?,
      @SerializedName("iscompleterisk")
      val isCompleteRisk: Int?,
      @SerializedName("riskscore")
      val riskScore: Int?,
      @SerializedName("risklevel")
      val riskLevel: Int?,
      @SerializedName("riskexpiry")
      val riskExpiry: Int?,
      @SerializedName("riskquestionnaireid")
      val riskQuestionnaireId: Int?,
      @SerializedName("risklastupdatetime")
      val riskLastUpdateTime: Int?,
      @SerializedName("risknexttime")
      val riskNextTime: String?,
      @SerializedName("riskupdateflag")
      val riskUpdateFlag: Int?,
      @SerializedName("usercreatetime")
      val userCreateTime: Int?,
      @SerializedName("webhkstocklev")
      val webHkStockLev: Int?,
      @SerializedName("usermark")
      val userMark: String?,
      @SerializedName("membershiplevel")
      val memberShipLevel: Int?,
      @SerializedName("lastmembershiplevel")
      val lastMemberShipLevel: Int?
  )
}
