/*
 * Suspend helpers for fund data. Each one wraps a repository call in
 * withContext(Dispatchers.Default), so the work runs off the caller's thread, then returns the
 * result as is or reshaped into a model. getFundBanner and getHotFunds each read the first record
 * of a fund config, parse its JSON content with Gson, and make a second repository call built from
 * the parsed values. A JsonParseException becomes null rather than propagating, so callers get a
 * holder with null contents instead of an error. The object keeps no state of its own.
 */
package cn.belnorex.trade.service

import app.asset.model.BannerItemList
import app.asset.model.FundProduct
import app.asset.model.FundRankingTabs
import app.asset.model.HotFundList
import app.asset.model.ReturnFundHolder
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.fund.FundAssetClassesResponse
import cn.belnorex.data.network.entity.fund.FundSecuritiesResponse
import cn.belnorex.data.network.entity.fund.NewChoiceFundsResponse
import cn.belnorex.data.network.repository.AggregateTradeRepository
import cn.belnorex.data.network.repository.FundRepository
import cn.belnorex.data.network.zeropocket.response.trade.NewFundAssetResp
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.model.BannerConfigItemModel
import cn.belnorex.trade.model.HotFundConfigModel
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FundService {

    /**
     * The first repository argument is fixed at 1; length and sort_by_rank pass through with
     * defaults of 5 and 1.
     */
    suspend fun getAssetClasses(length: Int = 5, sort_by_rank: Int = 1): FundAssetClassesResponse.Data {
        return withContext(Dispatchers.Default) {
            FundRepository.getAssetClasses(1, length, sort_by_rank)
        }
    }

    suspend fun getFundAssetData(): NewFundAssetResp.Data? {
        return withContext(Dispatchers.Default) {
            val fundAssets =
                AggregateTradeRepository.queryFundAssets(
                    MiddlewareManager.userProtocol.getAcctId().toString(),
                    "2"
                )
            return@withContext fundAssets
        }
    }

    suspend fun getFundBanner() : BannerItemList {
        return withContext(Dispatchers.Default) {
            var fundRecommendedIds = StringBuilder()
            val bannerConfigResponse = FundRepository.getFundConfig("2")
            val list: List<BannerConfigItemModel>? =
                try {
                    val listType = object : TypeToken<List<BannerConfigItemModel>>() {}.type
                    JsonUtils.fromJson(bannerConfigResponse?.records?.firstOrNull()?.content, listType)
                } catch (e: JsonParseException) {
                    null
                }
            // Collect the links of type 1 banners as a comma separated id list
            list?.forEachIndexed { index, item ->
                if (item.type == 1) {
                    // The separator goes only between ids, so type 1 links "a" and "b" give "a,b";
                    // items of any other type are skipped.
                    if (fundRecommendedIds.isNotEmpty()) {
                        fundRecommendedIds.append(",")
                    }
                    fundRecommendedIds.append(item.link)
                }
            }
            // Product ids are fetched only when at least one type 1 banner exists; otherwise null
            // is paired with the possibly null banner list.
            val fundProductIds = if (fundRecommendedIds.toString().isNotEmpty())
                FundRepository.getFundProductIds(fundRecommendedIds.toString()) else null
            return@withContext BannerItemList(list, fundProductIds)
        }
    }

    suspend fun getFundMerge() : ReturnFundHolder {
        return withContext(Dispatchers.Default) {
            val fundMerge =
                FundRepository.getFundMergeData()
            return@withContext ReturnFundHolder(
                returnFund = FundRankingTabs.fromFundRanking(fundMerge?.fundRanking),
            )
        }
    }

    suspend fun getHotFunds(): HotFundList {
        return withContext(Dispatchers.Default) {
            val hotFundConfigResponse =
                FundRepository.getFundConfig("3")

            val fundConfig: HotFundConfigModel? =
                try {
                    JsonUtils.fromJson(hotFundConfigResponse?.records?.firstOrNull()?.content, HotFundConfigModel::class.java)
                } catch (e: JsonParseException) {
                    null
                }

            val fundSecuritiesList: List<FundSecuritiesResponse.FundSecuritiesItem>? =
                fundConfig?.getISINS()?.takeIf { it.isNotEmpty() }?.let {
                    FundRepository.getFundSecurities(it)?.pages
                }

            // Each configured item keeps its own icon and text. Name, one-year value and product
            // id come from the first security whose isin matches, and stay null when none matches.
            val hotFundList = fundConfig?.getHotFundConfigList()?.map { item ->
                val fundSecurities =
                    fundSecuritiesList?.find { it.isin == item.isin }
                FundProduct(item.imageIcon,
                    item.simple,
                    item.complex,
                    item.english,
                    fundSecurities?.name,
                    fundSecurities?._1yr,
                    fundSecurities?.productid
                )
            }

            return@withContext HotFundList(hotFundList)
        }
    }

    suspend fun getSecuritiesByAssetClass(assetClassId: Int) : NewChoiceFundsResponse.Data {
        return withContext(Dispatchers.Default) {
            // Only assetClassId varies between calls; every other argument is fixed.
            val securities =
                FundRepository.getSecuritiesByAssetClass(
                    0,
                    3,
                    assetClassId,
                    0,
                    1,
                    1
                )
            return@withContext securities
        }
    }

}
