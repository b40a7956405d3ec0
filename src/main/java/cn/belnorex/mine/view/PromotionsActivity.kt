/*
 * Shows a promotions screen that only ever displays its empty state. onCreate builds a toolbar
 * with a back button and a bold title. It then installs failed, loading and empty views on the
 * status layout and switches straight to the empty view.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import app.res3.ColorResources
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.mine.databinding.MineActivityPromotionsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import ui.items.BoldTextItem

@Route(path = "/belnorex_mine/PromotionsActivity")
class PromotionsActivity : BaseViewBindingTranslucentActivity<MineActivityPromotionsBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@PromotionsActivity, 0)
                    .setIconRes(ColorResources.iconBack)
                    .setOnClickListener { onBackPressed() }
            )
            addItem(
                BoldTextItem(this@PromotionsActivity)
                    .setTextRes(StringIds.promotionsTitle)
            )
        }
        binding.failedLoadingEmptyLayout.apply {
            setFailedView(StatusViewBuilder.createFailedView(this@PromotionsActivity))
            setLoadingView(StatusViewBuilder.createLoadingView(this@PromotionsActivity))
            // The empty view pairs the promotions-specific text with the shared empty image, so
            // only this view differs between screens that use StatusViewBuilder.
            setEmptyView(
                StatusViewBuilder.createEmptyView(
                    this@PromotionsActivity,
                    textRes = StringIds.promotionsEmpty,
                    imageRes = ColorResources.emptyImage
                )
            )
        }
        // Shown unconditionally during creation with no load step before it, so the screen opens
        // on the empty view.
        binding.failedLoadingEmptyLayout.showEmpty()
    }
}
