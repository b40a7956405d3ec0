/*
 * A response whose data payload is RankItemDetailData2. It adds no members.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

class HotIndustryRankResponse : BaseResponse<RankItemDetailData2>()
