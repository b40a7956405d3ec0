package frame

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.argument.viewbinder.WarrantsItemAdapter
import cn.belnorex.middleware.model.WarrantsItemModel
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter

/**
 * The warrant list page: rows scroll sideways with the header, and reaching the end asks the host
 * for the next page through onPullLoading.
 */
class ColorPicker(
    context: Context,
    headerScrollView: LinkageHorizontalScrollView,
    private val onPullLoading: () -> Unit
) : Frame(context) {

    private val itemAdapter = WarrantsItemAdapter(headerScrollView).apply { scrollLinked = true }
    private val loadMoreAdapter = CommonLoadMoreAdapter(itemAdapter).apply {
        setOnLoadMoreListener { onPullLoading() }
    }

    override val frameView: View = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = loadMoreAdapter
    }

    fun updateData(dataList: List<WarrantsItemModel>, hasMore: Boolean) {
        itemAdapter.replaceItems(dataList)
        loadMoreAdapter.notifyDataSetChanged()
        loadMoreAdapter.finishLoad(hasMore)
    }

    fun onLoadMoreFailed() {
        loadMoreAdapter.showError()
    }

    fun stopPullLoading() {
        loadMoreAdapter.setLoading(false)
    }
}
