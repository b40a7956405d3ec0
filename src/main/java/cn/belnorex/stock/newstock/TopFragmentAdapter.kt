/*
 * Creates the four pages of the top new-stock list pager from each model's fragmentIndex. Only the
 * subscription page is wired to the page callback. Readiness queries are answered from the base
 * adapter's fragment cache.
 */
package cn.belnorex.stock.newstock

import androidx.fragment.app.FragmentManager
import app.startup.FragmentAdapterModel
import cn.belnorex.base.component.BaseFragmentAdapter
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.stock.newstock.fragment.DeliveredFragment
import cn.belnorex.stock.newstock.fragment.ListedFragment
import cn.belnorex.stock.newstock.fragment.SubscriptionFragment
import cn.belnorex.stock.newstock.fragment.ToBeListedFragment

/**
 * 顶部列表页面adapter
 */
class TopFragmentAdapter(
    fragmentManager: FragmentManager,
    private val callBack: (Int) -> Unit,
    adapterModelList: MutableList<FragmentAdapterModel>
) : BaseFragmentAdapter<BaseNormalFragment>(fragmentManager, adapterModelList) {

    override fun createFragment(adapterModel: FragmentAdapterModel): BaseNormalFragment {
        // Indices 0 to 3 map to one page each. Any other index throws IllegalArgumentException.
        return when (adapterModel.fragmentIndex) {
            0 -> DeliveredFragment()
            1 -> SubscriptionFragment().apply { setPageListener(callBack) }
            2 -> ToBeListedFragment()
            3 -> ListedFragment()
            else -> throw IllegalArgumentException("can not find index, please check your code")
        }
    }

    // fragment 不存在时返回 true
    fun isPageReady(position: Int): Boolean {
        (fragmentCache.get(position) as BaseNormalFragment?)?.let {
            // When a fragment is cached at this position, its isLazyEnabled result decides
            // readiness.
            return it.isLazyEnabled()
        }
        return true
    }
}
