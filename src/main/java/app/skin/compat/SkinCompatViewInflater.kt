/*
 * Maps fully qualified widget class names to skinnable or themed view classes, building each with
 * its two-argument (context, attrs) constructor. createView only delegates to createCompatView, so
 * a null from the lookup passes straight back to whoever calls this ViewInflater. The lookup is a
 * single exact string match, and unknown names, short tag names and empty strings all yield null.
 * Several names map to classes with unrelated names, so the view built is not always a skin
 * variant of the class named.
 */
package app.skin.compat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.skin.ViewInflater
import app.ui.gesture.ThemedGestureLockView
import app.ui.loadmore.LoadAnimationView
import app.ui.loading.SquareLinearLayout
import app.ui.loop.StyledLoopView
import app.ui.password.PasswordEditTextMaskLayout2
import skinview.SkinRoundFrameLayout
import skinview.SkinRoundLinearLayout
import skinview.SkinRoundRelativeLayout
import app.ui.scroll.StickyScrollView3
import app.ui.scroll.SuperStickyScrollView
import app.ui.snackbar.SnackbarLayout
import app.ui.taglayout.TabFlowLayout2
import app.ui.taglayout.TagLayout2
import app.widget.ViewCacheLayout
import cn.belnorex.ui.skin.compat.widget.SkinCompatClearEditText
import cn.belnorex.ui.skin.compat.widget.SkinCompatEmptyDelCallbackEditText
import cn.belnorex.ui.skin.compat.widget.SkinCompatFixUnspecifiedHeightRecyclerView
import cn.belnorex.ui.skin.compat.widget.SkinCompatRotateImageButton
import cn.belnorex.ui.skin.compat.widget.SkinCompatVerificationCodeView
import cn.belnorex.ui.skin.compat.widget.badgeview.SkinCompatBadgeImageView
import cn.belnorex.ui.skin.compat.widget.badgeview.SkinCompatBadgeRadioButton
import cn.belnorex.ui.skin.compat.widget.badgeview.SkinCompatBadgeTextView
import cn.belnorex.ui.skin.compat.widget.banner.pager.SkinCompatPagerRecyclerView
import cn.belnorex.ui.skin.compat.widget.circularview.SkinCompatCircularImageView
import cn.belnorex.ui.skin.compat.widget.circularview.SkinCompatRoundImageView
import cn.belnorex.ui.skin.compat.widget.extended.SkinCompatExpandTextView
import cn.belnorex.ui.skin.compat.widget.extended.SkinCompatExtendedConstraintLayout
import cn.belnorex.ui.skin.compat.widget.keyboard.SkinCompatCustomKeyboardEditText
import cn.belnorex.ui.skin.compat.widget.keyboardview.SkinCompatSecurityKeyboardEditText
import cn.belnorex.ui.skin.compat.widget.password.SkinCompatGridPaddingPwdEditText
import cn.belnorex.ui.skin.compat.widget.password.SkinCompatGridPasswordEditText
import cn.belnorex.ui.skin.compat.widget.password.SkinCompatPasswordEditText
import cn.belnorex.ui.skin.compat.widget.password.SkinCompatUnderlinePasswordEditText
import cn.belnorex.ui.skin.compat.widget.roundview.SkinCompatRoundConstraintLayout
import cn.belnorex.ui.skin.compat.widget.roundview.SkinCompatRoundTextView
import cn.belnorex.ui.skin.compat.widget.span.SkinCompatSpannableImageTextView
import cn.belnorex.ui.skin.compat.widget.span.SkinCompatSpannableTextView
import ui.indicator.CrossBarIndicatorView
import ui.widget.ArrowView
import ui.widget.ColoredFineLine
import ui.widget.ColoredProgressBar
import ui.widget.ColoredSwitchButton
import ui.widget.ColoredWaveTabView
import ui.widget.FailedOrEmptyContainer
import ui.widget.LoadingEmptyLayout
import ui.widget.ShapeIconView
import ui.widget.StyledBaseView
import ui.widget.ThemeWrapperView
import ui.widget.ThemedBaseView
import ui.widget.ThemedStatusBar
import ui.wheel.StyledTimeWheelView
import ui.wheel.StyledWheelView
import toolbar.CustomToolbar2

/**
 * Holds no state, so one instance can serve any number of inflations.
 */
class SkinCompatViewInflater : ViewInflater {
    /**
     * Returns a new view for a handled name, or null. attrs is never read here; it goes unchanged
     * to the chosen view's constructor.
     */
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        // First try to create as a compat view
        val compatView = createCompatView(context, name, attrs)
        if (compatView != null) {
            // A non-null view is returned as built, with no further setup.
            return compatView
        }

        // Reached only when createCompatView found no match, so both paths return exactly what
        // createCompatView returned.
        return null
    }

    /**
     * Public, so callers can use the name table directly without going through createView. Every
     * call builds a fresh view instance, and nothing is cached between calls. No exception is
     * caught here, so a constructor that throws while reading attrs propagates out through
     * createView to the caller.
     */
    fun createCompatView(context: Context, name: String, attrs: AttributeSet): View? {
        // Kotlin's when compares name with equals, branch by branch, and takes the first match, so
        // matching is exact and case-sensitive. For example, "cn.belnorex.ui.core.ClearEditText"
        // yields SkinCompatClearEditText, while "ClearEditText" or the same class under another
        // package falls through to else and gives null. To support another widget, add a branch
        // with its full name; a repeated string would never reach its second branch. Some targets
        // do not share the source name, for example WindowInsetSpace builds ThemedBaseView and
        // BannerView builds ViewCacheLayout.
        return when (name) {
            "cn.belnorex.ui.core.circularview.RoundImageView" -> SkinCompatRoundImageView(context, attrs)
            "cn.belnorex.ui.core.loadmore.LoadAnimationView" -> LoadAnimationView(context, attrs)
            "cn.belnorex.ui.core.roundview.RoundConstraintLayout" -> SkinCompatRoundConstraintLayout(context, attrs)
            "cn.belnorex.ui.core.text.SpannableImageTextView" -> SkinCompatSpannableImageTextView(context, attrs)
            "cn.belnorex.ui.core.WindowInsetSpace" -> ThemedBaseView(context, attrs)
            "cn.belnorex.ui.core.RotateImageButton" -> SkinCompatRotateImageButton(context, attrs)
            "cn.belnorex.ui.core.loading.SquareLinearLayout" -> SquareLinearLayout(context, attrs)
            "cn.belnorex.ui.core.SwitchButton" -> ColoredSwitchButton(context, attrs)
            "cn.belnorex.ui.core.topsnackbar.SnackbarLayout" -> SnackbarLayout(context, attrs)
            "cn.belnorex.ui.core.StartCompressedLinearLayout" -> ThemeWrapperView(context, attrs)
            "cn.belnorex.ui.core.password.GridPasswordEditText" -> SkinCompatGridPasswordEditText(context, attrs)
            "cn.belnorex.ui.core.roundview.RoundFrameLayout" -> SkinRoundFrameLayout(context, attrs)
            "cn.belnorex.ui.core.taglayout.TagLayout" -> TagLayout2(context, attrs)
            "cn.belnorex.ui.core.password.UnderlinePasswordEditText" -> SkinCompatUnderlinePasswordEditText(context, attrs)
            "cn.belnorex.ui.core.FailedOrEmptyFrameLayout" -> FailedOrEmptyContainer(context, attrs)
            "cn.belnorex.ui.core.FixUnspecifiedHeightRecyclerView" -> SkinCompatFixUnspecifiedHeightRecyclerView(context, attrs)
            "cn.belnorex.ui.core.text.SpannableTextView" -> SkinCompatSpannableTextView(context, attrs)
            "cn.belnorex.ui.core.keyboardview.SecurityKeyboardEditText" -> SkinCompatSecurityKeyboardEditText(context, attrs)
            "cn.belnorex.ui.core.badgeView.BadgeTextView" -> SkinCompatBadgeTextView(context, attrs)
            "cn.belnorex.ui.core.customtoolbar.CustomToolbar" -> CustomToolbar2(context, attrs)
            "cn.belnorex.ui.core.taglayout.TabFlowLayout" -> TabFlowLayout2(context, attrs)
            "cn.belnorex.ui.core.VirtualStatusBar" -> ThemedStatusBar(context, attrs)
            "cn.belnorex.ui.core.badgeView.BadgeRadioButton" -> SkinCompatBadgeRadioButton(context, attrs)
            "cn.belnorex.ui.core.loopview.LoopView" -> StyledLoopView(context, attrs)
            "cn.belnorex.ui.core.wheel.base.WheelView" -> StyledWheelView(context, attrs)
            "cn.belnorex.ui.core.gesturepassword.GestureLockView" -> ThemedGestureLockView(context, attrs)
            "cn.belnorex.ui.core.VerificationCodeView" -> SkinCompatVerificationCodeView(context, attrs)
            "cn.belnorex.ui.core.EmptyDelCallbackEditText" -> SkinCompatEmptyDelCallbackEditText(context, attrs)
            "cn.belnorex.ui.core.CustomProgressBar" -> ColoredProgressBar(context, attrs)
            "cn.belnorex.ui.core.FailedLoadingEmptyLayout" -> LoadingEmptyLayout(context, attrs)
            "cn.belnorex.ui.core.roundview.RoundTextView" -> SkinCompatRoundTextView(context, attrs)
            "cn.belnorex.ui.core.banner.indicator.CrossBarIndicator" -> CrossBarIndicatorView(context, attrs)
            "cn.belnorex.ui.core.password.PasswordEditText" -> SkinCompatPasswordEditText(context, attrs)
            "cn.belnorex.ui.core.roundview.RoundLinearLayout" -> SkinRoundLinearLayout(context, attrs)
            "cn.belnorex.ui.core.scrollView.StickyScrollView" -> StickyScrollView3(context, attrs)
            "cn.belnorex.ui.core.ShapeIcon" -> ShapeIconView(context, attrs)
            "cn.belnorex.ui.core.scrollView.SuperStickyScrollView" -> SuperStickyScrollView(context, attrs)
            "cn.belnorex.ui.core.banner.pager.PagerRecyclerView" -> SkinCompatPagerRecyclerView(context, attrs)
            "cn.belnorex.ui.core.password.PasswordEditTextMaskLayout" -> PasswordEditTextMaskLayout2(context, attrs)
            "cn.belnorex.ui.core.extended.ExtendedConstraintLayout" -> SkinCompatExtendedConstraintLayout(context, attrs)
            "cn.belnorex.ui.core.keyboard.CustomKeyboardEditText" -> SkinCompatCustomKeyboardEditText(context, attrs)
            "cn.belnorex.ui.core.banner.BannerView" -> ViewCacheLayout(context, attrs)
            "cn.belnorex.ui.core.wheel.TimeWheel" -> StyledTimeWheelView(context, attrs)
            "cn.belnorex.ui.core.ArrowView" -> ArrowView(context, attrs)
            "cn.belnorex.ui.core.badgeView.BadgeImageView" -> SkinCompatBadgeImageView(context, attrs)
            "cn.belnorex.ui.core.ClearEditText" -> SkinCompatClearEditText(context, attrs)
            "cn.belnorex.ui.core.roundview.RoundRelativeLayout" -> SkinRoundRelativeLayout(context, attrs)
            "cn.belnorex.ui.core.circularview.CircularImageView" -> SkinCompatCircularImageView(context, attrs)
            "cn.belnorex.ui.core.extended.ExpandTextView" -> SkinCompatExpandTextView(context, attrs)
            "cn.belnorex.ui.core.AutoModeTabLayout" -> StyledBaseView(context, attrs)
            "cn.belnorex.ui.core.WaveSideBar" -> ColoredWaveTabView(context, attrs)
            "cn.belnorex.ui.core.password.GridPaddingPwdEditText" -> SkinCompatGridPaddingPwdEditText(context, attrs)
            "cn.belnorex.ui.core.FineLine" -> ColoredFineLine(context, attrs)
            else -> null
        }
    }
}
