/*
 * Holds one risk questionnaire result: completion status, score, level, expiry and assessment
 * timestamps.
 */
package cn.belnorex.user.account.entity

class RiskStatusesEntity(
    var questionnaireId: Int,
    var completeStatus: Int,
    var score: Int,
    var level: Int,
    var expiry: Int,
    var riskUpdateFlag: Int,
    var nextRiskAssessTime: Long,
    var lastRiskAssessUpdateTime: Long
)
