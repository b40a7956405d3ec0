/*
 * Shows a banner carousel fetched from the CMS that loops endlessly and auto-advances every 4000
 * ms. The first startAutoScroll fetches the banners, wraps them with copies of the last and first
 * banner, and hands them to the adapter. After that, startAutoScroll only advances the pager.
 * stopAutoScroll cancels the timer and any fetch still pending. A Handler message drives the
 * timer, and a page listener jumps from an edge copy to its real page once scrolling stops. The
 * position field is shared by the page listener and scrollToNext.
 */
package com.zenbedex.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenbedex.R
import com.zenbedex.core.base.Analytics
import com.zenbedex.http.model.MyBannerResp
import com.zenbedex.jockey.JockeyActivity
import com.zenbedex.manager.CMSManager
import com.zenbedex.reportlibrary.RDLog
import com.zenbedex.ui.portfolio.widget.CircleIndicator
import com.zenbedex.util.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyBannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewPager: ViewPager
    private val indicator: CircleIndicator
    private val handler: Handler
    private var position = 0
    /**
     * Set once a fetch has started; it is cleared again only when stopAutoScroll cancels a fetch
     * that is still pending.
     */
    private var loadRequested = false
    private var bannerDisposable: Disposable? = null

    private val scrollWhat = 200

    private val bannerAdapter = BannerPagerAdapter()

    init {
        inflate(context, R.layout.mine_banner_layout, this)
        viewPager = findViewById(R.id.view_pager)
        indicator = findViewById(R.id.indicator)
        viewPager.adapter = bannerAdapter

        // Each timer message calls scrollToNext, which schedules the next one, so the timer keeps
        // going until stopAutoScroll removes it. Returning false lets the Handler's own
        // handleMessage run as well.
        handler = Handler(Handler.Callback { msg ->
            if (msg.what == scrollWhat) {
                scrollToNext()
            }

            false
        })

        setupPageListener()
    }

    fun stopAutoScroll() {
        handler.removeMessages(scrollWhat)
        val pending = bannerDisposable
        if (pending != null && !pending.isDisposed) {
            // An unfinished fetch is dropped and requested again by the next startAutoScroll.
            pending.dispose()
            bannerDisposable = null
            loadRequested = false
        }
    }

    fun startAutoScroll() {
        if (loadRequested) {
            scrollToNext()

            return
        }

        loadRequested = true

        val cmsManager = CMSManager.instance()
        // The host context must be an Activity, because the result lambda casts it for the banner
        // views and Glide.
        bannerDisposable = cmsManager.fetchMyBanners().a(AndroidSchedulers.mainThread()).subscribe({ bannerResps: List<MyBannerResp> ->
            bannerDisposable = null
            val activity = context as Activity

            val items = bannerResps.map { BannerItem(activity, it.imageUrl, it.jumpUrl) }
                    .toMutableList()
            // Copies of the last and first banner at both ends let the pager loop
            if (items.size > 1) {
                items.add(0, BannerItem(activity, bannerResps.last().imageUrl, bannerResps.last().jumpUrl))
                items.add(BannerItem(activity, bannerResps.first().imageUrl, bannerResps.first().jumpUrl))
            }

            showBanners(items)
        }, { throwable ->
            bannerDisposable = null
            // A failed fetch hides the carousel and stops the timer.
            handler.removeMessages(scrollWhat)
            visibility = View.GONE
            RDLog.e("fail to show my banner ,error = %s", throwable)
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Keeps a 375:75 aspect ratio, e.g. width 1080 gives height 216. It only grows a view that
        // is too short and never shrinks one.
        val height = (w * 75.0F / 375).toInt()
        if (h < height) {
            layoutParams.width = w
            layoutParams.height = height
        }
    }

    private fun showBanners(items: List<BannerItem>) {
        RDLog.d("show my banner list = $items")
        visibility = View.VISIBLE

        bannerAdapter.setItems(items)
        // Clears any pending tick so the hasMessages guard in scrollToNext does not block the
        // first advance.
        handler.removeMessages(scrollWhat)
        scrollToNext()
        refreshIndicatorCount()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPageListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            private var targetPage = 0
            private var needsJump = false

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE && needsJump) {
                    viewPager.setCurrentItem(targetPage, false)
                }
            }

            // Example with 5 pages (3 real): selecting 0 targets 3, and selecting 4 targets 1. The
            // jump happens without animation once the scroll goes idle, and that jump reselects
            // the real page, which clears needsJump.
            override fun onPageSelected(pos: Int) {
                position = pos
                val realCount = bannerAdapter.count - 2
                targetPage = pos
                if (pos == 0) {
                    targetPage = realCount
                } else if (pos == realCount + 1) {
                    targetPage = 1
                }
                needsJump = !(pos == targetPage)

                updateIndicator(pos)
            }
        })
    }

    private fun updateIndicator(pos: Int) {
        // Maps the pager page to a dot index. With 5 pages, page 0 maps to dot 2, page 4 to dot 0,
        // and page 2 to dot 1.
        val index = when (pos) {
            0 -> indicator.childCount - 1
            bannerAdapter.count - 1 -> 0
            else -> pos - 1
        }

        indicator.setCurrentDot(index)
    }

    private fun refreshIndicatorCount() {
        val itemCount = viewPager.adapter!!.count - 2
        // With one banner the count is -1, and with none it is -2, so no dots are shown.
        if (itemCount > 1) {
            indicator.setDotCount(itemCount, 0)
        } else {
            indicator.removeAllViews()
        }
    }

    private fun scrollToNext() {
        val realCount = bannerAdapter.count - 2
        // With zero or one banner, realCount is -2 or -1 and nothing auto-scrolls.
        if (realCount <= 1) {
            return
        }
        // Avoids scheduling a second tick when a call comes in while one is already pending. A
        // message being delivered is already out of the queue, so the timer path gets past this
        // check.
        if (handler.hasMessages(scrollWhat)) {
            return
        }

        position++
        if (position == 0) {
            position = realCount
        } else if (position == realCount + 2) {
            position = 2
        }

        viewPager.setCurrentItem(position, true)
        if (!handler.hasMessages(scrollWhat)) {
            handler.sendEmptyMessageDelayed(scrollWhat, 4000L)
        }
    }

    private class BannerItem(val activity: Activity, private val imageUrl: String, val jumpUrl: String) {

        val imageView = ImageView(activity)
        /**
         * Set only on a successful load, so a failed image is tried again the next time the pager
         * builds the page.
         */
        var loaded = false

        init {
            imageView.scaleType = ImageView.ScaleType.MATRIX
            imageView.setOnClickListener {
                Analytics.trackEvent(activity, "V2_T4_05_001")
                // Every tap is tracked, but only banners with a non-empty jumpUrl open a page.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    JockeyActivity.start(activity, jumpUrl)
                }
            }
        }

        fun loadImage() {
            if (loaded) {
                return
            }

            Glide.with(activity).load(imageUrl).a(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    RDLog.i("onResourceReady $resource ,dataSource=$dataSource, width = ${resource.intrinsicWidth} ,height=${resource.intrinsicHeight}")

                    ViewUtils.setImage(imageView, resource)
                    loaded = true

                    // Under the RequestListener contract, returning true marks the resource as
                    // handled. The image reaches the view through ViewUtils.setImage.
                    return true
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    RDLog.e("fail to load $e")

                    // Returning false lets Glide apply its normal failure handling to the target.
                    return false
                }

            }).into(imageView)
        }
    }

    private class BannerPagerAdapter : PagerAdapter() {
        private val items = mutableListOf<BannerItem>()

        fun setItems(list: List<BannerItem>) {
            this.items.clear()
            this.items.addAll(list)

            notifyDataSetChanged()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            item.loadImage()

            // Each BannerItem owns one ImageView, and the loop copies are separate items. The
            // parent check stops a view that is still attached from being added twice.
            if (item.imageView.parent == null) {
                container.addView(item.imageView)
            }

            return item.imageView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page key returned by instantiateItem is the ImageView itself.
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(items[position].imageView)
        }

        override fun getCount(): Int {
            return items.size
        }
    }
}
