package app.asset.model

import app.trade.AccountType2

class OrderDetail {
    /**
     * Defaults are null text fields, quantity 0 and direction Hybrid (not downloaded) until set.
     */
    var symbol: String? = null
    var name: String? = null
    var date: String? = null
    var price: String? = null
    var quantity: Int = 0
    var direction: AccountType2 = AccountType2.Hybrid
}
