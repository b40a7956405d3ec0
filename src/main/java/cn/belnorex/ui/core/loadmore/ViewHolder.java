package cn.belnorex.ui.core.loadmore;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * [ViewHolder] 内部视图管理器。
 * <p>
 * 通过 [create] 实例化 [ViewHolder]。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * 内容对应的视图。
     */
    public View view;

    public Context context;

    /** 视图缓存 */
    public SparseArray<View> views;

    public ViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.view = view;
        views = new SparseArray<>();
    }

    /**
     * 根据视图实例化 [ViewHolder]
     *
     * @param context 上下文对象
     * @param view     内容对应的视图。
     */
    public static ViewHolder create(Context context, View view) {
        // Same as the constructor; the item view is stored in the view field as well as in
        // RecyclerView's itemView.
        return new ViewHolder(context, view);
    }
}
