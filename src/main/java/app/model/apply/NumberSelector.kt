/*
 * Holds three nullable ApplyInfo values; only currentNumberItem can be reassigned.
 */
package app.model.apply

class NumberSelector(
        val minNumberItem: ApplyInfo?,//最低申购,一句话说明
        val maxNumberItem: ApplyInfo?,//最高申购,一句话说明
        var currentNumberItem: ApplyInfo?    //当前
)
