/*
 * Turns navigation commands, each a JSONObject payload, into changes on an AppToolbar and the
 * host: titles and their colours, background colour and alpha, bottom line, close button, back
 * interception and a set of menu buttons. Each setter reads fields with opt* getters, so a missing
 * key yields a default value, and with a null toolbar the safe calls leave the toolbar alone.
 * setNaviMenu builds buttons through createMenuItem, mapping icon names to drawables with
 * iconResIds. It keeps those buttons in menuItems so its next call can remove them before adding
 * new ones. Click handlers pass the item's event string back to the caller's action callback.
 */
package cn.belnorex.middleware.bridge.provider

import android.graphics.Color
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import app.host.HostContract
import app.host.activity
import app.host.activityHolder
import app.resources.DefaultStyleIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.AppToolbar
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.ui.titlesubtitle.ToolbarItem
import cn.belnorex.logger.Logs
import ui.items.BadgeImageItem
import ui.items.BadgeTextItem
import org.json.JSONObject

/**
 * 导航栏业务桥
 * @param host 业务桥所依赖的宿主容器
 */
internal class NavigationBridge(private val host: HostContract) {
    /**
     * Holds the buttons the last setNaviMenu call added, left ones first and then right ones, so
     * the next call can remove exactly those; setNaviMenu clears and refills it on every call.
     */
    private val menuItems = mutableListOf<ToolbarItem<*>>()

    /**
     * 根据JS提供的id获取DrawableRes资源
     * 用于创建导航栏按钮时，去设置按钮的图标
     */
    private companion object {
        // Keys are the iconId strings a payload sends. An iconId not in this map resolves to 0 in
        // setNaviMenu, which makes createMenuItem build a text button instead of an icon button.
        val iconResIds = mapOf(
            "icon_navi_back" to DrawableIds.iconNaviBack,
            "icon_navi_close" to DrawableIds.iconNaviClose,
            "icon_navi_star_checked" to DrawableIds.iconNaviStarChecked,
            "icon_navi_star_unchecked" to DrawableIds.iconNaviStarUnchecked,
            "icon_navi_share" to DrawableIds.iconNaviShare,
            "icon_navi_help" to DrawableIds.iconNaviHelp,
            "icon_navi_custom_service" to DrawableIds.iconNaviCustomService,
            "icon_navi_gift" to DrawableIds.iconNaviGift,
            "icon_navi_detail" to DrawableIds.iconNaviDetail,
            "icon_navi_forward" to DrawableIds.iconNaviForward,
            "icon_navi_more" to DrawableIds.iconNaviMore,
            "icon_navi_read_on" to DrawableIds.iconNaviReadOn,
            "icon_navi_read_off" to DrawableIds.iconNaviReadOff,
            "icon_navi_robot" to DrawableIds.iconNaviRobot,
            "icon_navi_refresh" to DrawableIds.iconNaviRefresh,
            "icon_navi_ai_session" to DrawableIds.iconNaviAiSession
        )
    }

    /**
     * 创建导航菜单按钮
     * @param event 点击按钮时回传的事件
     * @param title 按钮的文本
     * @param iconRes 按钮的图标资源Id
     * @param position 按钮显示的位置(0:左侧,1:右侧)
     * @param action 事件触发回调函数，传递事件参数
     */
    fun createMenuItem(
        event: String,
        title: String,
        titleColor: String,
        @DrawableRes iconRes: Int,
        position: Int,
        action: (eventKey: String) -> Unit,
        showRedCircle: Boolean,
    ): ToolbarItem<*> {
        // Used only by the text-button branch; the icon branch sets its own listener so it can
        // treat the back icon specially.
        val clickListener: (View) -> Unit = { _ ->
            Logs.warn("Hybrid send for $event")
            action(event)
        }
        // An iconRes of 0 means no icon was resolved, so a text button is built from title
        // instead; a non-zero iconRes always takes precedence over title and titleColor.
        return if (iconRes != 0) {
            return BadgeImageItem(host.activityHolder.activity, Menu.FIRST, position)
                .withIcon(iconRes)
                .withRedCircle(showRedCircle)
                .setOnClickListener { _ ->
                    // 返回图标且未指定事件时，直接交给宿主处理返回
                    if (iconRes == iconResIds["icon_navi_back"] && event.isEmpty()) {
                        host.goBack()
                    } else {
                        Logs.warn("Hybrid send for $event")
                        action(event)
                    }
                }
        } else {
            BadgeTextItem(
                host.activityHolder.activity,
                Menu.FIRST,
                position
            ).withText(title)
                .also {
                    // A non-blank titleColor that Color.parseColor cannot read (it takes "#000000"
                    // and the like) is only logged. A blank one falls back to the default toolbar title style.
                    if (titleColor.trim().isNotEmpty()) {
                        try {
                            it.withTextColor(Color.parseColor(titleColor))
                        } catch (exception: Exception) {
                            Logs.info("illegal color, error = $exception")
                        }
                    } else {
                        it.withTextAppearance(DefaultStyleIds.toolbarTitle)
                    }
                }
                .withBadge(showRedCircle)
                .setOnClickListener(clickListener)
        }
    }

    /**
     * 创建关闭按钮
     */
    fun createCloseButton(): ToolbarItem<ImageButton> {
        // The tag set here is the id setCloseButton removes by, so the two strings must stay
        // equal; the click finishes the current activity directly rather than going through
        // host.goBack.
        return ToolbarButtonBuilder(host.activityHolder.activity, Menu.FIRST, 0)
            .setIcon(DrawableIds.iconNaviClose)
            .setTag("closeMenu")
            .setOnClickListener { host.activityHolder.activity.finish() }
    }

    /**
     * 是否拦截返回
     * @param payloads {"enable":"bool", "backEvent":"string"}
     */
    fun handleBack(
        payloads: JSONObject,
        backAction: ((backEvent: String) -> Unit)?,
    ) {
        // optBoolean gives false when enable is missing or unreadable, so an absent flag takes the
        // else branch; optString gives "" for a missing backEvent.
        val enable = payloads.optBoolean("enable")
        val backEvent = payloads.optString("backEvent")
        Logs.warn("handleBack for Jockey, enable = $enable, backEvent = $backEvent")
        if (enable) {
            // The listener captures backEvent and backAction at call time; with a null backAction
            // the listener is still passed to addListener but does nothing when invoked.
            host.addListener {
                backAction?.invoke(backEvent)
            }
        } else {
            host.addListener(null)
        }
    }

    /**
     * 设置关闭按钮是否展示
     * @param payloads {"type":"string"}
     */
    fun setCloseButton(
        payloads: JSONObject,
        applicationToolbar: AppToolbar?,
    ) {
        // A missing type counts as "0". The remove call runs first and only the exact string "1"
        // adds a close button back, so any other value ends with no close button from this call.
        val type = payloads.optString("type", "0")
        Logs.warn("setCloseBtn for Jockey, type = $type")
        applicationToolbar?.toolbar?.removeItemById("closeMenu")
        if ("1" == type) {
            applicationToolbar?.addToolbarItem(createCloseButton())
        }
    }

    /**
     * 设置主副标题
     * @param payloads {"main":{"title":"string", "color":"color"}, "detail":{"title":"string", "color":"color"}}
     */
    fun setMultiTitle(
        payloads: JSONObject,
        applicationToolbar: AppToolbar?,
    ) {
        Logs.debug("setMultiTitle for Jockey, payloads=$payloads")
        // optString returns a nested object as its JSON text, which is parsed back into a
        // JSONObject. A missing or empty main gives null, so the title becomes "" and the colour
        // stays null. A string value that is not JSON makes the JSONObject constructor throw a
        // JSONException out of this method.
        val main = payloads.optString("main").takeIf { it.isNotEmpty() }?.run { JSONObject(this) }
        val mainTitle = main?.optString("title") ?: ""
        val mainTitleColor = main?.optString("color")
        val detail = payloads.optString("detail").takeIf { it.isNotEmpty() }?.run { JSONObject(this) }
        val detailTitle = detail?.optString("title") ?: ""
        val detailTitleColor = detail?.optString("color")
        val hostView = applicationToolbar?.titleSubtitleView
        applicationToolbar?.setTitle(mainTitle)
        // Three cases: null (no main object) leaves the title colour untouched; a blank string
        // (main without a color) resets to the default toolbar title style; anything else goes to
        // Color.parseColor, and a value it cannot read, such as "#12345", is only logged.
        if (mainTitleColor != null) {
            if (mainTitleColor.trim().isNotEmpty()) {
                try {
                    hostView?.setTitleColor(Color.parseColor(mainTitleColor))
                } catch (exception: Exception) {
                    Logs.info("illegal color, error = $exception")
                }
            } else {
                hostView?.setTitleTextAppearance(DefaultStyleIds.toolbarTitle)
            }
        }
        // The subtitle is always set, so a payload without detail clears it to ""; its colour
        // follows the same three cases as the title colour.
        applicationToolbar?.setSubtitle(detailTitle)
        if (detailTitleColor != null) {
            if (detailTitleColor.trim().isNotEmpty()) {
                try {
                    hostView?.setSubtitleColor(Color.parseColor(detailTitleColor))
                } catch (exception: Exception) {
                    Logs.info("illegal color, error = $exception")
                }
            } else {
                hostView?.setSubtitleTextAppearance(DefaultStyleIds.toolbarSubtitle)
            }
        }
        Logs.warn("setMultiTitle for Jockey, mainTitle = $mainTitle, mainTitleColor = $mainTitleColor, detailTitle = $detailTitle, detailTitleColor = $detailTitleColor")
    }

    /**
     * 设置导航栏下划线
     * @param payloads {"type":"string"}
     */
    fun setNaviBottomLine(
        payloads: JSONObject,
        applicationToolbar: AppToolbar?,
    ) {
        val type = payloads.optString("type", "0")
        Logs.warn("setNaviBottomLine for Jockey, type = $type")
        // Only "0" hides the line. A missing type defaults to "0", but any other string, an empty
        // one included, shows it.
        if ("0" == type) {
            applicationToolbar?.hideBottomLine()
        } else {
            applicationToolbar?.showBottomLine()
        }
    }

    /**
     * 设置导航栏颜色
     * @param payloads {"color":"color", "alpha":"double"}
     */
    fun setNaviColor(
        payloads: JSONObject,
        applicationToolbar: AppToolbar?,
    ) {
        val color = payloads.optString("color", "")
        // Both defaults apply when a key is missing: color "" skips the background change and
        // alpha falls to 0.0.
        val alpha = payloads.optDouble("alpha", 0.0)
        if (color.isNotEmpty()) {
            try {
                applicationToolbar?.setBackgroundColor(Color.parseColor(color))
                Logs.warn("setNaviColor for Jockey, color = $color, alpha = $alpha")
            } catch (exception: Exception) {
                Logs.info("illegal color, error = $exception")
            }
        }
        // Runs whatever happened to the colour, scaling 0..1 to 0..255 with rounding: 0.5 gives
        // 128 (127.5 + 0.5 = 128.0) and 1.0 gives 255, so a missing alpha sets 0. Values outside
        // 0..1 are passed on without clamping.
        applicationToolbar?.toolbar?.background?.alpha = ((alpha * 255 + 0.5).toInt())
    }

    /**
     * 动态配置导航栏
     * @param payloads {"menus":[{"event":"string",
     *                               "position":"left",
     *                               "title":"string",
     *                               "titleColor":"#000000",
     *                               "iconId":"icon_navi_help",
     *                               "showRedPoint":"0"}]}
     * @param action 事件触发回调函数，传递事件参数
     */
    fun setNaviMenu(
        payloads: JSONObject,
        applicationToolbar: AppToolbar?,
        action: (event: String) -> Unit,
    ) {
        val menuArray = payloads.optJSONArray("menus")
        Logs.warn("setNaviMenu for Jockey, menus = $menuArray")
        // Removes the item with the "notBridgeMenu" id and then every button kept from the
        // previous call before reading the new array, so an empty or missing menus array leaves no
        // bridge buttons behind.
        applicationToolbar?.toolbar?.let { toolbarView ->
            toolbarView.removeItemById("notBridgeMenu")
            menuItems.forEach {
                toolbarView.removeItem(it)
            }
        }
        // Cleared outside the let, so it also happens when the toolbar or its toolbar view is
        // null.
        menuItems.clear()
        //兼容 JSON 是空数组的情况
        if (menuArray == null || menuArray.length() == 0) {
            applicationToolbar?.leftSpacer?.visibility = View.VISIBLE
            return
        }

        // Set by any entry whose position is "left", even one later skipped for having neither
        // title nor known icon, so such an entry still hides the left spacer.
        var isLeftEmpty = true

        val leftItems = mutableListOf<ToolbarItem<*>>()
        val rightItems = mutableListOf<ToolbarItem<*>>()
        for (index in 0 until menuArray.length()) {
            val item = menuArray.optJSONObject(index)
            val position = item.optString("position")
            val event = item.optString("event")
            val title = item.optString("title")
            val titleColor = item.optString("titleColor")
            // An unknown or missing iconId resolves to 0, which createMenuItem treats as a request
            // for a text button.
            val iconResId = iconResIds[item.optString("iconId")] ?: 0
            val showRedPoint = item.optString("showRedPoint")
            if ("left" == position) {
                isLeftEmpty = false
            }
            // Entries whose position is missing or is anything but "left" or "right" are ignored;
            // an entry is built only when it has a non-empty title or a known icon.
            if ("left" == position || "right" == position) {
                if (title.isNotEmpty() || iconResId != 0) { //兼容不合理数据
                    // positionType is 1 for left and 0 for right, and xor 1 flips it to the
                    // createMenuItem convention: left passes 0 and right passes 1.
                    val positionType = if ("left" == position) 1 else 0
                    val menuItem = createMenuItem(
                        title = title,
                        titleColor = titleColor,
                        iconRes = iconResId,
                        position = positionType xor 1,
                        event = event,
                        action = action,
                        showRedCircle = "1" == showRedPoint,
                    )
                    Logs.warn("jockey or rn setNavigationMenu create menus, title = $title, positionType = ${positionType xor 1}, event = $event, action = $action")
                    if (positionType == 1) {
                        Logs.warn("jockey or rn setNavigationMenu add left menu")
                        leftItems.add(menuItem)
                    } else {
                        rightItems.add(menuItem)
                        Logs.warn("jockey or rn setNavigationMenu add right menu")
                    }
                }
            }
        }
        // 左侧没有任何菜单时才显示左侧占位
        applicationToolbar?.leftSpacer?.visibility = if (leftItems.isEmpty() && isLeftEmpty) View.VISIBLE else View.GONE
        applicationToolbar?.addToolbarItems(leftItems)
        // Left items go in payload order and right items in reverse payload order: with right
        // entries A then B, B is added before A.
        applicationToolbar?.addToolbarItems(rightItems.reversed())
        // Recorded so the next setNaviMenu call can remove them.
        menuItems.addAll(leftItems)
        menuItems.addAll(rightItems)
    }

    /**
     * 设置标题
     * @param payloads {"title":"string"}
     */
    fun setTitle(
        payloads: JSONObject,
        applicationToolbar: AppToolbar?,
    ) {
        val title = payloads.optString("title", "")
        applicationToolbar?.setTitle(title)
        // The subtitle is reset to "" so a subtitle left by setMultiTitle does not remain under
        // the new title.
        applicationToolbar?.setSubtitle("")
        Logs.warn("setTitle for Jockey, title = $title")
    }
}
