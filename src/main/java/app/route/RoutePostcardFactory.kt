package app.route

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard

/**
 * 创建路由跳转信封的工厂接口。
 */
interface RoutePostcardFactory {
    /**
     * 构造 [Postcard]。
     *
     * @param context 调用方上下文
     * @param params 跳转路径携带的参数映射
     * @return 构造完成的 [Postcard]
     */
    fun buildPostcard(context: Context?, params: Map<String, String>): Postcard?
}
