/*
 * Runs a network probe against the configured base URL and shows the output with a copy button.
 * Three things must finish before the final result appears: the probe itself, and two text results
 * that the view model publishes through LiveData. Each of these raises completedSteps by one, and
 * updateResultView only acts once the count reaches three. Probe output builds up in resultBuilder
 * as it arrives. The two view model strings are added at the end, and the copy button is then
 * enabled.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.res3.StringIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ClipboardHelper
import cn.belnorex.mine.business.NetWorkDetctionViewModel
import cn.belnorex.mine.databinding.MineActivityNetworkDetectionBinding
import com.alibaba.android.arouter.facade.annotation.Route
import config.EnvConfig
import fairy.easy.httpmodel.resource.HttpType
import org.json.JSONObject
import fairy.easy.httpmodel.HttpModelHelper
import fairy.easy.httpmodel.resource.HttpListener
import ui.items.BoldTextItem

/**
 * 网络请求探测
 */
@Route(path = "/belnorex_mine/NetWorkDetectionActivity")
class NetWorkDetectionActivity : BaseViewBindingTranslucentActivity<MineActivityNetworkDetectionBinding>() {
    /**
     * Counts finished parts out of three: the probe completing, plus each of the two view model
     * results. updateResultView checks for exactly 3.
     */
    private var completedSteps = 0
    private var resultCount = 0
    /**
     * Makes sure the probe is counted only once, whether onFinish or the seventh onSuccess comes
     * first.
     */
    private var finished = false
    /**
     * Holds the probe output as a type name followed by formatted JSON for each step. This is the
     * text the copy button copies.
     */
    private val resultBuilder = StringBuilder()
    private val viewModelLazy = viewModels<NetWorkDetctionViewModel>()
    private var firstResult = ""
    private var secondResult = ""

    private fun applyFirstResult(value: String) {
        firstResult = value
        completedSteps += 1
        updateResultView()
    }

    private fun applySecondResult(value: String) {
        secondResult = value
        completedSteps += 1
        updateResultView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Observers are registered before startNetworkDetection calls detectAll, so the results
        // from detectAll reach applyFirstResult and applySecondResult.
        observeResults()
        startNetworkDetection()
    }

    private fun setupToolbar() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener(this::onBackClicked)
        )
        binding.customToolBar.addItem(BoldTextItem(this).setTextRes(StringIds.network_detection))
        binding.copy.setOnClickListener(::onCopyClicked)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onCopyClicked(view: View) {
        ClipboardHelper.copyToClipboard(BaseApp.getContext(), resultBuilder.toString())
    }

    /**
     * Seven probe types are added, which matches the resultCount == 7 check in onSuccess. The copy
     * button stays disabled and shows the detecting label until updateResultView enables it.
     */
    private fun startNetworkDetection() {
        HttpModelHelper.getInstance()
            .init(applicationContext)
            .setChina(false)
            .setModelLoader(OkHttpDataFetcher())
            .setFactory()
            // 指定接口请求的顺序地址请求哦！
            .addType(HttpType.INDEX)
            .addType(HttpType.NET)
            .addType(HttpType.HTTP)
            .addType(HttpType.HOST)
            .addType(HttpType.MTU_SCAN)
            .addType(HttpType.TRACE_ROUTE)
            .addType(HttpType.NSLOOKUP)
            .build()
            .startAsync(EnvConfig.baseUrl, object: HttpListener {
                override fun onFinish(result: JSONObject?) {
                    if (finished) return

                    finished = true
                    completedSteps += 1
                    updateResultView()
                }

                override fun onSuccess(httpType: HttpType, result: JSONObject?) {
                    // A null result is written as the text "null", because toString is called on a
                    // nullable reference.
                    resultBuilder.append("\n ${httpType.name}")
                    resultBuilder.append("\n ${JsonUtils.formatJson(result.toString())}")

                    binding.textview.text = resultBuilder.toString()
                    // Posting the scroll runs it after the new text has been laid out, so the view
                    // scrolls to the real bottom.
                    binding.scrollView.post {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                    resultCount += 1
                    // After seven successes the probe is treated as finished even if onFinish has
                    // not been called. If onFinish ran first, finished is already true and nothing
                    // is counted twice.
                    if (resultCount == 7 && !finished) {
                        finished = true
                        completedSteps += 1
                        updateResultView()
                    }
                }

                override fun onFail(data: String?) {
                    // The failure message replaces the text shown on screen, and the collected
                    // output is cleared. The copy button is enabled but keeps its detecting label.
                    binding.textview.text = data
                    resultBuilder.clear()
                    binding.copy.isEnabled = true
                }

            })
        getViewModel().detectAll()

        binding.copy.isEnabled = false
        binding.copy.text = getStringValue(StringIds.detecting)
    }

    fun updateResultView() {
        // Uses == rather than >=, so the two strings are appended exactly once. For example, after
        // both LiveData results and the probe finishing, the count goes 1, 2, 3 and the output is
        // built on the third step.
        if (completedSteps == 3) {
            resultBuilder.append(firstResult)
            resultBuilder.append(secondResult)
            binding.textview.text = resultBuilder.toString()
            binding.copy.isEnabled = true
            binding.copy.text = getStringValue(StringIds.copy)
        }
    }

    fun getViewModel(): NetWorkDetctionViewModel {
        return viewModelLazy.value
    }

    fun observeResults() {
        getViewModel().primaryResult.observe(this) { applyFirstResult(it) }
        getViewModel().secondaryResult.observe(this) { applySecondResult(it) }
    }
}
