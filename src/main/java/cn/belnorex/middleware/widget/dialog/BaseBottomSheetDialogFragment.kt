package cn.belnorex.middleware.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import app.resources.DefaultStyleIds
import res.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import platform.WindowInsetsHelper

/**
 * Base bottom sheet dialog fragment.
 *
 * Lifecycle order:
 * 1) onCreateDialog() construct the BottomSheetDialog
 * 2) onCreateView() inflates your rootView and sets up the dialog window
 * 3) onStart() sizes the bottom sheet and expands it
 * 4) onViewCreated() hook for your custom views init
 */
abstract class BaseBottomSheetDialogFragment : DialogFragment() {


    /**
     * Set in onCreateView and null until then. getSheetView() returns it by default, so it must be
     * assigned before insets are applied.
     */
    private var rootView: View? = null

    fun getRootView(): View? = rootView

    // Layout resource inflated as the content view
    abstract fun getLayoutId(): Int

    override fun getTheme(): Int {
        return DefaultStyleIds.bottomSheetDialogTheme
    }

    // Height and peek height of the bottom sheet, must be implemented by subclasses
    abstract fun getPeekHeight(): Int


    // Callback after content view is ready (safe to use findViewById)
    abstract fun onContentReady(savedInstanceState: Bundle?)


    /**
     * Value passed to the dialog window setup, taken from the first child of the content view
     * (or the decor view). Allow subclasses to customize it
     */
    open fun getTopInset(): Int {
        // Despite the name, this returns a background color: from the first child of
        // android.R.id.content, else from the decor view. It is 0 when there is no window.
        return dialog?.window
            ?.decorView
            ?.let { rootView ->
                val child = (rootView.findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                WindowInsetsHelper.getBackgroundColor(child ?: rootView)
            } ?: 0
    }


    /**
     * Get the view that should handle bottom inset padding
     * Allow subclasses to specify their bottom inset view
     */
    open fun getSheetView(): View? = rootView


    /**
     * The theme from getTheme() goes to the dialog here. onStart casts the dialog back to
     * BottomSheetDialog, so overrides must keep that type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Assigned before the window setup below, because the default getSheetView() reads
        // rootView.
        rootView = inflater.inflate(getLayoutId(), container, false)

        // The dialog already exists here, because DialogFragment builds it before inflating the
        // view. Insets are applied by WindowInsetsHelper, which is why onStart turns off
        // fitsSystemWindows.
        dialog?.window?.let { window ->
            WindowInsetsHelper.setupDialogWindow(window, getTopInset())
            WindowInsetsHelper.applyNavigationInsets(window, getSheetView())
        }
        return rootView

    }



    /**
     * Sizes the bottom sheet to the peek height and expands it.
     */
    override fun onStart() {
        // The dialog is shown during super.onStart(), so the sheet views can be looked up only
        // after it.
        super.onStart()
        val dialog = dialog as BottomSheetDialog?

        // Disable framework handling for the sheet container
        dialog?.delegate?.findViewById<View?>(ResourceIds.bottomSheetContainer)
            ?.fitsSystemWindows = false

        // Disable framework handling for the coordinator
        dialog?.delegate?.findViewById<View?>(ResourceIds.bottomSheetCoordinator)
            ?.fitsSystemWindows = false
        val content = dialog?.delegate?.findViewById<View?>(ResourceIds.bottomSheet)
        content?.let { sheet ->
            val lp = sheet.layoutParams as CoordinatorLayout.LayoutParams
            // The sheet's height and peek height both get the same value. Combined with
            // STATE_EXPANDED, the sheet opens at exactly that height instead of a partial peek.
            lp.height = getPeekHeight()
            sheet.layoutParams = lp
            BottomSheetBehavior.from(sheet).apply {
                peekHeight = this@BaseBottomSheetDialogFragment.getPeekHeight()
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onContentReady(savedInstanceState)
    }

}
