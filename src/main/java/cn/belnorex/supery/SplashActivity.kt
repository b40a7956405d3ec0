/*
 * Runs the launch screen: it gets consent to the privacy agreement, starts app services, then
 * either shows an opening ad or goes straight to MainActivity. After consent, initServices asks
 * SplashViewModel for an ad and starts a five-second fallback timer. The first value in
 * adInfoLiveData cancels that timer and either shows the ad or leaves. A shown ad runs its own
 * countdown, and a tap on its skip label, a tap on its detail link or the end of that countdown
 * each end in startMainActivity, which finishes this screen. Both click handlers share a debounce
 * kept in Settings2 fields.
 */
package cn.belnorex.supery

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.bootstrap.AppInitializer
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.entity.om.AdInfoModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.mainlifecycle.BusinessDialogManager
import cn.belnorex.middleware.helper.ArgumentFilterHelper
import cn.belnorex.middleware.helper.PrivacyLinkTextBuilder
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.supery.databinding.ActivitySplashBinding
import cn.belnorex.utils.android.DeviceInfo2
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenbedex.finance.app.R
import app.common.BuildInfo
import dialog.DialogView
import platform.WindowInsetsHelper
import app.margin.RouteNavigator
import app.util.NumberParser
import java.math.RoundingMode
import kotlin.system.exitProcess

class SplashActivity : BaseViewBindingTranslucentActivity<ActivitySplashBinding>() {

    /**
     * Holds adInfoLiveData, where null means no ad should be shown.
     */
    private val viewModel by viewModels<SplashViewModel>()

    /**
     * 广告倒计时
     */
    private var adTimer: CountDownTimer? = null

    /**
     * 广告展示倒计时
     */
    private val skipTimer = object : CountDownTimer(5000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            startMainActivity()
        }

    }

    /**
     * 广告图片加载监听
     */
    class AdImageLoadListener : RequestListener<Drawable> {

        /**
         * Returning false tells Glide the failure is not handled here, so Glide applies its normal
         * error handling to the target.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        /**
         * Returning false lets Glide put the drawable into ivAdvertise as usual.
         */
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A splash started on top of an existing task closes at once, so the screen already in
        // front stays there and no second start-up runs.
        if (!isTaskRoot) {
            finish()
            return
        }
        // 适配 Android 9+ 异形屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            // SHORT_EDGES lets the window extend into a display cutout, so the full-screen splash
            // covers that area too.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
        WindowInsetsHelper.hideSystemBars(window)
        binding.ivCopyRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.middleware_logo_across_blue))
        binding.tvCopyright.text = getString(R.string.middleware_welcome_to_fy_tip)
        // 初始化服务
        showPrivacyDialog()
    }


    override fun onPause() {
        super.onPause()
        skipTimer.cancel()
    }

    override fun onDestroy() {
        // Stops the ad countdown so its onFinish cannot open MainActivity after this screen is gone.
        adTimer?.cancel()
        super.onDestroy()
    }

    /**
     * 展示隐私政策框
     */
    fun showPrivacyDialog() {
        // Once the user agrees, markMigrated makes this true on later launches, so the dialog is
        // skipped and services start right away.
        val isMigrated = AppInitializer.isMigrated(this)
        if (isMigrated) {
            initServices()
        } else {
            val recordDesc = getString(R.string.middleware_privacy_electronic_desc_part1)
            val ebachDesc = getString(R.string.middleware_privacy_electronic_desc_part2)
            val desc = getString(R.string.middleware_privacy_electronic_desc, recordDesc, ebachDesc)
            val agreementName = getString(R.string.middleware_user_agreement)
            val cancel = getString(R.string.middleware_disagree)
            val confirmStr = getString(R.string.middleware_agree)
            val dialog = DialogManager.createTopBottomDialog(this,
                agreementName,
                "",
                confirmStr,
                cancel, { context: Context, dialogView: DialogView ->
                    AppInitializer.markMigrated(this)
                    // initServices is passed as initApp's callback rather than called directly, so
                    // the ad request and preloads wait on whatever initApp does before it invokes
                    // the callback.
                    AppInitializer.initApp(application) {
                        initServices()
                    }
                }, { context: Context, dialogView: DialogView ->
                    exitProcess(0)
                })
            val contentView = dialog.findViewById<TextView>(R.id.tv_dialog_content)
            contentView.visibility = View.VISIBLE
            contentView.gravity = Gravity.START
            // The lowercased environment name is passed to PrivacyLinkTextBuilder together with
            // the two description parts it builds into the dialog text.
            val channel = BuildInfo.getBelnoRexEnv().lowercase()
            PrivacyLinkTextBuilder.buildClickableDesc(
                this,
                contentView,
                desc,
                recordDesc,
                ebachDesc,
                channel
            )
            // The dialog is not cancelable, so back or an outside tap cannot close it. Only agree,
            // which continues, or disagree, which ends the process with exitProcess(0), closes it.
            dialog.dialog.setCancelable(false)
            dialog.show()
        }
    }

    private fun observeAdData() {
        viewModel.adInfoLiveData.observe(this) {
            // 开屏广告
            skipTimer.cancel()
            // A non-null ad goes to showAd, and null (no ad, or a failed request) goes straight to
            // MainActivity.
            it?.run { showAd(this) } ?: startMainActivity()
        }
    }

    /**
     * 进入应用广告图片展示
     */
    fun showAd(currentAdvertise: AdInfoModel) {
        val imageAddress = currentAdvertise.img
        if (imageAddress.isNullOrEmpty()) {
            startMainActivity()
        } else {
            // showTime is in seconds and defaults to 5 when absent. For example, 3 gives a 3000 ms
            // countdown that ticks each second.
            val splashAdDuration = currentAdvertise.showTime ?: 5
            val timer = object : CountDownTimer(1000L * splashAdDuration, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Remaining milliseconds become seconds rounded with HALF_UP, so 2500 ms would
                    // show 3 and 2400 ms would show 2.
                    val roundMillisFinished =
                        NumberParser.toInt(millisUntilFinished.toDouble() / 1000, RoundingMode.HALF_UP).toString()
                    binding.tvTimeLeft.text = "${getString(R.string.skip)} ${roundMillisFinished}"
                }

                override fun onFinish() {
                    startMainActivity()
                }

            }.apply {
                adTimer = this
                start()
            }
            binding.tvTimeLeft.visibility = View.VISIBLE
            binding.ivAdvertise.visibility = View.VISIBLE
            // 加载图片
            Glide.with(this)
                .load(imageAddress)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(AdImageLoadListener())
                .into(binding.ivAdvertise)

            // The detail area is only visible when the ad has a link.
            binding.viewLearnMoreDetails.isVisible = !currentAdvertise.url.isNullOrEmpty()
            val viewLearnMoreDetails = binding.viewLearnMoreDetails
            viewLearnMoreDetails.setOnClickListener {
                // 防止重复点击
                if (viewLearnMoreDetails.hashCode() != Settings2.lastClickViewHash) {
                    // A click on a different view than the last recorded one is always accepted
                    // and becomes the new reference.
                    Settings2.lastClickViewHash = viewLearnMoreDetails.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    // A repeat click on the same view within Settings2.clickInterval ms of the
                    // last accepted one is dropped.
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                val cancelUrl = currentAdvertise.url
                if (!cancelUrl.isNullOrEmpty()) {
                    // The click is reported only when there is a link, and reportAdClick itself
                    // ignores an empty adId.
                    viewModel.reportAdClick(currentAdvertise.adId)
                    // Cancelling the countdown stops its onFinish from calling startMainActivity a
                    // second time.
                    timer.cancel()
                    startMainActivity()
                    // MainActivity is started before the link route is opened.
                    RouteNavigator.navigateTo(cancelUrl, null)
                }
            }


            val tvTimeLeft = binding.tvTimeLeft
            tvTimeLeft.setOnClickListener {
                // 防止重复点击
                if (tvTimeLeft.hashCode() != Settings2.lastClickViewHash) {
                    // This is the same debounce as the detail link and uses the same Settings2
                    // fields, so a quick tap on the other view still goes through.
                    Settings2.lastClickViewHash = tvTimeLeft.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                // The countdown is cancelled before leaving, for the same reason as on the detail
                // link.
                timer.cancel()
                startMainActivity()
            }
        }
    }

    private fun startSplashCountdown() {
        // The ad request and the fallback timer start together. The observer cancels skipTimer
        // when an answer arrives; otherwise skipTimer's onFinish leaves the screen.
        viewModel.requestSplashAd()
        skipTimer.start()
    }

    /**
     * 进入主界面
     */
    fun startMainActivity() {
        // finish() removes the splash from the back stack, so back from MainActivity does not
        // return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * 服务初始化
     */
    fun initServices() {
        // The ad request starts before the observer is registered. An answer set earlier is still
        // delivered, because LiveData sends its current value to a newly active observer.
        startSplashCountdown()
        WatchsOptionalManager.preloadWatchsQuotes()
        observeAdData()
        TradeHelper.clearUserState()
        ArgumentFilterHelper.saveFilterCondition()
        BusinessDialogManager.setColdStart(true)
        // Logs device details at wtf level on every start that reaches this point.
        Logs.wtf(DeviceInfo2.getDeviceInfoText(this))
    }
}
