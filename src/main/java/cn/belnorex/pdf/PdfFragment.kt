/*
 * Shows a PDF inside a fragment, either from a ready document source or by handing a download
 * request to the caller's DownloadParams. When the view is created, styles from ErrorViewConfig
 * and ProgressStyle are applied first. refreshContent then picks a source: a stored document, then
 * the download parameters, else the failure layout. A download runs with a DownloadTask driving
 * the progress bar and a DownloadHandle kept for cancellation. Its callbacks hide the bar and
 * either render the document or show the failure layout, whose retry view calls refreshContent
 * again.
 */
package cn.belnorex.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.belnorex.logger.Logs
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import cn.belnorex.ui.core.roundview.RoundTextView
import com.github.barteksc.pdfviewer.PDFView
import pdfconfig.ErrorViewConfig
import pdfconfig.ProgressStyle

class PdfFragment : Fragment() {

    /**
     * 下载任务
     */
    private var downloadTask: DownloadTask? = null

    /**
     * 加载异常自定义View的样式
     */
    private var errorConfig: ErrorViewConfig? = null

    /**
     * 进度条特殊设置
     */
    private var progressStyle: ProgressStyle? = null

    /**
     * pdf加载完成后渲染使用的数据
     */
    private var documentSource: p9.b? = null

    /**
     * 接收页码逐渐刷新获得最新的数据
     */
    private var currentPage = 0

    /**
     * 请求下载，需要使用者提供下载实现，如果已经有下载好的pdf文件，则直接使用[documentSource]传入，将跳过本次下载
     */
    private var downloadParams: DownloadParams? = null

    /**
     * 当前下载的句柄，用于取消下载
     */
    private var downloadHandle: DownloadHandle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_pdf, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending request is cancelled only when the fragment itself is destroyed; between
        // view destruction and this point its callbacks return early because view is null.
        cancelDownload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the progress ticker together with the view, since its callback writes to the
        // progress bar through requireView, which throws once the view is gone.
        downloadTask?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styles go first so that a failure shown by refreshContent already uses the custom
        // failure view; both need the view, so neither can run before this point.
        applyStyles()
        refreshContent()
    }

    /**
     * 请求新的pdf文件。
     */
    private fun loadFromParams(params: DownloadParams) {
        val url = params.url
        val source = params.documentSource
        // An available source wins over the url, so no download starts when both are set.
        if (source != null) {
            showDocument(source)
        } else if (!url.isNullOrEmpty()) {
            // Only a non-empty url leads to a download, and the transfer itself is done by
            // params.download rather than by this class.
            startDownload(params)
        } else {
            // documentSource和url都为空，则出现报错
            Logs.warn("Missing required parameters: documentSource and downloadDelegate is all null")
            setErrorVisible(true)
        }
    }

    /**
     * 渲染pdf文件
     */
    private fun showDocument(documentSource: p9.b) {
        requireView().findViewById<PDFView>(R.id.pdf_reader_view).visibility = View.VISIBLE
        // currentPage is passed into the chain so that a retry or reload hands over the last page
        // reported by the page callback instead of the initial 0.
        requireView().findViewById<PDFView>(R.id.pdf_reader_view).u(documentSource).a(currentPage)
            .e(object : m9.f {
                override fun a(page: Int, pageCount: Int) {
                    currentPage = page
                    // 更新页码数
                    requireView().findViewById<RoundTextView>(R.id.tv_page_indicator).apply {
                        visibility = View.VISIBLE
                        // Example: page 4 with pageCount 10 shows 5/10.
                        text = "${page + 1}/$pageCount"
                    }
                }
            }).b(true).g(8).d(object : m9.c {
                override fun onError(t: Throwable?) {
                    Logs.d("pdf load is failed, error = $t")
                    // Whole-document and single-page failures both end in the same failure layout,
                    // whose retry view reruns refreshContent when an ErrorViewConfig was set.
                    setErrorVisible(true)
                }
            }).f(object : m9.g {
                override fun a(page: Int, t: Throwable?) {
                    Logs.d("page load is failed, page = $page, error = $t")
                    setErrorVisible(true)
                }
            }).c()
    }

    /**
     * 进行下载
     */
    private fun startDownload(params: DownloadParams) {
        requireView().findViewById<ProgressBar>(R.id.pdf_progress_bar).visibility = View.VISIBLE
        downloadTask =
            DownloadTask { progress ->
                requireView().findViewById<ProgressBar>(R.id.pdf_progress_bar).apply {
                    // Progress is multiplied by 100 and truncated: 0.5 gives 50, 0.999 gives 99
                    // and leaves the bar visible, and 1.0 gives 100 and hides it.
                    val progressInt = (progress * 100).toInt()
                    this.progress = progressInt
                    // 进度完成后隐藏
                    if (progressInt == 100) {
                        visibility = View.GONE
                    }
                }
            }.start()
        // Any earlier request is cancelled before its handle is overwritten; otherwise it could no
        // longer be cancelled and its callbacks would still reach this fragment.
        cancelDownload()
        downloadHandle = params.download(
            object : DownloadCallback {
                override fun onFailed() {
                    // The ticker is stopped before the view check so it halts even when the result
                    // arrives after the view is gone; the early return keeps requireView from
                    // throwing then.
                    downloadTask?.stop()
                    if (view == null) return
                    requireView().findViewById<ProgressBar>(R.id.pdf_progress_bar).visibility =
                        View.GONE
                    setErrorVisible(true)
                }

                override fun onSuccess(source: p9.b) {
                    // Same order as onFailed: stop the ticker first, then skip all UI work when
                    // there is no view.
                    downloadTask?.stop()
                    if (view == null) return
                    requireView().findViewById<ProgressBar>(R.id.pdf_progress_bar).visibility =
                        View.GONE
                    showDocument(source)
                }
            })
    }


    /**
     * 取消下载
     */
    private fun cancelDownload() {
        // Does nothing when no download has been started.
        downloadHandle?.cancel()
    }

    /**
     * 分别进行异常布局的设置用户自定义样式，进度条特殊设置
     */
    private fun applyStyles() {
        // 自定义错误异常样式
        errorConfig?.let {
            requireView().findViewById<FailedLoadingEmptyLayout>(R.id.flel_look_over_pdf)
                .setFailedView(LayoutInflater.from(requireContext()).inflate(it.layoutId, null))
            // it.retryViewId is the view inside the custom failure layout whose click reruns
            // refreshContent.
            requireView().findViewById<FailedLoadingEmptyLayout>(R.id.flel_look_over_pdf)
                .setOnFailedClickListener(it.retryViewId, object : FailedLoadingEmptyLayout.OnFailedClickListener {
                    override fun onFailedClick() {
                        refreshContent()
                    }
                })
        }
        // 自定义进度条样式
        progressStyle?.let {
            // Replaces only the drawable; visibility and the progress value are still driven by
            // startDownload.
            requireView().findViewById<ProgressBar>(R.id.pdf_progress_bar)
                .progressDrawable =
                ContextCompat.getDrawable(requireContext(), it.drawableId)
        }
    }

    /**
     *  刷新当前内容，如果pdf文件存在，就展示pdf文件，如果pdf文件不存在，就进行下载请求文件进行展示。
     *  如果pdf文件和文件下载都没有则显示加载异常页面，并给出提示
     */
    private fun refreshContent() {
        // Hiding first removes a failure left by an earlier attempt, so a retry does not keep
        // showing it.
        setErrorVisible(false) // 每次进入先都给加载异常布局都隐藏
        // Each ?: branch runs only when the one before yields null, giving the order stored
        // documentSource, then downloadParams, then the failure layout.
        documentSource?.let {
            // 展示pdf文件
            showDocument(it)
        } ?: downloadParams?.let {
            // 下载pdf文件
            loadFromParams(it)
        } ?: run {
            // 如果没有pdf文件和文件下载好提示报错
            Logs.warn("Missing required parameters: documentSource and downloadDelegate is all null")
            setErrorVisible(true)
        }
    }

    /**
     * Read only in refreshContent, so a value set after the view exists takes effect on the next
     * retry or view recreation.
     */
    fun setDownloadParams(params: DownloadParams?) {
        downloadParams = params
    }

    /**
     * Read in applyStyles, which runs once per view creation, so a later value waits until the
     * view is recreated.
     */
    fun setErrorConfig(config: ErrorViewConfig?) {
        errorConfig = config
    }

    /**
     * Like setErrorConfig, this takes effect only the next time the view is created.
     */
    fun setProgressStyle(style: ProgressStyle?) {
        progressStyle = style
    }

    /**
     * 隐藏或显示错误异常布局
     */
    private fun setErrorVisible(visible: Boolean) {
        // Both branches go through requireView, so this must only run while the view exists.
        if (visible) {
            requireView().findViewById<FailedLoadingEmptyLayout>(R.id.flel_look_over_pdf).showFailed()
        } else {
            requireView().findViewById<FailedLoadingEmptyLayout>(R.id.flel_look_over_pdf).hideAll()
        }
    }

}
