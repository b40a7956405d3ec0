/*
 * Trade request whose business parameters are CollectInfoNewsDeleteItemReq; it adds no members of
 * its own.
 */
package cn.belnorex.data.network.entity.news

import cn.belnorex.data.network.zeropocket.request.BaseTradeRequest

class CollectInfoNewsDeleteRequest: BaseTradeRequest<CollectInfoNewsDeleteItemReq>() {

}
