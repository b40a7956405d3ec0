/*
 * Frame layout that creates a single TechniqueGraph in onInit and passes display type and data
 * through to it. It shows a title overlay sized to the graph's titleRect when there is data and a
 * title, and removes the overlay otherwise.
 */
package com.zenbedex.graph;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zenbedex.graph.entity.KLineEntity;
import com.zenbedex.graph.layout.RichFrameLayout;

import java.util.List;

public class SuperTechniqueGraph
    extends RichFrameLayout
{
    private TechniqueGraph technique;
    public SuperTechniqueGraph(Context context)
    {
        super(context);
    }

    public SuperTechniqueGraph(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SuperTechniqueGraph(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit()
    {
        // Every other method here uses technique, so onInit must have run before any of them.
        technique = new TechniqueGraph( getContext() );
        addView( technique );
    }

    public void setDisplayType(int type)
    {
        // The display is reset before the new type is applied, and the graph is then redrawn.
        technique.resetDisplay();
        technique.setDisplayType(type);
        technique.invalidate();
    }

    public void setData(int candleType, List<KLineEntity> data)
    {
        // Old data is cleared before the candle type and the new list are set.
        technique.clearData();
        technique.setCandleType( candleType );
        technique.setTechniqueDataList( data );
    }

    public void addTitle(String title, int drawType) {
        if( technique.hasData() && !TextUtils.isEmpty( title ) ) {
            super.showText( title, drawType, (int) technique.titleRect.height() );
        } else {
            removeMessage();
        }
    }

    public TechniqueGraph getTechniqueGraph() {
        return technique;
    }
}
