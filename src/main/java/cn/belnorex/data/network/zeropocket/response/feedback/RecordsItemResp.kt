/*
 * Holds one feedback record from a network response: every text field is nullable and defaults to
 * null, while the six Int fields have no default and must be passed whenever an instance is built.
 */
package cn.belnorex.data.network.zeropocket.response.feedback

data class RecordsItemResp(
    val id: String? = null,
    val custId: String? = null,
    val nickName: String? = null,
    val contact: String? = null,
    val content: String? = null,
    val handleStatus: String? = null,
    val handleResult: String? = null,
    val handleUser: Int,
    val handleTime: String? = null,
    val tenantId: String? = null,
    val createUser: Int,
    val createDept: Int,
    val createTime: String? = null,
    val updateUser: Int,
    val status: Int,
    val updateTime: String? = null,
    val isDeleted: Int
)
