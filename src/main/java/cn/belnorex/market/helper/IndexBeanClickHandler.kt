package cn.belnorex.market.helper

import android.content.Context

import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetKeyUtils

import indexbean.IndexModel

// Click handler for index items: navigates with the item's codes and display name.

object IndexBeanClickHandler : (Context, IndexModel) -> Unit {
    /**
     * Opens stock detail with the model's market, code and type, titled by the combined Chinese
     * and English name.
     */
    override fun invoke(context: Context, indexModel: IndexModel) {
        val assetInfo= AssetKeyUtils.getDisplayName(indexModel.nameInfo.cnName, indexModel.nameInfo.enName)
        Navigator.openStockDetail(context, indexModel.marketCode, indexModel.stockCode, indexModel.stockType, assetInfo)
    }
}
