/*
 * Gson-mapped, Serializable model of a main-business breakdown: one report carries a date and a
 * classification method and holds Info groups per currency and classification, each with Form rows
 * giving a business name, revenue, growth and share of revenue. Gson fills the tree through
 * SerializedName keys, most of them numeric codes, and Serializable on every level lets the whole
 * tree be passed as one object.
 */
package cn.belnorex.data.network.entity.stock.brief

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * type is a nullable Int, so a missing or null JSON value stays null; infoList and date are
 * declared non-null.
 */
class MainBusinessModel(
    /**
     * 报送日期
     */
    @SerializedName("1000") val date: String,
    /**
     * 分类方式
     */
    @SerializedName("1002") val type: Int?,

    @SerializedName("info") val infoList: List<Info>
) : Serializable {

    /**
     * classification is nullable like type.
     */
    class Info(
        /**
         * 货币标识
         */
        @SerializedName("1001") val currency: String,

        /**
         * 分类
         */
        @SerializedName("1172") val classification: Int?,

        @SerializedName("form") val formList: List<Form>
    ) : Serializable {

        /**
         * All figures arrive as strings as sent; proportion and proportionOrigin come from keys
         * 1176 and 1176_origin, so both forms of the revenue share are kept side by side.
         */
        class Form(
            /**
             * 颜色类型
             */
            @SerializedName("ct") val colorType: Int?,

            /**
             * 同比增长
             */
            @SerializedName("1175") val growth: String,

            /**
             * 业务分类名称
             */
            @SerializedName("1173") val name: String,

            /**
             * 营业收入
             */
            @SerializedName("1174") val revenue: String,

            /**
             * 占营业收入比例
             */
            @SerializedName("1176") val proportion: String,

            /**
             * 原始占营业收入比例
             */
            @SerializedName("1176_origin") val proportionOrigin: String

        ) : Serializable
    }
}
