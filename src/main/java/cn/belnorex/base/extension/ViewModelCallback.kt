/*
 * Singleton (ViewModel) -> Unit whose invocation ignores the ViewModel entirely.
 */
package cn.belnorex.base.extension

import androidx.lifecycle.ViewModel

object ViewModelCallback : (ViewModel) -> Unit {
    override fun invoke(p1: ViewModel) {
        //do nothing
    }
}
