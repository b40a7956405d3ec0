/*
 * Gson maps the JSON keys "sw" and "v" onto these two mutable fields.
 */
package app.stock.remind

import com.google.gson.annotations.SerializedName

class ValueItem(
    @field:SerializedName("sw") var switchFlag: Int,
    @field:SerializedName("v") var `value`: String
)
