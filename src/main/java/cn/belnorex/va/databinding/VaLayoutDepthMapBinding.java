/*
 * Binds the depth map layout's chart, highlight view and title to typed fields. inflate adds the
 * layout's views straight into a caller-supplied parent and then runs bind on that parent, so the
 * parent becomes the root that getRoot returns. bind builds the binding only when all three
 * children are found, and otherwise throws with the id of the first one missing.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import res.LayoutIds;
import res.ViewIds;

import cn.belnorex.middleware.widget.HighlightContentView;
import cn.belnorex.va.detail.graph.view.VADepthMapChart;

public final class VaLayoutDepthMapBinding implements ViewBinding {

    @NonNull
    public final VADepthMapChart dmChart;

    @NonNull
    public final HighlightContentView highlightView;

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTitle;

    private VaLayoutDepthMapBinding(@NonNull View view, @NonNull VADepthMapChart dMChart, @NonNull HighlightContentView highlightContentView, @NonNull TextView textView) {
        this.rootView = view;
        this.dmChart = dMChart;
        this.highlightView = highlightContentView;
        this.tvTitle = textView;
    }

    /**
     * Looks up the chart, then the highlight view, then the title, and stops at the first miss. id
     * is set before each lookup, so the exception names exactly the view that was absent. The
     * casts are unchecked, so a view with a matching id but another type throws
     * ClassCastException.
     */
    @NonNull
    public static VaLayoutDepthMapBinding bind(@NonNull View view) {
        int id = ViewIds.dm_chart;
        VADepthMapChart depthMapChart = (VADepthMapChart) ViewBindings.findChildViewById(view, id);
        if (depthMapChart != null) {
            id = ViewIds.highlight_view;
            HighlightContentView highlightContentView = (HighlightContentView) ViewBindings.findChildViewById(view, id);
            if (highlightContentView != null) {
                id = ViewIds.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new VaLayoutDepthMapBinding(view, depthMapChart, highlightContentView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent is required because the two-argument inflate attaches the layout's views to it.
     * bind then searches that same parent, so the fields point into the parent's hierarchy and
     * getRoot returns the parent itself.
     */
    @NonNull
    public static VaLayoutDepthMapBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.va_layout_depth_map, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
