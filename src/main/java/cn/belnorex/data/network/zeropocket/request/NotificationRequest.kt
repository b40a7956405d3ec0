/*
 * Trade request type carrying NotificationParams as its business parameters.
 */
package cn.belnorex.data.network.zeropocket.request

class NotificationRequest : BaseTradeRequest<NotificationParams>()
