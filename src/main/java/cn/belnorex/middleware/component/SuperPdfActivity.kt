/*
 * Displays a remote PDF whose URL, title, subtitle and download switch come from intent extras.
 * setupPage builds the toolbar and shows a loading state. It then asks PdfViewModel to fetch the
 * file and observes two LiveData streams. One carries a local file Uri that is handed to PDFView;
 * the other carries a status that shows the failure view or clears the state view on success. The
 * retry button reuses the same observers through reload.
 */
package cn.belnorex.middleware.component

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.resources.DefaultStyleIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.databinding.MiddlewareActivityFragmentPdfBinding
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.pdfviewer.PDFView
import cn.belnorex.middleware.pdfviewer.PdfViewModel
import cn.belnorex.middleware.pdfviewer.PdfViewModelFactory
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Route
import ui.items.TextItem
import ui.items.TitleSubtitleItem

@Skinable
@Route(path = "/belnorex_middleware/SuperPdfActivity")
class SuperPdfActivity : BaseViewBindingTranslucentActivity<MiddlewareActivityFragmentPdfBinding>() {

    companion object

    /**
     * The factory gets the application context rather than the activity itself.
     */
    private fun createViewModelFactory(activity: SuperPdfActivity): ViewModelProvider.Factory {
        return PdfViewModelFactory(activity.applicationContext)
    }

    /**
     * Created lazily on first access and kept in this activity's ViewModelStore, so the same
     * instance survives configuration changes.
     */
    val viewModel: PdfViewModel by ViewModelLazy(PdfViewModel::class, { viewModelStore }, { createViewModelFactory(this) }) { this.defaultViewModelCreationExtras }
    private var pdfUrl = ""
    private var isDownloadEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty URL and a disabled download button; setupPage must
        // run after both are read.
        pdfUrl = intent.getStringExtra("pdf_url") ?: ""
        isDownloadEnabled = intent.getBooleanExtra("download", false)

        setupPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies every intent extra into the saved state alongside the framework's own entries.
        intent.extras?.let { outState.putAll(it) }
    }

    fun setupPage() {
        val ctPdfPage = binding.ctPdfPage
        ctPdfPage
            .addItem(
                ToolbarButtonBuilder(this, 0)
                    .icon(DrawableIds.backIcon)
                    .visibility(
                        if (isTaskRoot) {
                            // Hidden when this page is the task root, since there is no earlier
                            // page in the task to return to.
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    )
                    .onClick {
                        onBackPressed()
                    }
            )

        if (isDownloadEnabled) {
            val openAppText = TextItem(this, 1).apply {
                setTextRes(StringIds.openExternally)
                setTextStyle(DefaultStyleIds.actionText)
            }
            ctPdfPage.addItem(openAppText)
            // 防止重复点击，用外部应用打开PDF链接
            openAppText.view?.setOnClickListener {
                // Settings2 keeps one global last-clicked view hash and time. A click on a
                // different view than the last one recorded opens the link at once. A repeat on
                // this page opens it only if more than clickInterval ms have passed. For example,
                // with an interval of 1000, a tap 400 ms after the last is ignored, while one 1200
                // ms after opens the link.
                if (ctPdfPage.hashCode() != Settings2.lastViewHash) {
                    Settings2.lastViewHash = ctPdfPage.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                    // ACTION_VIEW with the parsed URL lets the system choose an external app to
                    // open it.
                    ctPdfPage.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                    )
                } else if (System.currentTimeMillis() - Settings2.lastClickTime > Settings2.clickInterval) {
                    Settings2.lastClickTime = System.currentTimeMillis()
                    ctPdfPage.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                    )
                }
            }
        }

        val title = intent.getStringExtra("title") ?: ""
        val subTitle = intent.getStringExtra("subTitle") ?: ""
        val titleItem = TitleSubtitleItem(this)
        ctPdfPage.addItem(titleItem)
        titleItem.setTitleWithTags(title)
        // The subtitle row is shown, with the skin text color, only when a subtitle was passed.
        if (subTitle.isNotEmpty()) {
            titleItem.setSubTitleVisible(true)
            titleItem.setSubTitleText(subTitle)
            titleItem.setSubTitleColor(SkinColorHelper.getTextColor(this))
        } else {
            titleItem.setSubTitleVisible(false)
        }

        binding.let { binding ->
            binding.stateView.setFailedView(StatusViewBuilder.buildFailedView(this))
            binding.stateView.setEmptyView(StatusViewBuilder.buildFullView(this))
            binding.stateView.setLoadingView(StatusViewBuilder.buildLoadingView(this))
            // Retry calls reload, which shows loading and refetches; the observers registered
            // below stay in place, so none are added twice.
            binding.stateView.bindReloadButton(ResourceIds.stateRetry) { reload() }
            binding.stateView.showLoading()
        }

        // The fetch starts before observing; LiveData hands the latest value to an observer when
        // it becomes active, so an early result is still delivered.
        viewModel.loadPdf(pdfUrl)
        viewModel.uriLiveData().observe(this) {
            // toFile accepts only a file-scheme Uri and throws for any other scheme.
            findViewById<PDFView>(ResourceIds.pdfView)
                .fromFile(it.toFile())
                .load()
        }
        viewModel.statusLiveData().observe(this) {
            if (it is Status.Failed) {
                binding.stateView.showFailed()
            } else if (it is Status.Success) {
                // On success, every child of the state view is removed, including the loading
                // view.
                binding.stateView.removeAllViews()
            }
        }
    }

    private fun reload() {
        binding.stateView.showLoading()
        viewModel.loadPdf(pdfUrl)
    }
}
