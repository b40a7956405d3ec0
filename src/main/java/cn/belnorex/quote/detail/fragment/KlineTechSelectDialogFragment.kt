/*
 * Shows a bottom sheet with a title and a checkable list of KTechChecked items. After any check
 * change it sends the adapter's whole list to the callback.
 */
package cn.belnorex.quote.detail.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutIds
import resources.ViewIds
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.middleware.widget.dialog.BaseBottomSheetDialogFragment
import cn.belnorex.quote.detail.adapter.KlineSelectAdapter
import cn.belnorex.quote.detail.data.KTechChecked
import cn.belnorex.utils.android.StatusBarUtils

/**
 * 技术指标对话框
 */
class KlineTechSelectDialogFragment(
    private val title: String,
    private val techList: List<KTechChecked>,
    private val callback: ((List<KTechChecked>) -> Unit)?
) : BaseBottomSheetDialogFragment() {

    override fun getLayoutId(): Int = LayoutIds.klineTechSelect

    /**
     * Example: a 2400px screen with 44dp = 132px and a 72px status bar peeks at 2196px.
     */
    override fun getPeekHeight(): Int {
        val height = resources.displayMetrics.heightPixels
        return height - 44f.dpToPx() - StatusBarUtils.getStatusBarHeight(BaseApp.getAppContext())
    }

    private val adapter = KlineSelectAdapter()

    override fun onContentReady(savedInstanceState: Bundle?) {
        // getRootView() may be null, and each view lookup is skipped quietly when it is.
        getRootView()?.findViewById<View>(ViewIds.closeView)?.setOnClickListener {
            dismiss()
        }
        getRootView()?.findViewById<TextView>(ViewIds.titleView)?.text = title
        getRootView()?.findViewById<RecyclerView>(ViewIds.techListView)?.adapter = adapter
        adapter.setNewData(techList)
        // The listener is set after setNewData, and a null callback makes changes a no-op.
        adapter.checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ ->
            callback?.invoke(adapter.data)
        }
    }
}
