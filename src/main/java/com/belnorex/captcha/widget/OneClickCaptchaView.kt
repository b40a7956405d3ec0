/*
 * Shows a tappable one-click captcha box whose integer state (idle, verifying, success, failed)
 * drives all of its visuals. A throttled tap moves it to verifying and starts a coroutine that
 * fetches a sign from the registered captcha API on the IO dispatcher. The coroutine keeps the
 * verifying look for at least two seconds, then shows success or failure, or passes the sign to
 * the listener in POLYMERIC mode. updateVerifyState renders each state through transitionTo, which
 * animates the box's fill and stroke and cross-fades between the verifying layout and the result
 * layout. A listener must be set first: without one, canVerify never returns true and taps do
 * nothing.
 */
package com.belnorex.captcha.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.withAlpha
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.base.utils.DeviceInfo2
import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.captcha.ClickFetchSignReq
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import com.belnorex.captcha.databinding.LayoutOneClickCaptchaViewBinding
import com.belnorex.captcha.enums.CaptchaMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException
import java.util.UUID
import captcha.CaptchaApiRegistry
import resources.R

class OneClickCaptchaView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Supplied by the host through setOnOneClickCaptchaListener and queried on every tap and every
     * request, so answers may change between taps.
     */
    interface CaptchaListener {
        fun getCaptchaMode(): CaptchaMode
        
        /**
         * The first value goes out as the area code and the second as the phone number; a null
         * pair sends both as empty strings.
         */
        fun getAreaPhone(): Pair<String, String>?

        fun canVerify(): Boolean = true

        /**
         * Called only in POLYMERIC mode, and the view then stays in the verifying state until the
         * host calls showSuccessState, showErrorState or reset.
         */
        fun onSignReceived(captchaSign: String) {}

    }

    private val binding = LayoutOneClickCaptchaViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only when a request returns a non-empty sign; reset and showErrorState clear it, but
     * showSuccessState leaves it as it is.
     */
    var mCaptchaSign: String? = null

    private var listener: CaptchaListener? = null
    // 0 idle, 1 verifying, 2 success, 3 failed
    private var state = 0
    /**
     * Label restored whenever the view returns to idle; setVerifyText replaces it.
     */
    private var defaultVerifyText = context.getString(R.string.captcha_one_click_verify)

    init {
        setOnClickListener(ThrottledClickListener(this, this))
    }

    /**
     * The guard stops a repeat call from restarting the ripple and the label animation.
     */
    private fun setVerifyingState() {
        if (state != 1) {
            state = 1
            updateVerifyState()
        }
    }

    /**
     * Each request sends a fresh UUID, the current time and the device fingerprint. A null result
     * when no API is registered is handled by the caller like an empty sign, so it shows the plain
     * failure state.
     */
    private suspend fun signResp(areaPhone: Pair<String, String>?): BaseResponse<String>? {
        val api = CaptchaApiRegistry.getApi() ?: return null
        val areaCode = areaPhone?.first.orEmpty()
        val phone = areaPhone?.second.orEmpty()
        return api.clickFetchSign(
            ClickFetchSignReq(
                areaCode,
                phone,
                DeviceInfo2.getDeviceFingerprint(context),
                UUID.randomUUID().toString(),
                System.currentTimeMillis()
            )
        )
    }

    private fun launchVerifyRequest() {
        val currentActivity = ActivityStackManager.getInstance().currentActivity
        // Using the activity's lifecycle scope ties the request to that activity; both scopes
        // resume on the main thread, so the state changes after withContext touch views safely.
        val lifecycleScope = (currentActivity as? BaseActivity)?.lifecycleScope ?: MainScope()
        
        lifecycleScope.launch {
            val startTime = System.currentTimeMillis()
            try {
                // Read on the main thread before the switch to IO, so the listener is never called
                // off the UI thread.
                val areaPhone = listener?.getAreaPhone()
                val resp = withContext(Dispatchers.IO) {
                    signResp(areaPhone)
                }
                // Keep the verifying state visible for at least two seconds
                val elapsedTime = System.currentTimeMillis() - startTime
                // If the response arrives after 600 ms, this waits 1400 ms more; if it arrives
                // after 2500 ms, there is no wait.
                if (elapsedTime < 2000) {
                    delay(2000 - elapsedTime)
                }
                
                val sign = resp?.data
                // A null response, a null data field and an empty string all count as a plain
                // failure, not a timeout.
                if (sign.isNullOrEmpty()) {
                    showErrorState(false)
                } else {
                    mCaptchaSign = sign
                    if (listener?.getCaptchaMode() == CaptchaMode.POLYMERIC) {
                        listener?.onSignReceived(sign)
                    } else {
                        showSuccessState()
                    }
                }
            } catch (e: Exception) {
                // Failures wait out the same two-second minimum so an instant error does not flash
                // past the verifying look.
                val elapsedTime = System.currentTimeMillis() - startTime
                if (elapsedTime < 2000) {
                    delay(2000 - elapsedTime)
                }
                // Only SocketTimeoutException selects the timeout variant; every other exception
                // shows the retryable failure.
                showErrorState(e is SocketTimeoutException)
            }
        }
    }

    /**
     * Updates the label at once whatever the state, and returns this so calls can be chained.
     */
    fun setVerifyText(text: String): OneClickCaptchaView {
        defaultVerifyText = text
        binding.tvVerifyText.text = text
        return this
    }

    fun setOnOneClickCaptchaListener(listener: CaptchaListener) {
        this.listener = listener
    }

    /**
     * Does nothing when already idle; otherwise it clears the sign and animates back to the idle
     * look.
     */
    fun reset(): OneClickCaptchaView {
        if (state != 0) {
            mCaptchaSign = null
            state = 0
            updateVerifyState()
        }
        return this
    }

    fun showSuccessState(): OneClickCaptchaView {
        if (state != 2) {
            state = 2
            updateVerifyState()
        }
        return this
    }

    /**
     * Because of the guard, a second call while already failed is ignored, so a timeout shown
     * first is not replaced by the plain failure or the other way round.
     */
    fun showErrorState(isTimeOutError: Boolean): OneClickCaptchaView {
        if (state != 3) {
            mCaptchaSign = null
            state = 3
            updateVerifyState(isTimeOutError)
        }
        return this
    }

    /**
     * isTimeOutError matters only for state 3; every other state ignores it.
     */
    fun updateVerifyState(isTimeOutError: Boolean = false) {
        when (state) {
            // Idle uses the verifying layout with a 1 dp stroke, the same layout verifying uses
            // but with the stroke shown.
            0 -> {
                binding.rippleView.stop()
                val transitionView = binding.layoutVerifying
                transitionTo(
                    transitionView,
                    SkinCompatResources.getColor(
                        context,
                        R.color.captcha_one_click_verify_color
                    ),
                    DensityUtils.dp2px(context, 1)
                )
                // The border color is set directly rather than animated, and only in this branch.
                val captchaViewDelegate = binding.layoutCaptcha.delegate
                captchaViewDelegate.strokeColor = SkinCompatResources.getColor(
                    context,
                    R.color.captcha_one_click_border_color
                )
                binding.tvVerifyText.text = defaultVerifyText
                binding.tvVerifyText.clearAnimation()
            }

            // Verifying animates the stroke width to 0 and starts the ripple while keeping the
            // idle fill color.
            1 -> {
                val transitionView = binding.layoutVerifying
                transitionTo(
                    transitionView,
                    SkinCompatResources.getColor(
                        context,
                        R.color.captcha_one_click_verify_color
                    ),
                    0
                )
                binding.rippleView.start()

                val originalText = defaultVerifyText
                val verifyingText = context.getString(R.string.captcha_one_click_verifying)
                binding.tvVerifyText.text = verifyingText
                // measure(0, 0) uses UNSPECIFIED for both sides, giving each label's natural
                // single-pass width. The original text is put back so the visible switch happens
                // in onAnimationStart.
                binding.tvVerifyText.measure(0, 0)
                val verifyingWidth = binding.tvVerifyText.measuredWidth

                binding.tvVerifyText.text = originalText
                binding.tvVerifyText.measure(0, 0)
                val originalWidth = binding.tvVerifyText.measuredWidth

                // The label width moves from the idle width to the verifying width over 300 ms,
                // for example from 120 px to 180 px.
                val anim = ValueAnimator.ofInt(originalWidth, verifyingWidth)
                anim.duration = 300
                anim.addUpdateListener { value ->
                    val params = binding.tvVerifyText.layoutParams
                    params.width = value.animatedValue as Int
                    binding.tvVerifyText.layoutParams = params
                }
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.tvVerifyText.text = verifyingText
                        // Single line with an end ellipsis stops the new text from wrapping while
                        // the animated width is still narrower than it needs.
                        binding.tvVerifyText.isSingleLine = true
                        binding.tvVerifyText.ellipsize = TextUtils.TruncateAt.END
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        val params = binding.tvVerifyText.layoutParams
                        // Returning to WRAP_CONTENT lets later text changes size the label
                        // normally instead of keeping the last animated width.
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.tvVerifyText.layoutParams = params
                    }
                })
                anim.start()
            }

            // Success hides the refresh icon, and the click listener ignores taps in this state.
            2 -> {
                binding.rippleView.stop()
                binding.imgVerifyState.visibility = View.VISIBLE
                binding.imgRefresh.visibility = View.GONE
                val transitionView = binding.layoutVerifyState
                // The fill becomes the success color passed through withAlpha with 0.1f.
                transitionTo(
                    transitionView,
                    withAlpha(
                        0.1f,
                        SkinCompatResources.getColor(context, R.color.captcha_one_click_success_color)
                    ),
                    0
                )
                binding.imgVerifyState.setImageResource(R.mipmap.captcha_one_click_success)
                binding.tvVerifyStateText.setTextColor(
                    SkinCompatResources.getColor(
                        context,
                        R.color.captcha_one_click_success_color
                    )
                )
                binding.tvVerifyStateText.text =
                    context.getString(R.string.captcha_one_click_success)
            }

            3 -> {
                binding.rippleView.stop()

                // The timeout variant shows only text, with both icons hidden and the fill taken
                // from SkinColorHelper.getDownColor.
                if (isTimeOutError) {
                    binding.imgVerifyState.visibility = GONE
                    binding.imgRefresh.visibility = GONE
                    val transitionView = binding.layoutVerifyState
                    transitionTo(transitionView, SkinColorHelper.getDownColor(context), 0)
                    binding.tvVerifyStateText.setTextColor(
                        SkinCompatResources.getColor(
                            context,
                            R.color.captcha_one_click_error_time_out_color
                        )
                    )
                    binding.tvVerifyStateText.text =
                        context.getString(R.string.captcha_one_click_error_time_out)
                } else {
                    // The plain failure shows the refresh icon; a tap while layoutVerifyState is
                    // visible in state 3 starts a new request.
                    binding.imgVerifyState.visibility = View.VISIBLE
                    binding.imgRefresh.visibility = VISIBLE
                    val transitionView = binding.layoutVerifyState
                    transitionTo(
                        transitionView,
                        withAlpha(
                            0.1f,
                            SkinCompatResources.getColor(context, R.color.captcha_one_click_fail_color)
                        ),
                        0
                    )
                    binding.imgVerifyState.setImageResource(R.mipmap.captcha_one_click_fail)
                    binding.tvVerifyStateText.setTextColor(
                        SkinCompatResources.getColor(context, R.color.captcha_one_click_fail_color)
                    )
                    binding.tvVerifyStateText.text = context.getString(R.string.captcha_one_click_fail)
                }
            }
        }
    }

    /**
     * Fill color and stroke width are read from the box's delegate when the call starts, so a
     * transition begun during another one starts from the colors on screen. All parts run together
     * for 300 ms.
     */
    private fun transitionTo(targetView: View, targetColor: Int, targetStrokeWidth: Int) {
        val currentColor = binding.layoutCaptcha.delegate.fillColor
        val colorAnim: ValueAnimator? =
            ValueAnimator.ofObject(ArgbEvaluator(), currentColor, targetColor).apply {
                addUpdateListener { binding.layoutCaptcha.delegate.fillColor = it.animatedValue as Int }
            }

        val currentWidth = binding.layoutCaptcha.delegate.strokeWidth
        val widthAnim = ValueAnimator.ofInt(currentWidth, targetStrokeWidth).apply {
            addUpdateListener {
                binding.layoutCaptcha.delegate.strokeWidth = it.animatedValue as Int
            }
        }

        // layoutVerifying counts as the visible layout only when it is VISIBLE with alpha above 0;
        // otherwise layoutVerifyState is assumed to be showing.
        var visibleLayout: ConstraintLayout = if (binding.layoutVerifying.visibility == View.VISIBLE &&
            binding.layoutVerifying.alpha > 0
        ) {
            binding.layoutVerifying
        } else {
            binding.layoutVerifyState
        }

        val transitionAnim = AnimatorSet().apply {
            duration = 300
        }
        if (visibleLayout != targetView) {
            val hideAnim = ObjectAnimator.ofFloat(visibleLayout, "alpha", 1f, 0f)
            val showAnim = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
            // Alpha is zeroed before the view is made visible so it does not flash at full opacity
            // before the fade's first frame.
            targetView.alpha = 0f
            targetView.visibility = VISIBLE
            transitionAnim.playTogether(colorAnim, widthAnim, hideAnim, showAnim)
            // After the fade, the old layout must be GONE so later visibility checks here and in
            // the click listener see only the new one.
            transitionAnim.addListener(HideOnAnimationEnd(visibleLayout))
        } else {
            // Same-layout moves, such as idle to verifying, animate only the color and stroke
            // width.
            transitionAnim.playTogether(colorAnim, widthAnim)
        }
        transitionAnim.start()
    }

    /**
     * Throttle state lives in Settings2 rather than in this listener, so every view using it
     * shares the last accepted view and timestamp.
     */
    private class ThrottledClickListener(
        private val anchor: View,
        private val captchaView: OneClickCaptchaView
    ) : OnClickListener {
        /**
         * A click passes at once when it comes from a different view than the last accepted one
         * (Settings2.count holds that view's hashCode). A repeat on the same view passes only once
         * more than Settings2.durationMillis has gone by since the last accepted click.
         */
        override fun onClick(v: View) {
            if (anchor.hashCode() != Settings2.count) {
                Settings2.count = anchor.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                
                // With the verifying layout showing, a tap verifies unless a request is already in
                // flight. With the result layout showing, only the failed state retries, so taps
                // on success are ignored.
                if (captchaView.binding.layoutVerifying.visibility == VISIBLE) {
                    if (captchaView.state != 1) {
                        if (captchaView.listener?.canVerify() == true) {
                            // The state is set to verifying before the request starts, so a later
                            // tap that gets past the throttle sees state 1 and is dropped.
                            enterVerifying(captchaView)
                            startVerify(captchaView)
                        }
                    }
                } else if (captchaView.binding.layoutVerifyState.visibility == VISIBLE) {
                    if (captchaView.state == 3) {
                        if (captchaView.listener?.canVerify() == true) {
                            enterVerifying(captchaView)
                            startVerify(captchaView)
                        }
                    }
                }
            } else {
                // With a durationMillis of 500, a repeat tap 300 ms after the last accepted one is
                // ignored, and one at 700 ms passes.
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    // The timestamp is reset only for accepted taps, so ignored rapid taps do not
                    // push the window further out.
                    Settings2.timeMillis = System.currentTimeMillis()

                    if (captchaView.binding.layoutVerifying.visibility == VISIBLE) {
                        if (captchaView.state != 1) {
                            if (captchaView.listener?.canVerify() == true) {
                                enterVerifying(captchaView)
                                startVerify(captchaView)
                            }
                        }
                    } else if (captchaView.binding.layoutVerifyState.visibility == VISIBLE) {
                        if (captchaView.state == 3) {
                            if (captchaView.listener?.canVerify() == true) {
                                enterVerifying(captchaView)
                                startVerify(captchaView)
                            }
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * These helpers forward to the outer view's private methods, which the nested class
             * can reach.
             */
            private fun enterVerifying(view: OneClickCaptchaView) = view.setVerifyingState()
            private fun startVerify(view: OneClickCaptchaView) = view.launchVerifyRequest()
        }
    }

    /**
     * Restoring alpha to 1 after hiding the layout means a later cross-fade starts from a known
     * value and the alpha > 0 check in transitionTo stays meaningful.
     */
    private class HideOnAnimationEnd(private val layout: ConstraintLayout) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layout.visibility = GONE
            layout.alpha = 1f
        }
    }
}
