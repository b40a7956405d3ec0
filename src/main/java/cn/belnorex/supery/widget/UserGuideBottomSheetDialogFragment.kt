/*
 * Shows a five-page user guide in a non-cancelable bottom sheet, with a ViewPager of images, a row
 * of indicator dots, a title and a scrollable description. Page selection, whether by swipe or by
 * the next button, feeds currentPosition and refreshes the dots, the texts and the button label
 * together. The last page's button reports completion to BiometricsManagerHolder and closes the
 * sheet. The adapter records handled pages in loadedPages, which is touched from both the main
 * thread and Default-dispatcher coroutines under a lock. shownCompletely is saved to the bundle so
 * that a recreated instance dismisses itself at once.
 */
package cn.belnorex.supery.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import biometrics.BiometricsManagerHolder
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.widget.dialog.BaseBottomSheetDialogFragment
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.utils.android.StatusBarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenbedex.finance.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户指引底部弹框，分页展示指引图片和文案
 */
class UserGuideBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Bound in onContentReady; reading any of these views before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var btnNext: TextView
    private lateinit var indicatorContainer: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvFirstTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var bottomView: View
    /**
     * Mirrors the ViewPager's selected page; onNextClicked, destroyItem and finishUpdate all read
     * it.
     */
    private var currentPosition = 0
    /**
     * Parallel arrays indexed by page position; drawableResIds.size sets the page count, the dot
     * count and which page counts as last, so the two string arrays must be at least as long.
     */
    private val drawableResIds = intArrayOf(
        R.drawable.middleware_user_guide1,
        R.drawable.middleware_user_guide2,
        R.drawable.middleware_user_guide3,
        R.drawable.middleware_user_guide4,
        R.drawable.middleware_user_guide5
    )
    /**
     * Title text per page; tipResIds below holds the description per page.
     */
    private val contentResIds = intArrayOf(
        R.string.middleware_user_guide_content1,
        R.string.middleware_user_guide_content2,
        R.string.middleware_user_guide_content3,
        R.string.middleware_user_guide_content4,
        R.string.middleware_user_guide_content5
    )
    private val tipResIds = intArrayOf(
        R.string.middleware_user_guide_tips1,
        R.string.middleware_user_guide_tips2,
        R.string.middleware_user_guide_tips3,
        R.string.middleware_user_guide_tips4,
        R.string.middleware_user_guide_tips5
    )

    /**
     * 是否已经完全显示过一次，如果显示过，则旋转屏幕等操作就不再显示了
     */
    private var shownCompletely: Boolean = false
    /**
     * Closed along with this sheet, both in onDismiss and after the last page; the safe call makes
     * a null value a no-op.
     */
    private var pendingDialog: DialogInterface? = null

    // 记录已加载的页面，避免重复加载
    private val loadedPages = HashMap<Int, Any>()

    // 预加载文本缓存
    private val titleCache = HashMap<Int, String>()
    /**
     * Both text caches fill lazily and are never cleared, so they hold at most one entry per page.
     */
    private val descriptionCache = HashMap<Int, String>()
    
    // 创建一个可复用的指示器引用列表，避免每次都查找视图
    private val indicatorViews = ArrayList<View>()

    /**
     * Screen height minus 45dp, the status bar and the navigation bar; for example 2400 − 135 − 72
     * − 144 = 2049 px at density 3.
     */
    override fun getPeekHeight() = DensityUtils.getScreenHeight(requireActivity()) - 45f.dpToPx() -
            StatusBarUtils.getStatusBarHeight(BaseApp.getAppContext()) - DensityUtils.getNavigationBarHeight(requireActivity())

    override fun getLayoutId() = R.layout.middleware_dialog_user_guide

    override fun onContentReady(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the sheet; only the last page's button
        // does.
        isCancelable = false
        // With no root view, nothing is bound and no listeners are attached.
        val rootView = getRootView() ?: return
        viewPager = rootView.findViewById(R.id.viewPager)
        btnNext = rootView.findViewById(R.id.btnNext)
        indicatorContainer = rootView.findViewById(R.id.indicatorContainer)
        tvTitle = rootView.findViewById(R.id.tvTitle)
        tvFirstTitle = rootView.findViewById(R.id.tv_first_title)
        tvDescription = rootView.findViewById(R.id.tvDescription)
        bottomView = rootView.findViewById(R.id.view_bottom)

        // The bottom area is 250dp for English and 230dp otherwise; assigning the params back and
        // calling requestLayout makes the new height take effect.
        bottomView.layoutParams.apply {
            height = (if (LocaleUtils.isEnglish()) 250f else 230f).dpToPx()
            bottomView.layoutParams = this
            bottomView.requestLayout()
        }

        // 设置描述TextView支持滚动
        tvDescription.movementMethod = ScrollingMovementMethod.getInstance()
        tvDescription.isVerticalScrollBarEnabled = true
        tvDescription.maxLines = 5  // 确保最多显示5行

        // Keeps one page alive on each side, which matches the ±1 range that destroyItem and
        // finishUpdate keep recorded.
        viewPager.offscreenPageLimit = 1

        tvFirstTitle.text = getString(R.string.middleware_user_guide_title)
        viewPager.adapter = GuidePagerAdapter()
        
        // 创建所有指示点，只创建一次
        createIndicators()
        
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateIndicators(position)
                updateTexts(position)
                updateNextButton(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        btnNext.setOnClickListener { onNextClicked(it) }

        updateIndicators(0)
        updateTexts(0)
        updateNextButton(0)
    }

    /**
     * Closes pendingDialog whenever this sheet goes away, including after a completed guide.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        pendingDialog?.dismiss()
    }

    /**
     * Stores the flag under ARG_SHOWN_COMPLETELY so that onViewCreated can read it after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ARG_SHOWN_COMPLETELY, shownCompletely)
    }

    override fun onStart() {
        super.onStart()
        // The nullable cast yields null when no dialog exists, and the null then skips the whole
        // block.
        val bottomSheetDialog = dialog as BottomSheetDialog?
        val bottomSheet =
            bottomSheetDialog?.delegate?.findViewById<FrameLayout>(androidx.navigation.ui.R.id.design_bottom_sheet)
        // Starts collapsed at the peek height, then switches to expanded 100 ms later through a
        // runnable posted on btnNext.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // 初始状态设为折叠
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // 延迟展开
            btnNext.postDelayed({ expandSheet(bottomSheet, behavior) }, 100)
        }
    }

    /**
     * 全部展开
     */
    private fun expandSheet(
        bottomSheet: FrameLayout,
        behavior: BottomSheetBehavior<FrameLayout>
    ) {
        // The posted runnable can run after the fragment has been detached, so expansion only
        // happens while it is still added.
        if (isAdded && bottomSheet.context != null) {
            // 在 Fragment 附加到 Activity 后，展开 Bottom Sheet
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * On a restore where the guide was already finished, it reports completion again and dismisses
     * with state loss allowed. Because run is inline, the return exits onViewCreated and skips
     * super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            shownCompletely = getBoolean(ARG_SHOWN_COMPLETELY)
            if (shownCompletely) {
                BiometricsManagerHolder.onUserGuideCompleted()
                dismissAllowingStateLoss()
                return
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * With five pages, positions 0–3 advance one page, and that change fires onPageSelected, which
     * updates currentPosition. Position 4 completes the guide.
     */
    private fun onNextClicked(view: View) {
        if (currentPosition < drawableResIds.size - 1) {
            viewPager.currentItem = currentPosition + 1
        } else {
            // 最后一页点击"开启探索"，关闭弹框并继续原流程
            BiometricsManagerHolder.onUserGuideCompleted()
            // Set before dismissing so that a later onSaveInstanceState persists it.
            shownCompletely = true
            dismiss()
            pendingDialog?.dismiss()
        }
    }

    /**
     * Only the last page (position 4 of 5) shows the start-exploring label; every other page shows
     * next.
     */
    private fun updateNextButton(position: Int) {
        btnNext.text = getString(
            if (position == drawableResIds.size - 1) R.string.middleware_start_exploring else R.string.middleware_next
        )
    }

    /**
     * Creates one 5dp dot per page with a 5dp end margin, each starting unselected. Calling this
     * again would append a second row of dots.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createIndicators() {
        val context = requireContext()
        val dotSize = 5f.dpToPx()
        val dotMargin = 5f.dpToPx()
        
        // 一次性创建所有指示点
        for (i in drawableResIds.indices) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(dotSize, dotSize)
            params.marginEnd = dotMargin
            dot.layoutParams = params
            dot.background = SkinCompatResources.getDrawableCompat(context, R.drawable.middleware_shape_circle_point_unsel)
            indicatorContainer.addView(dot)
            indicatorViews.add(dot)
        }
    }

    /**
     * Swaps backgrounds only; a position outside 0..size-1 leaves every dot unselected.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateIndicators(position: Int) {
        val context = requireContext()
        
        // 只更新状态，不重新创建视图
        for (j in indicatorViews.indices) {
            indicatorViews[j].background = SkinCompatResources.getDrawableCompat(
                context,
                if (j == position) R.drawable.middleware_shape_circle_point_sel
                else R.drawable.middleware_shape_circle_point_unsel
            )
        }
    }

    /**
     * 更新标题和正文文案（使用缓存避免重复加载字符串资源）
     */
    private fun updateTexts(position: Int) {
        // 缓存标题文本，避免重复加载字符串资源
        val title = titleCache[position] ?: getString(contentResIds[position]).also {
            // On a cache miss, also stores the loaded string and still returns it as the title.
            titleCache[position] = it
        }
        tvTitle.text = title

        // 缓存描述文本，避免重复加载字符串资源
        val description = descriptionCache[position] ?: getString(tipResIds[position]).also {
            descriptionCache[position] = it
        }
        // The same getString failure would surface here if tipResIds were shorter than the page
        // count.
        tvDescription.text = description

        // 预加载下一页文本
        if (position + 1 < contentResIds.size) {
            // 如果还没有缓存下一页标题，预先加载
            if (!titleCache.containsKey(position + 1)) {
                // Prefetches the next page's texts, e.g. position 2 caches page 3; at the last
                // position 4, the check 5 < 5 fails and nothing is prefetched.
                titleCache[position + 1] = getString(contentResIds[position + 1])
            }
            // 如果还没有缓存下一页描述，预先加载
            if (!descriptionCache.containsKey(position + 1)) {
                descriptionCache[position + 1] = getString(tipResIds[position + 1])
            }
        }
    }

    /**
     * ViewPager 适配器，每页显示一张图片
     */
    private inner class GuidePagerAdapter : PagerAdapter() {
        /**
         * Five pages, one per entry in drawableResIds.
         */
        override fun getCount(): Int = drawableResIds.size

        /**
         * The page key is the ImageView itself, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val view = ImageView(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Each call builds a fresh ImageView that shows the placeholder until the real
            // drawable is set.
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            
            // 设置默认占位图
            view.setImageResource(R.drawable.middleware_big_default_picture)
            
            // 异步加载图片
            loadImageAsync(position, view)
            
            // 预加载相邻页面的图片
            preloadAdjacentImages(position)
            
            // Adds the view to the container and returns it as the key matched by
            // isViewFromObject.
            container.addView(view)
            return view
        }

        /**
         * 异步加载图片
         */
        private fun loadImageAsync(position: Int, imageView: ImageView) {
            // A recorded position gets its drawable set right away: directly on the main looper,
            // otherwise posted to it.
            if (synchronized(loadedPages) { loadedPages.containsKey(position) }) {
                // 图片已经处理过，检查当前线程
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // 在主线程直接更新
                    imageView.setImageResource(drawableResIds[position])
                } else {
                    // 在非主线程，使用Handler切换到主线程
                    Handler(Looper.getMainLooper()).post {
                        // Posts the same setImageResource call to the main thread.
                        setCachedImage(imageView, this@UserGuideBottomSheetDialogFragment, position)
                    }
                }
                return
            }
            
            // 使用协程在后台线程标记加载，再回到主线程设置图片
            lifecycleScope.launch(Dispatchers.Default) {
                try {
                    // 标记为已加载，避免在加载过程中重复请求
                    synchronized(loadedPages) { loadedPages[position] = true }
                    
                    withContext(Dispatchers.Main) {
                        // 检查Fragment是否已被销毁
                        if (isAdded) {
                            imageView.setImageResource(drawableResIds[position])
                        }
                    }
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        }
        
        /**
         * 预加载相邻页面的图片
         */
        private fun preloadAdjacentImages(position: Int) {
            // 预加载前一页
            val prevPosition = position - 1
            // Only records the neighbour positions, so when the ViewPager later instantiates them,
            // loadImageAsync sets the image directly instead of launching a coroutine.
            if (prevPosition >= 0 && !synchronized(loadedPages) { loadedPages.containsKey(prevPosition) }) {
                lifecycleScope.launch(Dispatchers.Default) {
                    synchronized(loadedPages) { loadedPages[prevPosition] = true }
                }
            }
            
            // 预加载后一页
            val nextPosition = position + 1
            // The upper bound keeps the last page from recording position 5.
            if (nextPosition < drawableResIds.size && !synchronized(loadedPages) { loadedPages.containsKey(nextPosition) }) {
                lifecycleScope.launch(Dispatchers.Default) {
                    synchronized(loadedPages) { loadedPages[nextPosition] = true }
                }
            }
        }
        
        /**
         * 设置缓存的图片
         */
        private fun setCachedImage(imageView: ImageView, fragment: UserGuideBottomSheetDialogFragment, position: Int) {
            imageView.setImageResource(fragment.drawableResIds[position])
        }

        /**
         * The view is always removed, but the record is dropped only when the page is more than
         * one step away; with currentPosition 3, pages 0 and 1 are forgotten while 2 and 4 are
         * kept.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            container.removeView(view)

            // 释放不可见页面的资源，但保持邻近页面在缓存中
            if (position < currentPosition - 1 || position > currentPosition + 1) {
                // 从记录中移除，下次会重新加载
                synchronized(loadedPages) { loadedPages.remove(position) }
            }
        }
        
        /**
         * 页面更新结束后清理不需要保留的加载记录
         */
        override fun finishUpdate(container: ViewGroup) {
            // Clamps currentPosition into 0..size-1 and keeps only that page and its neighbours
            // recorded; at position 0 the kept set is {0, 1}, so a record for 3 is removed.
            super.finishUpdate(container)
            
            try {
                // 获取当前页位置
                val position = when {
                    currentPosition < 0 -> 0
                    currentPosition >= drawableResIds.size -> drawableResIds.size - 1
                    else -> currentPosition
                }
                
                // 定义要保留的页面范围（当前页及其相邻页）
                val pagesToKeep = HashSet<Int>()
                pagesToKeep.add(position) // 当前页
                if (position > 0) pagesToKeep.add(position - 1) // 前一页
                if (position < drawableResIds.size - 1) pagesToKeep.add(position + 1) // 后一页
                
                // 先复制一份已加载页面的记录，再筛选需要移除的
                val keysToRemove = ArrayList<Int>()
                // The keys are copied under the lock so that the later removals do not change the
                // map while it is being iterated.
                synchronized(loadedPages) {
                    keysToRemove.addAll(loadedPages.keys)
                }
                
                val keysToRemoveIfUnused = ArrayList<Int>()
                for (key in keysToRemove) {
                    // Keys out of range or outside the kept set are removed.
                    if (key < 0 || key >= drawableResIds.size || !pagesToKeep.contains(key)) {
                        keysToRemoveIfUnused.add(key)
                    }
                }
                
                // 清理多余的引用
                synchronized(loadedPages) {
                    for (key in keysToRemoveIfUnused) {
                        if (loadedPages.containsKey(key)) {
                            loadedPages.remove(key)
                        }
                    }
                }
            } catch (e: Exception) {
                // 捕获潜在的异常
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * Bundle key shared by onSaveInstanceState and onViewCreated.
         */
        private const val ARG_SHOWN_COMPLETELY = "arg_shown_completely"
    }
}
