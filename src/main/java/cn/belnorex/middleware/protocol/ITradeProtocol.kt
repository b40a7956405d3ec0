package cn.belnorex.middleware.protocol

import android.content.Context
import cn.belnorex.data.network.entity.trade.FundHoldingResponse
import cn.belnorex.data.network.entity.trade.PositionAndFundResp
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeModel
import cn.belnorex.middleware.component.tradedialog.model.StockOrderTradeModel
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 交易模块接口 - 提供交易相关服务
 */
interface ITradeProtocol : IProvider {

    /**
     * Empty default for ARouter's init. Context is non-null here, unlike IStockProtocol, and an
     * override must match. Both dialog factories return BaseTradeDialog<*, *>, so callers cannot
     * rely on its type arguments without a cast.
     */
    override fun init(context: Context) {}

    /**
     * 运行需要检测交易登录的操作
     *
     * @param context 上下文
     * @param action 检测到交易登录后执行的操作
     */
    fun runAfterTradeLogin(context: Context, action: () -> Unit)

    /**
     * 执行交易操作
     *
     * @param context 上下文
     * @param action 交易操作
     */
    fun runAfterAccountLogin(context: Context, action: () -> Unit)

    /**
     * 创建自定义交易弹窗
     *
     * @param customTradeModel 自定义交易弹窗数据模型
     */
    fun createCustomTradeDialog(customTradeModel: CustomTradeModel): BaseTradeDialog<*, *>

    /**
     * 创建股票委托弹窗
     *
     * @param stockOrderTradeModel 股票委托弹窗数据模型
     */
    fun createStockOrderDialog(stockOrderTradeModel: StockOrderTradeModel): BaseTradeDialog<*, *>

    /**
     * 关闭交易弹窗
     */
    fun dismissTradeDialogs()

    /**
     * 格式化金额
     */
    fun formatAmount(amount: String?): String

    /**
     * 格式化价格
     *
     * @param marketCode 市场编码
     * @param price 原始价格字符串
     * @return 格式化后的价格
     */
    fun formatTradePrice(marketCode: String, price: String): String

    /**
     * 获取全部持仓 和 基金持仓
     */
    fun getPositionAndFund(clientId: Int): PositionAndFundResp.Data?

    /**
     * 获取基金持仓
     */
    fun getFundHolding(clientId: Int): FundHoldingResponse.Data?
}
