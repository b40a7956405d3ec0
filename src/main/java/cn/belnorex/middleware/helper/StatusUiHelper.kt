/*
 * Builds the placeholder views a screen can show in place of its content: an empty state, a
 * load-failure state and a loading state. Each create method inflates its own layout with no
 * parent, sets the background from a color resource and returns the view for the caller to attach.
 * The empty-state builder shows or hides the description, secondary tip, action button and icon
 * separately, according to which optional resources are passed.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.belnorex.base.utils.ChangeCalculator
import res.AppStrings
import res.ColorRes2
import res.DrawableResources
import res.IdRes
import res.LayoutRes

/**
 * 状态页通用构造
 */
object StatusUiHelper {

    /**
     * 生成空状态布局
     * @param context 上下文
     * @param bgColor 背景色
     * @param desc 描述
     * @param actionDesc 动作描述
     * @param iconId 图标
     * @param descClickMark 描述中点击文字
     * @param descClickAction 描述中文字按钮点击事件回调
     * @param action 按钮点击事件回调
     */
    @JvmStatic
    fun createStatusView(
        context: Context,
        @ColorRes bgColor: Int = ColorRes2.statusBackground,
        @StringRes desc: Int = AppStrings.emptyDataTips,
        @StringRes descTip: Int? = null,
        @StringRes actionDesc: Int? = null,
        @DrawableRes iconId: Int? = DrawableResources.statusEmptyIcon,
        @StringRes descClickMark: Int? = null,
        @ColorRes descClickMarkColor: Int? = null,
        action: (View) -> Unit = {},
        descClickAction: () -> Unit = {}
    ): View {
        val v: View = inflateEmptyView(context)
        v.setBackgroundResource(bgColor)
        val descTv = v.findViewById<TextView>(IdRes.tvStatusDesc)
        // A desc of 0 is treated as "no description" and hides the text line instead of passing 0
        // to setText.
        if (desc == 0) {
            descTv.visibility = View.GONE
        } else {
            if (descClickMark == null) {
                descTv.setText(desc)
            } else {
                // With a click mark, both strings are resolved here and handed to
                // ChangeCalculator.setClickableText. The mark color falls back to clickMarkDefault
                // when descClickMarkColor is null.
                ChangeCalculator.setClickableText(
                    descTv,
                    context.getString(desc),
                    context.getString(descClickMark),
                ContextCompat.getColor(context, descClickMarkColor ?: ColorRes2.clickMarkDefault),descClickAction
                )
            }
        }

        val descTipTv = v.findViewById<TextView>(IdRes.tvStatusDescTip)
        // Each optional part is shown only when its resource is non-null. Otherwise it is set
        // GONE, so it takes no space and the remaining parts close up.
        if (descTip != null) {
            descTipTv.visibility = View.VISIBLE
            descTipTv.setText(descTip)
        } else {
            descTipTv.visibility = View.GONE
        }
        val actionBtn = v.findViewById<TextView>(IdRes.tvStatusAction)
        if (actionDesc != null) {
            actionBtn.setText(actionDesc)
            actionBtn.visibility = View.VISIBLE
            // The clicked view is passed on to action. With the default empty lambda, the button
            // is still visible but does nothing.
            actionBtn.setOnClickListener {
                action.invoke(it)

            }
        } else {
            actionBtn.visibility = View.GONE
        }
        // iconId defaults to statusEmptyIcon, so the icon is hidden only when a caller passes null
        // explicitly.
        if (iconId != null) {
            val imageIv = v.findViewById<ImageView>(IdRes.ivStatusIcon)
            imageIv.visibility = View.VISIBLE
            imageIv.setImageResource(iconId)
        } else {
            v.findViewById<ImageView>(IdRes.ivStatusIcon).visibility = View.GONE
        }
        return v
    }

    @JvmStatic
    fun createErrorView(
        context: Context,
        @ColorRes bgColor: Int = ColorRes2.statusBackground,
        @StringRes errorText: Int = AppStrings.loadFailedTips
    ): View {
        // The error text view always gets a string; loadFailedTips is used when the caller passes
        // none.
        val v: View = inflateFailedView(context)
        v.findViewById<TextView>(IdRes.tvErrorText).setText(errorText)
        v.setBackgroundResource(bgColor)
        return v


    }

    @JvmStatic
    fun createLoadingView(
        context: Context,
        @ColorRes bgColor: Int = ColorRes2.statusBackground,
        @ColorRes flBgColor: Int = ColorRes2.loadingContainerBackground
    ): View {
        // Only the outer background is set here; the loading layout is otherwise returned as
        // inflated.
        val v: View = inflateLoadingView(context)
        v.setBackgroundResource(bgColor)
        return v
    }

    /**
     * Inflating with a null root means the layout's root layout attributes are not turned into
     * layout params. The caller's parent supplies them when the view is added.
     */
    fun inflateEmptyView(context: Context): View {
        return LayoutInflater.from(context).inflate(LayoutRes.statusEmpty, null)
    }

    fun inflateFailedView(context: Context): View {
        return LayoutInflater.from(context).inflate(LayoutRes.statusFailed, null)
    }

    fun inflateLoadingView(context: Context): View {
        return LayoutInflater.from(context).inflate(LayoutRes.statusLoading, null)
    }

    @JvmStatic
    fun createEmptyLayout(context: Context, @ColorRes bgColor: Int, @StringRes desc: Int, @StringRes descTip: Int?,
                          @StringRes actionDesc: Int?, @DrawableRes iconId: Int?, @StringRes descClickMark: Int? ,
                          @ColorRes descClickMarkColor: Int?,action: (View) -> Unit): View {
        // Arguments go by position, so their order must match createStatusView's parameter list.
        // descClickAction is left at its no-op default, so the clickable mark does nothing when
        // tapped.
        return createStatusView(context, bgColor,desc,descTip,actionDesc, iconId, descClickMark, descClickMarkColor,action)
    }

}
