/*
 * Typed network response whose payload is a list of HotStockItem entries.
 */
package cn.belnorex.data.network.zeropocket.response.search

import cn.belnorex.data.network.component.BaseResponse

class HotStockListResponse :BaseResponse<List<HotStockItem>>()
