package cn.belnorex.base.extension

import kotlinx.coroutines.a1
import kotlinx.coroutines.withContext

/**
 * get() runs inside withContext, on the context a1.b() returns, instead of on the caller's
 * context.
 */
suspend fun <T> com.bumptech.glide.request.c_2<T>.suspendGet(): T = withContext(a1.b()) { get() }
