/*
 * Hosts a looping image pager with a dot indicator and an optional close button inside a rounded
 * layout. bindItem turns banner models into pager items, sets visibility, and keeps the models and
 * the close callback. The pager's indicator callbacks drive the dots. Closing hides the view,
 * stores one close record per bound model, then calls the callback.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.data.db.entity.ad.AdCloseRecord
import cn.belnorex.middleware.manager.AdCloseRecordManager
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.ui.core.roundview.RoundConstraintLayout
import resources.LayoutIds
import app.resources.ResourceIds

/**
 * Banner view
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr) {

    private val viewPager: LoopViewPager
    private val indicator: CircleIndicator
    private val closeView: ImageView

    /**
     * Models from the latest bindItem; they are read when close is clicked.
     */
    private var models: List<BannerModel>? = null
    private var onCloseClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds.bannerView, this, true)
        viewPager = findViewById(ResourceIds.bannerPager)
        indicator = findViewById(ResourceIds.bannerIndicator)
        closeView = findViewById(ResourceIds.bannerClose)
        indicator.removeAllViews()
        // The pager reports page and count changes here; dots are shown only when there is more
        // than one page.
        viewPager.indicator = object : LoopViewPager.Indicator {
            override fun onPageChanged(position: Int) {
                indicator.selectPage(position)
            }

            override fun onCountChanged(count: Int) {
                if (count > 1) {
                    indicator.createIndicators(count, 0)
                } else {
                    indicator.removeAllViews()
                }
            }
        }
        closeView.setOnClickListener {
            handleCloseClick()
        }
    }

    private fun handleCloseClick() {
        visibility = GONE
        // Writes a record for every bound model's posCode and adId, not just for the page on
        // screen.
        models?.forEach {
            val record = AdCloseRecord(posCode = it.posCode, adId = it.adId)
            AdCloseRecordManager.insertAdCloseRecord(record)
        }
        onCloseClick?.invoke()
    }

    /**
     * Bind banner data to view pager.
     */
    fun bindItem(item: BannerItemModel, onCloseClick: (() -> Unit)? = null) {
        this.models = item.models
        // The radius is in dp and is applied only when positive; the outline then clips children
        // to the rounded shape.
        if (item.cornerRadius > 0f) {
            delegate.setCornerRadius(item.cornerRadius.dpToPx())
            clipToOutline = true
        }
        val source = models ?: emptyList()
        val list = ArrayList<LoopViewPager.BannerItem>()
        source.forEach { model ->
            list.add(
                LoopViewPager.BannerItem(
                    model.imageUrl,
                    model.jumpUrl,
                    model.checkLogin,
                    model.adId
                )
            )
        }
        viewPager.setDataList(list)
        // An empty model list hides the whole banner, whatever showClose says.
        visibility = if (item.models.isNotEmpty()) VISIBLE else GONE
        closeView.visibility = if (item.showClose) VISIBLE else GONE
        // Replaces any earlier callback; passing null clears it.
        this.onCloseClick = onCloseClick
    }
}
