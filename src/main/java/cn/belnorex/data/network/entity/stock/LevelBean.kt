package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 行情五档信息
 */
class LevelBean (
        /**
         * 档位：如：买1
         */
        @SerializedName("t") val title: String?,
        /**
         * 档位价格：如：买1的对应价
         */
        @SerializedName("p") var price: String?,
        /**
         * 原始数量
         */
        @SerializedName("n") val originalNum: String?,
        /**
         * 金额
         */
        @SerializedName("m") var amount: String?,
        /**
         * 颜色值透传：列索引 2、4 的值，1 是红色，-1 是绿色
         */
        @SerializedName("ct") var colorType: String?,
        /**
         * 档位数量
         */
        @SerializedName("num") val num: String?
)
