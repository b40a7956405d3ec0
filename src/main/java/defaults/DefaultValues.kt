package defaults

import cn.belnorex.supery.R

/**
 * The colours that Params falls back to (R holds their ids): the network pages' retry text, title
 * text, content text and background.
 */
object DefaultValues {
    val signalPeriod: Int = R.color.network_retry_text
    val longPeriod: Int = R.color.network_title_text
    val midPeriod: Int = R.color.network_content_text
    val fastPeriod: Int = R.color.network_background
}
