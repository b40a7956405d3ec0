/*
 * Shows one ranking list at a time inside a container, picked through a radio group whose buttons
 * each map to a sort field and direction. onViewCreated reads the rank type, field and direction
 * from the arguments that newInstance builds, keeping market, cap and descending when a value is
 * absent, then initRankRadioGroup checks the matching button, attaches the listener and shows the
 * list. showRankFragment tags each child by field and direction, reuses or adds the matching child
 * and removes the other children of the container, all in one immediate transaction. setOnRefresh
 * rebuilds the same tag from the current selection to pass the refresh callback to the visible
 * child.
 */
package cn.belnorex.market.va.view

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.res2.ViewIds
import app.stock.view.Refreshable
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.market.databinding.MarketFragmentVaHostRankingsBinding
import cn.belnorex.market.va.data.RankSortDirection
import cn.belnorex.market.va.data.RankSortField
import cn.belnorex.market.va.data.VARankType

class VARankingsHostFragment : BaseViewBindingFragment<MarketFragmentVaHostRankingsBinding>() ,
    Refreshable {

    private var rankType = VARankType.MARKET

    var sortField = RankSortField.CAP
        private set

    var sortDirection = RankSortDirection.DESC
        private set

    private fun initRankRadioGroup() {
        // The button is checked before the listener is attached, so this check does not reach
        // onRankCheckedChanged, and the list is shown once by the showRankFragment call at the
        // end.
        if (sortField == RankSortField.CHANGE_PCT && sortDirection == RankSortDirection.DESC) {
            binding.rankRadioGroup.check(ViewIds.rankChangeUp)
        } else if (sortField == RankSortField.CHANGE_PCT && sortDirection == RankSortDirection.ASC) {
            binding.rankRadioGroup.check(ViewIds.rankChangeDown)
        } else if (sortField == RankSortField.TURNOVER) {
            binding.rankRadioGroup.check(ViewIds.rankTurnover)
        } else {
            // RankSortField.CAP
            binding.rankRadioGroup.check(ViewIds.rankCap)
        }
        binding.rankRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onRankCheckedChanged(group, checkedId)
        }
        showRankFragment(sortField, sortDirection)
    }

    /**
     * The change-up button means CHANGE_PCT descending and change-down means ascending; any id
     * other than the first three, including the turnover button, gives TURNOVER descending.
     */
    private fun onRankCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == ViewIds.rankCap) {
            sortField = RankSortField.CAP
            sortDirection = RankSortDirection.DESC
        } else if (checkedId == ViewIds.rankChangeUp) {
            sortField =  RankSortField.CHANGE_PCT
            sortDirection = RankSortDirection.DESC
        } else if (checkedId == ViewIds.rankChangeDown) {
            sortField =  RankSortField.CHANGE_PCT
            sortDirection = RankSortDirection.ASC
        } else {
            sortField = RankSortField.TURNOVER
            sortDirection = RankSortDirection.DESC
        }
        showRankFragment(sortField, sortDirection)
    }

    fun showRankFragment(rankField: RankSortField, sortDir: RankSortDirection) {
        val containerViewId = ViewIds.rankContainer
        // Each field and direction pair gets its own tag, built from the field value and the
        // direction's string form; setOnRefresh must build exactly the same string to find this
        // child.
        val targetTag = "VARankingsFragment" + rankField.field + sortDir
        val transaction = childFragmentManager.beginTransaction()
        var selectedFragment: Fragment? =
            childFragmentManager.findFragmentByTag(targetTag)
        if (selectedFragment != null) {
            // 已经存在了，给fragment不可见添加attach
            if (selectedFragment.isDetached) {
                transaction.attach(selectedFragment)
            }
        } else {
            // 不存在就新增一个并且添加tag
            selectedFragment = VARankingsFragment.newInstance(rankType, rankField, sortDir)
            transaction.add(containerViewId, selectedFragment, targetTag)
        }
        // remove其他不需要显示的fragment
        for (fragment in childFragmentManager.getFragments()) {
            if (fragment.id == containerViewId) {
                if (fragment.tag != targetTag && !fragment.isDetached) {
                    transaction.remove(fragment)
                }
            }
        }
        // The transaction runs synchronously, so the new child can be found by tag right after
        // this call, and it does not throw if the state is already saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun setOnRefresh(onRefresh: () -> Unit) {
        // If no child has this tag or the child is not Refreshable, the callback is dropped
        // without notice.
        val targetTag = "VARankingsFragment" + sortField.field + sortDirection
        val fragment = childFragmentManager.findFragmentByTag(targetTag)
        if (fragment is Refreshable) {
            fragment.setOnRefresh(onRefresh)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enums are read as Parcelable; the Elvis keeps the field defaults when a key is
        // missing or was stored as null.
        this.rankType = arguments?.getParcelable<VARankType>("KEY_RANK_TYPE")?: rankType
        this.sortField = arguments?.getParcelable<RankSortField>("RANK_SORT_FIELD")?: sortField
        this.sortDirection = arguments?.getParcelable<RankSortDirection>("RANK_SORT_DIR")?: sortDirection
        this.initRankRadioGroup()
    }

    companion object {

        /**
         * rankField and sortDir may be null; they are stored as null and onViewCreated then falls
         * back to CAP and DESC.
         */
        fun newInstance(rankType: VARankType, rankField: RankSortField?, sortDir: RankSortDirection?): VARankingsHostFragment {
            val fragment = VARankingsHostFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_RANK_TYPE", rankType)
            bundle.putParcelable("RANK_SORT_FIELD", rankField)
            bundle.putParcelable("RANK_SORT_DIR", sortDir)
            fragment.setArguments(bundle)
            return fragment
        }

    }


}
