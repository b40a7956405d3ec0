/*
 * Shows one stock's financial statement as a two-part table: a fixed left column of indicator
 * titles and a horizontally scrolling right grid with one column per reporting period. initViews
 * reads the extras written by start, builds the statement popup and the FinanceDataLoader, issues
 * the first load and wires the listeners. The loader results arrive in onDataLoaded,
 * onDataReceived or onRequestError, which store rightData and render through the two
 * SimpleListAdapters. The popup, the period radio group and the retry button each change itemType
 * or reportType and call loadData again. The compare checkbox only flips compareEnabled and
 * re-renders the stored rightData, with each period followed by a computed change column.
 */
package com.zenbedex.ui.market;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.skin.MessageUrlResolver;
import com.zenbedex.net.callback.DataCallback;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.prefs.SharedPrefs;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.common.util.NumberFormatUtils;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.market.FinanceDataLoader;
import com.zenbedex.graph.layout.RichFrameLayout;
import com.zenbedex.http.model.market.FinanceDetailData;
import com.zenbedex.ui.market.adapter.ItemHolder;
import com.zenbedex.ui.market.adapter.SimpleListAdapter;
import com.zenbedex.widget.SyncHorizontalScrollView;
import com.zenbedex.widget.popup.DropdownPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataCallback and hands itself to FinanceDataLoader, so load results come back to the
 * callback methods of this activity.
 */
public final class FinanceDetailActivity extends BaseActivity implements DataCallback<FinanceDetailData> {

    // 请求参数
    private String stockCode;           // 股票代码
    private String marketCode;          // 市场代码
    /**
     * Read from the intent in initViews and passed unchanged to the loader; typeToIndex falls back
     * to 0 only for the title, not for the request.
     */
    private String itemType;            // 报表类型：ratio/income/balance/cash
    /**
     * Starts at 0 in initViews and is changed only by the radio group listener before it reloads.
     */
    private int reportType;             // 报表期间：0全部 4年报 3三季报 2中报 1季报

    /**
     * Index order must match setTypeByIndex, typeToIndex and buildTabTitles, because a popup
     * position, a title index and a type string are converted into one another by position alone.
     */
    private String[] tabTitles;         // Tab标题：财务指标/利润表/资产负债表/现金流量表

    private LinearLayout contentContainer;  // 内容容器
    private LinearLayout rightTitleContainer;

    private RichFrameLayout loadingView;    // 加载视图
    private TextView emptyView;             // 空数据文本
    /**
     * Set to true after the first successful onDataLoaded and never reset; the error helper
     * receives it to tell a first-load failure from a failure after content was shown.
     */
    private boolean hasData;                // 是否已加载过数据

    /**
     * Both sizes are used only to construct the statement popup.
     */
    private int screenWidth;                // 屏幕宽度
    private int screenHeight;               // 屏幕高度

    private DropdownPopup typePopup;
    private FinanceDataLoader dataLoader;
    // 列表视图: 左侧指标列表、右侧数据列表
    private ListView leftListView;
    private ListView rightListView;
    // 滚动视图: 标题滚动(同步)、内容滚动(同步)
    private SyncHorizontalScrollView titleScrollView;
    private SyncHorizontalScrollView contentScrollView;

    private ImageView tipsImage;
    private TextView centerTitle;
    private TextView leftTitle;
    // 报告期单选组按钮
    private RadioGroup radioGroup;
    private RadioButton allRadio;
    private RadioButton annalsRadio;
    private RadioButton threeReportsRadio;
    private RadioButton middleReportRadio;
    private RadioButton reportRadio;

    // 同期比较
    private CheckBox focusCheckBox;
    /**
     * Read by showRightData to choose between raw and comparison data, and by the right adapter's
     * bindView to decide column shading.
     */
    private boolean compareEnabled = false;

    // 适配器
    private SimpleListAdapter<List<FinanceDetailData.Data>> rightAdapter;
    private SimpleListAdapter<FinanceDetailData.Item> leftAdapter;
    /**
     * Holds the raw period list from the last delivered result. The comparison list is rebuilt
     * from it on every render, so toggling the checkbox never needs a new request.
     */
    private ArrayList<FinanceDetailData.DataItem> rightData;

    /**
     * Popup positions follow buildTabTitles, so position 1 picks "income" and the income title;
     * setTypeByIndex starts the reload before the title text changes.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setTypeByIndex(position);
            centerTitle.setText(tabTitles[position]);
            typePopup.dismiss();
        }
    };


    /**
     * The three extra keys must stay identical to the ones initViews reads back.
     */
    public static void start(Context context, String itemType, String marketCode, String stockCode) {
        Intent intent = new Intent(context, FinanceDetailActivity.class);
        intent.putExtra("item_type", itemType);       // 报表类型
        intent.putExtra("market_code", marketCode);   // 市场代码
        intent.putExtra("stock_code", stockCode);     // 股票代码
        context.startActivity(intent);
    }

    /**
     * Builds the change column that follows one period. Cell 0 holds the compare label, used as
     * the column header. Every indicator cell from 1 onward is compared with the same cell of the
     * earlier period found by findMatchingItem, so that item must have at least as many cells.
     */
    private FinanceDetailData.DataItem buildCompareItem(FinanceDetailData.DataItem item, ArrayList<FinanceDetailData.DataItem> compareList) {

        final FinanceDetailData.DataItem createItem = new FinanceDetailData.DataItem();
        createItem.addItem(new FinanceDetailData.Data(AppUtils.getString(R.string.the_same_compare)));

        // The partner is the period whose now-flag equals this period's next-flag; null when the
        // list has no such period.
        FinanceDetailData.DataItem nextItem = findMatchingItem(item, compareList);

        if (nextItem == null) {

            // Without a partner period no rate can be computed: an empty original cell stays blank
            // and any other cell gets the def_value placeholder.
            for (int i = 1; i < item.getData().size(); i++) {
                boolean isEmpty = TextUtils.isEmpty(((FinanceDetailData.Data) item.getData().get(i)).getValue());
                createItem.addItem(isEmpty ? new FinanceDetailData.Data("") : new FinanceDetailData.Data(AppUtils.getString(R.string.def_value)));
            }

        } else {

            for (int i = 1; i < item.getData().size(); i++) {

                FinanceDetailData.Data data;
                // 如果本期数据为空
                if (TextUtils.isEmpty(((FinanceDetailData.Data) item.getData().get(i)).getCurrent())) {
                    data = new FinanceDetailData.Data("");
                } else {
                    // 如果本期或者下期为默认值
                    if (((FinanceDetailData.Data) item.getData().get(i)).getCurrent().equals(AppUtils.getString(R.string.def_value))
                            || ((FinanceDetailData.Data) nextItem.getData().get(i)).getCurrent().equals(AppUtils.getString(R.string.def_value))) {
                        data = new FinanceDetailData.Data(AppUtils.getString(R.string.def_value));
                    } else {
                        // 转换当前数值和下一期数值
                        double currentNum = NumberUtils.parseDouble(((FinanceDetailData.Data) item.getData().get(i)).getCurrent());
                        double nextNum = NumberUtils.parseDouble(((FinanceDetailData.Data) nextItem.getData().get(i)).getCurrent());

                        // 如果下一期为0
                        if (NumberUtils.compare(nextNum, 0D) == 0) {
                            data = new FinanceDetailData.Data(AppUtils.getString(R.string.def_value));
                        } else {

                            if (NumberUtils.compare(currentNum, 0D) == 0) {
                                data = new FinanceDetailData.Data("0.00%");
                            } else {

                                // 计算变化率 = (本期 - 下期) / |下期| * 100
                                double value = (currentNum - nextNum) / Math.abs(nextNum) * 100;
                                if (NumberUtils.compare(value, 0d) == 0) {
                                    data = new FinanceDetailData.Data("0.00%");
                                } else {
                                    if (NumberUtils.compare(value, 0d) > 0) {
                                        // The second Data argument is the colour flag: 1 for a
                                        // rise and -1 for a fall. bindView passes any non-zero
                                        // flag to MessageUrlResolver to pick the text colour.
                                        BigDecimal decimal = new BigDecimal(String.valueOf(value));
                                        data = new FinanceDetailData.Data(NumberFormatUtils.formatPercent(decimal.floatValue(), false), 1);
                                    } else {
                                        BigDecimal decimal = new BigDecimal(String.valueOf(value));
                                        data = new FinanceDetailData.Data(NumberFormatUtils.formatPercent(decimal.floatValue(), false), -1);
                                    }
                                }
                            }

                        }
                    }
                }

                createItem.addItem(data);
            }

        }

        return createItem;
    }

    // 找到具有相同期别的指标
    private FinanceDetailData.DataItem findMatchingItem(FinanceDetailData.DataItem item, ArrayList<FinanceDetailData.DataItem> list) {

        // Linear scan that returns the first match, so buildCompareList does work proportional to
        // the square of the period count. The item's next-flag must be non-null because equals is
        // called on it.
        for (FinanceDetailData.DataItem element : list) {
            if (item.getIndex().getNextFlag().equals(element.getIndex().getNowFlag())) {
                return element;
            }
        }

        return null;
    }

    /**
     * Only indexes 0 to 3 change the type and reload. Any other index returns early, leaving
     * itemType as it was and loading nothing.
     */
    private void setTypeByIndex(int index) {
        switch (index) {
            case 0:
                itemType = "ratio";
                break;
            case 1:
                itemType = "income";
                break;
            case 2:
                itemType = "balance";
                break;
            case 3:
                itemType = "cash";
                break;
            default:
                return;
        }

        loadData();
    }

    // 根据是否开启同期比较，决定渲染原始数据或比较数据
    private void showRightData(ArrayList<FinanceDetailData.DataItem> list) {
        // Only the argument is null-checked, but rendering reads the rightData field. Callers must
        // store the new list in rightData first, as both data callbacks do. A null check here also
        // lets the checkbox do nothing before the first result.
        if (list == null) {
            return;
        }

        // compareEnabled=true时显示同期比较数据，否则显示原始数据
        ArrayList<FinanceDetailData.DataItem> data = compareEnabled ? buildCompareList(rightData) : rightData;

        renderRightTable(data);
    }


    // 绑定右侧表格数据到适配器，并动态创建日期标题列
    private void renderRightTable(ArrayList<FinanceDetailData.DataItem> rightData) {

        List<List<FinanceDetailData.Data>> adapterData = new ArrayList<>();
        int totalCols = rightData.get(0).getData().size();

        // Clearing first and scrolling the header row back to the start keeps a new or regrouped
        // dataset from appearing at a horizontal offset left over from the previous one.
        rightAdapter.clear(true);
        titleScrollView.scrollToStart();

        for (int i = 1; i < totalCols; i++) {

            List<FinanceDetailData.Data> columnData = new ArrayList<>();

            for (int j = 0; j < rightData.size(); j++) {
                columnData.add((FinanceDetailData.Data) rightData.get(j).getData().get(i));
            }

            adapterData.add(columnData);
        }

        rightAdapter.setData(adapterData, true);

        // Headers are rebuilt in the same period order as the values inside each row, so header k
        // sits above cell k of every row.
        rightTitleContainer.removeAllViews();
        for (int i = 0; i < rightData.size(); i++) {
            final FinanceDetailData.DataItem item2 = rightData.get(i);
            // 动态生成日期标题列头
            View contentView = View.inflate(this, R.layout.table_right_title, null);
            TextView dataTitleView = contentView.findViewById(R.id.tv_table_content_right_title);
            FinanceDetailData.Data data = (FinanceDetailData.Data) item2.getData().get(0);

            dataTitleView.setText(data.getValue());
            rightTitleContainer.addView(contentView);
        }

    }

    /**
     * Groups consecutive level-3 rows into one rounded block with 7dp outer margins. The only
     * caller passes the gray line, which is visible only for level-3 rows, so other rows return at
     * the visibility check. Example with levels [1,3,3,2]: row 1 has a non-level-3 row before it
     * and a level-3 row after it, so it gets the top-rounded shape. Row 2 has a level-3 row before
     * it and a level-2 row after it, so it gets the bottom-rounded shape.
     */
    private void updateItemBackground(View view, int position) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        int margin = ViewUtils.dp2px(getApplication(), 7.0F);

        // isInnerRow is false at the list ends, so a level-3 row at position 0 never takes the
        // first-row branch.
        boolean isFirst = isInnerRow(position - 1);
        boolean isLast = isInnerRow(position + 1);

        if (isFirst && isLast) {
            // 1. 整个组只有一条
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            view.setBackgroundResource(R.drawable.background_radius_8_white_10);

        } else if (isFirst) {
            // 2. 第一条
            lp.topMargin = margin;
            lp.bottomMargin = 0;
            view.setBackgroundResource(R.drawable.background_radius_8_white_10_top);

        } else if (isLast) {
            // 3. 最后一条
            lp.topMargin = 0;
            lp.bottomMargin = margin;
            view.setBackgroundResource(R.drawable.background_radius_8_white_10_bottom);

        } else {
            // 4. 中间部分
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            view.setBackgroundResource(R.color.white_color_10);

        }
    }

    /**
     * Returns true only for an existing row whose level is not 3. A missing adapter, missing data,
     * an out-of-range index or a level-3 row all give false.
     */
    private boolean isInnerRow(int index) {
        if (leftAdapter == null) {
            return false;
        }

        if (leftAdapter.getData() == null) {
            return false;
        }

        List<FinanceDetailData.Item> list = leftAdapter.getData();

        if (index < 0 || index >= list.size()) {
            return false;
        }

        return list.get(index).getLevel() != 3;
    }

    /**
     * Inverse of setTypeByIndex. Constant-first equals makes a null type safe, and null or unknown
     * types map to 0, the first title.
     */
    private int typeToIndex(String type) {
        if ("ratio".equals(type)) {
            return 0;
        }
        if ("income".equals(type)) {
            return 1;
        }
        if ("balance".equals(type)) {
            return 2;
        }
        if ("cash".equals(type)) {
            return 3;
        }
        return 0;
    }

    /**
     * Element 0 of the list only supplies the left header text. The remaining elements become the
     * rows, matching the transposed right rows one for one. Callers check the list is not empty
     * before calling.
     */
    private void showLeftColumn(ArrayList<FinanceDetailData.Item> leftData) {
        leftTitle.setText(leftData.get(0).getTitle());
        leftAdapter.clear(true);
        leftAdapter.setData(leftData.subList(1, leftData.size()), true);
    }

    private void initAdapters() {
        leftAdapter = new SimpleListAdapter<FinanceDetailData.Item>(this, R.layout.table_left_item) {
            @Override
            public void bindView(ItemHolder holder, FinanceDetailData.Item data, int position) {
                TextView tvTable = (TextView) holder.getView(R.id.tv_table_content_item_left);
                // A highlight value of 1 uses the master text colour; any other value uses the
                // hint colour.
                tvTable.setTextColor(AppUtils.getColor(data.getHighlight() == 1 ? R.color.st_text_master_common_white :
                        R.color.st_text_common_hint_white));

                // 根据层级显示不同样式
                View line_blue = holder.getView(R.id.line_blue);
                View line_gray = holder.getView(R.id.line_gray);

                tvTable.setText(data.getTitle());

                // 1: 显示蓝色条
                if (data.getLevel() == 1) {

                    line_blue.setVisibility(View.VISIBLE);
                    line_gray.setVisibility(View.GONE);

                    // 3: 显示灰色条
                } else if (data.getLevel() == 3) {

                    line_blue.setVisibility(View.GONE);
                    line_gray.setVisibility(View.VISIBLE);

                } else {
                    line_blue.setVisibility(View.GONE);
                    line_gray.setVisibility(View.GONE);
                }

                // Runs for every row; the visibility check inside makes it act only on level-3
                // rows.
                updateItemBackground(line_gray, position);
            }
        };

        rightAdapter = new SimpleListAdapter<List<FinanceDetailData.Data>>(this, R.layout.table_right_item) {

            @Override
            public void bindView(ItemHolder holder, List<FinanceDetailData.Data> data, int position) {
                // Shows at most 20 cells per row, so extra periods, or with compare on more than
                // 10 period/change pairs, are not displayed.
                int size = data.size() > 20 ? 20 : data.size();

                TextView[] dataContentView = new TextView[21];
                // 初始化右侧的列表
                dataContentView[0] = (TextView) holder.getView(R.id.tv_table_content_right_title0);
                dataContentView[1] = (TextView) holder.getView(R.id.tv_table_content_right_title1);
                dataContentView[2] = (TextView) holder.getView(R.id.tv_table_content_right_title2);
                dataContentView[3] = (TextView) holder.getView(R.id.tv_table_content_right_title3);
                dataContentView[4] = (TextView) holder.getView(R.id.tv_table_content_right_title4);
                dataContentView[5] = (TextView) holder.getView(R.id.tv_table_content_right_title5);
                dataContentView[6] = (TextView) holder.getView(R.id.tv_table_content_right_title6);
                dataContentView[7] = (TextView) holder.getView(R.id.tv_table_content_right_title7);
                dataContentView[8] = (TextView) holder.getView(R.id.tv_table_content_right_title8);
                dataContentView[9] = (TextView) holder.getView(R.id.tv_table_content_right_title9);
                dataContentView[10] = (TextView) holder.getView(R.id.tv_table_content_right_title10);
                dataContentView[11] = (TextView) holder.getView(R.id.tv_table_content_right_title11);
                dataContentView[12] = (TextView) holder.getView(R.id.tv_table_content_right_title12);
                dataContentView[13] = (TextView) holder.getView(R.id.tv_table_content_right_title13);
                dataContentView[14] = (TextView) holder.getView(R.id.tv_table_content_right_title14);
                dataContentView[15] = (TextView) holder.getView(R.id.tv_table_content_right_title15);
                dataContentView[16] = (TextView) holder.getView(R.id.tv_table_content_right_title16);
                dataContentView[17] = (TextView) holder.getView(R.id.tv_table_content_right_title17);
                dataContentView[18] = (TextView) holder.getView(R.id.tv_table_content_right_title18);
                dataContentView[19] = (TextView) holder.getView(R.id.tv_table_content_right_title19);
                dataContentView[20] = (TextView) holder.getView(R.id.tv_table_content_right_title20);

                // 先隐藏
                dataContentView[0].setVisibility(View.GONE);
                dataContentView[1].setVisibility(View.GONE);
                dataContentView[2].setVisibility(View.GONE);
                dataContentView[3].setVisibility(View.GONE);
                dataContentView[4].setVisibility(View.GONE);
                dataContentView[5].setVisibility(View.GONE);
                dataContentView[6].setVisibility(View.GONE);
                dataContentView[7].setVisibility(View.GONE);
                dataContentView[8].setVisibility(View.GONE);
                dataContentView[9].setVisibility(View.GONE);
                dataContentView[10].setVisibility(View.GONE);
                dataContentView[11].setVisibility(View.GONE);
                dataContentView[12].setVisibility(View.GONE);
                dataContentView[13].setVisibility(View.GONE);
                dataContentView[14].setVisibility(View.GONE);
                dataContentView[15].setVisibility(View.GONE);
                dataContentView[16].setVisibility(View.GONE);
                dataContentView[17].setVisibility(View.GONE);
                dataContentView[18].setVisibility(View.GONE);
                dataContentView[19].setVisibility(View.GONE);
                dataContentView[20].setVisibility(View.GONE);

                for (int i = 0; i < size; i++) {

                    String dataString = data.get(i).getValue();

                    TextView textView = dataContentView[i];
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(dataString);

                    // "--" cells use the minor colour. Otherwise a non-zero colour flag from
                    // buildCompareItem is resolved by MessageUrlResolver, and flag 0 uses the
                    // master colour.
                    int textColor = "--".equals(dataString) ? AppUtils.getColor(R.color.st_text_minor_common_white) :
                            (data.get(i).getColor() != 0) ? MessageUrlResolver.getInstance().getColor(data.get(i).getColor()) : AppUtils.getColor(R.color.st_text_master_common_white);
                    textView.setTextColor(textColor);

                    // With compare on, cells alternate original and change values, so even
                    // positions from 2 upward are original-period cells after the first pair.
                    // Those get the line background. All other cells clear it, because a reused
                    // view could still carry it.
                    if (i > 1 && compareEnabled && i % 2 == 0) {
                        textView.setBackgroundResource(R.drawable.line_40_bg);
                    } else {
                        textView.setBackgroundResource(0);
                    }
                }
            }

        };
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    private void showProgressView() {
        loadingView.showProgress();
    }

    /**
     * INVISIBLE keeps the table's layout space while the empty text with its icon is shown
     * instead.
     */
    private void showEmpty() {
        contentContainer.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setCompoundDrawablePadding(18);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_state_info, 0, 0);
    }

    /**
     * Order must match tabTitles and setTypeByIndex, because popup positions are used directly as
     * type indexes.
     */
    private ArrayList<String> buildTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.financial_ratios));
        titles.add(getString(R.string.income_statement));
        titles.add(getString(R.string.balance_sheet));
        titles.add(getString(R.string.cash_flow_statement));
        return titles;
    }

    private void initScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Every trigger updates itemType or reportType before calling this, so the request always uses
     * the latest selection; the progress view is hidden again in onDataLoaded or onRequestError.
     */
    private void loadData() {
        showProgressView();
        dataLoader.load(marketCode, stockCode, itemType, reportType);
    }

    /**
     * 构建同期比较数据列表
     *
     * 每个期别后添加一个比较节点
     * 例如：输入[item1,item2]，输出为[item1, compare1, item2, compare2]
     *
     * @param originalList 原始数据列表
     * @return 同期比较数据列表
     */
    public ArrayList<FinanceDetailData.DataItem> buildCompareList(ArrayList<FinanceDetailData.DataItem> originalList) {
        ArrayList<FinanceDetailData.DataItem> resultList = new ArrayList<>();

        // Null or empty input gives an empty list rather than null.
        if (originalList == null || originalList.isEmpty()) {
            return resultList;
        }

        // Original items are added by reference and each comparison item is computed against the
        // whole original list, not the growing result.
        for (FinanceDetailData.DataItem item : originalList) {
            // 添加原始Item
            resultList.add(item);
            // 添加比较Item
            FinanceDetailData.DataItem compareItem = buildCompareItem(item, originalList);
            resultList.add(compareItem);
        }

        return resultList;
    }


    // ====================================== 数据回调 ======================================
    @Override
    public void onRequestError(int errorCode, String errorMsg, String type) {
        // Progress is hidden first in both branches. Error code -1 is shown as the empty state;
        // other codes go to ErrorHandler and the error helper.
        loadingView.hideProgress();

        // -1 时显示空状态
        if (errorCode == -1) {
            showEmpty();
        } else {
            ErrorHandler.handle(errorCode);
            getErrorHelper().showError(loadingView, hasData);
        }
    }

    @Override
    public void onDataReceived(long l, FinanceDetailData data) {

        if (data != null && !AccountUtils.isEmpty(data.getLeftTitle()) && !AccountUtils.isEmpty(data.getRightData())) {
            // 初始化左侧的指标标题
            showLeftColumn(data.getLeftTitle());
            // 保存并显示右侧数据
            rightData = data.getRightData();
            showRightData(data.getRightData());
        }

    }

    @Override
    public void onDataLoaded(FinanceDetailData data) {

        loadingView.hideProgress();

        // 数据为空
        if (data == null || AccountUtils.isEmpty(data.getLeftTitle()) || AccountUtils.isEmpty(data.getRightData())) {
            showEmpty();
            return;
        }

        // Undoes an earlier showEmpty, whose INVISIBLE container would otherwise keep the new
        // table hidden.
        contentContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        hasData = true;

        showLeftColumn(data.getLeftTitle());
        rightData = data.getRightData();
        showRightData(data.getRightData());
        getErrorHelper().hideError();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_finance_deail);

        leftListView = findViewById(R.id.left_container_listview);    // 左列表
        rightListView = findViewById(R.id.right_container_listview);  // 右列表
        rightTitleContainer = findViewById(R.id.right_title_container); // 日期标题容器
        titleScrollView = findViewById(R.id.title_horsv);             // 标题水平滚动
        focusCheckBox = findViewById(R.id.focusView);                 // 同期比较开关
        contentScrollView = findViewById(R.id.content_horsv);         // 内容水平滚动
        centerTitle = findViewById(R.id.center_title);                // 标题栏中心文字
        radioGroup = findViewById(R.id.radio_group);                  // 报告期单选组
        allRadio = findViewById(R.id.btn_all);                        // 全部
        annalsRadio = findViewById(R.id.btn_annals);                  // 年报
        threeReportsRadio = findViewById(R.id.btn_three_reports);     // 三季报
        middleReportRadio = findViewById(R.id.btn_middle_report);     // 中报
        reportRadio = findViewById(R.id.btn_report);                  // 季报
        leftTitle = findViewById(R.id.tv_table_title_left);           // 左侧表头
        tipsImage = findViewById(R.id.tips);                          // 提示图标
        loadingView = findViewById(R.id.richFrameLayout);
        contentContainer = findViewById(R.id.container);              // 内容容器

        // Links the header and content scroll views so the date headers and value columns scroll
        // together.
        titleScrollView.setSyncScrollView(contentScrollView);

        itemType = getIntent().getStringExtra("item_type");
        marketCode = getIntent().getStringExtra("market_code");
        stockCode = getIntent().getStringExtra("stock_code");

        initScreenSize();
        typePopup = new DropdownPopup(this, screenWidth, screenHeight, itemClickListener, buildTabTitles(), 0);
        dataLoader = new FinanceDataLoader(this);

        reportType = 0;
        loadData();

        // Re-renders the stored rightData with the new mode instead of loading again; before any
        // result, rightData is null and showRightData returns at once.
        focusCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                compareEnabled = isChecked;
                // 重新渲染右侧数据
                showRightData(rightData);
            }
        });

        tabTitles = new String[]{getString(R.string.financial_ratios),
                getString(R.string.income_statement),
                getString(R.string.balance_sheet),
                getString(R.string.cash_flow_statement)};
        // Goes through typeToIndex so a missing or unknown type extra still shows a valid title.
        centerTitle.setText(tabTitles[typeToIndex(itemType)]);


        String str = AppUtils.getString(R.string.empty_result);
        // The empty-state text view is created by the loading layout and kept hidden until
        // showEmpty or onRequestError needs it.
        emptyView = loadingView.showText(str, 16, -2);
        emptyView.setVisibility(View.INVISIBLE);

        initScreenSize();
        // 初始化适配器
        initAdapters();

        // 首次进入时显示遮罩提示
        SharedPrefs prefs = SharedPrefs.getInstance(this);
        // The preference defaults to true, and showMaskHint stores false, so the overlay appears
        // on the first entry only.
        if (prefs.getBoolean("mask_hint", true)) {
            showMaskHint();
        }

        bindListeners();
    }

    public void bindListeners() {
        centerTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is shown only when not already showing. The arrow switches to "up"
                // here and back to "down" in the dismiss listener, however the popup closes.
                if (!typePopup.isShowing()) {
                    // 切换下拉小图标为disclosure_up
                    centerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.disclosure_up, 0);
                    typePopup.show(centerTitle);
                }
            }
        });

        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 切换下拉小图标为disclosure_down
                centerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.disclosure_down, 0);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button to the period code documented on reportType; an unknown id
                // returns without reloading.
                if (checkedId == allRadio.getId()) {
                    reportType = 0;
                } else if (checkedId == annalsRadio.getId()) {
                    reportType = 4;
                } else if (checkedId == threeReportsRadio.getId()) {
                    reportType = 3;
                } else if (checkedId == middleReportRadio.getId()) {
                    reportType = 2;
                } else if (checkedId == reportRadio.getId()) {
                    reportType = 1;
                } else {
                    return;
                }
                loadData();
            }
        });

        // Both scroll views set tipsImage the same way, so the icon follows whichever view reports
        // a state change, shown only in the TOP state.
        titleScrollView.setOnScrollChangeListener(new SyncHorizontalScrollView.OnScrollStateListener() {
            @Override
            public void onScrollStateChanged(SyncHorizontalScrollView.ScrollState scrollState) {

                if (scrollState == SyncHorizontalScrollView.ScrollState.TOP) {
                    tipsImage.setVisibility(View.VISIBLE);
                } else {
                    tipsImage.setVisibility(View.INVISIBLE);
                }
            }
        });


        contentScrollView.setOnScrollChangeListener(new SyncHorizontalScrollView.OnScrollStateListener() {
            @Override
            public void onScrollStateChanged(SyncHorizontalScrollView.ScrollState scrollState) {
                if (scrollState == SyncHorizontalScrollView.ScrollState.TOP) {
                    tipsImage.setVisibility(View.VISIBLE);
                } else {
                    tipsImage.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 关闭按钮结束当前页面
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retry reloads with the current statement type and period filter.
        getErrorHelper().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新加载数据
                loadData();
            }
        });
    }


    /**
     * Adds the overlay directly on the window's content view, so it covers the whole screen until
     * its text is tapped. The preference is cleared as soon as the overlay is shown, not when it
     * is dismissed.
     */
    public void showMaskHint() {
        final ViewGroup content = (ViewGroup) getWindow().findViewById(android.R.id.content);
        final View maskView = View.inflate(this, R.layout.mask_view, null);
        content.addView(maskView);

        TextView textView = maskView.findViewById(R.id.mask_tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(maskView);
            }
        });

        SharedPrefs.getInstance(this).putBoolean("mask_hint", false);
    }

}
