/*
 * Holds one mutable set of chart settings: ARGB colours, colour arrays for each indicator, period
 * arrays, indicator type lists, and an in-memory screen count and candle flag. Properties are
 * initialised from top to bottom, so each composite period array copies the ints declared above it
 * once, at construction. The indicator-facing names further down are delegated properties that
 * read and write the backing properties directly. The small getter functions read a backing field
 * each time they are called. ThemeHolder.theme shares one instance with the rest of the chart
 * code.
 */
package chart.indicator2

import android.graphics.Color

class ChartColorTheme {

    var enabled: Boolean = true

    var defaultBarWidth: Int = 68

    var primaryColor = Color.parseColor("#FF196EFF")

    var highlightColor = Color.parseColor("#FFFFA650")

    /**
     * A six-digit colour string parses as fully opaque, so this equals highlightColor's value. The
     * same holds for the other six-digit colours in this class.
     */
    var accentColor = Color.parseColor("#FFA650")

    var accentColor2 = Color.parseColor("#FFA650")

    var blueColor = Color.parseColor("#FF015FFF")

    var gridLineColor = Color.parseColor("#FFE6E6E6")

    var textColor = Color.parseColor("#FF333333")

    var fallColor = Color.parseColor("#FE4A4A")

    var riseColor = Color.parseColor("#00BA8A")

    var grayColor = Color.parseColor("#909090")

    var lightGrayColor = Color.parseColor("#FFB0B0B0")

    var darkBlueColor = Color.parseColor("#015FFF")

    var orangeColor = Color.parseColor("#FFA650")

    var darkTextColor = Color.parseColor("#333333")

    /**
     * maColors and emaColors both delegate to this property. An array assigned through any of the
     * three names replaces the one all three return.
     */
    var maLineColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
        Color.parseColor("#FF1CC198"),
        Color.parseColor("#FFFFD782"),
        Color.parseColor("#FFFF6666"),
    )

    var volumeColors: Array<Int> = arrayOf(
        Color.parseColor("#FFE29B05"),
        Color.parseColor("#FF02CC55"),
        Color.parseColor("#FFC00D0B"),
        Color.parseColor("#FFF93235"),
        Color.parseColor("#FF5C34AE"),
        Color.parseColor("#FF7F7F7F"),
    )

    /**
     * Same colours as ma3AltColors but a separate array: a write through amoMaColors reaches only
     * this array, and one through sarColors reaches only the other.
     */
    var ma3Colors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
    )
    var ma3AltColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
    )

    var ma5Colors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
        Color.parseColor("#FF1CC198"),
        Color.parseColor("#FFFFD782"),
    )

    var ma2Colors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
    )

    var ma4Colors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
        Color.parseColor("#FF1CC198"),
    )

    var ma1Colors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
    )

    var ma2AltColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
    )

    var macdColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFCAC8F"),
        Color.parseColor("#FFEFBB07"),
        Color.parseColor("#FF136938"),
    )

    var kdjColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
        Color.parseColor("#FF1CC198"),
    )

    var rsiColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
    )

    var bollColors: Array<Int> = arrayOf(
        Color.parseColor("#FF3340C0"),
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
    )

    var wrColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
        Color.parseColor("#FFAE6CFE"),
        Color.parseColor("#FF1CC198"),
    )

    var cciColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
    )

    var dmaColors: Array<Int> = arrayOf(
        Color.parseColor("#FFFF8D20"),
        Color.parseColor("#FF327FFF"),
    )

    /**
     * Matches maPeriods in its first three slots and holds -1 in the last three. maLineFlags
     * delegates here.
     */
    var maPeriodsA: Array<Int> = arrayOf(5, 10, 20, -1, -1, -1)
    /**
     * Declared val, so this array can't be reassigned, but its elements can still be changed in
     * place.
     */
    val maPeriods: Array<Int> = arrayOf(5, 10, 20, 30, 60, 120)

    /**
     * rsiPeriods and kdjPeriods start with the same twelve values but are separate arrays, so
     * changing one leaves the other as it is.
     */
    var rsiPeriods: Array<Int> = arrayOf(12, 13, 2, 1, 4, 8, 3, 5, 11, 7, 14, 6)
    var kdjPeriods: Array<Int> = arrayOf(12, 13, 2, 1, 4, 8, 3, 5, 11, 7, 14, 6)
    var periodsC: Array<Int> = arrayOf(12, 14, 6)

    /**
     * typesA backs both mainTechTypes and extraIndicatorTypes. typesB starts with the same four
     * values but is a separate array.
     */
    var typesA: Array<Int> = arrayOf(190, 0, 18, 17)
    var typesB: Array<Int> = arrayOf(190, 0, 18, 17)
    var typesC: Array<Int> = arrayOf(190)

    var typesD: Array<Int> = arrayOf(12)
    var typesE: Array<Int> = arrayOf(12, 1, 2, 4, 13)

    var pricePeriods: Array<Int> = arrayOf(4, 2, 20)
    var shortPeriod: Int = 6
    var midPeriod: Int = 12
    var longPeriod: Int = 24
    /**
     * arrayOf copies the three ints as they are at construction, giving [6, 12, 24]. Later writes
     * to shortPeriod, midPeriod or longPeriod don't reach this array.
     */
    var periodsD: Array<Int> = arrayOf(shortPeriod, midPeriod, longPeriod)
    var periodLimit: Int = 26
    var periodsE: Array<Int> = arrayOf(periodLimit)
    var periodBase: Int = 20
    var periodStep: Int = 2
    /**
     * [20, 2], read as bollConfig through the delegate below.
     */
    var periodsF: Array<Int> = arrayOf(periodBase, periodStep)
    var periodA: Int = 14
    var periodsG: Array<Int> = arrayOf(periodA)

    /**
     * Copies periodLimit's value (26) at construction; a later change to periodLimit leaves it as
     * it is.
     */
    var periodB: Int = periodLimit
    /**
     * [26, 10, 20, 40, 62], read as crConfig.
     */
    var periodsH: Array<Int> = arrayOf(periodB, 10, 20, 40, 62)

    var periodC: Int = 10
    var periodD: Int = 50
    var periodE: Int = 10
    var periodsI: Array<Int> = arrayOf(periodC, periodD, periodE)

    var periodF: Int = 14
    var periodG: Int = 6
    var periodsJ: Array<Int> = arrayOf(periodF, periodG)

    var periodH: Int = 9
    var periodI: Int = 3
    var periodJ: Int = 3
    var periodsK: Array<Int> = arrayOf(periodH, periodI, periodJ)

    var periodK: Int = 12
    var periodL: Int = 26
    var periodM: Int = 9
    /**
     * [12, 26, 9], read as macdPeriods through the delegate below.
     */
    var periodsL: Array<Int> = arrayOf(periodK, periodL, periodM)

    var periodN: Int = 30
    var periodsM: Array<Int> = arrayOf(periodN)

    var periodO: Int = 6
    var periodP: Int = 12
    var periodQ: Int = 24
    var periodsN: Array<Int> = arrayOf(periodO, periodP, periodQ)

    var periodR: Int = 26
    var periodS: Int = 6
    var periodsO: Array<Int> = arrayOf(periodR, periodS)

    var periodT: Int = 10
    var periodU: Int = 6
    var periodsP: Array<Int> = arrayOf(periodT, periodU)

    var periodV: Int = 5
    var periodW: Int = 10
    var periodX: Int = 20
    /**
     * periodsQ and periodsR differ only in the fourth slot (-1 against 30). volMaPeriods reads
     * periodsQ.
     */
    var periodsQ: Array<Int> = arrayOf(periodV, periodW, periodX, -1)
    var periodsR: Array<Int> = arrayOf(periodV, periodW, periodX, 30)

    var periodY: Int = 5
    var periodZ: Int = 10
    var periodAA: Int = 20
    var periodsS: Array<Int> = arrayOf(periodY, periodZ, periodAA, -1)
    var periodsT: Array<Int> = arrayOf(periodY, periodZ, periodAA, 30)
    /**
     * emaPeriods reads periodsU and klineMaPeriods reads periodsV. Both share the periods [5, 10,
     * 20] copied from periodY, periodZ and periodAA, and differ in the last three slots.
     */
    var periodsU: Array<Int> = arrayOf(periodY, periodZ, periodAA, -1, -1, -1)
    var periodsV: Array<Int> = arrayOf(periodY, periodZ, periodAA, 30, 60, 120)

    // Names the market indicators read, joined to the period arrays above.
    var macdPeriods: Array<Int> by ::periodsL
    /**
     * Each delegate reads and writes the named property itself. Assigning bollConfig replaces
     * periodsF, and a new array in periodsF is seen through bollConfig.
     */
    var bollConfig: Array<Int> by ::periodsF
    var cciConfig: Array<Int> by ::periodsG
    var brarConfig: Array<Int> by ::periodsE
    var crConfig: Array<Int> by ::periodsH
    var dmaConfig: Array<Int> by ::periodsI
    var dmiPeriods: Array<Int> by ::periodsJ
    var obvPeriods: Array<Int> by ::periodsM
    var vrPeriods: Array<Int> by ::periodsO
    var wrPeriods: Array<Int> by ::periodsP
    var volMaPeriods: Array<Int> by ::periodsQ
    var amoMaConfig: Array<Int> by ::periodsS
    var emaPeriods: Array<Int> by ::periodsU
    var klineMaPeriods: Array<Int> by ::periodsV
    // Colours the K-line indicators read, joined to the colours above.
    var maColors: Array<Int> by ::maLineColors
    /**
     * emaColors and maColors both reach maLineColors, so an array assigned through either name
     * replaces it for both.
     */
    var emaColors: Array<Int> by ::maLineColors
    var maLineFlags: Array<Int> by ::maPeriodsA
    var crColors: Array<Int> by ::ma5Colors
    var dmiColors: Array<Int> by ::ma4Colors
    var vrColors: Array<Int> by ::ma2Colors
    var brarColors: Array<Int> by ::ma2AltColors
    var obvColors: Array<Int> by ::ma1Colors
    var amoMaColors: Array<Int> by ::ma3Colors
    var sarColors: Array<Int> by ::ma3AltColors
    var upColor: Int by ::riseColor
    var downColor: Int by ::fallColor
    /**
     * flatColor and equalColor both write grayColor, which lastCloseColor() also returns, so
     * changing one changes all three.
     */
    var flatColor: Int by ::grayColor
    var equalColor: Int by ::grayColor
    var lineColor: Int by ::gridLineColor
    /**
     * These getters read the backing colour on every call, so later assignments to primaryColor
     * and the others take effect here.
     */
    fun priceColor(): Int = primaryColor
    fun lastCloseColor(): Int = grayColor
    fun averageColor(): Int = highlightColor
    fun crossLineColor(): Int = darkTextColor
    fun crossLabelColor(): Int = primaryColor
    fun firstPointColor(): Int = primaryColor
    fun secondPointColor(): Int = highlightColor

    // Which indicators the K-line and minute charts show, joined to the type lists above.
    var mainTechTypes: Array<Int> by ::typesA
    /**
     * Returns typesC itself rather than a copy, so a caller that changes its elements changes the
     * theme.
     */
    fun visibleMainTechTypes(): Array<Int> = typesC
    var indicatorTypes: Array<Int> by ::kdjPeriods
    var extraIndicatorTypes: Array<Int> by ::typesA
    fun subTechTypes(): Array<Int> = periodsC
    /**
     * toList() makes a copy once, at construction. Later changes to typesD don't reach this list,
     * and assigning a new list leaves typesD alone.
     */
    var subChartTypes: List<Int> = typesD.toList()
    var techTypes: Array<Int> by ::typesE

    /**
     * Starts at 60. saveScreenCount stores any value it is given, with no range check, and
     * screenCount() and loadScreenCount() both return the stored value.
     */
    private var screenCount = 60
    fun screenCount(): Int = screenCount
    fun loadScreenCount(): Int = screenCount
    fun saveScreenCount(count: Int) {
        screenCount = count
    }

    /**
     * Starts true. saveShowCandle sets only this field, which isShowCandle() reads back.
     */
    private var showCandle = true
    fun isShowCandle(): Boolean = showCandle
    fun saveShowCandle(show: Boolean) {
        showCandle = show
    }
    /**
     * Returns the pricePeriods array itself, [4, 2, 20] by default.
     */
    fun sarParams(): Array<Int> = pricePeriods
}
