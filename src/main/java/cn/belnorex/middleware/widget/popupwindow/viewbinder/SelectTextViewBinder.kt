package cn.belnorex.middleware.widget.popupwindow.viewbinder

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds only the nested ViewHolder type and declares no binding logic.
 */
class SelectTextViewBinder {

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)
}
