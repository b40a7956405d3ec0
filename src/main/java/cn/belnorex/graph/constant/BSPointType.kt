package cn.belnorex.graph.constant

//<editor-fold desc="买卖点类型">
enum class BSPointType {
    /**
     * Entries' declared order fixes their ordinals; reordering changes any ordinal-based mapping.
     */
    BUY,//买入点
    SELL,//卖出点
    T,//T点
}
//</editor-fold>
