/*
 * Rx transformer that turns a Single of wrapped network responses into a Single of their payload.
 * A response failing the strict success check becomes a NetRequestFailedException carrying its
 * code and message. A successful response with null data becomes a ResponseDataEmptyException.
 * Otherwise the data itself is emitted.
 */
package app.rx

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.exception.ResponseDataEmptyException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

class ResponseUnwrapper<T : Any> : SingleTransformer<BaseResponse<T>, T> {
    override fun apply(upstream: Single<BaseResponse<T>>): SingleSource<T> {
        return upstream.flatMap { response ->
            if (!response.isStrictSuccess()) {
                return@flatMap Single.error<T>(
                    NetRequestFailedException(
                        response.getCode(),
                        response.getMsg()
                    )
                )
            }

            val data = response.getData() ?: return@flatMap Single.error<T>(ResponseDataEmptyException())

            Single.just(data)
        }
    }
}
