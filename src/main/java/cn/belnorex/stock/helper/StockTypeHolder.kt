/*
 * Keeps one global integer type, starting at 0, that can be set through setType or the
 * Java-visible field.
 */
package cn.belnorex.stock.helper

/**
 * 全局单例保存股票类型
 */
object StockTypeHolder {

    fun setType(type: Int) {
        typeJava = type
    }

    @JvmField
    public var typeJava = 0
}
