/*
 * Single-method interface returning an event source of Result values; as a fun interface it can be
 * written as a lambda.
 */
package flow

import cn.belnorex.middleware.model.Result
import bus.LiveEvent

fun interface ResultProvider {
    fun loadResult(): LiveEvent<Result<Any>>
}
