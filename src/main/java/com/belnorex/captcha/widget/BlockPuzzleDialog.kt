/*
 * Shows the block-puzzle captcha as a full-screen transparent dialog whose logic lives in a view
 * model taken from CaptchaViewModelStore. The dialog wires its close, refresh and confirm actions
 * into the binding and forwards start and stop to the view model. It turns the view model's dialog
 * events into tip text, dismissal, redraws, or calls to the passed and dismiss handlers.
 */
package com.belnorex.captcha.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.Observer
import com.belnorex.captcha.R
import com.belnorex.captcha.databinding.DialogBlockPuzzleBinding

/**
 * 滑块验证码弹窗。
 */
internal class BlockPuzzleDialog(
    context: Context,
    private val dismissHandler: OnCaptchaDismissHandler?,
    private val passedHandler: OnCaptchaPassedHandler?,
    private val tips: CharSequence? = null
) : Dialog(context) {

    private lateinit var binding: DialogBlockPuzzleBinding

    /**
     * These lambdas are kept as fields so that onCreate can hand the same instances to the
     * binding.
     */
    private val handleDismiss = {
        dismiss()
    }
    private val handleRefresh = {
        viewModel.handleRefresh()
    }
    private val handleConfirm = {
        viewModel.handleConfirm()
    }

    /**
     * Lazy, so the store is first read when onCreate binds the view model.
     */
    private val viewModel by lazy {
        CaptchaViewModelStore.get(OnCaptchaParam::class.java)
    }

    /**
     * A failed captcha reaches the dismiss handler, but the dialog itself closes only on a
     * DismissDialog event.
     */
    private val dialogEventObserver = Observer<CaptchaViewModel.DialogEvent> {
        when (it) {
            is ShowUiTextTip -> showTips(it.message)
            is DismissDialog -> dismiss()
            is UpdateState -> updateState()
            is PassCaptcha -> passedHandler?.handleCaptchaPassed()
            is FailCaptcha -> dismissHandler?.handleCaptchaDismissed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBlockPuzzleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the screen with a transparent, undimmed window, leaving all visuals to the layout.
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setWindowAnimations(R.style.captcha_dialog_anim_style)
            setDimAmount(0f)
        }
        bindViewModel()

        binding.run {
            clContentRoot.handleGlobalTouch()
            clUiContainer.clipToOutlineBy24Dp()
            binding.run {
                closeAction = handleDismiss
                refreshAction = handleRefresh
                confirmAction = handleConfirm
            }
        }
    }

    override fun show() {
        super.show()
        // On first show, super.show runs onCreate, so binding exists before the initial tips are
        // applied; empty tips hide the title.
        showTips(tips)
    }

    private fun bindViewModel() {
        viewModel.run {
            liveEvents.observe(this@BlockPuzzleDialog, dialogEventObserver)
            bind(binding, lifecycleScope)
        }
        binding.vCanvasOverlay.run {
            bindViewModel(this@BlockPuzzleDialog.viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleDialogStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleDialogStop()
    }

    /**
     * Reports the new state to the dismiss handler, then redraws the overlay, which is bound to
     * the same view model.
     */
    private fun updateState() {
        dismissHandler?.assignCaptchaState(viewModel.baseCaptchaState)
        binding.vCanvasOverlay.invalidate()
    }

    private fun showTips(text: CharSequence?) {
        binding.title.run {
            if (text.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }
            setText(text)
            visibility = View.VISIBLE
        }
    }
}
