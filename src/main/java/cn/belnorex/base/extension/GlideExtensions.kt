package cn.belnorex.base.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * get() runs inside withContext, on the context Dispatchers.IO returns, instead of on the caller's
 * context.
 */
suspend fun <T> com.bumptech.glide.request.FutureTarget<T>.suspendGet(): T = withContext(Dispatchers.IO) { get() }
