/*
 * Shared holders for CMS entries: a LiveData carrying the latest CmsEntriesModel, and a scope
 * whose SupervisorJob keeps one failed child coroutine from cancelling the others.
 */
package cn.belnorex.middleware.manager

import androidx.lifecycle.MutableLiveData
import cn.belnorex.middleware.model.CmsEntriesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object CmsEntriesHolder {

    @JvmField
    internal val cmsScope = CoroutineScope(SupervisorJob())
    val cmsEntriesLiveData = MutableLiveData<CmsEntriesModel>()
}
