/*
 * Hosts the crypto ranking screen: it builds a toolbar with a back button, a rotating refresh
 * button and a title, then leaves the fragment tagged VARankingsHostFragment as the only attached
 * fragment in the fragment container. The first sort field and direction come from the
 * RANK_SORT_FIELD and RANK_SORT_DIR intent extras, falling back to CAP and DESC. Tapping refresh
 * starts the button spinning and asks the tagged fragment, through Refreshable, to refresh,
 * passing a callback that stops the spin.
 */
package cn.belnorex.market.va.view

import android.os.Bundle
import android.view.View
import cn.belnorex.market.databinding.MarketActivityVaRankingsBinding
import cn.belnorex.market.va.data.RankSortDirection
import cn.belnorex.market.va.data.RankSortField
import cn.belnorex.market.va.data.VARankType
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.ui.core.RotateImageButton
import com.alibaba.android.arouter.facade.annotation.Route
import app.res2.StringIds
import marketres.ToolbarResources
import app.res2.ViewIds
import app.stock.view.Refreshable
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import ui.items.ImageButtonItem

@Route(path = "/belnorex_market/VARankingActivity")
class VARankingActivity : BaseViewBindingTranslucentActivity<MarketActivityVaRankingsBinding>() {
    private lateinit var imgBtnRefresh: RotateImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.apply {
            // The back button is hidden when this activity is the root of its task.
            addItem(
                ToolbarButtonBuilder(this@VARankingActivity, 0)
                    .setImageRes(ToolbarResources.back)
                    .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .setOnClick { finish() }
            )
            imgBtnRefresh = addItem(
                ImageButtonItem(this@VARankingActivity, 1)
                    .setImageRes(ToolbarResources.refresh)
            )
            imgBtnRefresh.setOnClickListener {
                        imgBtnRefresh.startRotation()
                        requestRefresh()
                    }
            addItem(BoldTextItem(this@VARankingActivity)).setText(getString(StringIds.rankingTitle))
        }
        val container = ViewIds.fragmentContainer
        supportFragmentManager.beginTransaction().apply {
            // If a fragment with this tag already exists, for example one restored after
            // recreation, it is reused and reattached if detached, so no second copy is added.
            val existingFragment = supportFragmentManager.findFragmentByTag("VARankingsHostFragment")
            if (existingFragment != null) {
                if (existingFragment.isDetached) {
                    attach(existingFragment)
                }
            } else {
                add(
                    container,
                    VARankingsHostFragment.newInstance(
                        VARankType.RANK,
                        intent?.getParcelableExtra<RankSortField>("RANK_SORT_FIELD") ?: RankSortField.CAP,
                        intent?.getParcelableExtra<RankSortDirection>("RANK_SORT_DIR") ?: RankSortDirection.DESC
                    ),
                    "VARankingsHostFragment"
                )
            }
        }.apply {
            // Any other fragment in the same container that is still attached is removed, so only
            // the ranking host stays shown.
            supportFragmentManager.fragments.forEach {
                if (
                    it.id == container &&
                    it.tag != "VARankingsHostFragment" &&
                    !it.isDetached
                ) {
                    remove(it)
                }
            }
        }.commitNowAllowingStateLoss()
    }

    /**
     * Does nothing unless the tagged fragment exists and implements Refreshable; the callback
     * handed to it stops the refresh button's rotation.
     */
    private fun requestRefresh() {
        (supportFragmentManager.findFragmentByTag("VARankingsHostFragment") as? Refreshable)?.setOnRefresh {
            imgBtnRefresh.stopRotation()
        }
    }
}
