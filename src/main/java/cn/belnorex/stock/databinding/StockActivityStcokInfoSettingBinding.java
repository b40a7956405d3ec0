/*
 * Binds the four required views of a settings screen to typed fields: two option rows, a toolbar
 * and a status bar spacer. inflate creates the tree from the layout resource and then runs bind.
 * bind also accepts an existing tree. bind resolves each id in order and returns a holder only if
 * every view is found. The first missing one is reported in an exception.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.PersonalCenterOptionItemLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockActivityStcokInfoSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both option rows share one class, so a layout that swaps their ids still binds without
     * error. The ids alone decide which row each field refers to.
     */
    @NonNull
    public final PersonalCenterOptionItemLayout btnItemChangeOrderBtn;

    @NonNull
    public final PersonalCenterOptionItemLayout btnItemChangeSequenceBtn;

    @NonNull
    public final CustomToolbar customToolBar;

    @NonNull
    public final VirtualStatusBar virtualStatusBar;

    /**
     * Private so that bind, after checking every view, is the only way to get an instance.
     */
    private StockActivityStcokInfoSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull PersonalCenterOptionItemLayout btnItemChangeOrderBtn,
            @NonNull PersonalCenterOptionItemLayout btnItemChangeSequenceBtn,
            @NonNull CustomToolbar customToolBar, @NonNull VirtualStatusBar virtualStatusBar) {
        this.rootView = rootView;
        this.btnItemChangeOrderBtn = btnItemChangeOrderBtn;
        this.btnItemChangeSequenceBtn = btnItemChangeSequenceBtn;
        this.customToolBar = customToolBar;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockActivityStcokInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is detached and has no container layout params, so the caller
        // places it afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockActivityStcokInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. Attachment is always false here and handled
        // below, so the root is what bind receives.
        View root = inflater.inflate(ResourceIds.stockActivityStcokInfoSetting, parent, false);
        // Setting attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockActivityStcokInfoSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id first. A break therefore leaves id pointing at the view that
        // was absent.
        missingId: {
            id = ViewIds.btnItemChangeOrderBtn;
            // The lookup is generic and casts on assignment, so a view here that is not a
            // PersonalCenterOptionItemLayout throws ClassCastException rather than reaching the
            // missing-view path.
            PersonalCenterOptionItemLayout btnItemChangeOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (btnItemChangeOrderBtn == null) {
                break missingId;
            }

            id = ViewIds.btnItemChangeSequenceBtn;
            PersonalCenterOptionItemLayout btnItemChangeSequenceBtn = ViewBindings.findChildViewById(rootView, id);
            if (btnItemChangeSequenceBtn == null) {
                break missingId;
            }

            id = ViewIds.customToolBar;
            CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
            if (customToolBar == null) {
                break missingId;
            }

            id = ViewIds.virtualStatusBar;
            VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // The root is cast and must be a ConstraintLayout, or this throws ClassCastException
            // once all children are found.
            return new StockActivityStcokInfoSettingBinding((ConstraintLayout) rootView,
                    btnItemChangeOrderBtn, btnItemChangeSequenceBtn, customToolBar,
                    virtualStatusBar);
        }
        // Resolves the id to its resource name for the message. If the first row is found and the
        // second is not, btnItemChangeSequenceBtn is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
