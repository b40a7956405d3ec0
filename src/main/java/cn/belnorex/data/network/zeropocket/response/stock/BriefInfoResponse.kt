/*
 * Detailed company brief in which every field except secType is nullable, so callers must
 * null-check each section, including corp and fundCorp, before reading it.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class BriefInfoResponse(
    //公司信息
    val corp: Corp?,
    val fundCorp: FundCorp?,
    //核心管理团队列表
    val corpLeaderList: List<CorpLeaderModel>?,
    //主要股东列表
    val directShareholderList: List<DirectShareholderModel>?,
    val dividendList: List<DividendModel>?,
    //经营情况
    val operateReview: OperateReviewModel?,
    val secType: Long,
    //股本变动列表
    val shareChangeList: List<ShareChangeModel>?,
    //股本回购列表
    val shareRepoList: List<ShareRepoModel>?,
    //分拆信息
    val splitCombination: SplitCombinationModel?,
)
