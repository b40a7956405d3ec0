/*
 * Controls how an activity's status bar and navigation bar look by combining system UI visibility
 * flags, window bar colors, RomUtils icon calls, and plain views added to the decor view as bar
 * backgrounds. applyBars is the single path. It first sets content padding from the last recorded
 * insets. Then four compute steps in turn each take the flag word, may add or remove bar views,
 * and return the updated word, which is written once at the end. Bar views are found by string
 * tags and carry a keyed tag saying whether a dark request added them. The inset fields are shared
 * state: the listener writes them, and the next apply reads them.
 */
package app.systembar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import app.util.ViewIds

/**
 * @desc 状态栏和导航栏的帮助类
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object SystemBarHelper {

    /**
     * 系统窗口顶部与底部的插入值，由WindowInsets监听器更新
     */
    var statusBarInset: Int = 0
    /**
     * The listener writes this only when the bottom inset is no taller than the navigation bar, so
     * the last navigation-sized value is kept while a keyboard is showing.
     */
    var navigationBarInset: Int = 0

    /**
     * 创建导航栏视图
     */
    private fun createNavigationBarView(context: Context, drawable: Drawable?): View {
        val navigationBarView = View(context)
        // Height comes from the platform dimen, not from the recorded insets; the gravity pins the
        // view to the bottom edge.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getNavigationBarHeight(context)
        )
        params.gravity = Gravity.BOTTOM
        navigationBarView.layoutParams = params
        navigationBarView.background = drawable
        return navigationBarView
    }

    /**
     * 创建状态栏视图
     */
    private fun createStatusBarView(context: Context, drawable: Drawable?): View {
        val statusBarView = View(context)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(context)
        )
        params.gravity = Gravity.TOP
        statusBarView.layoutParams = params
        statusBarView.background = drawable
        return statusBarView
    }

    /**
     * 根据名称获取系统dimen资源的像素值
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getDimenByName(context: Context, name: String): Int {
        val res = context.resources
        // An unknown name yields id 0, and getDimensionPixelSize then throws
        // Resources.NotFoundException, so callers pass only names the platform defines.
        val resourceId = res.getIdentifier(name, "dimen", "android")
        return res.getDimensionPixelSize(resourceId)
    }

    /**
     * 获取导航栏的高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        return getDimenByName(context, "navigation_bar_height")
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        return getDimenByName(context, "status_bar_height")
    }

    /**
     * 检查当前的设备，是否需要导航栏
     * @param windowManager 窗口管理器
     * @return 如果需要导航栏，则返回true，否则返回false
     */
    fun hasNavigationBar(windowManager: WindowManager): Boolean {
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        val realWidth = metrics.widthPixels

        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels
        // Compares the full screen size with the size left to the app. For example, real 1080x2340
        // against 1080x2214 leaves a 126-pixel gap, so this returns true. A gap in width also
        // counts, which covers a bar on the side.
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
    }

    /**
     * 移除导航栏视图
     */
    private fun removeNavigationBarView(decorView: ViewGroup) {
        val navigationBarView = decorView.findViewWithTag<View>("tag_navigation_bar")
        if (navigationBarView != null) {
            decorView.removeView(navigationBarView)
        }
    }

    /**
     * 移除状态栏视图
     */
    private fun removeStatusBarView(decorView: ViewGroup) {
        val statusBarView = decorView.findViewWithTag<View>("tag_status_bar")
        if (statusBarView != null) {
            decorView.removeView(statusBarView)
        }
    }

    /**
     * 同时设置状态栏和导航栏
     */
    private fun applyBars(
        activity: Activity,
        statusDark: Boolean?,
        statusDrawable: Drawable?,
        statusDarkDrawable: Drawable?,
        applyNavigation: Int,
        navigationDark: Boolean?,
        navDrawable: Drawable?,
        navDarkDrawable: Drawable?,
        isFitWindow: Boolean
    ) {
        // Padding runs first so the content child's fitsSystemWindows and padding match this
        // call's mode. It also installs the listener that refreshes the inset fields for later
        // calls.
        adjustContentPadding(activity, applyNavigation, isFitWindow)


        val window = activity.window
        val decorView = window.decorView as ViewGroup
        // The word starts at 0, so any flag the steps below don't add is cleared when it is
        // written. The "and inv" branches only undo bits set earlier in this same call.
        var systemUiVisibility = 0
        // This step always runs. It makes the status bar color transparent, ensures the status bar
        // view exists with the normal drawable, and adds the stable and fullscreen layout flags so
        // content can extend under the bar.
        systemUiVisibility = computeStatusFlagsTransparent(
            activity,
            window,
            decorView,
            statusDrawable,
            systemUiVisibility
        )
        // MIUI
        systemUiVisibility = computeStatusFlags(
            activity,
            window,
            decorView,
            statusDark,
            statusDarkDrawable,
            systemUiVisibility
        )

        // The order matters here. The translucent step may add the navigation view with the normal
        // drawable. Below Android O, the dark step after it can then swap that view's background
        // and dark tag.
        systemUiVisibility = computeNavFlagsTranslucent(
            activity,
            window,
            decorView,
            applyNavigation,
            navDrawable,
            isFitWindow,
            systemUiVisibility
        )

        systemUiVisibility = computeNavFlagsDark(
            activity,
            window,
            decorView,
            applyNavigation,
            navigationDark,
            navDarkDrawable,
            isFitWindow,
            systemUiVisibility
        )
        // This single write replaces whatever visibility flags the decor view had before.
        decorView.systemUiVisibility = systemUiVisibility
    }

    private fun computeNavFlagsDark(
        activity: Activity,
        window: Window,
        decorView: ViewGroup,
        applyNavigation: Int,
        navigationDark: Boolean?,
        navDarkDrawable: Drawable?,
        fitSystemWindow: Boolean,
        systemUiVisibility: Int
    ): Int {
        // 暗色
        var updatedVisibility = systemUiVisibility
        // Any non-zero mode enters here, including 1, while the translucent step acts only on 2. A
        // null navigationDark skips everything.
        if (applyNavigation != 0) {
            if (navigationDark != null) {
                val windowManager = activity.windowManager
                val hasNavigationBar = hasNavigationBar(windowManager)
                if (hasNavigationBar) {
                    // From Android O, the light-navigation flag gives dark icons directly, so no
                    // extra view is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        updatedVisibility = if (navigationDark) {
                            updatedVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        } else {
                            updatedVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        }
                    } else {
                        if (navigationDark) {
                            // Below O there is no such flag, so a dark request is shown by drawing
                            // behind a transparent bar. The navigation view gets the dark drawable
                            // and a true dark tag.
                            window.navigationBarColor = Color.TRANSPARENT
                            updatedVisibility =
                                updatedVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            updateNavigationBar(
                                activity,
                                decorView,
                                fitSystemWindow,
                                navDarkDrawable,
                                navigationDark
                            )
                        } else {
                            val navigationBarView =
                                decorView.findViewWithTag<View>("tag_navigation_bar")
                            // Only a view marked dark by this path is removed, with the bar color
                            // set to white. A view added by the translucent step carries a null
                            // dark tag and stays.
                            if (navigationBarView != null && navigationBarView.getTag(ViewIds.tagNavigationBarDark) == true) {
                                window.navigationBarColor = Color.WHITE

                                removeNavigationBarView(decorView)
                            }
                        }
                    }
                } else {
                    // Without a navigation bar, a leftover view from an earlier dark request is
                    // taken off, again only when its dark tag is true.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        val navigationBarView =
                            decorView.findViewWithTag<View>("tag_navigation_bar")
                        if (navigationBarView != null
                            && navigationBarView.getTag(ViewIds.tagNavigationBarDark) == true
                        ) {
                            removeNavigationBarView(decorView)
                        }
                    }
                }
            }
        }
        return updatedVisibility
    }

    private fun computeNavFlagsTranslucent(
        activity: Activity,
        window: Window,
        decorView: ViewGroup,
        applyNavigation: Int,
        navDrawable: Drawable?,
        fitSystemWindow: Boolean,
        systemUiVisibility: Int
    ): Int {
        var updatedVisibility = systemUiVisibility
        // 透明
        if (applyNavigation == 2) {
            val windowManager = activity.windowManager
            val hasNavigationBar = hasNavigationBar(windowManager)
            if (hasNavigationBar) {
                window.navigationBarColor = Color.TRANSPARENT

                updateNavigationBar(activity, decorView, fitSystemWindow, navDrawable)
                updatedVisibility =
                    updatedVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            } else {
                // With no navigation bar, the view is removed whatever its tag, and the
                // hide-navigation layout flag is cleared from the word built so far.
                removeNavigationBarView(decorView)
                updatedVisibility =
                    updatedVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()
            }
        }
        return updatedVisibility
    }

    private fun computeStatusFlags(
        activity: Activity,
        window: Window,
        decorView: ViewGroup,
        statusDark: Boolean?,
        statusDarkDrawable: Drawable?,
        systemUiVisibility: Int
    ): Int {
        // MIUI修改
        var updatedVisibility = systemUiVisibility
        if (statusDark != null) {
            // The standard flag is the fallback. It is used when the ROM is neither MIUI V6+ nor
            // Flyme, or when the ROM call returns false, for example on MIUI with code 7 or above
            // and no Flyme match. setStatusBarDarkMode is only called when isMiuiOrFlyme is true.
            if (!RomUtils.isMiuiOrFlyme() || !RomUtils.setStatusBarDarkMode(window, statusDark)) {
                if (RomUtils.supportsDarkIconsLegacy()) {
                    // The light-status-bar flag asks for dark icons, so a dark request sets it and
                    // a light request clears it.
                    updatedVisibility = if (statusDark) {
                        updatedVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        updatedVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                } else {
                    // On this branch, dark is drawn with the dark status drawable behind a
                    // transparent bar. Light removes the view only when a dark request added it.
                    if (statusDark) {
                        window.statusBarColor = Color.TRANSPARENT

                        updateStatusBar(activity, decorView, statusDarkDrawable, statusDark)
                        updatedVisibility = updatedVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    } else {
                        val statusBarView =
                            decorView.findViewWithTag<View>("tag_status_bar")
                        if (statusBarView != null && statusBarView.getTag(ViewIds.tagStatusBarDark) == true) {
                            window.statusBarColor = Color.WHITE

                            removeStatusBarView(decorView)
                        }
                    }
                }
            }
        }
        return updatedVisibility
    }

    private fun computeStatusFlagsTransparent(
        activity: Activity,
        window: Window,
        decorView: ViewGroup,
        statusDrawable: Drawable?,
        systemUiVisibility: Int
    ): Int {
        var updatedVisibility = systemUiVisibility
        // The color is reset to transparent because the bar background comes from the added view,
        // not from the window color.
        window.statusBarColor = Color.TRANSPARENT

        updateStatusBar(activity, decorView, statusDrawable)
        updatedVisibility = updatedVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return updatedVisibility
    }

    /**
     * 根据系统窗口插入值调整内容视图的内边距
     */
    private fun adjustContentPadding(
        activity: Activity,
        applyNavigation: Int,
        fitSystemWindow: Boolean
    ) {
        val window = activity.window
        val decorView = window.decorView as ViewGroup

        // The padding below uses insets recorded on earlier listener passes, so on the very first
        // call both fields may still be 0.
        decorView.setOnApplyWindowInsetsListener(WindowInsetsListener)
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
        val child = contentView.getChildAt(0)
        // Only a ViewGroup first child of the content frame is adjusted; a plain View is left
        // alone.
        if (child is ViewGroup) {
            child.fitsSystemWindows = fitSystemWindow
            child.clipToPadding = fitSystemWindow
            // In overlay mode content starts under the status bar with no top padding. Bottom
            // padding is the navigation inset only in mode 1, for example 126 pixels if that was
            // recorded; mode 2 gets 0 so content runs under the transparent bar.
            if (!fitSystemWindow) {
                val bottom: Int = if (applyNavigation == 1) {
                    navigationBarInset
                } else {
                    0
                }
                child.setPadding(0, 0, 0, bottom)
            } else {
                // Fit mode pads the top and bottom with the recorded insets and clips to that
                // padding, so children stay clear of both bars.
                child.setPadding(0, statusBarInset, 0, navigationBarInset)
            }
        }
    }

    private object WindowInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            statusBarInset = insets.systemWindowInsetTop
            // 避免把键盘高度也算成导航栏的高度
            if (insets.systemWindowInsetBottom <= getNavigationBarHeight(v.context)) {
                navigationBarInset = insets.systemWindowInsetBottom
            }
            // Returning the insets unconsumed lets the decor view pass them on to its children.
            return insets
        }
    }

    /**
     * 设置状态栏和导航栏，内容适配系统窗口
     */
    fun applyBarsFitWindow(
        activity: Activity,
        statusDark: Boolean?,
        statusDrawable: Drawable?,
        statusDarkDrawable: Drawable?,
        applyNavigation: Int,
        navigationDark: Boolean?,
        navDrawable: Drawable?,
        navDarkDrawable: Drawable?
    ) {
        // In fit mode, content keeps clear of the bars and an added navigation view sits before
        // the content among the decor view's children.
        applyBars(
            activity,
            statusDark,
            statusDrawable,
            statusDarkDrawable,
            applyNavigation,
            navigationDark,
            navDrawable,
            navDarkDrawable,
            true
        )
    }

    /**
     * This overlay variant sends only the dark drawables and passes null for the normal ones.
     */
    fun applyDarkBars(
        activity: Activity,
        statusDark: Boolean?,
        statusDarkDrawable: Drawable?,
        applyNavigation: Int,
        navigationDark: Boolean?,
        navDarkDrawable: Drawable?
    ) {
        applyBarsOverlay(
            activity,
            statusDark,
            null,
            statusDarkDrawable,
            applyNavigation,
            navigationDark,
            null,
            navDarkDrawable
        )
    }

    /**
     * In overlay mode, content runs under the bars and added bar views are appended after the
     * content, so they draw on top of it.
     */
    fun applyBarsOverlay(
        activity: Activity,
        statusDark: Boolean?,
        statusDrawable: Drawable?,
        statusDarkDrawable: Drawable?,
        applyNavigation: Int,
        navigationDark: Boolean?,
        navDrawable: Drawable?,
        navDarkDrawable: Drawable?
    ) {
        applyBars(
            activity,
            statusDark,
            statusDrawable,
            statusDarkDrawable,
            applyNavigation,
            navigationDark,
            navDrawable,
            navDarkDrawable,
            false
        )
    }

    /**
     * 使用更新背景
     */
    fun updateNavigationBar(
        context: Context,
        decorView: ViewGroup,
        fitSystemWindow: Boolean,
        navigationBarDrawable: Drawable?,
        navigationBarDark: Boolean? = null
    ) {
        // 先找出navigationView
        var navigationBar = decorView.findViewWithTag<View>("tag_navigation_bar")
        val statusBar = decorView.findViewWithTag<View>("tag_status_bar")

        // A missing view is created with the given drawable and both tags. In overlay mode it is
        // appended. In fit mode it goes first, or second when the status bar view is already
        // first.
        if (navigationBar == null) {

            navigationBar = createNavigationBarView(context, navigationBarDrawable)
            navigationBar.tag = "tag_navigation_bar"
            navigationBar.setTag(ViewIds.tagNavigationBarDark, navigationBarDark)

            // 如果布局全部添加到了decorView中，则直接添加
            if (!fitSystemWindow) {
                decorView.addView(navigationBar)
            } else {
                val index = if (decorView.getChildAt(0) == statusBar) 1 else 0

                decorView.addView(navigationBar, index)
            }


        } else {
            // An existing view always takes the given dark tag, null included, before its position
            // is checked.
            navigationBar.setTag(ViewIds.tagNavigationBarDark, navigationBarDark)
            // 判断视图的位置，先移除一下再进行更新，避免无法找到视图
            val navigationBarIndex = decorView.indexOfChild(navigationBar)
            val childCount = decorView.childCount

            // Overlay mode wants the view last, or second to last with the status bar view last.
            // For example, with 5 children, index 4, or index 3 with the status bar at 4, keeps
            // the view and only swaps its background.
            if (!fitSystemWindow) {
                if (navigationBarIndex == childCount - 1) {// 最后一个
                    navigationBar.background = navigationBarDrawable
                } else if (navigationBarIndex == childCount - 2) {// 倒数第二个
                    if (decorView.getChildAt(childCount - 1) == statusBar) {
                        navigationBar.background = navigationBarDrawable
                    } else {
                        decorView.removeView(navigationBar)

                        updateNavigationBar(
                            context,
                            decorView,
                            fitSystemWindow,
                            navigationBarDrawable,
                            navigationBarDark
                        )
                    }
                } else {
                    // Any other position removes the view and recurses. The lookup then finds
                    // nothing, so the view is rebuilt in the right place with the new drawable,
                    // and the recursion stops after one level.
                    decorView.removeView(navigationBar)

                    updateNavigationBar(
                        context,
                        decorView,
                        fitSystemWindow,
                        navigationBarDrawable,
                        navigationBarDark
                    )
                }
            } else {
                // Fit mode applies the same rule at the front: index 0, or index 1 when the status
                // bar view is at index 0.
                if (navigationBarIndex == 0) {// 第一个
                    navigationBar.background = navigationBarDrawable
                } else if (navigationBarIndex == 1) {
                    if (decorView.getChildAt(0) == statusBar) {
                        navigationBar.background = navigationBarDrawable
                    } else {
                        decorView.removeView(navigationBar)

                        updateNavigationBar(
                            context,
                            decorView,
                            fitSystemWindow,
                            navigationBarDrawable,
                            navigationBarDark
                        )
                    }
                } else {
                    decorView.removeView(navigationBar)

                    updateNavigationBar(
                        context,
                        decorView,
                        fitSystemWindow,
                        navigationBarDrawable,
                        navigationBarDark
                    )
                }
            }
        }
    }

    fun updateStatusBar(
        context: Context,
        decorView: ViewGroup,
        statusBarDrawable: Drawable?,
        statusBarDark: Boolean? = null
    ) {
        // 先找出statusView
        var statusBar = decorView.findViewWithTag<View>("tag_status_bar")
        val navigationBar = decorView.findViewWithTag<View>("tag_navigation_bar")

        if (statusBar == null) {
            // A new status bar view is always appended, so it becomes the last child of the decor
            // view.
            statusBar = createStatusBarView(context, statusBarDrawable)
            statusBar.tag = "tag_status_bar"
            statusBar.setTag(ViewIds.tagStatusBarDark, statusBarDark)

            decorView.addView(statusBar)
        } else {
            statusBar.setTag(ViewIds.tagStatusBarDark, statusBarDark)
            val statusBarIndex = decorView.indexOfChild(statusBar)
            val childCount = decorView.childCount

            // The view is kept in place when it is last, or second to last with the navigation
            // view last. Otherwise it is removed, and the recursive call re-creates it at the end
            // with the new drawable and tag.
            if (statusBarIndex == childCount - 1) {
                statusBar.background = statusBarDrawable
            } else if (statusBarIndex == childCount - 2) {
                if (decorView.getChildAt(childCount - 1) == navigationBar) {
                    statusBar.background = statusBarDrawable
                } else {
                    decorView.removeView(statusBar)
                    updateStatusBar(context, decorView, statusBarDrawable, statusBarDark)
                }
            } else {
                decorView.removeView(statusBar)
                updateStatusBar(context, decorView, statusBarDrawable, statusBarDark)
            }
        }
    }
}
