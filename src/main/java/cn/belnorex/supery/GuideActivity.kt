/*
 * Declares a translucent view-binding activity reachable through the /belnorex_app/GuideActivity
 * route, plus a pager adapter that shows a prepared list of views. onCreate calls initViews and
 * initListeners, both empty, then passes false to setLightStatusBar.
 */
package cn.belnorex.supery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.supery.databinding.ActivityGuideBinding
import cn.belnorex.utils.android.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/belnorex_app/GuideActivity")
class GuideActivity : BaseViewBindingTranslucentActivity<ActivityGuideBinding>() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        initListeners()

        StatusBarUtils.setLightStatusBar(this, false)
    }

    private fun initViews() {
    }

    private fun initListeners() {
    }

    class GuidePageAdapter : PagerAdapter() {

        var pages =  emptyList<View>()

        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean =  view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page is a prebuilt view that is added to the container and returned as its own
            // key, so isViewFromObject matches by equality and destroyItem removes that same view.
            // A page must have no parent when it is added.
            val view = pages[position]
            container.addView(view)
            return   view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
