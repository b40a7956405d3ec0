/*
 * Wraps one KLineView in a RichFrameLayout, forwards candle data, selection and bitmaps to it, and
 * adds a tip text overlay. initViews creates the chart and adds it as a child. Every other method
 * dereferences techniqueGraph, so they need initViews to have run first. resetTechniqueData clears
 * the chart's state before applying the candle type and list, while setTechniqueData applies them
 * on top of the current state.
 */
package cn.belnorex.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import cn.belnorex.graph.entity.KLineEntity;
import cn.belnorex.graph.view.RichFrameLayout;

import app.chart.graph.KLineView;

import java.util.List;

/**
 * K线数据视图
 */
public class SuperTechniqueGraph extends RichFrameLayout {
    public KLineView techniqueGraph;

    public SuperTechniqueGraph(Context context) {
        super(context);
    }

    public SuperTechniqueGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        techniqueGraph = new KLineView(getContext());
        addView(techniqueGraph);
    }

    public KLineView getTechniqueGraph() {
        return techniqueGraph;
    }

    public void setSelectedIndex(int index) {
        // Resets the renderers before moving the index, then invalidates so that the new selection
        // is redrawn.
        techniqueGraph.resetRenderers();
        techniqueGraph.setDataIndex(index);
        techniqueGraph.invalidate();
    }

    public void resetTechniqueData(int candleType, List<KLineEntity> lineEntities) {
        techniqueGraph.resetState();
        techniqueGraph.setCandleType(candleType);
        techniqueGraph.setTechniqueDataList(lineEntities);
    }

    public void setTip(String tip, int color) {
        // A non-empty tip is centred horizontally at the top over the chart body's height. A null
        // or empty tip removes the text view.
        if (!TextUtils.isEmpty(tip)) {
            super.showText(tip, color, (int) techniqueGraph.getBodyRect().height(), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else {
            removeTextView();
        }
    }

    public void setTechniqueData(int candleType, List<KLineEntity> lineEntities) {
        techniqueGraph.setCandleType(candleType);
        techniqueGraph.setTechniqueDataList(lineEntities);
    }

    public void setDragBitmap(Bitmap bitmap) {
        techniqueGraph.setDragBitmap(bitmap);
    }

    public void setMaximizeBitmap(Bitmap bitmap) {
        techniqueGraph.setMaximizeBitmap(bitmap);
    }
}
