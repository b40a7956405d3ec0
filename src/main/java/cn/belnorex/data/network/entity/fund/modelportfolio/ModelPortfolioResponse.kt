/*
 * A response type whose payload Gson parses as ExternalModelPortfolioData.
 */
package cn.belnorex.data.network.entity.fund.modelportfolio

import cn.belnorex.data.network.component.BaseResponse

class ModelPortfolioResponse : BaseResponse<ExternalModelPortfolioData>()
