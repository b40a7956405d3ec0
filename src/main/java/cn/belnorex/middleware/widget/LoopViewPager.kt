/*
 * Shows a looping, auto-advancing image banner on top of ViewPager. setDataList pads the list with
 * a copy of the last item in front and a copy of the first item at the end. When a swipe lands on
 * one of these copies, the page listener jumps without animation to the matching real page after a
 * short delay. A self-reposting Runnable advances one page every few seconds while the view is
 * attached and has at least two real pages. An optional Indicator gets counts and positions in
 * real items, and an optional ratio ties the height to the width.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.zeropocket.request.CustEventClickRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.ui.core.circularview.RoundImageView
import cn.belnorex.utils.android.ViewUtil
import app.login.LoginHelper
import app.margin.RouteNavigator
import app.resources.DrawableIds
import app.resources.StyleableAttrs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    companion object {
        private const val SCROLL_INTERVAL = 4000L
        /**
         * Delay before jumping from a duplicate edge page to its real counterpart.
         */
        private const val UPDATE_DELAY = 50L
    }

    /**
     * Counts and positions passed here exclude the two duplicate edge pages.
     */
    interface Indicator {
        fun onPageChanged(position: Int)
        fun onCountChanged(count: Int)
    }

    /**
     * Builds one RoundImageView per item; items already include the duplicate edge pages added by
     * setDataList.
     */
    class LoopPagerAdapter : PagerAdapter() {
        val items = ArrayList<BannerItem>()
        fun replaceItems(list: List<BannerItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Clicks are throttled through shared state in Settings2.instance. A click on a view whose
         * hashCode differs from the stored count acts at once and is recorded. A repeated click on
         * the same view acts only once more than durationMillis has passed since the last accepted
         * one. An accepted click reports an ad click when both adId and jumpUrl are non-empty. It
         * then navigates to jumpUrl, and goes through login first when checkLogin is set and the
         * user is logged out.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val v = RoundImageView(container.context)
            v.scaleType = ImageView.ScaleType.MATRIX
            v.setOnClickListener {
                Settings2.instance.apply {
                    if(v.hashCode() != count) {
                        count = v.hashCode()
                        timeMillis = System.currentTimeMillis()
                        if (!item.adId.isNullOrEmpty()) {
                            if (item.jumpUrl.isNotEmpty()) {
                                val poReq = CustEventClickRequest(item.adId, "AD")
                                CoroutineScope(Dispatchers.Main).launch {
                                    CmsRepository.reportCustClick(poReq)
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(item.jumpUrl)) {
                            Logs.wtf("click banner, enter page url = ${item.jumpUrl}")
                            if(item.checkLogin && !MiddlewareManager.userProtocol.isLoggedIn()) {
                                LoginHelper.login(loginAction = {
                                    RouteNavigator.navigate(item.jumpUrl, v.context)
                                })
                            } else {
                                RouteNavigator.navigate(item.jumpUrl, v.context)
                            }
                        }
                    }else{
                        if(System.currentTimeMillis() - timeMillis > durationMillis) {
                            timeMillis = System.currentTimeMillis()
                            if (!item.adId.isNullOrEmpty()) {
                                if (item.jumpUrl.isNotEmpty()) {
                                    val poReq = CustEventClickRequest(item.adId, "AD")
                                    CoroutineScope(Dispatchers.Main).launch {
                                        CmsRepository.reportCustClick(poReq)
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(item.jumpUrl)) {
                                Logs.wtf("click banner, enter page url = ${item.jumpUrl}")
                                if(item.checkLogin && !MiddlewareManager.userProtocol.isLoggedIn()) {
                                    LoginHelper.login(loginAction = {
                                        RouteNavigator.navigate(item.jumpUrl, v.context)
                                    })
                                } else {
                                    RouteNavigator.navigate(item.jumpUrl, v.context)
                                }
                            }
                        }
                    }

                }
            }

            Glide.with(v.context)
                .load(item.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(DrawableIds.placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        Logs.error("loopViewPager -> fail to load $e")
                        // Returning false leaves the failure to Glide's usual handling for the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning true stops Glide from setting the drawable itself, so
                        // fitImageToWidth receives it instead.
                        ViewUtil.fitImageToWidth(v, resource)
                        return true
                    }
                })
                .into(v)

            container.addView(v)
            return v
        }

        /**
         * POSITION_NONE makes each notifyDataSetChanged from replaceItems rebuild all pages from
         * the new list.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    private val loopAdapter = LoopPagerAdapter()
    var indicator: Indicator? = null

    /**
     * Height as a fraction of width; 0 or less leaves measuring unchanged.
     */
    private var heightRatio = 0f

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, StyleableAttrs.LoopViewPager, 0, 0)
            heightRatio =
                typedArray.getFloat(StyleableAttrs.LoopViewPager_heightRatio, 0f)
            typedArray.recycle()
        }
        adapter = loopAdapter
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Example: items [A,B,C] become [C,A,B,C,A]. Selecting index 0 (the copy of C)
                // jumps to index 3, and selecting index 4 (the copy of A) jumps to index 1.
                if (adapter?.let { it.count > 1 } == true) {
                    if(position == 0) {
                        postDelayed({ jumpToLastRealPage() }, UPDATE_DELAY)
                    } else if(position == adapter!!.count - 1) {
                        postDelayed({ jumpToFirstRealPage() }, UPDATE_DELAY)
                    }
                }
                // Reported before the delayed jump. notifyIndicator maps a copy to its real index,
                // so the value stays the same when the jump lands.
                notifyIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                return
            }
        })
    }

    /**
     * From the last adapter index this goes back to 0. Rescheduling through startAutoScroll
     * cancels any pending copy first.
     */
    private val autoScroll = Runnable {
        val currentItem = currentItem
        if (currentItem == adapter!!.count - 1) {
            setCurrentItem(0)
        } else {
            val next = currentItem + 1
            setCurrentItem(next)
        }
        startAutoScroll()
    }

    private fun jumpToLastRealPage() {
        setCurrentItem(adapter!!.count - 2, false)
    }

    private fun jumpToFirstRealPage() {
        setCurrentItem(1, false)
    }

    /**
     * For 3 items this is 5 - 2 = 3. With 0 or 1 items no copies exist and the result is negative,
     * which startAutoScroll treats as nothing to scroll.
     */
    fun realPageCount(): Int {
        return loopAdapter.count - 2
    }

    /**
     * Removing first keeps at most one autoScroll pending, however often this is called.
     */
    fun startAutoScroll() {
        stopAutoScroll()
        if (realPageCount() <= 1) {
            return
        }
        postDelayed(autoScroll, SCROLL_INTERVAL)
    }

    fun stopAutoScroll() {
        removeCallbacks(autoScroll)
    }

    /**
     * With at most one page the position passes through. Otherwise index 0 maps to the last real
     * page, the last index maps to 0, and the rest shift down by one. With [C,A,B,C,A], index 2
     * (B) reports 1.
     */
    fun notifyIndicator(position: Int) {
        if (loopAdapter.count <= 1) {
            indicator?.onPageChanged(position)
        } else {
            val pos = when {
                position == 0 -> realPageCount() - 1
                position == loopAdapter.count - 1 -> 0
                else -> position - 1
            }
            indicator?.onPageChanged(pos)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    /**
     * Paired with the start in onAttachedToWindow, so no advance is posted while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec
        // Example: width 1080 with ratio 0.5 gives a height limit of 540. Both specs become
        // AT_MOST, so the pager may be smaller but not larger.
        if (heightRatio > 0) {
            val width = MeasureSpec.getSize(newWidthMeasureSpec)
            val height = (width * heightRatio).toInt()
            layoutParams.apply {
                this.height = this@LoopViewPager.height
                this.width = width
            }
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * The caller's list is copied before padding. Selection starts at index 1, the first real
     * page, when copies were added. The indicator gets the unpadded size.
     */
    fun setDataList(list: List<BannerItem>) {
        val bannerList = ArrayList(list)

        if(list.size > 1) {
            val lastItem = BannerItem(
                list[list.size - 1].imageUrl,
                list[list.size - 1].jumpUrl,
                list[list.size - 1].checkLogin,
                 list[list.size - 1].adId
            )
            bannerList.add(0, lastItem)

            val firstItem = BannerItem(
                list[0].imageUrl,
                list[0].jumpUrl,
                list[0].checkLogin,
                list[0].adId
            )
            bannerList.add(firstItem)
        }
        loopAdapter.replaceItems(bannerList)
        indicator?.onCountChanged(list.size)
        setCurrentItem(if (list.size <= 1) 0 else 1)
        Logs.wtf("loopViewPager start loop, view size = ${bannerList.size}")
        startAutoScroll()
    }

    fun setHeightRatio(heightRatio: Float) {
        this.heightRatio = heightRatio
        requestLayout()
    }

    data class BannerItem(
        val imageUrl: String,
        val jumpUrl: String,
        val checkLogin: Boolean,
        val adId: String?
    ) {
        override fun toString(): String {
            return "ImageModel(imageUrl=$imageUrl, jumpUrl=$jumpUrl, checkLogin=$checkLogin, adId=$adId)"
        }
    }
}
