package cn.belnorex.data.network.entity.search

import cn.belnorex.data.network.component.BaseResponse

/**
 * Description: 自选股图片识别返回体
 */
class StockOCRResponse : BaseResponse<List<String>>()
