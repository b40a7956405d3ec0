/*
 * Draws a speech-bubble shape: a rounded rectangle inset by cornerInset on every side, joined with
 * a leg path that computeLegMatrix rotates and moves onto the edge named by legOrientation. onDraw
 * rebuilds the outline each frame, fills it, then strokes it on a slightly shrunk canvas. The
 * sizes and fill colour are public static fields shared by every instance, so a change affects all
 * bubbles drawn afterwards.
 */
package com.zenbedex.widget.Bubble;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * bubble view
 */

public class BubbleRelativeLayout extends RelativeLayout {

    protected BubbleRelativeLayout(Context context) {
        super(context);
    }

    public enum BubbleLegOrientation {TOP, LEFT, RIGHT, BOTTOM, NONE}

    private BubbleLegOrientation legOrientation;
    private Paint fillPaint;
    private Paint strokePaint;

    private Path bubblePath;
    private Path legPath;
    private float legOffset;

    public static int cornerInset = 30;
    public static int legSize = 30;
    public static float strokeWidth = 2;
    public static float cornerRadius = 8;
    public static int fillColor = Color.parseColor("#3C4048");
    /**
     * Evaluated once at class load from the initial values, 30 + 30 = 60; later changes to
     * cornerInset or legSize do not update it.
     */
    public static float legMargin = cornerInset + legSize;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * canvas 坐标系统为
         * (0,0)————————————-WIDTH
         *  |        |
         *  |        |
         *  |        |
         *  |        |
         *  |        |
         *  HEIGHT————————————(WIDTH,HEIGHT)
         */

        float WIDTH = canvas.getWidth();
        float HEIGHT = canvas.getHeight();

        // rewind empties last frame's outline while keeping its storage, so the rectangle and leg
        // are not appended to the old path.
        bubblePath.rewind();

        bubblePath.addRoundRect(new RectF(
                cornerInset,
                cornerInset,
                WIDTH - cornerInset,
                HEIGHT - cornerInset),
                cornerRadius, cornerRadius, Path.Direction.CW
        );

        Matrix legMatrix = computeLegMatrix(WIDTH, HEIGHT);
        bubblePath.addPath(legPath, legMatrix);
        canvas.drawPath(bubblePath, fillPaint);

        //画边框时，论廓会走向外一半，调整后画框
        canvas.save();
        // Scaling about the centre pulls the outline in by half the stroke width per side: for
        // WIDTH 200 and strokeWidth 2 the factor is 0.99, moving an edge at x=200 to x=199.
        canvas.scale((WIDTH - strokeWidth) / WIDTH, (HEIGHT - strokeWidth) / HEIGHT, WIDTH / 2, HEIGHT / 2);
        canvas.drawPath(bubblePath, strokePaint);
        canvas.restore();

    }

    private Matrix computeLegMatrix(float WIDTH, float HEIGHT) {

        float dModify, hModify;
        // Clamps the leg position to at least legMargin and at most the edge length minus
        // legMargin; with legOffset 0 and HEIGHT 300 the offset is 60, but with HEIGHT 100 the
        // upper bound wins and gives 40.
        float legOffsetFinal = Math.max(legOffset, legMargin);
        float verticalOffset = Math.min(legOffsetFinal, HEIGHT - legMargin);
        Matrix legmatrix = new Matrix();

        switch (legOrientation) {
            case BOTTOM:
                dModify = Math.min(legOffsetFinal, WIDTH - legMargin);
                hModify = HEIGHT;
                legmatrix.postRotate(270);
                break;
            case TOP:
                dModify = Math.min(legOffsetFinal, WIDTH - legMargin);
                hModify = 0;
                legmatrix.postRotate(90);
                break;
            case RIGHT:
                dModify = WIDTH;
                hModify = Math.min(legOffsetFinal, HEIGHT - legMargin);
                legmatrix.postRotate(180);
                break;
            default:
                // LEFT and NONE: leg on the left edge, no rotation
                dModify = 0;
                hModify = verticalOffset;
                break;
        }
        // Translating after rotating moves the leg, already turned about the origin, onto its
        // edge; with the order swapped the translation itself would be rotated.
        legmatrix.postTranslate(dModify, hModify);
        return legmatrix;
    }


}
