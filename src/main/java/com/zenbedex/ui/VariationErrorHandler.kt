/*
 * Logs any failure of the variation guide request as an error, leaving the guide view hidden.
 */
package com.zenbedex.ui

import com.zenbedex.reportlibrary.RDLog
import io.reactivex.functions.Consumer

object VariationErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RDLog.e("check open account success variation fail -> %s", t.toString())
    }
}
