/*
 * Logs any failure of the invite share-content request as an error and shows nothing to the user.
 */
package com.zenbedex.ui

import com.zenbedex.reportlibrary.RDLog
import io.reactivex.functions.Consumer

object InviteErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RDLog.e("check open account success invite info fail -> %s", t.toString())
    }
}
