/*
 * Pairs fund info with highlight, tags, keyword and a mutable watch type code.
 */
package search

import cn.belnorex.middleware.model.FundInfoModel

class FundSearchWatchTypeItemModel(
    val fundInfo: FundInfoModel,
    val highlightModel: FundHighlightModel?,
    val tags: List<String>,
    val keyword: String,
    var watchType: Int,
) {

}
