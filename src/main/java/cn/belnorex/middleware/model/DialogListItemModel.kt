/*
 * A list row's content and hint text plus an action that takes a Context.
 */
package cn.belnorex.middleware.model

import android.content.Context

class DialogListItemModel (
    val content: String,
    val hintText: String,
    val clickAction: (Context) -> Unit
)
