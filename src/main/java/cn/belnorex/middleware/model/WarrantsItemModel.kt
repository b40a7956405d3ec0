/*
 * Holds one warrant row: its asset id, name, optional security type and display text configs.
 */
package cn.belnorex.middleware.model

import cn.belnorex.middleware.model.uiconfig.TextConfig

class WarrantsItemModel(val assetId: String, val stockName: String, val secType: String = "", val values: List<TextConfig>) : DelayModel() {
}
