/*
 * Lists drop-down menu items to show, and a reply whose isShowing flag is a string.
 */
package cn.belnorex.data.bridge

object NaviDropDownMenuJockeyEntity {

    class ShowReq(
        val menus: List<Item>?
    ) {
        class Item(
            val event: String?,
            val title: String?,
            val iconId: String?,
        )
    }

    class IsShowingResp(
        val isShowing: String
    )
}
