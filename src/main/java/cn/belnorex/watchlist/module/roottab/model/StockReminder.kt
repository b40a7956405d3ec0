/*
 * Room table STOCK_REMINDER with one column, assetId, as primary key.
 */
package cn.belnorex.watchlist.module.roottab.model

import androidx.room.Entity

@Entity(
    tableName = "STOCK_REMINDER",
    primaryKeys = ["assetId"]
)
class StockReminder(val assetId : String){

}
