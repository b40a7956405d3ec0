/*
 * Keeps BaseResponse<JsonElement> as a reified generic type that Gson can use for parsing.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class CreateConditionOrderResponseType : TypeToken<BaseResponse<JsonElement>>()
