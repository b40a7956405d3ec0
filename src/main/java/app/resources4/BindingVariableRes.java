package app.resources4;

/**
 * Data-binding variable ids of the quote layouts. A fragment hands its view model to the binding
 * under the id that the layout's binding checks, so the names each pair shares one number.
 */
public final class BindingVariableRes {
    public static final int _all = 0;
    public static final int kline = 1;
    public static final int viewModel = kline;
    public static final int klinemain = 2;
    public static final int minute = 3;
    public static final int quoteMinute = minute;
    public static final int stockdetail = 4;
    public static final int stockinfo = 5;
    public static final int quoteFragmentStockDetailInfo = stockinfo;
}
