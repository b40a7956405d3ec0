/*
 * Builds the route to the fund ranking list. It passes asset and sub-asset ids, plus an optional
 * filter list parsed from the JSON in the filter parameter.
 */
package app.route.handlers

import android.content.Context
import android.text.TextUtils
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.FundRankFilterModel
import com.alibaba.android.arouter.facade.Postcard
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import router.ArouterManager
import app.route.RoutePostcardFactory

/**
 * 基金排行
 */
class FundRankRouteHandler : RoutePostcardFactory {
    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard {

        val filterStr = paramMap["filter"]
        // A missing or empty filter, or JSON that fails to parse, gives null, which is still put
        // under KEY_FILTERS.
        val filters = if (!TextUtils.isEmpty(filterStr)) {
            try {
                JsonUtils.fromJson<ArrayList<FundRankFilterModel>>(filterStr, FundRankFilterType().type)
            } catch (e: JsonParseException) {
                Logs.d("FundRankParser init filter JsonParseException,the error= $e")
                null
            }
        } else {
            null
        }

        return ArouterManager.getInstance()
            .build("/belnorex_fund/FundRankListActivity")
            .withString("KEY_INIT_ASSET_ID", paramMap["assetClassId"])
            .withString("KEY_INIT_SUB_ASSET_ID", paramMap["subAssetId"])
            .withParcelableArrayList("KEY_FILTERS", filters)
    }

    /**
     * Captures the generic ArrayList<FundRankFilterModel> type so Gson can deserialize the element
     * type.
     */
    class FundRankFilterType : TypeToken<ArrayList<FundRankFilterModel>>()
}
