/*
 * Draws random request codes from 0 to 65534 and retries until one is not already a key of the
 * given map.
 */
package cn.belnorex.utils.android.activityresult

import java.util.Random

internal object RequestCodeGenerator {
    private val RANDOM = Random()

    /**
     * 产生RequestCode，该RequestCode不与map中已有的key重复
     */
    fun <M : Map<Int, *>> nextRequestCode(map: M): Int {
        var requestCode: Int
        do {
            requestCode = RANDOM.nextInt(65535)
        } while (map.keys.contains(requestCode))
        return requestCode
    }
}
