/*
 * Builds the tab pages of one new-stock detail screen from stock parameters fixed at construction.
 * The base adapter calls createFragment with each adapter model. The model's fragmentIndex picks
 * the page, not its list position, so the model list may hold any subset or order of indices 0 to
 * 4.
 */
package cn.belnorex.stock.newstock

import androidx.fragment.app.FragmentManager
import app.startup.FragmentAdapterModel
import cn.belnorex.base.component.BaseFragmentAdapter
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.stock.fragment.BriefInfoFragment
import cn.belnorex.stock.fragment.StockFinancialFragment
import cn.belnorex.stock.newstock.fragment.MarginFragment
import cn.belnorex.stock.newstock.fragment.NewStockNewsListFragment
import cn.belnorex.stock.newstock.fragment.ReleaseInformationFragment

/**
 * 新股相关 fragment 的适配器
 */
class FragmentAdapter(
    private val marketCode: String,
    private val stockName: String,
    private val stockCode: String,
    private val stockType: String,
    private val currentDate: String,
    private val greyMarketDate: String,
    private val threshold: String,
    private val financingAmountModel: FinancingAmountModel,
    fragmentManager: FragmentManager,
    adapterModelList: MutableList<FragmentAdapterModel>
) : BaseFragmentAdapter<BaseNormalFragment>(fragmentManager, adapterModelList) {

    /**
     * Each page gets only the constructor values it needs. For example, index 3 gets the name,
     * code and market. Index 0 is the only page given the dates, threshold and financing model.
     * Any index outside 0 to 4 throws IllegalArgumentException.
     */
    override fun createFragment(adapterModel: FragmentAdapterModel): BaseNormalFragment {
        return when (adapterModel.fragmentIndex) {
            0 -> ReleaseInformationFragment.newInstance(
                stockCode,
                marketCode,
                currentDate,
                greyMarketDate,
                threshold,
                financingAmountModel
            )
            1 -> MarginFragment.newInstance(stockCode, marketCode)
            2 -> BriefInfoFragment.create(marketCode, stockCode, stockType, true)
            3 -> StockFinancialFragment.newInstance(stockName, stockCode, marketCode)
            4 -> NewStockNewsListFragment.newInstance(stockName, stockCode, marketCode, true)
            else -> throw IllegalArgumentException("can not find index, please check your code")
        }
    }
}
