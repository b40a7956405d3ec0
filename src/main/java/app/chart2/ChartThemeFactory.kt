/*
 * Builds a ChartColorTheme from the skin background colour and the rise/fall colours chosen by
 * upOrDown.
 */
package app.chart2

import android.content.Context
import androidx.core.content.ContextCompat
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper

object ChartThemeFactory {
    @JvmStatic
    fun createTheme(context: Context, upOrDown: Int): ChartColorTheme {
        // A colour resource id for the rise/fall state, resolved below into the gradient end
        // colour. The line colour and the gradient start both use the same text colour int.
        val up = StockColorHelper.getChangeColorRes(upOrDown)
        return ChartColorTheme(
            dashLineColor = SkinColorHelper.getBackgroundColor(context),
            pathLineColor = StockColorHelper.getChangeTextColorInt(context, upOrDown),
            gradientColor0 = StockColorHelper.getChangeTextColorInt(context, upOrDown),
            gradientColor1 = ContextCompat.getColor(context, up)
        )
    }
}
