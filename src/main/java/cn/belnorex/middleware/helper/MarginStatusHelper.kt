/*
 * Derives a financing channel from amount figures and a margin status from the user protocol held
 * by MiddlewareManager. Amount and threshold strings that fail to parse count as 0.0.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.FinancingAmountModel
import cn.belnorex.middleware.model.MarginStatus

import app.trade.Channel2

import util.toDoubleOrDefault

object MarginStatusHelper {

    // Compares the remaining amount with the minimum and with the threshold share of the total
    fun getFinancingStatus(threshold: String, financingAmountModel: FinancingAmountModel): Channel2 {
        val remainAmount = financingAmountModel.compFinancingSurplus.toDoubleOrDefault(0.0)
        val minAmount = financingAmountModel.minAmountSF.toDoubleOrDefault(0.0)
        val totalAmount = financingAmountModel.compFinancingAmount.toDoubleOrDefault(0.0)
        // For example, surplus 500 against minimum 1000 gives Standard; surplus 5000 with total
        // 100000 and threshold 0.1 gives 5000 < 10000, so Margin2; surplus 20000 gives Futures.
        // The minimum check runs first and wins when both hold.
        return when {
            remainAmount < minAmount -> Channel2.Standard
            remainAmount < totalAmount * threshold.toDoubleOrDefault(0.0) -> Channel2.Margin2
            else -> Channel2.Futures
        }
    }

    fun getMarginStatus(): MarginStatus {
        // Checks run in order, so a margin account reports Yes even while upgrading or reviewing,
        // and upgrading beats reviewing; both of those use the current client id.
        return when {
            MiddlewareManager.getUserProtocol().isMarginAccount() -> MarginStatus.Yes

            MiddlewareManager.getUserProtocol().isUpgrading(MiddlewareManager.getUserProtocol().getCurrentClientId()) -> {
                MarginStatus.Upgrading
            }

            MiddlewareManager.getUserProtocol().isReviewing(MiddlewareManager.getUserProtocol().getCurrentClientId()) -> {
                MarginStatus.Reviewing
            }

            else -> MarginStatus.No
        }
    }
}
