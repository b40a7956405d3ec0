package ib

/** The router facade under the package other callers name. */
internal typealias ArouterManager = cn.belnorex.middleware.router.internal.RouteManager
