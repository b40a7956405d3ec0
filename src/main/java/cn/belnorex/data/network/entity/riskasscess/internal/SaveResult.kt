/*
 * Mutable holder for one risk assessment result. It keeps objective and subjective scores and
 * levels, the refined and final level, the final score as a string, and a list of per-item
 * AssessResult entries that only grows.
 */
package cn.belnorex.data.network.entity.riskasscess.internal

class SaveResult {

    /**
     * 产品ID
     */
    var localId: String? = null

    /**
     * 评估所得客观风险承受力得分
     */
    var objRiskScore = 0.0

    /**
     * 评估所得客观风险承受力等级
     */
    var objRiskLevel: String? = null

    /**
     * 评估所得主观风险承受力得分
     */
    var subjRiskScore = 0.0

    /**
     * 评估所得主观风险承受力等级
     */
    var subjRiskLevel: String? = null

    /**
     * 精算后的风险承受力等级
     */
    var refineLevel: String? = null

    /**
     * 最终风险承受力得分
     */
    var riskScore: String? = null

    /**
     * 最终风险承受力等级
     */
    var riskLevel: String? = null

    /**
     * 答题的第一题id
     */
    var startIndex: String = ""


    var version: String = ""

    var branch: String = ""

    /**
     * 小于60分客户的防守型配置比例
     */
    var percent = 0.0

    var resultList: MutableList<AssessResult> = ArrayList()

    /**
     * Appends to the current list without clearing it first, so passing the same results twice
     * leaves duplicate entries.
     */
    fun addAllAssessResult(results: List<AssessResult>) {
        resultList.addAll(results)
    }
}
