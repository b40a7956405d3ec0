/*
 * Reads the photo URI list and the start index from the launching intent and hands the list to an
 * inner PagerAdapter. The adapter builds one fitted ImageView per page whenever the ViewPager asks
 * for it, loads the image with Glide, and removes the view when the pager drops the page. The
 * object that stands for each page is that view itself.
 */
package cn.belnorex.middleware.widget.picturepreview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.middleware.databinding.MiddlewarePhotoPreviewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide

/**
 * Full-screen pager over the photo URIs of Navigator.openPhotoPreview ("PHOTO_URI_LIST"), opened
 * at "PHOTO_ITEM_INDEX". A tap on a photo closes it.
 */
@Route(path = "/belnorex_middleware/PhotoPreviewActivity")
class PhotoPreviewActivity : MiddlewareBaseActivity() {

    private lateinit var binding: MiddlewarePhotoPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MiddlewarePhotoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing list gives an empty pager rather than a crash, and getCount is then 0.
        val photos = intent.getStringArrayListExtra("PHOTO_URI_LIST") ?: arrayListOf()
        val index = intent.getIntExtra("PHOTO_ITEM_INDEX", 0)
        binding.vpfPhotoPreview.adapter = PhotoPagerAdapter(photos)
        // An index outside the list falls back to the first page: 5 for three photos gives 0, and
        // so does -1. With an empty list, any index gives 0.
        binding.vpfPhotoPreview.currentItem = if (index in photos.indices) index else 0
    }

    private inner class PhotoPagerAdapter(private val photos: List<String>) : PagerAdapter() {

        override fun getCount(): Int = photos.size

        /**
         * The key returned by instantiateItem is the ImageView itself, so an identity check
         * matches a view to its page.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(this@PhotoPreviewActivity)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { finish() }
            // Glide.with(activity) ties the load to the activity's lifecycle, so loads for pages
            // still in flight stop when the activity goes.
            Glide.with(this@PhotoPreviewActivity).load(photos[position]).into(imageView)
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
