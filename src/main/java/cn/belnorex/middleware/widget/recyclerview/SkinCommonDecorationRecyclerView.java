/*
 * Builds a line divider from layout attributes: the constructor reads the first and last flags, a
 * color resource, a width and start and end paddings, then installs the decoration. Because the
 * color is looked up through skin resources each time getItemDecoration runs, the refresh on each
 * skin change picks up the current skin's divider color.
 */
package cn.belnorex.middleware.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StyleableAttrs;

import cn.belnorex.skin.content.res.SkinCompatResources;
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration;

public class SkinCommonDecorationRecyclerView extends AbsSkinDecorationRecyclerView {

    public boolean drawFirstDivider;
    public boolean drawLastDivider;
    public int dividerResId;
    public int dividerWidth;
    public int paddingStart;
    public int paddingEnd;

    public SkinCommonDecorationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs){

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.DecorationRecyclerView);
        drawFirstDivider = typedArray.getBoolean(StyleableAttrs.drawFirstDivider,false);
        drawLastDivider = typedArray.getBoolean(StyleableAttrs.drawLastDivider,false);
        dividerResId = typedArray.getResourceId(StyleableAttrs.dividerResId, 0);
        dividerWidth = typedArray.getDimensionPixelSize(StyleableAttrs.dividerWidth, 0);
        paddingStart = typedArray.getDimensionPixelOffset(StyleableAttrs.paddingStart,0);
        paddingEnd = typedArray.getDimensionPixelOffset(StyleableAttrs.paddingEnd,0);

        // Releases the TypedArray; the values are already copied into fields.
        typedArray.recycle();

        // Needed here because the fields are only set after the superclass constructor has
        // finished.
        refreshDecoration();
    }


    @Nullable
    @Override
    public ItemDecoration getItemDecoration() {

        // Without a color resource, or with zero width, no divider is drawn and any previous one
        // is only removed.
        if(dividerResId == 0 ||dividerWidth == 0){
            return null;
        }

        return new LineDividerItemDecoration(
                dividerWidth,
                SkinCompatResources.getColor(getContext(), dividerResId),
                paddingStart,
                paddingEnd,
                drawFirstDivider,
                drawLastDivider
        );
    }
}
