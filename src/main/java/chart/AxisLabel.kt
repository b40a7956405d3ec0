/*
 * Holds an axis label's text and position, with value equality over both fields so labels can be
 * compared or used as hash keys.
 */
package chart

class AxisLabel constructor(val name: String, val index: Int) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AxisLabel) return false
        val that = o
        if (name != that.name) return false
        return if (index != that.index) false else true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Each field is combined using the 31 multiplier, so labels that are equal always hash the
        // same.
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorTimeCell(name=$name, index=$index)"
    }
}
