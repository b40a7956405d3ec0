/*
 * Captures the generic list type Gson needs to parse the saved history.
 */
package cn.belnorex.trade.business

import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import com.google.gson.reflect.TypeToken

class SearchHistoryTypeToken : TypeToken<ArrayList<StockSearchDbEntity>>()
