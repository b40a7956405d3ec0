package cn.belnorex.data.db.entity.fund

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 基金的基本信息
 */
@Entity(tableName = "fund_info_table",primaryKeys = ["isin"])
class FundInfoDbEntity(

    /**
     * 基金isin
     */
    @ColumnInfo(name = "isin")
    val isin : String,

    /**
     * 基金产品ID
     */
    @ColumnInfo(name = "productId")
    val productId : String,

    /**
     * 评级
     */
    @ColumnInfo(name = "rating")
    val rating : String,

    /**
     * 名称
     */
    @ColumnInfo(name = "name")
    val name : String,

    /**
     * 品牌
     */
    @ColumnInfo(name = "branding")
    val branding : String,

    /**
     * 红利类型
     */
    @ColumnInfo(name = "divType")
    val divType : String,

    /**
     * 级别
     */
    @ColumnInfo(name = "broadCategory")
    val broadCategory : String,

    /**
     * 地区重点
     */
    @ColumnInfo(name = "regionFocus")
    val regionFocus : String,

    /**
     * 资产类别
     */
    @ColumnInfo(name = "assetClass")
    val assetClass : String,

    /**
     * 子资产类别
     */
    @ColumnInfo(name = "subAssetClass")
    val subAssetClass : String,

    /**
     * 最低起投金额
     */
    @ColumnInfo(name = "initialInvAmt")
    val initialInvAmt : String,

    /**
     * 货币
     */
    @ColumnInfo(name = "currency")
    val currency : String,


    /**
     * 策略
     */
    @ColumnInfo(name = "strategy")
    val strategy : String,

    /**
     * 类别
     */
    @ColumnInfo(name = "category")
    val category : String,

    /**
     * 1年表现
     */
    @ColumnInfo(name = "perfOneYear")
    val perfOneYear : String,
){

}
