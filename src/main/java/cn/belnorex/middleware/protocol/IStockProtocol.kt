package cn.belnorex.middleware.protocol

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import cn.belnorex.middleware.model.StockIconTipsItem
import com.alibaba.android.arouter.facade.template.IProvider
import java.text.ParseException
import org.json.JSONObject
import share.BitmapCapturable

interface IStockProtocol : IProvider {

    /**
     * Context is nullable here; an override must keep Context?.
     */
    override fun init(context: Context?) {}

    /**
     * 打开股票详情页面
     * @param activity 当前活动
     */
    fun openStockDetail(activity: Activity)


    /**
     * 构建股票卡片
     * @param context 上下文
     * @param payload 股票相关信息
     */
    @Throws(ParseException::class)
    fun buildStockCard(context: Context, payload: JSONObject): BitmapCapturable

    /**
     * 显示股票图标
     * @param context 上下文
     * @param icons 图标列表
     */
    fun showStockIcons(context: Context, icons: List<StockIconTipsItem>)

    /**
     * 开始股票签署
     * @param activity 当前活动
     * @param signSuccessCallback 签名成功 回调
     */
    fun startStockSign(
        activity: Activity,
        signSuccessCallback: () -> Unit
    )

    /**
     * 根据市场代码获取对应的市场图标资源 ID
     * @param marketCode 市场代码
     * @return 市场图标的资源 ID
     */
    @DrawableRes
    fun getMarketIconRes(marketCode: String): Int

}
