/*
 * Subclassing TypeToken keeps the generic type BaseResponse<FareListResponse.Data> readable at
 * runtime, so a Gson-based parser can rebuild it.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.trade.FareListResponse
import com.google.gson.reflect.TypeToken

class FareListRespTypeToken : TypeToken<BaseResponse<FareListResponse.Data>>()
