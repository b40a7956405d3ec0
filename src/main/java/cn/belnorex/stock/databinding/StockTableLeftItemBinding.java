/*
 * Binds the left-column cell of a table: one text view and two line views, blue and gray, under a
 * LinearLayout root. inflate creates the cell, adds it to a parent when asked, and passes it to
 * bind. bind requires all three children and throws a NullPointerException that names the first
 * absent ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockTableLeftItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTableContentItemLeft;

    /**
     * Both line fields are plain Views, so bind accepts a view of any class under those IDs. Only
     * the root is checked against a concrete type, by the cast in bind.
     */
    @NonNull
    public final View vLineBlue;

    @NonNull
    public final View vLineGray;

    private StockTableLeftItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView tvTableContentItemLeft, @NonNull View vLineBlue,
                                      @NonNull View vLineGray) {
        this.rootView = rootView;
        this.tvTableContentItemLeft = tvTableContentItemLeft;
        this.vLineBlue = vLineBlue;
        this.vLineGray = vLineGray;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockTableLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the cell's root layout attributes are not applied until some
        // container adds the cell.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockTableLeftItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the cell root itself, which is what bind searches
        // and casts.
        View root = inflater.inflate(ResourceIds.stockTableLeftItem, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockTableLeftItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.tvTableContentItemLeft;
            TextView tvTableContentItemLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentItemLeft == null) {
                break missingId;
            }

            id = ViewIds.vLineBlue;
            View vLineBlue = ViewBindings.findChildViewById(rootView, id);
            if (vLineBlue == null) {
                break missingId;
            }

            id = ViewIds.vLineGray;
            View vLineGray = ViewBindings.findChildViewById(rootView, id);
            if (vLineGray == null) {
                break missingId;
            }

            // This is reached only after all three children are found. The cast then requires the
            // root to be a LinearLayout.
            return new StockTableLeftItemBinding((LinearLayout) rootView,
                    tvTableContentItemLeft, vLineBlue, vLineGray);
        }
        // id still holds the ID of the lookup that came back null, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
