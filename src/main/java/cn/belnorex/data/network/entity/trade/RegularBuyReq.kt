/*
 * Gives both regular-buy request bodies a shared supertype.
 */
package cn.belnorex.data.network.entity.trade

/**
 * It has no properties, so it adds no JSON keys.
 */
open class RegularBuyReq
