/*
 * Pairs a numeric type code with a checked flag, and maps such codes to resource ids from
 * ResourceIdsThree. Neither mapping method reads the type field: each takes the code as an
 * argument, so a caller must pass type, or any other code, itself.
 */
package cn.belnorex.quote.detail.data

import androidx.annotation.Keep
import app.resources4.ResourceIdsThree

@Keep
data class KTechChecked(var type: Int, var isChecked: Boolean) {

    /**
     * Covers ten codes (0 to 4, 8, 14, 17, 18 and 190) and returns null for every other code, such
     * as 5 or 9, so callers must handle a missing id.
     */
    private fun getTechDiscripe(targetType: Int): Int? {
        return when (targetType) {
            0 -> ResourceIdsThree.idLowerI0
            1 -> ResourceIdsThree.idLowerM0
            2 -> ResourceIdsThree.idLowerO0
            3 -> ResourceIdsThree.idLowerK0
            4 -> ResourceIdsThree.idLowerP0
            8 -> ResourceIdsThree.idLowerR0
            14 -> ResourceIdsThree.idLowerJ0
            17 -> ResourceIdsThree.idLowerQ0
            18 -> ResourceIdsThree.idLowerL0

            190 -> ResourceIdsThree.idLowerN0

            else -> null
        }
    }

    /**
     * Covers fifteen codes, including 5, 6, 7, 11 and 13, which the method above lacks. Any other
     * code falls back to idUpperF0, so the result is never null; for example, getTechSubName(9)
     * gives idUpperF0.
     */
    fun getTechSubName(targetType: Int): Int {

        return when (targetType) {
            0 -> ResourceIdsThree.idLowerT0
            1 -> ResourceIdsThree.idLowerZ0
            2 -> ResourceIdsThree.idUpperB0
            3 -> ResourceIdsThree.idLowerW0
            4 -> ResourceIdsThree.idUpperD0
            8 -> ResourceIdsThree.idUpperH0

            14 -> ResourceIdsThree.idLowerU0
            17 -> ResourceIdsThree.idUpperE0
            18 -> ResourceIdsThree.idLowerY0
            5 -> ResourceIdsThree.idLowerX0
            11 -> ResourceIdsThree.idUpperC0
            13 -> ResourceIdsThree.idLowerS0
            6 -> ResourceIdsThree.idLowerV0
            7 -> ResourceIdsThree.idUpperG0

            190 -> ResourceIdsThree.idUpperA0

            else -> ResourceIdsThree.idUpperF0
        }
    }
}
