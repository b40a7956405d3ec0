/*
 * Supplies a factory that builds a JockeyBase handler for a given NewsPageHost.
 */
package app.messenger

import app.host2.NewsPageHost
import jockey.JockeyBase

interface RouteProvider {
    fun getRouteHandler(): (NewsPageHost) -> JockeyBase
}
