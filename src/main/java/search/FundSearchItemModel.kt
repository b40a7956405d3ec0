/*
 * Pairs fund info with its highlight, tags, search keyword and a mutable watched flag.
 */
package search

import cn.belnorex.middleware.model.FundInfoModel

class FundSearchItemModel(
    val fundInfo: FundInfoModel,
    val highlightModel: FundHighlightModel?,
    val tags: List<String>,
    val keyword: String,
    var watched: Boolean,
) {

    /**
     * Starts collapsed for each new instance.
     */
    var expanded : Boolean = false

}
