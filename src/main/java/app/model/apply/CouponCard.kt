/*
 * Holds one coupon's text fields, amount and flags; checked is the only field that can change
 * after construction.
 */
package app.model.apply

class CouponCard(val cardName: String, //优惠券名称
                 val id: String,     //优惠券编号
                 val moneyType: String,
                 val status: String,//状态
                 val timeLimit: String,
                 val limitData: String,
                 val timeLimitType: String,
                 val rewardMoney: String,//优惠券金额
                 val available: Boolean,
                 val tip: String, //点击问号 弹出的文案
                 var checked: Boolean) {

    companion object {
        /**
         * Fills only id, rewardMoney and moneyType; every other string is empty, and available and
         * checked are false.
         */
        fun createCard(id: String, rewardMoney: String, moneyType: String): CouponCard {
            return CouponCard("", id, moneyType, "", "", "", "", rewardMoney, false, "", false)
        }
    }
}
