/*
 * Gives a named list type to a response made up of CashFlowResponseItem entries.
 */
package cn.belnorex.data.network.zeropocket.response.stock

class CashFlowResponse : ArrayList<CashFlowResponseItem>()
