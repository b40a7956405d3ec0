/*
 * Binds the base envelope to ChangeTradeAccountParams and keeps every default.
 */
package cn.belnorex.data.network.zeropocket.request

class ChangeTradeAccountRequest : BaseRequest<ChangeTradeAccountParams>()
