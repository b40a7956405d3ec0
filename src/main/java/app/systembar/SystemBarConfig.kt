/*
 * Collects status bar and navigation bar settings through a builder and passes them to
 * SystemBarHelper in one of two modes. build copies every builder field into a new config, so
 * later builder calls leave an already built config unchanged. apply lays content out to fit the
 * system windows using both the normal and the dark backgrounds. applyOverlay lets content run
 * under the bars and passes only the dark backgrounds.
 */
package app.systembar

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * @desc 使用建造者模式配置状态栏和导航栏
 *
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class SystemBarConfig private constructor(private val activity: Activity) {
    companion object Companion {
        fun builder(activity: Activity): Builder {
            return Builder(activity)
        }
    }

    private var statusDark: Boolean? = null // 是否为暗色
    private var statusDrawable: Drawable? = null // 透明时的背景
    private var statusDarkDrawable: Drawable? = statusDrawable // 暗色时的背景

    /**
     * SystemBarHelper also reacts to 1: in overlay mode it adds the navigation inset as bottom
     * padding, and any non-zero value turns on the dark navigation handling.
     */
    private var applyNavigation: Int = 0 // 0不处理导航栏，2为透明导航栏
    private var navigationDark: Boolean? = null // 是否为暗色
    private var navDrawable: Drawable? = null // 导航栏的背景
    private var navDarkDrawable: Drawable? = navDrawable // 导航栏暗色的背景

    /**
     * 设置布局生效
     */
    fun apply() {
        SystemBarHelper.applyBarsFitWindow(
            activity, statusDark, statusDrawable, statusDarkDrawable, applyNavigation, navigationDark,
            navDrawable, navDarkDrawable
        )
    }

    /**
     * 以覆盖方式设置状态栏和导航栏
     */
    fun applyOverlay() {
        // Null is sent for the normal drawables, so the status bar view that SystemBarHelper
        // creates on every apply gets no background from this path.
        SystemBarHelper.applyDarkBars(
            activity, statusDark, statusDarkDrawable,
            applyNavigation, navigationDark, navDarkDrawable
        )
    }

    class Builder(private val activity: Activity) {
        private var statusDark: Boolean? = null // 是否为暗色
        private var statusDrawable: Drawable? = null // 状态栏
        private var statusDarkDrawable: Drawable? = statusDrawable

        private var applyNavigation: Int = 0
        private var navigationDark: Boolean? = null // 是否为暗色
        private var navDrawable: Drawable? = null // 导航栏
        private var navDarkDrawable: Drawable? = navDrawable

        // 暗色背景是否已单独设置
        private var navDarkSet = false
        private var statusDarkSet = false

        fun setApplyNavigation(applyNavigation: Int): Builder {
            this.applyNavigation = applyNavigation
            return this
        }

        fun build(): SystemBarConfig {
            val config = SystemBarConfig(activity)
            config.statusDark = statusDark
            config.statusDrawable = statusDrawable
            config.statusDarkDrawable = statusDarkDrawable

            config.applyNavigation = applyNavigation
            config.navigationDark = navigationDark
            config.navDrawable = navDrawable
            config.navDarkDrawable = navDarkDrawable

            return config
        }

        /**
         * Marks the dark background as chosen, so a later setNavDrawable leaves it alone; passing
         * null still counts as chosen.
         */
        fun setNavDarkDrawable(navDarkDrawable: Drawable?): Builder {
            this.navDarkDrawable = navDarkDrawable
            navDarkSet = true
            return this
        }

        fun setNavDrawable(navDrawable: Drawable?): Builder {
            this.navDrawable = navDrawable

            // The normal drawable doubles as the dark one only until setNavDarkDrawable runs.
            // setNavDrawable(a) then setNavDarkDrawable(b) gives dark b, and the reverse order
            // also keeps b.
            if (!navDarkSet) {
                this.navDarkDrawable = navDrawable
            }
            return this
        }

        fun setNavigationDark(navigationDark: Boolean): Builder {
            this.navigationDark = navigationDark
            return this
        }

        fun setStatusDark(statusDark: Boolean): Builder {
            this.statusDark = statusDark
            return this
        }

        fun setStatusDarkDrawable(statusDarkDrawable: Drawable?): Builder {
            this.statusDarkDrawable = statusDarkDrawable
            statusDarkSet = true

            return this
        }

        fun setStatusDrawable(statusDrawable: Drawable?): Builder {
            this.statusDrawable = statusDrawable

            // Follows the same rule as the navigation pair: the status drawable is copied into the
            // dark slot only while setStatusDarkDrawable has not been called.
            if (!statusDarkSet) {
                this.statusDarkDrawable = statusDrawable
            }
            return this
        }
    }
}
