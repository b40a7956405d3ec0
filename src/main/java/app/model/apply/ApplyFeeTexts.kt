/*
 * Holds four fee strings: client and base fees, each with a financing variant.
 */
package app.model.apply

data class ApplyFeeTexts(
    val clientApplyFee: String,
    val applyFee: String,
    val clientApplyFeeFinancing:String,
    val applyFeeFinancing: String,
)
