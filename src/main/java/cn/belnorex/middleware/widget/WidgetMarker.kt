package cn.belnorex.middleware.widget

/**
 * 标记接口，无成员。
 */
interface WidgetMarker
