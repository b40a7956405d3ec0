package app.ui.titlesubtitle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * One item of a CustomToolbar. Layout types: 0 left, 1 right, 2 centered, 3 stretched. An item with
 * a non-zero order is placed after the others of its side.
 */
public abstract class ToolbarItem<T extends View> {
    public final Context context;
    private final int order;
    private final int layoutType;
    private String id;
    private T view;

    public ToolbarItem(Context context) {
        this(context, 0, 2);
    }

    public ToolbarItem(Context context, int order, int layoutType) {
        this.context = context;
        this.order = order;
        this.layoutType = layoutType;
    }

    /**
     * Creates the item's view; the created view is kept for getView.
     */
    public T createView(@NonNull ViewGroup parent) {
        view = onCreateView(parent);
        return view;
    }

    protected T onCreateView(@NonNull ViewGroup parent) {
        throw new UnsupportedOperationException("createView or onCreateView must be overridden");
    }

    public T getView() {
        return view;
    }

    /**
     * The toolbar keeps here the view that createView (or a subclass's own createView) returned.
     */
    public void setView(T view) {
        this.view = view;
    }

    public int getOrder() {
        return order;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
