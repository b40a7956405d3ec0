/*
 * Shows a rewards screen that starts in its empty state. onCreate builds a toolbar with a back
 * button and a bold title. It installs failed, loading and empty views on the status layout, binds
 * the retry button to onRetryClick, then shows the empty view.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import app.res3.ColorResources
import app.res3.StringIds
import app.res3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.mine.databinding.MineActivityCollectionBinding
import com.alibaba.android.arouter.facade.annotation.Route
import ui.items.BoldTextItem

@Route(path = "/belnorex_mine/RewardsActivity")
class RewardsActivity : BaseViewBindingTranslucentActivity<MineActivityCollectionBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@RewardsActivity, 0)
                    .setIconRes(ColorResources.iconBack)
                    .setOnClickListener { onBackPressed() }
            )
            addItem(
                BoldTextItem(this@RewardsActivity)
                    .setTextRes(StringIds.rewardsTitle)
            )
        }
        binding.failedLoadingEmptyLayout.apply {
            setFailedView(StatusViewBuilder.createFailedView(this@RewardsActivity))
            setLoadingView(StatusViewBuilder.createLoadingView(this@RewardsActivity))
            // The empty view pairs the rewards-specific text with the shared empty image.
            setEmptyView(
                StatusViewBuilder.createEmptyView(
                    this@RewardsActivity,
                    textRes = StringIds.rewardsEmpty,
                    imageRes = ColorResources.emptyImage
                )
            )
            // The retry button is found by ViewIds.retryButton within this status layout, and its
            // click is routed to onRetryClick.
            bindReloadButton(ViewIds.retryButton) { onRetryClick() }
        }
        // Shown right away during creation with no load step before it.
        binding.failedLoadingEmptyLayout.showEmpty()
    }

    private fun onRetryClick() {

    }
}
