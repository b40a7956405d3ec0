/*
 * View that draws a FinanceCmpEntity as a close-price line with a faint gradient fill, one bar per
 * point with a number on each, a dashed baseline, a dotted cmpValue series with percent labels on
 * the right, and x labels under the plot. onSizeChanged sets plotRect, keeps a right-hand strip of
 * one seventh of the width in plotRect.offset, spaces five grid y positions, and clears the cached
 * x positions and gradient. setData swaps the data and clears the x positions as well. onDraw may
 * start a 500ms animation from 0 to 1, recomputes x positions, then draws in a fixed order. Bar
 * heights are scaled by animFraction, and values stay hidden below 0.3. Every drawing method
 * resets the shared paint and linePath before using them.
 */
package com.zenbedex.graph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.graph.entity.FinanceCmpEntity;
import com.zenbedex.graph.helper.AxisLabelHelper;
import com.zenbedex.graph.helper.SuperRect;
import com.zenbedex.graph.helper.TextAxisType;

import java.util.List;
import java.util.Locale;

public class FinanceGraph
    extends View
{
    /**
     * One paint shared by every drawing method; each method calls reset() first, so no setting
     * carries over between them.
     */
    private final TextPaint paint = new TextPaint();

    /**
     * Reused by the close line, the baseline and the cmp line; each of them resets it before
     * building its own shape.
     */
    private final Path linePath = new Path();

    private final SuperRect plotRect = new SuperRect();

    /**
     * 两个数组
     * {@link #gridYs} 表示纵坐标刻度的位置
     * {@link #xPositions} 表示横坐标的位置
     */
    private final float[] gridYs = new float[ 5 ];

    /**
     * These positions are recomputed only when their length differs from pointList's size. setData
     * and onSizeChanged empty the array to force that.
     */
    private float[] xPositions = {};

    /**
     * Dashes of 10px drawn and 5px skipped, phase 1.
     */
    private final DashPathEffect dashEffect = new DashPathEffect( new float[] { 10, 5 }, 1 );

    private final int fillStartColor;

    private final int lineColor;

    private final int barColor;

    private final int cmpLineColor;

    private final int labelColor;

    private final AxisLabelHelper textDrawer;

    /**
     * Cached fill shader, built on the first close-line draw after each size change.
     */
    private LinearGradient fillGradient;

    /**
     * Scale for bar heights; 1 means full height, and the animator moves it from 0 to 1.
     */
    private float animFraction = 1;

    private final ValueAnimator animator = ValueAnimator.ofFloat( 0, 1 );

    /**
     * Starts true, so the first draw animates even before any setData call.
     */
    private boolean animateOnDraw = true;

    /**
     * The dp sizes are converted once, when the view is built, and rounded to whole pixels by
     * dpToPx.
     */
    private final float barHalfWidth = dpToPx( 4 );

    private final float signPadding = dpToPx( 20 );

    private final float bottomPadding = dpToPx( 25 );

    private final int labelOffset = dpToPx( 10 );

    private final int valueTextSize = dpToPx( 11 );

    /**
     * Starts as an empty entity, so onDraw finds both lists empty and returns before drawing
     * anything.
     */
    private FinanceCmpEntity data = new FinanceCmpEntity();

    public FinanceGraph( Context context )
    {
        this( context, null );
    }

    public FinanceGraph( Context context, @Nullable AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public FinanceGraph( Context context, @Nullable AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );

        fillStartColor = ContextCompat.getColor( context, R.color.blue_25 );
        lineColor = ContextCompat.getColor( context, R.color.blue_color_60 );
        barColor = ContextCompat.getColor( context, R.color.st_bg_common_master_blue );
        cmpLineColor = ContextCompat.getColor( context, R.color.contest_yellow );
        labelColor = ContextCompat.getColor( context, R.color.white_color_50_no_alpha );

        textDrawer = new AxisLabelHelper( context );

        animator.setDuration( 500 );
        // Each animation frame stores the new fraction and requests a redraw, so bars grow over
        // the 500ms.
        animator.addUpdateListener( animation -> {
            animFraction = (Float)animation.getAnimatedValue();

            invalidate();
        } );
    }

    private int dpToPx( float dp )
    {
        // Adding 0.5 before the int cast rounds positive values half up: 10dp at a density of 1.75
        // is 17.5px, which becomes 18.
        return (int)( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics() ) + 0.5f );
    }

    /**
     * Positions are rebuilt only when their count differs from pointList's size. The usable width
     * excludes the right strip, each point takes an equal slot, and each x is the centre of its
     * slot: left 0, right 700, offset 100 and six points give an interval of 100 and x values 50,
     * 150 … 550.
     */
    private void updateXPositions()
    {
        List<FinanceCmpEntity.Point2> dataList = data.pointList;
        if( this.xPositions.length == dataList.size() )
            return;

        float[] xPositions = this.xPositions = new float[ dataList.size() ];

        float left = plotRect.left;
        float width = plotRect.right - plotRect.offset - left;
        float interval = width / xPositions.length;

        xPositions[ 0 ] = left + interval / 2;

        for( int i = 1; i < xPositions.length; i++ )
        {
            xPositions[ i ] = xPositions[ 0 ] + i * interval;
        }
    }

    /**
     * Needs at least two prices and computed x positions, so an empty pointList also hides this
     * line. Prices are spread evenly from the first bar's x to the start of the right strip,
     * whatever the number of bars: from 50 to 600 with 12 prices, the step is 50. y scales against
     * maxClosePrice, so a price of 30 out of 60 on a plot 400px high sits 200px above the bottom.
     */
    private void drawCloseLine( Canvas canvas )
    {
        List<FinanceCmpEntity.ClosePrice> dataList = data.closePriceList;
        int length = dataList.size();

        if( length < 2 || xPositions.length == 0 )
        {
            return;
        }

        Path path = linePath;
        path.reset();

        final Paint p = this.paint;
        p.reset();

        int baseColor = barColor;
        // The stroke width is 2 raw pixels, not converted from dp.
        p.setStrokeWidth( 2 );
        p.setStyle( Paint.Style.STROKE );
        p.setAntiAlias( true );
        p.setDither( true );
        p.setStrokeJoin( Paint.Join.ROUND );
        p.setStrokeCap( Paint.Cap.ROUND );

        final float baseY = plotRect.bottom;
        final float start = xPositions[ 0 ];
        final float end = plotRect.right - plotRect.offset;
        final float intervalX = (end - start) / (length - 1);
        final float intervalY = this.plotRect.height() / data.maxClosePrice;

        for( int i = 0; i < length; i++ )
        {
            float x = start + intervalX * i;
            float y = baseY - dataList.get( i ).price * intervalY;
            if( path.isEmpty() )
            {
                path.moveTo( x, y );
            }
            else
            {
                path.lineTo( x, y );
            }
        }
        p.setColor( lineColor );
        canvas.drawPath( path, p );

        // After stroking, the same path is closed along plotRect.bottom to form the area under the
        // line.
        path.lineTo( end, plotRect.bottom );
        path.lineTo( start, plotRect.bottom );
        path.close();

        // The gradient is cached, so its coordinates come from the first draw after a size change. It fades from
        // barColor at the top to fillStartColor at the bottom.
        if( fillGradient == null )
        {
            LinearGradient shader = new LinearGradient( start, plotRect.top, start, plotRect.bottom, baseColor, fillStartColor, Shader.TileMode.CLAMP );
            fillGradient = shader;
        }

        // Alpha 25 is applied on top of the gradient, so the fill stays faint beneath the bars.
        p.setAlpha( 25 );
        p.setShader( fillGradient );

        p.setStyle( Paint.Style.FILL );
        canvas.drawPath( path, p );
    }

    /**
     * Draws a white dashed line at alpha 51 across the plot at the given y, stopping where the
     * right strip begins.
     */
    private void drawBaseline( Canvas canvas, float baseYPos )
    {
        final Paint p = this.paint;
        p.reset();
        p.setAntiAlias( true );
        p.setColor( Color.WHITE );
        p.setAlpha( 51 );
        p.setStyle( Paint.Style.STROKE );
        p.setPathEffect( dashEffect );

        Path path = linePath;
        path.reset();
        path.moveTo( plotRect.left, baseYPos );
        path.lineTo( plotRect.right - plotRect.offset, baseYPos );

        canvas.drawPath( path, p );
    }

    /**
     * Labels the five grid positions with values from getYCmpValue, then draws a dot for each
     * selected point, joining it to the previous dot only when the two are adjacent. The -100
     * start means the first selected point never gets a joining line. y comes from the grid: with
     * gridYs from 15 to 375, max 10 and min -10, the scale is 18px per unit, so a value of 5 lands
     * at 15 + 5 × 18 = 105.
     */
    private void drawCmpLine( Canvas canvas )
    {
        Path path = linePath;
        path.reset();

        final Paint p = this.paint;
        p.reset();
        p.setStrokeWidth( 2 );
        p.setAntiAlias( true );
        p.setColor( cmpLineColor );

        List<FinanceCmpEntity.Point2> dataList = data.pointList;

        final float maxYPos = gridYs[ 0 ];

        final float intervalY = (gridYs[ gridYs.length - 1 ] - maxYPos) / (data.maxCmpValue - data.minCmpValue);

        float[] cmpVal = getYCmpValue();

        for( int i = 0; i < gridYs.length; i++ )
        {
            String labelVal = String.format( Locale.getDefault(), "%.2f%%", cmpVal[ i ] );
            //y 方向数据增大，但是y的绘制位置需要减小
            textDrawer.drawText( canvas, labelVal, labelOffset, labelColor, plotRect.right, gridYs[ i ], TextAxisType.RIGHT_CENTER, dpToPx( 2 ) );
        }
        int lastCmpSelectPos = -100;
        float lastCmpSelectYPos = 0;
        for( int i = 0; i < xPositions.length; i++ )
        {
            if( i >= dataList.size() )
            {
                break;
            }
            float x = xPositions[ i ];
            FinanceCmpEntity.Point2 point = dataList.get( i );
            if( point.selected )
            {
                //y 方向数据增大，但是y的绘制位置需要减小
                float y = maxYPos + (data.maxCmpValue - point.cmpValue) * intervalY;
                canvas.drawCircle( x, y, dpToPx( 3 ), p );
                //相邻两个选中点之间画线
                if( i - lastCmpSelectPos == 1 )
                {
                    canvas.drawLine( x, y, xPositions[ lastCmpSelectPos ], lastCmpSelectYPos, p );
                }

                lastCmpSelectPos = i;
                lastCmpSelectYPos = y;
            }
        }
        // The caption is drawn in the right strip, anchored to the bottom-right corner of
        // plotRect.
        textDrawer.drawText( canvas, getResources().getString(R.string.the_same_compare), labelOffset, labelColor, plotRect.right, plotRect.bottom,
                        TextAxisType.RIGHT_TOP, dpToPx( 5 ) );
    }

    /**
     * Draws one label per position, centred 5dp below the plot; it stops at whichever is shorter,
     * the positions or the list.
     */
    private void drawXLabelTexts( Canvas canvas )
    {
        List<FinanceCmpEntity.Point2> dataList = data.pointList;
        for( int i = 0; i < xPositions.length; i++ )
        {
            if( i >= dataList.size() )
            {
                return;
            }
            FinanceCmpEntity.Point2 point = dataList.get( i );
            float xPos = xPositions[ i ];
            textDrawer.drawText( canvas, point.label, labelOffset, labelColor, xPos, plotRect.bottom, TextAxisType.CENTER_TOP, dpToPx( 5 ) );
        }
    }

    /**
     * Chooses the vertical band and zero line. With a sign, both ends are padded and zero sits in
     * proportion: a plot from 0 to 440 with 20px padding, max 30 and min -10 gives 10px per unit
     * and a zero line at 320. Without a sign, bars grow up from the bottom when maxValue > 0, and
     * otherwise down from the top.
     */
    private void drawBars( Canvas canvas )
    {
        List<FinanceCmpEntity.Point2> dataList = data.pointList;
        if( dataList.isEmpty() )
        {
            return;
        }

        boolean hasSign = data.hasSign();
        float maxYPos;
        float minYPos;
        float baseYPos;
        float maxHeight;
        if( hasSign )
        {
            maxYPos = plotRect.top + signPadding;
            minYPos = plotRect.bottom - signPadding;
        }
        else
        {
            if( data.maxValue > 0 )
            {
                maxYPos = plotRect.top + signPadding;
                minYPos = plotRect.bottom;
            }
            else
            {
                maxYPos = plotRect.top;
                minYPos = plotRect.bottom - signPadding;
            }
        }

        maxHeight = minYPos - maxYPos;

        float intervalY;
        if( hasSign )
        {
            intervalY = maxHeight / Math.abs( data.maxValue - data.minValue );
            baseYPos = maxYPos + data.maxValue * intervalY;
        }
        else
        {
            float maxAbs = Math.max( Math.abs( data.maxValue ), Math.abs( data.minValue ) );
            // When every value is 0 the scale is 0 instead of a division by zero, and the bars
            // come out flat.
            intervalY = maxAbs == 0 ? 0 : maxHeight / maxAbs;

            baseYPos = maxYPos;
            if( data.maxValue > 0 )
            {
                baseYPos = minYPos;
            }
        }

        //绘制 0 轴
        drawBaseline( canvas, baseYPos );

        Paint p = this.paint;
        p.reset();
        p.setAntiAlias( true );
        p.setTextSize( dpToPx( 12 ) );
        p.setColor( barColor );
        for( int i = 0; i < xPositions.length; i++ )
        {
            if( i >= dataList.size() )
            {
                return;
            }

            float x = xPositions[ i ];
            float value = dataList.get( i ).value;

            // Bar length is scaled by animFraction; bars rise from the zero line, and a value of 0
            // gives a bar of zero height.
            float yRange = Math.abs( value ) * intervalY * animFraction;
            float top = value > 0 ? baseYPos - yRange : baseYPos + yRange;
            float drawMinYPos = top < baseYPos ? top : baseYPos;
            float drawMaxYPos = top < baseYPos ? baseYPos : top;

            canvas.drawRect( x - barHalfWidth, drawMinYPos, x + barHalfWidth, drawMaxYPos, p );
        }
    }

    /**
     * Works out the same band, scale and zero line as drawBars, so each label lands at the end of
     * its bar; the two calculations must stay identical.
     */
    private void drawValues( Canvas canvas )
    {
        List<FinanceCmpEntity.Point2> dataList = data.pointList;
        if( dataList.isEmpty() )
        {
            return;
        }
        //动画进度不足 30% 时不绘制数值
        if( animFraction < 0.3 )
        {
            return;
        }

        boolean hasSign = data.hasSign();
        float maxYPos;
        float minYPos;
        float baseYPos;
        float maxHeight;
        if( hasSign )
        {
            maxYPos = plotRect.top + signPadding;
            minYPos = plotRect.bottom - signPadding;
        }
        else
        {
            if( data.maxValue > 0 )
            {
                maxYPos = plotRect.top + signPadding;
                minYPos = plotRect.bottom;
            }
            else
            {
                maxYPos = plotRect.top;
                minYPos = plotRect.bottom - signPadding;
            }
        }

        maxHeight = minYPos - maxYPos;

        float intervalY;
        if( hasSign )
        {
            intervalY = maxHeight / Math.abs( data.maxValue - data.minValue );
            baseYPos = maxYPos + data.maxValue * intervalY;
        }
        else
        {
            float maxAbs = Math.max( Math.abs( data.maxValue ), Math.abs( data.minValue ) );
            intervalY = maxAbs == 0 ? 0 : maxHeight / maxAbs;

            baseYPos = maxYPos;
            if( data.maxValue > 0 )
            {
                baseYPos = minYPos;
            }
        }

        Paint p = this.paint;
        p.reset();
        p.setAntiAlias( true );
        p.setTextSize( dpToPx( 12 ) );
        p.setColor( barColor );
        for( int i = 0; i < xPositions.length; i++ )
        {
            if( i >= dataList.size() )
            {
                break;
            }

            float x = xPositions[ i ];
            float value = dataList.get( i ).value;

            float yRange = Math.abs( value ) * intervalY * animFraction;
            float top = value > 0 ? baseYPos - yRange : baseYPos + yRange;

            String valueLabel = String.format( Locale.getDefault(), "%.2f", value );
            // The label goes above the bar end when the bar rises, or when its length is zero and
            // maxValue is positive; in every other case it goes below.
            TextAxisType align = (top < baseYPos || (!(top > baseYPos) && data.maxValue > 0)) ? TextAxisType.CENTER_BOTTOM : TextAxisType.CENTER_TOP;
            textDrawer.drawText( canvas, valueLabel, valueTextSize, barColor, x, top, align, dpToPx( 5 ) );
        }
    }

    /**
     * Clearing xPositions makes the next draw rebuild them for the new point count. The data may
     * be null, in which case onDraw draws nothing. With animate set, the animation starts on the
     * next draw.
     */
    public void setData( FinanceCmpEntity data, boolean animate )
    {
        this.data = data;
        this.animateOnDraw = animate;

        this.xPositions = new float[ 0 ];
        invalidate();
    }

    /**
     * Splits the cmp range into equal steps from the top grid line down: max 10 and min -10 give
     * 10, 5, 0, -5 and -10.
     */
    public float[] getYCmpValue()
    {
        float[] cmpVal = new float[ gridYs.length ];
        float subY = (data.maxCmpValue - data.minCmpValue) / (gridYs.length - 1);
        for( int i = 0; i < cmpVal.length; i++ )
        {
            cmpVal[ i ] = data.maxCmpValue - i * subY;
        }
        return cmpVal;
    }

    @Override
    protected void onDraw( Canvas canvas )
    {
        super.onDraw( canvas );

        // The flag is cleared at once, so the animation starts only once per request; the first
        // frame still draws at the current animFraction.
        if( animateOnDraw )
        {
            animateOnDraw = false;
            animator.start();
        }

        if( this.data == null )
        {
            return;
        }

        if( this.data.closePriceList.isEmpty() && this.data.pointList.isEmpty() )
        {
            return;
        }

        // Positions must be up to date before any drawing. The close line and its fill come first,
        // so bars, the cmp series and the values are painted over them.
        updateXPositions();
        drawCloseLine( canvas );
        drawXLabelTexts( canvas );
        drawBars( canvas );
        drawCmpLine( canvas );
        drawValues( canvas );
    }

    @Override
    protected void onSizeChanged( int w, int h, int oldw, int oldh )
    {
        // The plot bottom leaves bottomPadding for the x labels. With a height of 420px and an
        // interval of 10px, the grid lines fall at 5, 105, 205, 305 and 405.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = w - getPaddingRight();
        float bottom = h - getPaddingBottom() - bottomPadding;

        plotRect.set( left, top, right, bottom );

        float interval = dpToPx( 10 );
        float minPos = plotRect.top + interval / 2;
        float intervalY = (plotRect.height() - interval * 2) / (gridYs.length - 1);
        for( int i = 0; i < gridYs.length; i++ )
        {
            gridYs[ i ] = minPos + intervalY * i;
        }

        // The right strip, one seventh of the width, holds the cmp labels; lines and positions
        // stop where it begins.
        plotRect.offset = plotRect.width() * (1f / 7);
        xPositions = new float[ 0 ];
        fillGradient = null;
    }
}
