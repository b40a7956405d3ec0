package cn.belnorex.user.account.entity

/**
 * 用户信息entity
 */
class UserProfileEntity(
    var userMark: String = "",
    var nickName: String = "",
    var avatarUrl: String = "",
    var account: String = "",
    var nasdaqPI: Int = 0,
    var hkStockLev: Int = 0,
    var loginType: Int = 0,
    var isCompleteRisk: Int = 0,
    var riskExpiry: Int = 0,
    var riskUpdateFlag: Int = 0,
    var riskLevel: Int = -1,
    var riskScore: Int = -1,
    var riskQuestionnaireId: Int = -1, // 风险评测问卷id
    var nextRiskAssessTime: Long = 0,//下次评测时间
    var phoneNum: String = "",
    var email: String = "",
    var gender: Int = 0,
    var signature: String = "",
    var privacy: String = "",
    var areaCode: String = "",
    var hasLoginPass: Boolean = false,
    var openPhoneNum: String = "",
    var openAreaCode: String = "",
    var openCustEmail: String = "",
    var custType: String = "",
    var esopStatus: Int = 0,
    var isOutStock: Boolean = false,
    var canOpenVAAccount: Int = 0,
    var pi: Int = 0,
    var dvKnowledge: Int = 0,
    var isKocUser: Int = 0, // 是否KOC用户
)
