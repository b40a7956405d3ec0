/*
 * Frame layout that creates one full-size TimesGraph in onInit and passes data, titles and a point
 * limit through to it. It also places a circle overlay on the graph's last point and shows title
 * text, sized by titleRect when the graph is empty and by bottomRect otherwise.
 */
package com.zenbedex.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenbedex.graph.entity.GraphData;
import com.zenbedex.graph.entity.TimesEntity;
import com.zenbedex.graph.layout.RichFrameLayout;

import java.util.List;

public class SuperTimesGraph
        extends RichFrameLayout
{
    private TimesGraph graph;

    public SuperTimesGraph(Context context)
    {
        super(context);
    }

    public SuperTimesGraph(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SuperTimesGraph(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public TextView addTitleView( String text, int gravity )
    {
        // An empty graph takes the title height from titleRect; otherwise the height comes from
        // bottomRect, with an extra argument of 1.
        if( isEmptyGraph() )
        {
            return super.showText( text, gravity, (int) graph.titleRect.height() );
        }
        else
        {
            return super.showText( text, gravity, (int) graph.bottomRect.height(), 1 );
        }
    }

    @Override
    public void onInit()
    {
        graph = new TimesGraph( getContext() );
        addView( graph, -1, -1 );
    }

    public void addLastPointTitle()
    {
        showCircleAt( graph.getLastPointAxis() );
    }

    public boolean isEmptyGraph()
    {
        GraphData gd = graph.getGraphData();
        // A null GraphData or a count of 0 both count as empty.
        return gd == null || gd.getCount() == 0;
    }

    public boolean hasNonZeroValue()
    {
        GraphData gd = graph.getGraphData();
        // getGraphData() is used with no null check. Double.compare treats -0.0 as different from
        // 0, so a base value of -0.0 counts as non-zero.
        return (gd.isValid() && Double.compare( gd.getBaseValue(), 0 ) != 0);
    }

    public TimesGraph getTimesGraph()
    {
        return graph;
    }

    public void setGraphDataList(List<TimesEntity> list)
    {
        // After new data, the view is invalidated and the circle moves to the graph's new last
        // point.
        graph.setGraphDataList( list );
        invalidate();
        updateCirclePosition( graph.getLastPointAxis() );
    }

    public void setHorizontalTitles(String[] titles)
    {
        // These setters write straight into the graph's data and do not request a redraw.
        graph.getGraphData().setHorizontalTitles( titles );
    }

    public void setMaxPointNumber( int num )
    {
        graph.getGraphData().setMaxPointNumber( num );
    }
}
