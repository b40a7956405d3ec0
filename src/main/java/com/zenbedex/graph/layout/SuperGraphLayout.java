/*
 * Hosts a one-day chart, a five-day chart and a k-line chart (daily, weekly, monthly) behind a
 * five-tab indicator, and shows one of them at a time. Tab clicks and the rights switch read
 * k-line lists from an LRU cache keyed by chart type and rights value. On a cache miss they ask
 * rightReceiver to fetch, and callers hand results back through cacheAndShowData. Touch moves on
 * any chart send the selected point to an external detail grid. setSecurityBasicInfo and
 * setupGraphs must run before the charts are used, because getCandleRight reads the security type
 * and setupGraphs creates the detail adapters.
 */
package com.zenbedex.graph.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.callback.OnGraphItemClickListener;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.graph.SuperTechniqueGraph;
import com.zenbedex.graph.SuperTimesGraph;
import com.zenbedex.graph.util.CandleRightSetting;
import com.zenbedex.graph.util.GraphAdapter;
import com.zenbedex.graph.util.GraphDataConverter;
import com.zenbedex.graph.entity.KLineEntity;
import com.zenbedex.graph.entity.TimesEntity;
import com.zenbedex.http.action.Receiver;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.CenterScaleIndicator;

import java.util.HashMap;
import java.util.List;

public class SuperGraphLayout extends FrameLayout {
    private SuperTimesGraph superOneGraph;
    private SuperTimesGraph superFiveGraph;
    private SuperTechniqueGraph superCandleGraph;
    private View oneTimesLayout;
    private GraphInfoListLayout infoListLayout;
    private CenterScaleIndicator graphIndicator;
    private GraphAdapter klineAdapter, timesAdapter;
    /**
     * Indicator tab index from 0 to 4. Positions 2 to 4 are k-line tabs, and toTimesType maps them
     * to chart types 0 to 2.
     */
    private int currentPosition;
    private GridView graphDetailView;
    private SecurityBasicInfo securityBasicInfo;
    /**
     * Its tag holds the Boolean "rights unsupported" flag that setSecurityBasicInfo sets and
     * setRightSwitchVisible reads.
     */
    private TextView rightSwitch;
    /**
     * With the default entry count, 9 entries fit exactly the 3 k-line types times the rights
     * values 0, 1 and 2 that the switch cycles through.
     */
    private LruCache<String, List<KLineEntity>> dataCache = new LruCache<>(9);
    private OnGraphItemClickListener onItemClickListener;
    private Receiver<Integer> rightReceiver;
    /**
     * Passed to every title view added here. The pointCount parameter of setupGraphs shadows this
     * field and does not change it.
     */
    private int pointCount = 16;

    public SuperGraphLayout(Context context) {
        super(context);
        initViews();
    }

    public SuperGraphLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SuperGraphLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each tab position from 0 to 4 maps to its own analytics event id.
     */
    private static String getEventId(int count) {
        switch (count) {
            case 0:
                return "V2_T3_15_002";
            case 1:
                return "V2_T3_15_003";
            case 2:
                return "V2_T3_15_004";
            case 3:
                return "V2_T3_15_005";
            case 4:
                return "V2_T3_15_006";
        }
        return "";
    }

    /**
     * Sets the adapter and column count only when they differ, so repeated touch moves on one
     * chart do not rebind the grid.
     */
    private void bindGridView(GridView grid, GraphAdapter adapter, int columns) {
        if (grid.getAdapter() != adapter) {
            grid.setAdapter(adapter);
        }
        if (grid.getNumColumns() != columns) {
            grid.setNumColumns(columns);
        }
    }

    /**
     * Maps k-line tab positions to chart types, for example position 3 gives 1. Any other position
     * falls back to 0, the same as the daily tab.
     */
    private int toTimesType(int currentPosition) {
        switch (currentPosition) {
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Builds keys such as type 1 with rights 2, which gives "1_2". The same type and rights always
     * give the same key.
     */
    private String buildCacheKey(int type, int candleRight) {
        return String.format("%s_%s", type, candleRight);
    }

    /**
     * Called on every touch move. A null value means the touch ended, so the detail grid is
     * hidden. The adapters exist only after setupGraphs has run.
     */
    private void onGraphMoved(Object value) {
        if (graphDetailView == null) {
            return;
        }
        if (value != null) {
            graphDetailView.setVisibility(View.VISIBLE);
        } else {
            graphDetailView.setVisibility(View.GONE);
        }
        if (value instanceof TimesEntity) {
            // Intraday points use a 3-column grid and k-line points a 4-column grid, both chosen
            // by getDetailColumns.
            bindGridView(graphDetailView, timesAdapter, getDetailColumns(true));
            timesAdapter.setDataList(GraphDataConverter.toDetailList((TimesEntity) value, true, securityBasicInfo));
        } else if (value instanceof KLineEntity) {
            bindGridView(graphDetailView, klineAdapter, getDetailColumns(false));
            klineAdapter.setDataList(GraphDataConverter.toDetailList((KLineEntity) value, true, securityBasicInfo));
        }
    }

    private void setRightSwitchVisible(boolean visible) {
        // Only acts when the tag is false, meaning rights are supported. If the tag is true or not
        // yet set, the switch keeps whatever visibility setSecurityBasicInfo gave it.
        if (rightSwitch.getTag() instanceof Boolean && !(Boolean) rightSwitch.getTag()) {
            rightSwitch.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private int getDetailColumns(boolean isTimes) {
        return isTimes ? 3 : 4;
    }

    /**
     * Two pairs of codes map to two fixed string resources. Every other code is resolved by
     * ErrorHandler.
     */
    private String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 74565:
            case 74665:
                return AppUtils.getString(R.string.internet_error);
            case 74625:
            case 74655:
                return AppUtils.getString(R.string.no_network);
            default:
                return ErrorHandler.getErrorMessage(errorCode);
        }
    }

    /**
     * Inflates the layout into this FrameLayout and looks up the children before wiring listeners,
     * since initListeners dereferences them.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_super_graph, this);
        graphIndicator = (CenterScaleIndicator) findViewById(R.id.graphIndicator);
        infoListLayout = (GraphInfoListLayout) findViewById(R.id.infoListLayout);
        oneTimesLayout = findViewById(R.id.oneTimesLayout);
        superCandleGraph = (SuperTechniqueGraph) findViewById(R.id.superCandleGraph);
        superOneGraph = (SuperTimesGraph) findViewById(R.id.superOne);
        superFiveGraph = (SuperTimesGraph) findViewById(R.id.superFive);
        rightSwitch = (TextView) findViewById(R.id.rightSwitch);
        initListeners();
    }

    private void initListeners() {
        graphIndicator.setTitles(getTitles(), 0, (view, position) -> {
            RDLog.i("graph indicator clicked position = " + position);
            Analytics.onEvent(getContext(), getEventId(position));
            switch (position) {
                // 分时
                case 0:
                    showOneGraph();
                    setRightSwitchVisible(false);
                    break;
                // 五日分时
                case 1:
                    showFiveGraph();
                    setRightSwitchVisible(false);
                    break;
                // 日K, 周K, 月K
                case 2:
                case 3:
                case 4:
                    // The cache may return null. setData then receives null, and
                    // showTechniqueGraph shows loading if the chart is empty.
                    List<KLineEntity> data=dataCache.get(buildCacheKey(toTimesType(position),getCandleRight()));
                    RDLog.i("use cache data "+data);
                    superCandleGraph.setData(toTimesType(position), data);
                    showTechniqueGraph();
                    setRightSwitchVisible(true);
                    break;
                default:
                    break;
            }
            // Updated only after the chosen chart is shown. Code that reads getCurrentPosition
            // inside the listener callback below already sees the new tab.
            currentPosition = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        // 一日, 五日图, K线图 触摸事件
        superOneGraph.getTimesGraph().setGraphMoveListener(this::onGraphMoved);
        superFiveGraph.getTimesGraph().setGraphMoveListener(this::onGraphMoved);
        superCandleGraph.getTechniqueGraph().setGraphMoveListener(this::onGraphMoved);
        // 切换复权
        rightSwitch.setOnClickListener(v -> {
            // Clears the chart state before the rights change so that no gesture state from the
            // old data carries over.
            superCandleGraph.getTechniqueGraph().resetState();
            int nextRight;
            int candleRight = CandleRightSetting.getInstance().getCandleRight();
            // Cycles rights 0 to 2, 2 to 1 and 1 to 0. Any unexpected value also goes to 1.
            switch (candleRight) {
                case 0:
                    nextRight = 2;
                    break;
                case 1:
                    nextRight = 0;
                    break;
                default:
                    nextRight = 1;
                    break;
            }
            {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", Integer.toString(nextRight));
                Analytics.onEventWithParams(getContext(), "V2_T3_15_016", map);
            }
            rightSwitch.setText(CandleRightSetting.getRightName(nextRight));
            // Persists the new rights before the cache lookup, because getCandleRight reads this
            // setting to build the key.
            CandleRightSetting.getInstance().setCandleRight(nextRight);
            int type = toTimesType(currentPosition);
            List<KLineEntity> data = dataCache.get(buildCacheKey(type, getCandleRight()));
            RDLog.i(" when clicking rightSwitch, currentType = " + type + ",candleRight="+getCandleRight()+", data=" + data);
            // On a miss the receiver is expected to fetch and later call cacheAndShowData. On a
            // hit the chart redraws at once with no request.
            if (data == null) {
                if (rightReceiver != null) {
                    rightReceiver.onReceive(getCandleRight());
                }
            } else {
                superCandleGraph.setData(type, data);
            }
        });
    }

    private String[] getTitles() {
        return new String[]{
                AppUtils.getString(R.string.fenshi),
                AppUtils.getString(R.string.wuri),
                AppUtils.getString(R.string.rik),
                AppUtils.getString(R.string.zhouk),
                AppUtils.getString(R.string.yuek)
        };
    }

    public void refreshRightSwitchText() {
        rightSwitch.setText(CandleRightSetting.getRightName(getCandleRight()));
    }

    /**
     * The position is passed in rather than read from the field, so errors can be reported for a
     * tab that is no longer showing.
     */
    public void showErrorMessage(int currentPosition, int errorCode) {
        String message = getErrorMessage(errorCode);
        switch (currentPosition) {
            case 0:// 一天分时
                superOneGraph.hideLoading();
                // Intraday charts that already hold data keep it and drop any title. The error
                // text appears only over an empty chart.
                if (superOneGraph.getTimesGraph().isDataEmpty()) {
                    superOneGraph.addTitleView(message, pointCount);
                } else {
                    superOneGraph.removeTitleView();
                }
                break;
            case 1:// 五天分时
                superFiveGraph.hideLoading();
                if (superFiveGraph.getTimesGraph().isDataEmpty()) {
                    superFiveGraph.addTitleView(message, pointCount);
                } else {
                    superFiveGraph.removeTitleView();
                }
                break;
            case 2:
            case 3:
            case 4:
                // The k-line chart always gets the error title, whether or not it holds data.
                superCandleGraph.addTitle(message, pointCount);
                superCandleGraph.hideLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Data is cached under the requested position and rights even when the user has moved on. It
     * is drawn only if both still match, so a late response cannot replace the chart the user is
     * viewing. The parameter currentPosition shadows the field.
     */
    public void cacheAndShowData(int currentPosition, int candleRight, List<KLineEntity> data) {
        superCandleGraph.hideLoading();
        superCandleGraph.removeTitle();
        String key = buildCacheKey(toTimesType(currentPosition), candleRight);
        dataCache.put(key, data);
        if(currentPosition==this.currentPosition&&candleRight==getCandleRight()) {
            superCandleGraph.setData(toTimesType(this.currentPosition), data);
        } else {
            RDLog.i("save delay data in cache without update technique graph");
        }
    }


    public void showGraphMessage(int currentPosition, String message) {
        switch (currentPosition) {
            case 0:// 一天分时
                // An empty or null message removes the one-day title. Any other message is shown
                // whether or not the chart has data.
                if (TextUtils.isEmpty(message)) {
                    superOneGraph.removeTitleView();
                } else {
                    superOneGraph.addTitleView(message, pointCount);
                }
                break;
            case 1:// 五天分时
                // The five-day chart shows the message only while it is empty. Otherwise the title
                // is removed.
                if (superFiveGraph.isEmptyGraph() && !TextUtils.isEmpty(message)) {
                    superFiveGraph.addTitleView(message, pointCount);
                } else {
                    superFiveGraph.removeTitleView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Affects only the one-day chart's progress indicator.
     */
    public void setLoadingState(boolean obj) {
        if (obj) {
            superOneGraph.showProgress();
        } else {
            superOneGraph.hideProgress();
        }
    }

    public void setupGraphs(String[] xTitles, int pointCount) {
        // 分时图表
        superOneGraph.setHorizontalTitles(xTitles);
        superOneGraph.setMaxPointNumber(pointCount);
        // 五日分时图表
        superFiveGraph.getTimesGraph().setAverageSplit(true);
        superFiveGraph.getTimesGraph().setGradientEnabled(false);
        superFiveGraph.getTimesGraph().setAxisIndicatorEnabled(true);
        // The five-day chart holds five days of points, so a per-day count of 100 gives 500.
        superFiveGraph.setMaxPointNumber(pointCount * 5);
        // Both detail adapters are created here. onGraphMoved needs them, so this must run before
        // any chart is touched.
        timesAdapter = new GraphAdapter(0);
        klineAdapter = new GraphAdapter(0);
        superCandleGraph.getTechniqueGraph().setDragPercentEnabled(false);
        superCandleGraph.getTechniqueGraph().setTopRangePercent(0.75f);
        superCandleGraph.getTechniqueGraph().setLeftPadding(0);
        // 不显示放大按钮
        superCandleGraph.getTechniqueGraph().setMaximizeEnabled(false);
        superCandleGraph.getTechniqueGraph().setMainIndicatorEnabled(false);
        superCandleGraph.getTechniqueGraph().setSubIndicatorEnabled(true);
        superCandleGraph.getTechniqueGraph().setMiddleModeClickListener(new View.OnClickListener() {
            // 选择模式辅助类
            private final com.zenbedex.graph.helper.MiddleModeSelector modeHelper = new com.zenbedex.graph.helper.MiddleModeSelector(getContext(), new Receiver<Integer>() {
                @Override
                public void onReceive(Integer mode) {
                    superCandleGraph.getTechniqueGraph().setMiddleMode(mode);
                }
            });

            @Override
            public void onClick(View v) {
                int index;
                int mode = superCandleGraph.getTechniqueGraph().getMiddleMode();
                // Modes 1 to 4 keep the same index in the selector, and any other mode opens it at
                // index 0.
                switch (mode) {
                    case 1:
                        index = 1;
                        break;
                    case 2:
                        index = 2;
                        break;
                    case 3:
                        index = 3;
                        break;
                    case 4:
                        index = 4;
                        break;
                    default:
                        index = 0;
                }
                modeHelper.show(index);
            }
        });
    }

    public void showFiveGraph() {
        superFiveGraph.setVisibility(View.VISIBLE);
        oneTimesLayout.setVisibility(View.GONE);
        superCandleGraph.setVisibility(View.GONE);
        // Shows loading only when no data has arrived yet. Returning to a tab that holds data
        // shows the data at once.
        if (superFiveGraph.getTimesGraph().isDataEmpty()) {
            superFiveGraph.showLoading();
        }
    }

    public void showOneGraph() {
        oneTimesLayout.setVisibility(View.VISIBLE);
        superFiveGraph.setVisibility(View.GONE);
        superCandleGraph.setVisibility(View.GONE);
        if (superOneGraph.getTimesGraph().isDataEmpty()) {
            superOneGraph.showLoading();
        }
    }

    public void showTechniqueGraph() {
        superCandleGraph.setVisibility(View.VISIBLE);
        superFiveGraph.setVisibility(View.GONE);
        oneTimesLayout.setVisibility(View.GONE);
        if (superCandleGraph.getTechniqueGraph().isDataEmpty()) {
            superCandleGraph.showLoading();
        }
    }

    public boolean isOneGraphReady() {
        // The one-day chart counts as ready once it holds a non-zero value. An all-zero or empty
        // chart counts as not ready.
        return superOneGraph.hasNonZeroValue();
    }

    public int getCandleRight() {
        // Securities whose type has no rights support always report 0, whatever the stored setting
        // is. This needs securityBasicInfo to be set first.
        if (GraphDataConverter.isRightUnsupported(securityBasicInfo.getSecurityType())) {
            return 0;
        } else {
            return CandleRightSetting.getInstance().getCandleRight();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public GraphInfoListLayout getInfoListLayout() {
        return infoListLayout;
    }

    /**
     * Returns the date of the first cached entry for the current tab and rights. It returns null
     * when nothing is cached or the cached list is empty.
     */
    public String getStartDate() {
        RDLog.i("currentPosition = " + currentPosition + ",candleRight=" + getCandleRight());
        List<KLineEntity> data= dataCache.get(buildCacheKey(toTimesType(currentPosition), getCandleRight()));
        if (data != null && !data.isEmpty()) {
            return data.get(0).date;
        } else {
            return null;
        }
    }

    /**
     * Updates the field before moving the indicator, so the stored position is already current
     * when the indicator changes.
     */
    public void setCheckedPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        graphIndicator.setCurrentItem(currentPosition);
    }

    public void setDealList(List<GraphInfoListLayout.InfoItem> dataList) {
        infoListLayout.setDealListData(dataList);
    }

    public void setFiveGraphDataList(List<TimesEntity> dataList) {
        superFiveGraph.hideLoading();
        superFiveGraph.setGraphDataList(dataList);
    }

    public void setGraphClickListener(OnClickListener listener) {
        superOneGraph.getTimesGraph().setOnClickListener(listener);
        superFiveGraph.getTimesGraph().setOnClickListener(listener);
        superCandleGraph.getTechniqueGraph().setOnClickListener(listener);
    }

    public void setGraphDetailView(GridView graphDetailView) {
        // A null grid is ignored, so the previously set detail grid stays in use.
        if (graphDetailView != null) {
            this.graphDetailView = graphDetailView;
        }
    }

    public void setGrayData(boolean isGrayData) {
        superOneGraph.getTimesGraph().setGrayData(isGrayData);
        superFiveGraph.getTimesGraph().setGrayData(isGrayData);
    }

    public void setLevelList(List<GraphInfoListLayout.InfoItem> dataList) {
        infoListLayout.setLevelListData(dataList);
    }

    // 图表指标切换监听
    public void setOnItemClickListener(OnGraphItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Hides loading before setting the data, so an empty list still clears the spinner.
     */
    public void setOneGraphDataList(List<TimesEntity> dataList) {
        superOneGraph.hideLoading();
        superOneGraph.setGraphDataList(dataList);
    }

    // 数据回调
    public void setRightReceiver(Receiver<Integer> rightReceiver) {
        this.rightReceiver = rightReceiver;
    }

    public void setSecurityBasicInfo(SecurityBasicInfo securityBasicInfo) {
        this.securityBasicInfo = securityBasicInfo;
        superOneGraph.getTimesGraph().setSecurityInfo(this.securityBasicInfo);
        superFiveGraph.getTimesGraph().setSecurityInfo(this.securityBasicInfo);
        superCandleGraph.getTechniqueGraph().setSecurityInfo(this.securityBasicInfo);
        // The switch text uses getCandleRight, so an unsupported security shows the name for
        // rights 0.
        rightSwitch.setText(CandleRightSetting.getRightName(getCandleRight()));
        boolean unSupport=GraphDataConverter.isRightUnsupported(this.securityBasicInfo.getSecurityType());
        rightSwitch.setVisibility(unSupport ? GONE : VISIBLE);
        // Stores the flag for setRightSwitchVisible. With a true tag, later tab clicks never make
        // the switch visible.
        rightSwitch.setTag(unSupport);
    }
}
