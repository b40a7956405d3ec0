/*
 * Keeps the page host that each subclass hands to its bridge provider.
 */
package jockey

import app.host2.NewsPageHost

abstract class JockeyBase(
    val mHostContract: NewsPageHost
)
