/*
 * Plain fund record holding identifiers, names in three scripts, currency, market and a top-box
 * value.
 */
package cn.belnorex.data.commonentity

class FundBasicEntity(
    val isin: String? = null,
    val productId: String?,
    var chineseName: String? = null,
    var traditionalName: String? = null,
    var englishName: String? = null,
    val currency: String? = null,
    val market: String? = null,
    val topBox: String? = null
) {

}
