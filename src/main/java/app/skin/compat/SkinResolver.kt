package app.skin.compat

import android.content.Context
import app.skin.widget.SkinCompatHelper
import cn.belnorex.skin.content.res.SkinCompatResources

// 定义一个名为 SkinResolver 的单例对象（object），这表示该类是全局唯一的，可以直接通过类名调用其方法
object SkinResolver {

    /**
     * 将可能被换肤的资源 ID 解析为正确的值
     *
     * @param context 上下文对象，用于获取资源信息
     * @param sourceRes 原始资源 ID，可能需要进行解析
     * @return 返回解析后的资源 ID，如果没有被换肤，则返回原始的资源 ID
     */
    @JvmStatic
    fun resolveResId(context: Context, sourceRes: Int): Int {
        // 判断该资源是否已被注册为可换肤的资源
        if (SkinCompatHelper.checkResourceId(sourceRes) != 0) {
            // 如果资源被换肤，则通过换肤系统找到新的资源 ID
            return SkinCompatResources.getTargetResId(context, sourceRes)
        }
        // 如果资源未被换肤，直接返回原始资源 ID
        return sourceRes
    }
}
