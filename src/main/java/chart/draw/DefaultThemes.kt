/*
 * Builds default chart themes from fixed ARGB color integers. Each call returns a new ChartTheme
 * or PaintStyle. Several of the same integers appear in both builders, so changing a color in one
 * builder leaves the other unchanged.
 */
package chart.draw

import android.graphics.Color
import chart.ChartTheme
import chart.ChartTheme2
import chart.PaintStyle
import chart.VolumeTheme

object DefaultThemes {

	@JvmStatic
	fun defaultColorScheme(): ChartTheme {
		return ChartTheme(
			textColor = Integer.MAX_VALUE,
			areaBackgroundColor = -15394529,
			primaryColorPurple = -2725939,
			primaryColorBlue = -11952400,
			primaryColorOrange = -612784,
			primaryColorYellow = -1454000,
			primaryColorCyan = -11479581,
			lineColor = 218103807,
			buttonBg = 872415231,
			borderColor = -7828851,
			focusTextColor = -1723228432,
			tipsTextColor = Color.WHITE,
			titleColor = Color.WHITE,
			circleColor = Color.WHITE,
			backgroundMinMax = -1306911197
		)
	}

	@JvmStatic
	fun defaultChartStyle(): PaintStyle {
		// The nested VolumeTheme and ChartTheme2 are built inline, so every PaintStyle gets its
		// own instances and sharing one between charts is never required.
		return PaintStyle(
			topGradientThemeModel = VolumeTheme(
				upGradientStartColor = -1723228432,
				upGradientEndColor = -11952400,
				downGradientStartColor = 424255216,
				downGradientEndColor = -7828851,
				flatGradientStartColor = 553648127,
				flatGradientEndColor = 0xffffff
			),
			horizontalAxisTextColor = -1723228432,
			horizontalAxisIndicatorColor = Integer.MAX_VALUE,
			averageLineColor = -612784,
			dashLineColor = Integer.MAX_VALUE,
			topAxisTextColor = Integer.MAX_VALUE,
			longPressDetailThemeModel = ChartTheme2(
				highlightLineColor = Integer.MAX_VALUE,
				averagePriceLabelTextColor = -1723228432,
				priceLineLabelTextColor = -1723228432,
				graySlopeLineColor = -15394529
			),
			rectHighlightColor = 0x00ffffff,
			buttonBg = 872415231,
			primaryColorPurple = -2725939,
			primaryColorBlue = -11952400,
			primaryColorOrange = -612784,
			tipsTextColor = Color.WHITE
		)
	}
}
