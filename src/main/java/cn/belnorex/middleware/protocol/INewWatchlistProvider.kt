package cn.belnorex.middleware.protocol

import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.IStockInfo
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.middleware.model.FundInfoModel
import com.alibaba.android.arouter.facade.template.IProvider
import app.messenger.RouteProvider

/**
 * 自选相关接口
 */
interface INewWatchlistProvider : RouteProvider, IProvider {

    /**
     * 存入业务层的stockEntity对象
     */
    fun cacheStockEntity(stockEntity: StockBasicEntity)

    /**
     * 检查某一个资产是否在某个分组中
     *
     * @param groupId 分组 Id
     * @param assetId 当前的资产 Id
     * @param callback 检查回调
     */
    fun checkAssetInGroup(
        groupId: String,
        assetId: String,
        callback: (Boolean?) -> Unit
    )

    /**
     * 获取我的关注 资产列表
     */
    fun getWatchlistAssets(): List<Triple<String, StockBasicEntity?, FundBasicEntity?>>

    /**
     * 获取资产是否在分组中
     */
    fun isAssetInGroup(groupId: String, assetId: String): Boolean

    /**
     * 将股票添加到指定的多个组中
     *
     * @param groupIdList 组Id列表
     * @param stockInfoList 股票/ETF列表
     * @param isNeedToast 是否需要toast
     * @param callback 结果回调
     */
    fun addStockOrFund(
        groupIdList: List<String>,
        stockInfoList: List<IStockInfo>,
        isNeedToast: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    )

    /**
     * 检查自选中是否有 资产
     */
    fun isAssetInWatchlist(assetId: String): Boolean

    /**
     * 将【多个资产】添加到【多个组】中
     *
     * @param groupIdList 组 id 列表
     * @param assetIdList 资产 id 列表
     * @param isNeedToast 是否需要 toast 提示
     * @param callback 操作完成后的回调函数
     */
    fun addAssetIdsToGroups(
        groupIdList: List<String>,
        assetIdList: List<String>,
        isNeedToast: Boolean,
        callback: (Boolean) -> Unit
    )


    /**
     * 批量添加基金到多个组
     *
     * @param groupIdList 组 id 列表
     * @param fundList 基金列表
     * @param isNeedToast 是否需要 toast 提示
     * @param callback 操作完成后的回调函数
     */
    fun addFundsToGroups(
        groupIdList: List<String>,
        fundList: List<FundInfoModel>,
        isNeedToast: Boolean,
        callback: (Boolean) -> Unit
    )
    /**
     * 添加 某个资产 到 某个分组
     *
     * @param groupId 分组 Id
     * @param assetId 当前资产 Id
     * @param callback 添加结果回调(是否成功)
     */
    fun addAssetToGroup(
        groupId: String,
        assetId: String,
        callback: (Boolean) -> Unit
    )

    /**
     * 从某一个分组中删除 某个资产
     */
    fun delStockOrFund(
        groupId: String,
        assetId: String,
        isDelete: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    )

    /**
     * 批量删除指定分组中的多个资产
     *
     * @param groupId 组 Id，指定从哪个分组删除资产
     * @param assetIdList 需要删除的资产 Id 列表
     * @param isDelete 是否进行删除操作的标志，默认为 false
     * @param callback 返回结果的回调函数
     */
    fun delStockOrFund(
        groupId: String,
        assetIdList: List<String>,
        isDelete: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    )

    /**
     * Kotlin does not let an override redeclare default arguments, so the defaults on
     * addStockOrFund and both delStockOrFund overloads are fixed in this interface. The two
     * delStockOrFund overloads differ only in taking one id or a List of ids; passing a List
     * selects the batch version. Unlike the group-scoped checks above, this count takes no group
     * id.
     */
    fun getWatchlistSize(): Int

    /**
     * 创建自选分组
     *
     * @param groupName 要创建的分组名称
     * @param callback 回调函数，返回创建结果
     */
    fun createGroup(groupName: String, callback: (Boolean, String?) -> Unit)
}
