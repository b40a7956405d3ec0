/*
 * Shows one list of subject category items supplied by FeaturedNewsTabViewModel. onCreate asks the
 * view model to fetch the tabs, builds the toolbar and the adapter, then observes the tabs
 * LiveData and replaces the adapter's items on every emission.
 */
package cn.belnorex.news.module.featured

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.news.databinding.NewsActivityFeaturedNewsListBinding
import cn.belnorex.news.module.featured.viewmodel.FeaturedNewsTabViewModel
import cn.belnorex.news.viewbinder.SubjectItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.news.SubjectData
import res.strings.DrawableRes2
import res.strings.StringRes2
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

/**
 * 专题二级TAB页
 */
@Route(path = "/belnorex_news/FeaturedNewsTabActivity")
class FeaturedNewsTabActivity : BaseViewBindingTranslucentActivity<NewsActivityFeaturedNewsListBinding>() {

    lateinit var adapter: MultiTypeAdapter

    val viewModel: FeaturedNewsTabViewModel by viewModels()

    private fun loadData() {
        viewModel.fetchTabs()
    }

    private fun observeData() {
        viewModel.getMutableTabs().observe(this) {
            adapter.items = it
            // The whole list is redrawn on every emission, with no diffing.
            adapter.notifyDataSetChanged()
        }
    }

    private fun initViews() {
        binding.ctNewsDetail.run {
            // Unlike the list activity, this back button is always visible, even when the activity
            // is the task root.
            addItem(ToolbarButtonBuilder(this@FeaturedNewsTabActivity, 0).icon(DrawableRes2.backIcon).onClick { onBackPressed() })
            addItem(BoldTextItem(this@FeaturedNewsTabActivity).setTextRes(StringRes2.featuredTabTitle))
        }

        binding.rvNews.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter()
        adapter.register(SubjectData.SubjectCategoryItem::class.java, SubjectItemViewBinder())
        binding.rvNews.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting the fetch before the adapter exists works because results only reach the
        // adapter through the observer, which is registered after initViews has assigned it.
        loadData()
        initViews()
        observeData()
    }
}
