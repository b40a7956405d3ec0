/*
 * Inflates one of three status layouts without a parent and fills it in: a full view with
 * description, tip, action button and icon, an error view with a text, and a plain background
 * view. buildFullView is the only builder with many options; the loading, failed and empty names
 * later on only delegate with fixed arguments. Every builder sets the background from a color
 * resource and returns a detached view that the caller must add to a parent.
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
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import cn.belnorex.base.utils.SpanUtils

object StatusViewBuilder {
    /**
     * 构建整页全状态视图。
     */
    @JvmStatic
    fun buildFullView(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.defaultBackground,
        @StringRes desc: Int = StringIds.defaultStatusDesc,
        @StringRes descTip: Int? = null,
        @StringRes actionDesc: Int? = null,
        @DrawableRes iconId: Int? = DrawableIds.statusIcon,
        @StringRes descClickMark: Int? = null,
        @ColorRes descClickMarkColor: Int? = null,
        action: (View) -> Unit = { },
        descClickAction: () -> Unit = { }
    ): View {
        // Inflated with a null root, so the layout_ attributes on the layout's root element are
        // ignored.
        val view = inflateFullLayout(context)
        view.setBackgroundResource(bgColor)

        val tvDesc = view.findViewById<TextView>(ResourceIds.tvDesc)
        // A desc of 0 hides the text; otherwise a click mark takes precedence over plain text.
        // descClickAction is used only in that branch, and the mark color defaults to
        // clickMarkColor when none is given.
        if (desc == 0) {
            tvDesc.visibility = View.GONE
        } else if (descClickMark != null) {
            SpanUtils.setClickableSpan(
                tvDesc,
                context.getString(desc),
                context.getString(descClickMark),
                ContextCompat.getColor(context, descClickMarkColor ?: ColorIds.clickMarkColor),
                descClickAction
            )
        } else {
            tvDesc.setText(desc)
        }

        val tvDescTip = view.findViewById<TextView>(ResourceIds.tvDescTip)
        // Visibility is set in both branches, so the result does not depend on the layout's
        // default.
        if (descTip != null) {
            tvDescTip.visibility = View.VISIBLE
            tvDescTip.setText(descTip)
        } else {
            tvDescTip.visibility = View.GONE
        }

        val tvAction = view.findViewById<TextView>(ResourceIds.tvAction)
        // The click listener is attached only when a label is given, and it passes the clicked
        // view on to action.
        if (actionDesc != null) {
            tvAction.setText(actionDesc)
            tvAction.visibility = View.VISIBLE
            tvAction.setOnClickListener { action.invoke(it) }
        } else {
            tvAction.visibility = View.GONE
        }

        // The icon shows by default, so callers must pass null explicitly to hide it.
        if (iconId != null) {
            val ivIcon = view.findViewById<ImageView>(ResourceIds.ivIcon)
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageResource(iconId)
        } else {
            view.findViewById<ImageView>(ResourceIds.ivIcon).visibility = View.GONE
        }

        return view
    }

    @JvmStatic
    fun buildErrorView(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.defaultBackground,
        @StringRes errorText: Int = StringIds.defaultErrorText
    ): View {
        val view = inflateErrorLayout(context)
        view.findViewById<TextView>(ResourceIds.tvErrorText).setText(errorText)
        view.setBackgroundResource(bgColor)
        return view
    }

    /**
     * 构建不带图标的错误页。
     */
    @JvmStatic
    fun buildErrorViewWithoutIcon(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.noIconErrorBackground,
        @StringRes errorText: Int = StringIds.defaultErrorText
    ): View {
        val view = inflateErrorLayout(context)
        // Besides the default background, the only difference from buildErrorView is that the icon
        // in the error layout is hidden.
        view.findViewById<View>(ResourceIds.ivIcon).visibility = View.GONE
        view.findViewById<TextView>(ResourceIds.tvErrorText).setText(errorText)
        view.setBackgroundResource(bgColor)
        return view
    }

    @JvmStatic
    fun buildBackgroundView(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.defaultBackground,
        @ColorRes flBgColor: Int = ColorIds.flBackground
    ): View {
        val view = inflateBackgroundLayout(context)
        view.setBackgroundResource(bgColor)
        return view
    }

    /*
     * The status views under the names their callers use: loading is the background view, empty
     * the full view with a text and an icon, failed the error view.
     */
    @JvmStatic
    @JvmOverloads
    fun buildLoadingView(context: Context, @ColorRes bgColor: Int = ColorIds.defaultBackground): View =
        buildBackgroundView(context, bgColor)

    @JvmStatic
    @JvmOverloads
    fun createLoadingView(context: Context, @ColorRes bgColor: Int = ColorIds.defaultBackground): View =
        buildBackgroundView(context, bgColor)

    /**
     * Failed views keep the error layout's icon and use defaultBackground rather than
     * noIconErrorBackground.
     */
    @JvmStatic
    @JvmOverloads
    fun buildFailedView(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.defaultBackground,
        @StringRes errorText: Int = StringIds.defaultErrorText
    ): View = buildErrorView(context, bgColor, errorText)

    @JvmStatic
    @JvmOverloads
    fun createFailedView(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.defaultBackground,
        @StringRes errorText: Int = StringIds.defaultErrorText
    ): View = buildErrorView(context, bgColor, errorText)

    /**
     * Only the text and icon reach buildFullView, so empty views never show a tip, an action or a
     * clickable mark; a textRes of 0 or an iconRes of null hides that part.
     */
    @JvmStatic
    @JvmOverloads
    fun buildEmptyView(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.defaultBackground,
        @StringRes textRes: Int = StringIds.defaultStatusDesc,
        @DrawableRes iconRes: Int? = DrawableIds.statusIcon
    ): View = buildFullView(context, bgColor, desc = textRes, iconId = iconRes)

    @JvmStatic
    @JvmOverloads
    fun createEmptyView(
        context: Context,
        @ColorRes bgColor: Int = ColorIds.defaultBackground,
        @StringRes textRes: Int = StringIds.defaultStatusDesc,
        @DrawableRes imageRes: Int? = DrawableIds.statusIcon
    ): View = buildFullView(context, bgColor, desc = textRes, iconId = imageRes)

    /**
     * Bare layouts under the caller-facing names: loading maps to background, empty to full and
     * failed to error, with nothing filled in.
     */
    fun inflateLoadingLayout(context: Context): View = inflateBackgroundLayout(context)

    fun inflateEmptyLayout(context: Context): View = inflateFullLayout(context)

    fun inflateFailedLayout(context: Context): View = inflateErrorLayout(context)

    fun inflateFullLayout(context: Context): View {
        return LayoutInflater.from(context).inflate(LayoutIds.fullStatusView, null)
    }

    fun inflateErrorLayout(context: Context): View {
        return LayoutInflater.from(context).inflate(LayoutIds.errorStatusView, null)
    }

    fun inflateBackgroundLayout(context: Context): View {
        return LayoutInflater.from(context).inflate(LayoutIds.backgroundStatusView, null)
    }
}
