/*
 * Describes a customer information reply so Gson can map it into nested Kotlin objects. The
 * payload, Data, holds four optional sections, each its own class below, and every property is
 * nullable, so an absent section or key reads as null.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Extending BaseResponse with Data as the type argument keeps the payload type in the class
 * signature, where reflection can read it.
 */
class CustomerInfoResponse : BaseResponse<CustomerInfoResponse.Data>() {

    class Data(
        @SerializedName("customer")
        val customer: Customer?,
        @SerializedName("user_role")
        val userRole: UserRole?,
        @SerializedName("w8")
        val w8: W8?,
        @SerializedName("crs")
        val crs: Crs?
    )

    /**
     * Several property names differ from their JSON keys (type, status, salt), so only the
     * SerializedName values must match what the server sends.
     */
    class Customer(
        @SerializedName("customerid")
        val customerId: Int?,
        @SerializedName("type")
        val customerType: Int?,
        @SerializedName("status")
        val customerStatus: Int?,
        @SerializedName("pwdstatus")
        val pwdStatus: Int?,
        @SerializedName("aver")
        val aver: Int?,
        @SerializedName("piidentification")
        val piIdentification: Int?,
        @SerializedName("activeexpiry")
        val activeExpiry: Int?,
        @SerializedName("salt")
        val tradeSalt: String?,
        @SerializedName("invitecode")
        val inviteCode: String?,
        @SerializedName("biopwdstatus")
        val bioPwdStatus: Int?
    )

    class W8(
        @SerializedName("w8id")
        val w8Id: Int?,
        @SerializedName("startdate")
        val startDate: Int?,
        @SerializedName("expirydate")
        val expiryDate: Int?,
        @SerializedName("withholdingtaxrate")
        val withHoldingTaxRate: String?,
        @SerializedName("reportaccount")
        val reportAccount: String?,
        @SerializedName("w8createtime")
        val w8CreateTime: Int?,
    )

    /**
     * Unlike in W8, the creation time here is a String; Gson also reads a JSON number into it as
     * its text.
     */
    class Crs(
        @SerializedName("crsid")
        val crsId: Int?,
        @SerializedName("expirydate")
        val expiryDate: Int?,
        @SerializedName("startdate")
        val startDate: Int?,
        @SerializedName("crscreatetime")
        val crsCreateTime: String?,
    )

    class UserRole(
        @SerializedName("relationship")
        val relationship: Int?,
        @SerializedName("status")
        val status: Int?
    )
}
