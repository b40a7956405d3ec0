/*
 * Never builds a postcard: every call returns null whatever the context or parameters.
 */
package app.route.handlers

import android.content.Context
import app.route.RoutePostcardFactory
import com.alibaba.android.arouter.facade.Postcard

class NullRouteHandler : RoutePostcardFactory {
    override fun buildPostcard(context: Context?, paramMap: Map<String, String>): Postcard? = null
}
