/*
 * Binds the stock brand row layout. The ConstraintLayout root doubles as the brand container, and
 * the two icons, two texts and a divider are found beneath it by id. bind builds the object when
 * all five children exist; otherwise it throws and names the resource id of the first one missing.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Class :StockFragmentBrandLayoutBinding 个股所属品牌布局
 */
public final class StockFragmentBrandLayoutBinding implements ViewBinding{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind casts the root to fill this field, so it refers to the same view
     * as getRoot.
     */
    @NonNull
    public final ConstraintLayout clBrandContainer;

    @NonNull
    public final ImageView ivBrandIcon;

    @NonNull
    public final ImageView ivNavIcon;

    @NonNull
    public final TextView tvBrandName;

    @NonNull
    public final TextView tvOperationBrands;

    @NonNull
    public final View vDivider;

    /**
     * Private; bind calls it only after all five lookups succeed, so each public field is
     * non-null.
     */
    private StockFragmentBrandLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBrandContainer, @NonNull ImageView ivBrandIcon,
            @NonNull ImageView ivNavIcon, @NonNull TextView tvBrandName,
            @NonNull TextView tvOperationBrands, @NonNull View vDivider) {
        this.rootView = rootView;
        this.clBrandContainer = clBrandContainer;
        this.ivBrandIcon = ivBrandIcon;
        this.ivNavIcon = ivNavIcon;
        this.tvBrandName = tvBrandName;
        this.tvOperationBrands = tvOperationBrands;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockFragmentBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument inflate passes a null parent and false, so the result is detached. With
     * attachToParent true, parent must be non-null.
     */
    @NonNull
    public static StockFragmentBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so root is this layout's own root; addView below does the
        // attaching.
        View root = inflater.inflate(ResourceIds.stock_fragment_brand_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockFragmentBrandLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException straight away. No id has been set at this point, but every break
            // comes after an id is set.
            ConstraintLayout clBrandContainer = (ConstraintLayout) rootView;

            // Each lookup sets id before searching; on a null result the break carries that id to
            // the error path.
            id = ViewIds.ivBrandIcon;
            ImageView ivBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandIcon == null) {
                break missingId;
            }

            id = ViewIds.ivNavIcon;
            ImageView ivNavIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNavIcon == null) {
                break missingId;
            }

            id = ViewIds.tvBrandName;
            TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = ViewIds.tvOperationBrands;
            TextView tvOperationBrands = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationBrands == null) {
                break missingId;
            }

            id = ViewIds.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only when every child was found; rootView and clBrandContainer are the same
            // object.
            return new StockFragmentBrandLayoutBinding((ConstraintLayout) rootView, clBrandContainer, ivBrandIcon, ivNavIcon, tvBrandName, tvOperationBrands, vDivider);
        }
        // Builds the message from the resource name of the id left in id by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
