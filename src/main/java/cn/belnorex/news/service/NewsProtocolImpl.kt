/*
 * Registers an INewsProtocol provider under an ARouter path so other modules can look it up by
 * route.
 */
package cn.belnorex.news.service

import android.content.Context
import app.host2.NewsPageHost
import app.news.jockey.NewsCollectJockey
import cn.belnorex.middleware.protocol.INewsProtocol
import com.alibaba.android.arouter.facade.annotation.Route
import jockey.JockeyBase

@Route(path = "/belnorex_news/belnorex_provider/NewsProtocol")
class NewsProtocolImpl : INewsProtocol {

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * Each call of the returned function wraps the given host in a new NewsCollectJockey.
     */
    override fun getRouteHandler(): (NewsPageHost) -> JockeyBase = {
        NewsCollectJockey(it)
    }
}
