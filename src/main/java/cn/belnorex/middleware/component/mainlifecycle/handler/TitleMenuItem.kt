package cn.belnorex.middleware.component.mainlifecycle.handler

/**
 * One page of the mask dialog: the image it shows and the route a tap opens (empty for none).
 */
class TitleMenuItem(
    val imageUrl: String,
    val route: String
)
