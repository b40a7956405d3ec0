package hb

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

/**
 * Fills a postcard from the route tables (destination, type, green channel); throws
 * NoRouteFoundException for an unknown path.
 */
object RouteLogistics {

    @JvmStatic
    fun completion(postcard: Postcard) = LogisticsCenter.completion(postcard)
}
