package chart

object ChartKeys {

    /**
     * @param index 指标顺序
     * 格式：indicator_0 indicator_1 ...
     */
    @JvmStatic
    fun indicatorKey(index: Int): String {
        // For example, index 2 gives indicator_2. There is no range check, so -1 gives
        // indicator_-1.
        return "indicator_" + index
    }

    /**
     * @param mode mode 0、1、2 ...
     * 格式：mode_0  mode_1  ...
     */
    @JvmStatic
    fun modeKey(mode: Int): String {
        return "mode_" + mode
    }
}
