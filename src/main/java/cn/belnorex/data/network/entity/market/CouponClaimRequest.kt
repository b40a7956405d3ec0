/*
 * Request wrapping custType, copied directly from its single constructor argument.
 */
package cn.belnorex.data.network.entity.market

class CouponClaimRequest(custType: Int){
    val custType = custType // 客户类型
}
