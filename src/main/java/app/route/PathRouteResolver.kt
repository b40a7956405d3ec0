package app.route

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard

/**
 * 将业务定义的 [T] 类型 path 解析为具体的 [Postcard] 列表。
 */
interface PathRouteResolver<in T> {
    /**
     * 返回路径对应的 [Postcard] 列表。
     *
     * @param context 参与路由构建的上下文对象。
     * @param path 业务定义的路径标识。
     * @return 待执行的 [Postcard] 列表。
     */
    fun resolvePostcards(context: Context?, path: T): List<Postcard>
}
