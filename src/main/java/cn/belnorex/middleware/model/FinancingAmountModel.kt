/*
 * Three amounts held as strings; @Parcelize generates Parcelable support for passing them in
 * Bundles.
 */
package cn.belnorex.middleware.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FinancingAmountModel (
    val compFinancingAmount: String,
    val compFinancingSurplus: String,
    val minAmountSF: String
): Parcelable
