/*
 * Request whose only field, type, is copied from the constructor argument.
 */
package cn.belnorex.data.network.entity.market

class CouponBurialPointRequest (type : Int){
    val type = type
}
