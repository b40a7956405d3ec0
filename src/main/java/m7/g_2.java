package m7;

import cn.belnorex.supery.R;

/** Layouts of the fund tab bindings, one per R.layout named after its binding. */
public final class g_2 {

    private g_2() {
    }

    public static final int X0 = R.layout.trade_layout_market_mood_radio;
    public static final int Z0 = R.layout.trade_layout_mood_dash_board_layout;
    public static final int c2 = R.layout.trade_tab_best_return_fund;
    public static final int d0 = R.layout.trade_fund_tab_best_return_fund_item;
    public static final int d2 = R.layout.trade_tab_best_return_fund_radio;
    public static final int e0 = R.layout.trade_item_hot_fund_item_view;
    public static final int e2 = R.layout.trade_tab_fund_manager_item;
    public static final int f0 = R.layout.trade_item_with_tag;
    public static final int f2 = R.layout.trade_tab_market_mood;
    public static final int g2 = R.layout.trade_tab_section_title_layout;
    public static final int h2 = R.layout.trade_tab_simple_title_with_recyclerview_layout;
    public static final int i2 = R.layout.trade_tab_spotlight_fund_item;
    public static final int w = R.layout.trade_common_disclaimer_risk_disclosure;
}
