/*
 * Envelope with a sid that carries FavorNewsParams and keeps every default.
 */
package cn.belnorex.data.network.zeropocket.request

class FavorNewsRequest : BaseTradeRequest<FavorNewsParams>()
