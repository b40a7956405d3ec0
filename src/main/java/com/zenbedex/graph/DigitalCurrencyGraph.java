/*
 * BaseGraph view that draws one line of data points over a gradient-filled area, with three y
 * labels, five x labels, axes with tick marks and a unit caption. initAttributes sets colours,
 * 11sp text sizes, the label point arrays and an empty data holder. onSizeChanged lays out label
 * anchors and the unit point and raises plotRect.top, then drops the cached gradient and rebuilds
 * the line points. setData stores the list, rebuilds the points and invalidates. drawContent
 * paints labels, axes and unit first and the line and fill last, so the fill lies over them.
 */
package com.zenbedex.graph;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.graph.entity.DigitalCurrencyData;
import com.zenbedex.http.model.market.DigitalCurrencyKLineData;
import com.zenbedex.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class DigitalCurrencyGraph
    extends BaseGraph
{
    /**
     * Both colours are resolved once, at class load, through AppUtils; initAttributes uses them as
     * the two gradient end colours.
     */
    public static final int masterBlueColor = AppUtils.getColor(R.color.st_bg_common_master_blue);
    public static final int blue25Color = AppUtils.getColor(R.color.blue_25);
    //
    // region attributes
    //

    private int blackPressedColor;

    private int lineColor;

    private int gridColor;

    private int labelColor;

    private float labelTextSize;

    private int unitColor;

    private float unitTextSize;

    private int axisColor;

    private float axisTextSize;

    //
    // endregion
    //

    //
    // region private member variables
    //

    private DigitalCurrencyData graphData;

    /**
     * Baselines of the y labels, filled by layoutYLabels with index 0 at the bottom; drawYLabels
     * reads indexes 0 to 2.
     */
    private PointF[] yLabelPoints;

    /**
     * Anchors of the five x labels; drawAxes also uses indexes 1 to 4 as the x positions of the
     * tick marks.
     */
    private PointF[] xLabelPoints;

    /**
     * Right-aligned anchor of the unit caption, set by layoutUnit.
     */
    private PointF unitPoint;

    /**
     * Screen points of the line, one per data item, rebuilt by buildLinePoints.
     */
    private List<PointF> linePoints;

    /**
     * Cached fill shader; null after each size change so drawArea rebuilds it from the new
     * plotRect.
     */
    private LinearGradient gradient;

    /**
     * Gradient colours: index 0 at plotRect.top, index 1 at plotRect.bottom.
     */
    private int[] gradientColors;

    /**
     * Text shown after the unit string; "--" until setData formats a real unit.
     */
    private String unitText;

    //
    // endregion
    //

    //
    // region constructors
    //

    public DigitalCurrencyGraph( Context context )
    {
        super( context );
    }

    public DigitalCurrencyGraph( Context context, @Nullable AttributeSet attrs )
    {
        super( context, attrs );
    }

    public DigitalCurrencyGraph( Context context, @Nullable AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
    }

    //region private methods

    private void buildLinePoints()
    {
        List<DigitalCurrencyKLineData> pointData = graphData.getDataList();
        if( pointData.isEmpty() )
            return;
        // Both early returns come before clear(), so earlier points are kept. onSizeChanged
        // rebuilds the points once plotRect has a size.
        if( plotRect.isEmpty() )
            return;

        final int pointCount = pointData.size();
        final float maxHeight = plotRect.height();
        // 横轴固定按 289 个点划分
        final float deltaX = plotRect.width() / 289.0f;

        // Cleared only once both checks pass, so the list is rebuilt from scratch each time it is
        // refilled.
        linePoints.clear();

        PointF point;
        for( int i = 0; i < pointCount; i++ )
        {
            point = new PointF();
            // Each x is nudged half a dp right of plotRect.left plus i steps, and the gradient in
            // drawArea uses the same nudge.
            point.set( //
                plotRect.left + i * deltaX + dp2px( 0.5f ), //
                plotRect.bottom - graphData.getRatio( i ) * maxHeight );

            linePoints.add( point );
        }
    }

    /**
     * Spacing comes from font metrics: with bottomRect 120px high and a line height (bottom minus
     * top) of 30px, each gap is 15px, giving baselines at bottom−descent, 45px higher and 90px
     * higher. It also moves plotRect.top to the top of the highest label, so it must run before
     * buildLinePoints, which reads plotRect's height.
     */
    private void layoutYLabels()
    {
        //
        // 1. 三个标签在底部区域内均匀分布
        // 2. 最下面的标签贴着底部区域的底边
        //

        paint.reset();
        paint.setTextSize( labelTextSize );

        Paint.FontMetrics fm = paint.getFontMetrics();
        float labelHeight = fm.bottom - fm.top;
        // The descent is subtracted so the lowest label's descender sits on bottomRect's bottom
        // edge rather than its baseline.
        float deltaY = fm.descent;

        //
        // 标签之间的间隔
        //
        float labelInterval = (bottomRect.height() - labelHeight * 3) / 2;

        for( int i = 0; i < 3; i++ )
        {
            yLabelPoints[i] = new PointF();
            yLabelPoints[i].set(contentRect.left + dp2px(5), //
                    bottomRect.bottom - i * ( labelHeight + labelInterval ) - deltaY);
        }

        // adjust the plot rect
        plotRect.top = yLabelPoints[2].y + fm.top;
    }

    /**
     * Right alignment makes the caption end at unitPoint.x; the shown text is the unit string
     * followed by unitText.
     */
    private void drawUnit( Canvas canvas )
    {
        paint.reset();
        paint.setAntiAlias( true );
        paint.setTextAlign( Paint.Align.RIGHT );
        paint.setColor( unitColor );
        paint.setTextSize( unitTextSize );
        canvas.drawText( AppUtils.getString( R.string.unit ) + unitText, unitPoint.x, unitPoint.y, paint );
    }

    /**
     * Five anchors span contentRect minus 1dp: a 401px width at 1px per dp gives a step of 100px,
     * so x runs from left to left+400. fm.ascent is negative, so subtracting it puts the top of
     * the text 6dp below titleRect.top.
     */
    private void layoutXLabels()
    {
        //
        // 五个时间点均匀分布
        // 标签基线位于 title rect 顶部以下 6dp 处
        //

        paint.reset();
        paint.setTextSize( axisTextSize );
        Paint.FontMetrics fm = paint.getFontMetrics();

        float labelStartX = contentRect.left;
        float deltaX = (contentRect.width() - dp2px( 1 )) / 4;

        float labelY = titleRect.top - fm.ascent + dp2px( 6 );

        for( int i = 0; i < 5; i++ )
        {
            xLabelPoints[i] = new PointF();
            xLabelPoints[i].set( labelStartX + i * deltaX, labelY );
        }
    }

    /**
     * Falls back to the data holder's default labels while there is no data; either array must
     * hold at least three entries.
     */
    private void drawYLabels( Canvas canvas )
    {
        paint.reset();
        paint.setAntiAlias( true );
        paint.setColor( labelColor );
        paint.setTextSize( labelTextSize );
        paint.setTextAlign( Paint.Align.LEFT );

        String[] labels = graphData.hasData() ? graphData.getYLabels() : graphData.getDefaultYLabels();

        for( int i = 0; i < 3; i++ )
        {
            canvas.drawText( labels[i], yLabelPoints[i].x, yLabelPoints[i].y, paint );
        }
    }

    /**
     * Alignment changes per index so the first label starts at its anchor, the last ends at its
     * anchor, and the middle three are centred, keeping the end labels inside contentRect.
     */
    private void drawXLabels( Canvas canvas )
    {
        paint.reset();
        paint.setAntiAlias( true );
        paint.setColor( axisColor );
        paint.setTextSize( axisTextSize );

        String[] labels = graphData.hasData() ? graphData.getXLabels() : graphData.getDefaultXLabels();

        for( int i = 0; i < 5; i++ )
        {
            switch( i )
            {
            case 0:
                paint.setTextAlign( Paint.Align.LEFT );
                break;
            case 4:
                paint.setTextAlign( Paint.Align.RIGHT );
                break;
            default:
                paint.setTextAlign( Paint.Align.CENTER );
                break;
            }
            canvas.drawText( labels[i], xLabelPoints[i].x, xLabelPoints[i].y, paint );
        }
    }

    /**
     * The line is stroked first; the same path is then closed down to plotRect.bottom and filled
     * with the gradient. If there is no data or no points, nothing is drawn.
     */
    private void drawArea( Canvas canvas )
    {
        if( graphData.hasData() == false )
            return;

        paint.reset();
        paint.setColor( lineColor );
        paint.setStyle( Paint.Style.STROKE );
        paint.setDither( true );
        paint.setAntiAlias( true );
        paint.setStrokeWidth( dp2px( 1 ) );

        if( linePoints.isEmpty() )
            return;

        path.reset();

        for( PointF pt : linePoints )
        {
            if( path.isEmpty() )
                path.moveTo( pt.x,pt.y );
            else
                path.lineTo( pt.x,pt.y );
        }
        canvas.drawPath( path, paint );

        //
        // Fill the area between the line and the bottom
        //

        path.lineTo( linePoints.get( linePoints.size() - 1 ).x, plotRect.bottom );
        // The fill closes at plotRect.left, half a dp left of the first point.
        path.lineTo( plotRect.left, plotRect.bottom );
        path.close();

        // The gradient is cached and dropped on a size change, so its coordinates come from
        // plotRect at the first draw after each layout.
        if( gradient == null )
        {
            gradient = new LinearGradient( plotRect.left + dp2px( 0.5f ), //
                plotRect.top, plotRect.left + dp2px( 0.5f ), plotRect.bottom, gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP );
        }

        // The paint alpha of 25 out of 255 is applied on top of the gradient colours, so the fill
        // stays faint.
        paint.setAlpha( 25 );
        paint.setStyle( Paint.Style.FILL );
        paint.setShader( gradient );
        canvas.drawPath( path, paint );
    }

    /**
     * Needs layoutXLabels to have filled xLabelPoints first. Index 0 gets no tick mark because the
     * y axis already lies at contentRect.left; the other four get a mark 2dp wide rising 4dp from
     * the x axis.
     */
    private void drawAxes( Canvas canvas )
    {
        paint.reset();
        paint.setAntiAlias( true );
        paint.setDither( true );
        paint.setColor( gridColor );
        paint.setStyle( Paint.Style.STROKE );

        //
        // Draw y Axis
        //

        paint.setStrokeWidth( dp2px( 1 ) );
        canvas.drawLine( contentRect.left, contentRect.bottom, contentRect.left, contentRect.top, paint );

        //
        // Draw x Axis
        //

        canvas.drawLine( contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, paint );

        //
        // Draw x Axis mark lines
        //

        paint.setStrokeWidth( dp2px( 2 ) );
        float deltaY = contentRect.bottom - dp2px( 4 );
        for( int i = 1; i < 5; i++ )
        {
            canvas.drawLine( xLabelPoints[i].x, contentRect.bottom, xLabelPoints[i].x, deltaY, paint );
        }
    }

    /**
     * The baseline is one full line height (bottom minus top) below headerRect.top, less the
     * descent, so the bottom of the text sits one line height below that edge.
     */
    private void layoutUnit()
    {
        paint.reset();
        paint.setTextSize( unitTextSize );
        Paint.FontMetrics fm = paint.getFontMetrics();

        unitPoint = new PointF();
        unitPoint.x = headerRect.right;
        unitPoint.y = headerRect.top + ( fm.bottom - fm.top ) - fm.descent;
    }
    //
    // endregion
    //

    //
    // region BaseGraph implementation
    //

    @Override
    void drawContent( Canvas canvas )
    {
        // Order matters: labels, axes and unit are painted before the area, so the line and its
        // fill are drawn over them.
        drawYLabels( canvas );
        drawXLabels( canvas );
        drawAxes( canvas );
        drawUnit( canvas );
        drawArea( canvas );
    }

    @Override
    void initAttributes( AttributeSet attrs )
    {
        // Text sizes are converted with the system display metrics, not the view context's.
        Context ctx = getContext();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        blackPressedColor = ContextCompat.getColor(ctx, R.color.st_bg_black_pressed);

        //
        // Initialize color attributes
        //

        labelColor = ContextCompat.getColor(ctx, R.color.white_color_50);
        axisColor = ContextCompat.getColor(ctx, R.color.blue_color_60);
        lineColor = ContextCompat.getColor(ctx, R.color.st_bg_common_master_blue);
        gradientColors = new int[] { masterBlueColor, blue25Color };
        gridColor = ContextCompat.getColor(ctx, R.color.white_color_10);
        unitColor = ContextCompat.getColor(ctx, R.color.white_color_50);

        //
        // Initialize values attributes
        //

        labelTextSize = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 11, metrics );
        axisTextSize = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 11, metrics );
        unitTextSize = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 11, metrics );

        // Only indexes 0 to 2 of the four-slot y array are filled and read.
        yLabelPoints = new PointF[4];
        xLabelPoints = new PointF[5];

        graphData = new DigitalCurrencyData();
        linePoints = new LinkedList<>();

        unitText = "--";
    }
    //
    // endregion
    //

    public void setData(List<DigitalCurrencyKLineData> data, String unit)
    {
        // buildLinePoints does nothing while plotRect is empty; onSizeChanged rebuilds the points
        // once the view has a size.
        unitText = StringUtils.formatUnit(unit);
        graphData.setDataList(data);
        buildLinePoints();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // The layout methods read contentRect, bottomRect, titleRect and headerRect after the
        // super call. layoutYLabels must come before buildLinePoints because it sets plotRect.top.
        super.onSizeChanged(w, h, oldw, oldh);
        layoutYLabels();
        layoutXLabels();
        layoutUnit();
        gradient = null;
        if( graphData.hasData() )
            buildLinePoints();
    }
}
