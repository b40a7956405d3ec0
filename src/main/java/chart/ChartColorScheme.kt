/*
 * Holds chart colour settings: a language flag, the up/down colour convention, and a map from
 * fixed keys to colour resource ids that the getters read.
 */
package chart

import androidx.annotation.ColorRes

class ChartColorScheme {

    /**
     * 用于标记当前全框语言是否为英文语言
     */
    var isEnglish: Boolean
        /**
         * Set only by the constructor.
         */
        private set

    //是否是绿涨红跌
    private var greenUpRedDown: Boolean

    /**
     * Keys read are default_color, down_color and up_color; a missing key makes the matching
     * getter return null.
     */
    private var colors: Map<String, Int>

    internal constructor(
        isEnglishLang: Boolean,
        isGreenUpRedDown: Boolean,
        colors: Map<String, Int>
    ) {
        this.isEnglish = isEnglishLang
        this.greenUpRedDown = isGreenUpRedDown
        this.colors = colors
    }


    /**
     * 平颜色
     */
    @get:ColorRes
    val defaultColor: Int?
        get() = colors["default_color"]

    /**
     * 跌颜色
     */
    @get:ColorRes
    val downColor: Int?
        get() = colors["down_color"]

    /**
     * 涨颜色
     */
    @get:ColorRes
    val upColor: Int?
        get() = colors["up_color"]


    companion object {
    }
}
