/*
 * Base for dialog fragments shown as a bottom sheet of fixed height. onCreateDialog builds a
 * BottomSheetDialog with the theme from getTheme, onCreateView inflates the subclass layout and
 * keeps it for getContentView, and onViewCreated then hands control to initViews. onStart looks up
 * the sheet container inside the dialog, sizes it to getSheetHeight and opens it expanded.
 * Subclasses supply the layout id, the view setup and the height.
 */
package cn.belnorex.quote.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import quoteres.Ids
import quoteres.Styles

abstract class BaseBottomSheetDialogFragment : DialogFragment() {

    private var contentView: View? = null

    override fun getTheme(): Int = Styles.bottomSheetDialogTheme

    fun getContentView(): View? {
        return contentView
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun getSheetHeight(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        contentView = inflater.inflate(getLayoutId(), container, false)
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // The cast and the !! throw if the fragment has no BottomSheetDialog when it starts.
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet = dialog!!.delegate.findViewById<View>(Ids.designBottomSheet) as FrameLayout?
        if (null != bottomSheet) {
            val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // The container height and peekHeight get the same value, so the collapsed height
            // matches the full sheet; with 600 both are 600.
            params.height = getSheetHeight()
            bottomSheet.layoutParams = params
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = getSheetHeight()
            // Runs on every start, so the sheet is expanded again each time the fragment restarts.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }


}
