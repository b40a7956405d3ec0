package app.dialog.queue

import java.lang.ref.WeakReference

/**
 * 基于弱引用的 Key 包装器.
 *
 * 本对象的哈希值由其 [get] 返回对象的类决定.
 *
 * @param T 需要使用弱引用的对象的类型
 * @constructor 构造 `WeakKey<T>` 需要一个 `T`
 */
class WeakKey<T : Any>(referent: T) : WeakReference<T>(referent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != WeakKey::class.java) return false

        // A cleared key equals only itself, because identity is checked first.
        if (get() == null) return false

        if (get() != (other as? WeakKey<*>)?.get()) return false

        return true
    }

    override fun hashCode(): Int {
        // Keys for different objects of one class share a hash; a cleared key hashes as WeakKey's
        // class.
        return (get()?.javaClass ?: WeakKey::class.java).hashCode()
    }
}
