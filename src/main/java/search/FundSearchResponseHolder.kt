/*
 * Keeps mutable paging state for fund search responses, starting at page 0, size 0, unfinished,
 * with no keyword or data.
 */
package search

import cn.belnorex.data.network.entity.search.FundSearchResponse

class FundSearchResponseHolder {

    var pageIndex = 0

    var pageSize = 0

    var finished = false

    var keyword: String? = null

    var responseData: FundSearchResponse.Data? = null

}
