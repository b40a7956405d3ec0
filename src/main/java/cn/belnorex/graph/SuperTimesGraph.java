/*
 * Wraps a TimesGraphView that fills a RichFrameLayout, forwards data, modes, listeners and display
 * settings to it, and adds a tip text overlay. initViews creates the chart, and the other methods
 * read timesGraph, so they assume initViews has run. setTip picks the overlay's area from the
 * data. With no series or zero points, the tip is centred over the whole frame. Otherwise it is
 * centred horizontally over the body's height. setGraphDataList refreshes the chart, loads the
 * list, invalidates, and then moves the circle to the chart's last point.
 */
package cn.belnorex.graph;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.belnorex.graph.entity.TimesEntity;
import cn.belnorex.graph.view.RichFrameLayout;

import app.chart.graph.TimesGraphView;

import chart.AxisLabel;
import chart.SeriesBase;
import chart.TimesSeries;

import java.util.List;

/**
 * 分时图视图
 */
public class SuperTimesGraph extends RichFrameLayout {
    public TimesGraphView timesGraph;

    public SuperTimesGraph(Context context) {
        super(context);
    }

    public SuperTimesGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        timesGraph = new TimesGraphView(getContext());
        addView(timesGraph, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public int getLandscapeBottomMode() {
        return timesGraph.getLandscapeBottomMode();
    }

    public int getLandscapeMiddleMode() {
        return timesGraph.getLandscapeMiddleMode();
    }

    public TimesGraphView getTimesGraph() {
        return timesGraph;
    }

    public boolean isGraphEmpty() {
        SeriesBase series = timesGraph.getGraphData();
        // A missing series and a series with zero points both count as empty.
        return series == null || series.getCount() == 0;
    }

    public boolean hasValidData() {
        TimesSeries timesModel = timesGraph.getGraphData();
        // Valid only when updateStats returns true and the maximum volume is not exactly 0.0.
        // Double.compare treats -0.0 as different from 0.0.
        return timesModel.updateStats() && (Double.compare(timesModel.getMaxVolume(), 0.0) != 0);
    }

    public void setTip(String tip, int color) {
        if (TextUtils.isEmpty(tip)) {
            removeTextView();
            return;
        }
        if (isGraphEmpty()) {
            super.showText(tip, color, (int) timesGraph.getFrameRect().height(), Gravity.CENTER);
        } else {
            super.showText(tip, color, (int) timesGraph.getBodyRect().height(), Gravity.CENTER_HORIZONTAL);
        }
    }

    public void setBottomModeClickListener(@Nullable OnClickListener clickListener) {
        timesGraph.setBottomModeClickListener(clickListener);
    }

    public void setGraphDataList(List<TimesEntity> timesEntities) {
        timesGraph.refresh();
        timesGraph.setGraphDataList(timesEntities);
        invalidate();
        // Runs after the list is loaded so that the last point's position reflects the new data.
        updateCirclePosition(timesGraph.getLastPointAxis());
    }

    public void setHighlightScale(float scale) {
        timesGraph.setHighlightScale(scale);
    }

    public void setHorizontalTitles(AxisLabel[] axisLabels) {
        // Writes straight into the series object returned by getGraphData, as setMaxPointNumber
        // does below.
        timesGraph.getGraphData().setLegendItems(axisLabels);
    }

    public void setIndicatorType(int indicatorType) {
        timesGraph.setIndicatorType(indicatorType);
    }

    public void setMaxPointNumber(int maxPointNumber) {
        timesGraph.getGraphData().setPadding(maxPointNumber);
    }

    public void setMiddleModeClickListener(@Nullable OnClickListener clickListener) {
        timesGraph.setMiddleModeClickListener(clickListener);
    }


    public void setPortrait(boolean portrait) {
        timesGraph.setPortrait(portrait);
    }
}
