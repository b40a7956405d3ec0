/*
 * Provides a skinnable RecyclerView base whose single tracked item decoration is rebuilt each time
 * a skin is applied. Subclasses build the decoration in getItemDecoration, and refreshDecoration
 * removes the tracked one before adding the new one, so repeated skin changes don't stack
 * dividers.
 */
package cn.belnorex.middleware.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.skin.widget.SkinCompatRecyclerView;

abstract public class AbsSkinDecorationRecyclerView extends SkinCompatRecyclerView {

    /**
     * Held so that the next refresh can remove exactly this instance; null means none is
     * installed.
     */
    public RecyclerView.ItemDecoration decoration;


    public AbsSkinDecorationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshDecoration(){
        if(decoration != null){
            removeItemDecoration(decoration);
        }
        decoration = getItemDecoration();
        if(decoration != null) {
            addItemDecoration(decoration);
        }
    }


    @Nullable
    abstract public RecyclerView.ItemDecoration getItemDecoration();

    @Override
    public void applySkin() {
        super.applySkin();
        refreshDecoration();
    }
}
