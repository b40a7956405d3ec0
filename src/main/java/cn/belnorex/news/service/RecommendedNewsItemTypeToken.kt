/*
 * Gives Gson the type for deserializing one cached recommended news item.
 */
package cn.belnorex.news.service

import cn.belnorex.data.network.entity.news.RecommendedNewsResponse
import com.google.gson.reflect.TypeToken

class RecommendedNewsItemTypeToken() :
    TypeToken<RecommendedNewsResponse.RecommendedNewsItemResp>()
