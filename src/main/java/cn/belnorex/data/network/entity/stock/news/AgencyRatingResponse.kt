/*
 * Response wrapper whose payload is a list of AnalysisInfoResponse.AgencyRatingItem, reusing that
 * shared type.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse

class AgencyRatingResponse : BaseResponse<List<AnalysisInfoResponse.AgencyRatingItem>>()
