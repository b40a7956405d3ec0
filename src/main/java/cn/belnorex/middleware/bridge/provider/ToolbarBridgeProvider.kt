/*
 * Applies JSON payloads from bridge calls to the host's navigation toolbar: titles and their
 * colors, toolbar color and background alpha, the bottom line, a close button, back interception,
 * and custom left and right menu items. Each public method reads its fields with org.json opt
 * accessors, so missing keys fall back to defaults instead of throwing. Toolbar work goes through
 * the NaviCallback passed in and is skipped when that callback is null. setNaviMenu records the
 * items it adds in menuItems so that its next call can remove them before adding new ones. Color
 * strings go through Color.parseColor inside try blocks, so an unreadable color is only logged.
 */
package cn.belnorex.middleware.bridge.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageButton

import res.DrawableResources
import res.StyleResources

import cn.belnorex.logger.Logs

import host.BridgeHost

import org.json.JSONObject

import badge.BadgeMenu
import badge.ClientsDialog

import navi.NaviCallback
import navi.NaviMenuItem
import navi.ToolbarIconButton

class ToolbarBridgeProvider(private val hostContract: BridgeHost) {

    /**
     * Holds the items added by the latest setNaviMenu call. The next setNaviMenu removes each one
     * from the toolbar and clears the list, but only when the callback supplies a toolbar.
     */
    private var menuItems: MutableList<NaviMenuItem<*>> = mutableListOf()

    /**
     * A non-zero iconResId builds an icon item with a red point, and zero builds a text item with
     * a badge. For example, "icon_navi_share" resolves through iconResIds to a non-zero id and
     * gives an icon item, while an unknown name gives 0 and a text item. Both kinds pass their
     * event to action when clicked.
     */
    private fun createMenuItem(
        event: String,
        title: String,
        titleColor: String,
        iconResId: Int,
        positionType: Int,
        action: (String) -> Unit,
        showRedPoint: Boolean
    ): NaviMenuItem<*> = if (iconResId != 0) {
        val host = hostContract.getContainer().getActivity()
        ClientsDialog(host, 1, positionType)
            .setIcon(iconResId)
            .showRedPoint(showRedPoint)
            .onClick {
                val titleResId = iconResIds["icon_navi_back"]
                // A back icon without an event falls back to the host's own back navigation
                if (titleResId == null || iconResId != titleResId || event.isNotEmpty()) {
                    Logs.info("Hybrid send for $event")
                    action(event)
                } else {
                    hostContract.goBack()
                }
            }
    } else {
        val host = hostContract.getContainer().getActivity()
        BadgeMenu(host, 1, positionType)
            .setText(title).apply {
                // A non-blank color that Color.parseColor cannot read is only logged and leaves the
                // text color alone; a blank one uses the theme title color.
                if (titleColor.trim().isNotEmpty()) {
                    try {
                        setTextColor(Color.parseColor(titleColor))
                    } catch (e: Exception) {
                        Logs.error("illegal color, error = $e")
                    }
                } else {
                    setTextColorRes(StyleResources.titleText)
                }
            }
            .showBadge(showRedPoint)
            .onMenuClick {
                Logs.info("Hybrid send for $event")
                action(event)
            }
    }

    /**
     * The "closeMenu" tag lets setCloseButton remove this button by tag. The click handler looks
     * up the activity again when it runs and finishes it.
     */
    private fun createCloseButton(): NaviMenuItem<ImageButton> {
        val host = hostContract.getContainer().getActivity()
        return ToolbarIconButton(host, 1, 0)
            .setImage(DrawableResources.iconNaviClose)
            .setTag("closeMenu")
            .setOnClick {
                val host = hostContract.getContainer().getActivity()
                host.finish()
            }
    }

    /**
     * A missing "enable" reads as false and clears the interceptor. When enabled, the interceptor
     * passes backEvent, or "" if it is missing, to backAction. If backAction is null, the
     * interceptor is still installed but calls nothing.
     */
    fun handleBack(payloads: JSONObject, backAction: ((String) -> Unit)? = {}) {
        var enable = payloads.optBoolean("enable")
        var backEvent = payloads.optString("backEvent")
        Logs.info("handleBack for Jockey, enable = $enable, backEvent = $backEvent")
        if (enable) {
            hostContract.setBackInterceptor {
                backAction?.invoke(backEvent)
            }
        } else {
            hostContract.setBackInterceptor(null)
        }
    }

    /**
     * The existing close button is always removed first, so repeated calls never stack copies.
     * Only type "1" adds a new one, and a missing type defaults to "0", which leaves the toolbar
     * without a close button.
     */
    fun setCloseButton(payloads: JSONObject, naviCallback: NaviCallback?) {
        val type = payloads.optString("type", "0")
        Logs.info("setCloseBtn for Jockey, type = $type")
        naviCallback?.getToolbar()?.removeMenus("closeMenu")
        if ("1" == type) {
            naviCallback?.addMenu(createCloseButton())
        }
    }

    /**
     * A missing "main" or "detail" object gives an empty title and a null color, so that title's
     * color is left unchanged. An object that has no "color" key gives "" from optString, which is
     * blank and resets the color to the theme resource. For example, {"main":{"title":"A"}} sets
     * the title to "A" and the main color to StyleResources.titleText.
     */
    fun setMultiTitle(payloads: JSONObject, naviCallback: NaviCallback?) {
        val mainTitle = payloads.optJSONObject("main")?.optString("title") ?: ""
        val mainTitleColor = payloads.optJSONObject("main")?.optString("color")
        val detailTitle = payloads.optJSONObject("detail")?.optString("title") ?: ""
        val detailTitleColor = payloads.optJSONObject("detail")?.optString("color")
        val naviTitle = naviCallback?.getNaviTitle()
        naviCallback?.setTitle(mainTitle)
        mainTitleColor?.let {
            if (it.trim().isNotEmpty()) {
                try {
                    naviTitle?.setMainTitleColor(Color.parseColor(it))
                } catch (e: Exception) {
                    Logs.error("illegal color, error = $e")
                }
            } else {
                naviTitle?.setMainTitleColorRes(StyleResources.titleText)
            }
        }
        naviCallback?.setDetailTitle(detailTitle)
        detailTitleColor?.let {
            if (it.trim().isNotEmpty()) {
                try {
                    naviTitle?.setDetailTitleColor(Color.parseColor(it))
                } catch (e: Exception) {
                    Logs.error("illegal color, error = $e")
                }
            } else {
                naviTitle?.setDetailTitleColorRes(StyleResources.detailTitleText)
            }
        }
        Logs.info("setMultiTitle for Jockey, mainTitle = $mainTitle, mainTitleColor = $mainTitleColor, detailTitle = $detailTitle, detailTitleColor = $detailTitleColor")
    }

    fun setNaviBottomLine(payloads: JSONObject, naviCallback: NaviCallback?) {
        val type = payloads.optString("type", "0")
        Logs.info("setNaviBottomLine for Jockey, type = $type")
        // Type "0" hides the line, any other type shows it
        if ("0" == type) {
            naviCallback?.hideBottomLine()
        } else {
            naviCallback?.showBottomLine()
        }
    }

    fun setNaviColor(payloads: JSONObject, naviCallback: NaviCallback?) {
        val color = payloads.optString("color", "")
        // The default alpha of 0.0 means a payload without "alpha" makes the toolbar background
        // fully transparent.
        val alpha = payloads.optDouble("alpha", 0.00)
        if (color.isNotEmpty()) {
            try {
                naviCallback?.setToolbarColor(Color.parseColor(color))
                Logs.info("setNaviColor for Jockey, color = $color, alpha = $alpha")
            } catch (e: Exception) {
                Logs.error("illegal color, error = $e")
            }
        }
        val backgroundDrawable = naviCallback?.getToolbar()?.background
        // The alpha is applied even when the color is empty or could not be parsed. The +0.5
        // rounds to the nearest integer, so alpha 0.5 gives 127.5 + 0.5, which is 128.
        backgroundDrawable?.setAlpha(((alpha * 255) + 0.5).toInt())
    }

    fun setNaviMenu(
        payloads: JSONObject,
        naviCallback: NaviCallback?,
        action: (String) -> Unit
    ) {
        val menuArray = payloads.optJSONArray("menus")
        Logs.info("setNaviMenu for Jockey, menus = $menuArray")
        // Drop the menus added by earlier bridge calls before adding the new ones
        naviCallback?.getToolbar()?.let { toolbar ->
            toolbar.removeMenus("notBridgeMenu")
            menuItems.forEach { item ->
                toolbar.removeMenu(item)
            }
            menuItems.clear()
        }

        // With no menus, any earlier bridge menus have already been removed, and the return button
        // is shown again.
        if (menuArray == null || menuArray.length() == 0) {
            naviCallback?.getReturnButton()?.visibility = View.VISIBLE
            return
        }

        val leftMenus: MutableList<NaviMenuItem<*>> = mutableListOf()
        val rightMenus: MutableList<NaviMenuItem<*>> = mutableListOf()
        // Any entry whose position is "left" clears this flag, even one skipped later for having
        // neither a title nor an icon.
        var showReturnItem = true

        repeat(menuArray.length()) { position ->
            val menu = menuArray.optJSONObject(position)
            val menuPosition = menu.optString("position")
            val event = menu.optString("event")
            val title = menu.optString("title")
            val titleColor = menu.optString("titleColor")
            // Icon names that are not in iconResIds map to 0, which makes the entry a text item.
            val iconId = iconResIds[menu.optString("iconId")] ?: 0
            val showRedPoint = menu.optString("showRedPoint")

            if ("left" == menuPosition) {
                showReturnItem = false
            }

            when (menuPosition) {
                "left", "right" -> {
                    // An entry with an empty title and an unknown icon is dropped.
                    if (title.isNotEmpty() || iconId != 0) {
                        val positionType: Int = if ("left" == menuPosition) 0 else 1
                        // Only the exact string "1" turns the red point on.
                        val showDot = "1" == showRedPoint
                        val menuItem =
                            createMenuItem(event, title, titleColor, iconId, positionType, action, showDot)
                        Logs.info("jockey or rn setNavigationMenu create menus, title = $title, positionType = $positionType, event = $event, action = $action")
                        if (positionType == 0) {
                            Logs.info("jockey or rn setNavigationMenu add left menu")
                            leftMenus.add(menuItem)
                        } else {
                            rightMenus.add(menuItem)
                            Logs.info("jockey or rn setNavigationMenu add right menu")
                        }
                    }
                }

                else -> return@repeat
            }
        }

        // The return button is shown only when no left item was built and no entry asked for the
        // left side. For example, a single left entry with no title and an unknown icon builds
        // nothing but still hides the button.
        naviCallback?.getReturnButton()?.visibility =
            if (leftMenus.size == 0 && showReturnItem) View.VISIBLE else View.GONE

        // Left items are added before right items, and each side keeps its array order.
        naviCallback?.addMenus(leftMenus)
        naviCallback?.addMenus(rightMenus.toList())
        menuItems.addAll(leftMenus)
        menuItems.addAll(rightMenus)
    }

    fun setTitle(payloads: JSONObject, naviCallback: NaviCallback?) {
        // A missing title reads as "", which clears the displayed title.
        val title = payloads.optString("title", "")
        naviCallback?.setTitle(title)
        Logs.info("setTitle for Jockey, title = $title")
    }

    private companion object {
        /**
         * Maps the icon names used in payloads to drawable ids. Names outside this map resolve to
         * 0, which gives a text item, and the "icon_navi_back" entry is also what createMenuItem
         * compares against when deciding how a click is handled.
         */
        val iconResIds: Map<String, Int> = mapOf(
            "icon_navi_back" to DrawableResources.iconNaviBack,
            "icon_navi_close" to DrawableResources.iconNaviClose,
            "icon_navi_star_checked" to DrawableResources.iconNaviStarChecked,
            "icon_navi_star_unchecked" to DrawableResources.iconNaviStarUnchecked,
            "icon_navi_share" to DrawableResources.iconNaviShare,
            "icon_navi_help" to DrawableResources.iconNaviHelp,
            "icon_navi_custom_service" to DrawableResources.iconNaviCustomService,
            "icon_navi_gift" to DrawableResources.iconNaviGift,
            "icon_navi_detail" to DrawableResources.iconNaviDetail,
            "icon_navi_forward" to DrawableResources.iconNaviForward,
            "icon_navi_more" to DrawableResources.iconNaviMore,
            "icon_navi_read_on" to DrawableResources.iconNaviReadOn,
            "icon_navi_read_off" to DrawableResources.iconNaviReadOff,
            "icon_navi_robot" to DrawableResources.iconNaviRobot,
            "icon_navi_refresh" to DrawableResources.iconNaviRefresh
        )
    }
}
