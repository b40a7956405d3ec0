package cn.belnorex.base.extension

import kotlinx.coroutines.Dispatchers as a1
import kotlinx.coroutines.withContext

/**
 * get() runs inside withContext, on the context a1.IO returns, instead of on the caller's
 * context.
 */
suspend fun <T> com.bumptech.glide.request.FutureTarget<T>.suspendGet(): T = withContext(a1.IO) { get() }
