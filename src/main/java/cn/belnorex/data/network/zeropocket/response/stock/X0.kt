package cn.belnorex.data.network.zeropocket.response.stock

/**
 * One entry of BrokersData's list under the key "0"; no field of it is read.
 */
class X0
