/*
 * One grey-market quote entry; the companion builds the two default, placeholder-filled entries.
 */
package app.stock.data

import android.content.Context
import app.res.ResourceIds2

class GreyMarketModel(
        val greyMarketName: String,
        val price: String,
        val changeValue: String,
        val type: Int,
        val colorType: Int,
        val selected: Boolean) {

    companion object GreyMarketFactory {

        // 两个默认条目，type 与下标一致，与传入 type 相同的条目被选中
        fun createItems(context: Context, type: Int = 0): List<GreyMarketModel> {
            val titles = listOf(context.getString(ResourceIds2.greyMarketFirstName), context.getString(ResourceIds2.greyMarketSecondName))
            val result = mutableListOf<GreyMarketModel>()
            // Each item gets type = index and selected = (type == index), so createItems(ctx, 1)
            // selects only the second item and a type outside 0..1 selects none.
            titles.forEachIndexed { index, it ->
                result += GreyMarketModel(it, "--", "--", index, 0, type == index)
            }
            return result
        }

    }

}
