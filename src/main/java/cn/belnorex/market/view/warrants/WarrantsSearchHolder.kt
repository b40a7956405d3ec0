/*
 * Binds one stock row of the warrant search list. The item layout is inflated and the name, code
 * and tag views are looked up once per holder, then refilled on each bind. The shown name is
 * picked by LocaleNameResolver from the chinese, traditional and English name fields. The tags are
 * market icon ids derived from the market code and stock type.
 */
package cn.belnorex.market.view.warrants

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager

internal class WarrantsSearchHolder(parent: ViewGroup) :
    RecyclerViewHolder<StockBasicEntity>(
        LayoutInflater.from(parent.context).inflate(LayoutIds2.warrantsSearchItem, parent, false)
    ) {

    private val nameView: TextView = itemView.findViewById(ViewIds.stockName)
    private val codeView: TextView = itemView.findViewById(ViewIds.stockCode)
    /**
     * Built once per holder and reused across binds, so each bind only replaces the tags.
     */
    private val tagLayoutManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
        itemView.context,
        itemView.findViewById<TagLayout>(ViewIds.tagLayout)
    ).build()

    override fun onBindItem(data: StockBasicEntity, position: Int) {
        // Null name fields are passed as empty strings, so the resolver always gets three non-null
        // values.
        nameView.text = LocaleNameResolver.pickLocalizedName(
            data.chineseName.orEmpty(),
            data.traditionalName.orEmpty(),
            data.englishName.orEmpty()
        )
        codeView.text = data.stockCode
        // toMutableList passes setTags a new list rather than the one the helper returned; null
        // market code or stock type become empty strings first.
        tagLayoutManager.setTags(
            MarketIconHelper.getMarketIconIds(
                data.marketCode.orEmpty(),
                data.stockType.orEmpty()
            ).toMutableList()
        )
    }

}
