/*
 * Returns a MutableLiveData upcast to LiveData, as the same instance, so callers see only the
 * read-only type.
 */
package cn.belnorex.base.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// 以只读的 LiveData 对外暴露
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}
