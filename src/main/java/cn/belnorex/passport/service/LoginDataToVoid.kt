/*
 * RxJava mapper that drops any LoginBusinessData and returns the shared RxVoid.INSTANCE.
 */
package cn.belnorex.passport.service

import cn.belnorex.base.rxjava.RxVoid

import io.reactivex.rxjava3.functions.Function

object LoginDataToVoid : Function<LoginBusinessData, RxVoid> {
    override fun apply(data: LoginBusinessData): RxVoid {
        return RxVoid.INSTANCE
    }
}
