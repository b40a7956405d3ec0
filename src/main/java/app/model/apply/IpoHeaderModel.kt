/*
 * Header fields. The status text comes from a function that is called with a Context.
 */
package app.model.apply

import android.content.Context

 data class IpoHeaderModel(
    val companyName: String,
    val sector: String,
    val statusGetter: (Context) -> String,
    val applyDate: String,
)
