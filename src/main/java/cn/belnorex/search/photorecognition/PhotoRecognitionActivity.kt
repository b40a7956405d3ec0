/*
 * Runs photo-based stock recognition: an image URI, from the launching intent or picked with
 * ACTION_GET_CONTENT, is shown in a scanning view and its stream is handed to StockOcrService. The
 * outcome swaps exactly one of three layouts into flRecognitionContainer through
 * attachRecognitionView: the result list, the same layout in its no-result state, or a failure
 * view that tells offline from other failures. Results live in the shared MultiTypeAdapter as
 * ResultItemModel rows with an isSelected flag, which the per-row checkboxes, the select-all
 * checkbox and the add-to-watchlist button all read and write. The select-all checkbox and the add
 * button are stored as tags on the container, so getPickerView must run before updateSelectAllText
 * can find them.
 */
package cn.belnorex.search.photorecognition

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.base.utils.OptimalBitmapUtils
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.StockBasicModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import cn.belnorex.search.databinding.SearchActivityPhotoRecognitionBinding
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.NetworkUtils
import cn.belnorex.utils.android.activityresult.ActivityResultHelper
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.ResStyle
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import app.stock.ocr.ScanLineDrawable
import app.stock.ocr.StockOcrService
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

@Skinable
class PhotoRecognitionActivity : BaseViewBindingTranslucentActivity<SearchActivityPhotoRecognitionBinding>() {

    private val recognizer: StockOcrService = StockOcrService()
    private lateinit var titleMenu: TextView
    /**
     * Holds the current recognition subscription so finish and onDestroy can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * One adapter serves every result list; showPreviewView replaces its items on each successful
     * recognition.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(ResultItemModel::class.java, ResultItemViewBinder())
    }

    //预览总布局
    fun getPickerView(uri: Uri): View {
        //已显示识别结果视图
        val pickerView = if (binding.flRecognitionContainer.getTag(LayoutIds.recognitionResult) is View) {
            // Reuses a view already stored on the container under the layout id tag, if one is
            // there.
            binding.flRecognitionContainer.getTag(LayoutIds.recognitionResult) as View
        } else {
            // Inflated without attaching, so attachRecognitionView alone decides when it becomes
            // the container's child.
            layoutInflater.inflate(LayoutIds.recognitionResult, binding.flRecognitionContainer, false)
                .apply {
                    //识别结果列表
                    findViewById<RecyclerView>(ViewIds.resultList).run {
                        // The qualified reference is needed because inside run on the RecyclerView
                        // a bare adapter would resolve to the RecyclerView's own property.
                        adapter = this@PhotoRecognitionActivity.adapter
                    }

                    //打开系统相册选择
                    findViewById<View>(ViewIds.pickImage).setOnClickListener {
                        // A picked image restarts the whole flow through recognizeImage; a
                        // cancelled pick has no data and does nothing.
                        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            type = "image/*"
                        }
                        ActivityResultHelper.startActivityForResult(
                            this@PhotoRecognitionActivity,
                            intent
                        ).onResult { result ->
                            result.data?.let {
                                recognizeImage(it)
                            }
                        }
                    }

                    //点击预览
                    findViewById<View>(ViewIds.photo).setOnClickListener {
                        // Opens the preview with this single URI at index 0.
                        Navigator.openPhotoPreview(arrayListOf(uri.toString()), 0)
                    }

                    //全选/全不选
                    findViewById<CheckBox>(ViewIds.checkBox).apply {
                        // Stored as a container tag so updateSelectAllText can reach it without a
                        // field.
                        binding.flRecognitionContainer.setTag(ViewIds.checkBox, this)
                        isActivated = true
                        setOnClickListener {
                            // A CheckBox toggles before its click listener runs, so this is
                            // already the new state.
                            val checked = isChecked
                            Logs.warn("select all recognition's result,isChecked = %s", checked)
                            adapter.items.forEach { item ->
                                (item as? ResultItemModel)?.isSelected = checked
                            }
                            // For example, unchecking with three rows sets all flags false, so the
                            // button shows the bare label and is disabled.
                            updateSelectAllText()
                            // Rebinding is what makes each row's checkbox show the new flag.
                            adapter.notifyDataSetChanged()
                        }
                    }

                    //加入自选
                    findViewById<TextView>(ViewIds.addToWatchlist).apply {
                        binding.flRecognitionContainer.setTag(ViewIds.addToWatchlist, this)
                        setOnClickListener {
                            addToMyself()
                        }
                    }
                }
        }

        //加载缩略图
        pickerView.findViewById<ImageView>(ViewIds.photo).apply {
            // Decode bounds are four times the 50 by 60 dp thumbnail; if dpToPx gives 150 and 180,
            // the bitmap is fitted to 600 by 720 pixels.
            setImageBitmap(
                OptimalBitmapUtils.decodeOptimalBitmap(
                    ScreenUtils.dpToPx(50f) * 4,
                    ScreenUtils.dpToPx(60f) * 4
                ) {
                    // The lambda supplies the stream; openInputStream2 yields null when the file
                    // is not found.
                    openInputStream2(uri)
                }
            )
        }

        // Returned after attaching so callers can switch between the result and no-result
        // sections.
        attachRecognitionView(pickerView)
        return pickerView
    }

    //显示识别图片
    fun showRecognizedPhoto(uri: Uri): Boolean {
        //显示识别视图
        val view = if (binding.flRecognitionContainer.getTag(LayoutIds.recognizing) is View) {
            binding.flRecognitionContainer.getTag(LayoutIds.recognizing) as View
        } else {
            layoutInflater.inflate(LayoutIds.recognizing, binding.flRecognitionContainer, false)
                .apply {
                    // 设置扫描线条
                    val scanView = findViewById<FrameLayout>(ViewIds.scanContainer)
                    // Set as the container's foreground so the scan line draws over the photo.
                    val scanLineDrawable = ScanLineDrawable(this@PhotoRecognitionActivity, 15)
                    scanView.foreground = scanLineDrawable
                }
        }
        // The tip style is applied on every show, whether the view was reused or just inflated.
        view.findViewById<TextView>(ViewIds.recognizingTip)
            .setTextAppearance(this, ResStyle.recognizingTip)
        attachRecognitionView(view)
        titleMenu.setText(StringRes2.recognitionTitle)

        val photoView = view.findViewById<ImageView>(ViewIds.photo)
        // The Boolean gates recognizeImage: a decoding failure shows the failure view and returns
        // false, so no OCR request starts.
        return try {
            photoView.setImageBitmap(
                OptimalBitmapUtils.decodeOptimalBitmap(
                    ScreenUtils.dpToPx(200f) * 4,
                    ScreenUtils.dpToPx(355f) * 4
                ) {
                    openInputStream2(uri)
                })
            true
        } catch (e: Exception) {
            Logs.info("fail to get bitmap from uri = %s, error = %s", uri, e)
            showUnrecognizedPhoto(uri)
            false
        }
    }

    fun attachRecognitionView(view: View) {
        // Skipping an already attached view avoids removing and re-adding it; otherwise the
        // container is left with this one child.
        if (view.parent == binding.flRecognitionContainer) {
            return
        }

        binding.flRecognitionContainer.removeAllViews()
        binding.flRecognitionContainer.addView(view)
    }

    //开始识别图片
    fun recognizeImage(uri: Uri) {
        // The photo must be shown first; only a successful decode leads to recognition.
        if (showRecognizedPhoto(uri = uri)) {
            startRecognizingPhoto(uri)
        }
    }

    //更新头部数量信息
    fun updateSelectAllText() {
        // Both casts require getPickerView to have stored these views as tags; a missing tag makes
        // the cast fail.
        val selectAllCheckBox =
            binding.flRecognitionContainer.getTag(ViewIds.checkBox) as CheckBox
        val addMyselfButton =
            binding.flRecognitionContainer.getTag(ViewIds.addToWatchlist) as TextView
        adapter.items.let {
            // Items that are not ResultItemModel count as unselected.
            val selectedCount = it.count { item -> (item as? ResultItemModel)?.isSelected ?: false }
            addMyselfButton.text = if (selectedCount == 0) {
                getString(StringRes2.addToWatchlist)
            } else {
                // With two rows selected the button reads the label followed by (2).
                String.format("%s(%s)", getString(StringRes2.addToWatchlist), selectedCount)
            }
            // Disabling at zero keeps addToMyself from being reached from this button with an
            // empty selection.
            addMyselfButton.isEnabled = selectedCount != 0
            // Select-all is checked only when every row is selected; for example, three of four
            // leaves it unchecked.
            selectAllCheckBox.isChecked =
                selectedCount == adapter.itemCount
        }
    }

    override fun finish() {
        // Finishing also cancels a recognition still in flight.
        super.finish()
        //取消识别图片
        disposable?.dispose()
    }

    override fun onDestroy() {
        // Disposing here covers destruction that does not go through finish.
        disposable?.dispose()
        super.onDestroy()
    }

    //加入自选
    fun addToMyself() {
        // Only selected rows are converted, and only the name for the current locale is passed: in
        // an English locale the Chinese and traditional names are null.
        val selectedList = (adapter.items as List<ResultItemModel>)
            .filter { it.isSelected }
            .map {
                StockBasicEntity(
                    it.stockInfo.marketCode,
                    it.stockInfo.stockCode,
                    it.stockInfo.stockType,
                    if (LocaleUtils.isSimplified()) it.stockInfo.chineseName else null,
                    if (LocaleUtils.isTraditional()) it.stockInfo.traditionalName else null,
                    if (LocaleUtils.isEnglish()) it.stockInfo.englishName else null,
                )
            }

        // The selected entities go to the watchlist provider with the fixed arguments shown.
        MiddlewareManager.newWatchlistProvider.addStockOrFund(
            listOf("1"),
            selectedList,
            true
        )
    }

    //显示未能识别图片视图
    private fun showUnrecognizedPhoto(uri: Uri) {
        // Same reuse-or-inflate rule as the other two layouts.
        val view = if (binding.flRecognitionContainer.getTag(LayoutIds.recognitionFailed) is View) {
            binding.flRecognitionContainer.getTag(LayoutIds.recognitionFailed) as View
        } else {
            layoutInflater.inflate(LayoutIds.recognitionFailed, binding.flRecognitionContainer, false)
                .apply {
                    //重新选择图片
                    val pickImageView = findViewById<View>(ViewIds.pickImage)
                    pickImageView.run {
                        setOnClickListener {
                            // Picking again here feeds the new URI back into recognizeImage, like
                            // the result view's picker.
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                type = "image/*"
                            }
                            ActivityResultHelper.startActivityForResult(
                                this@PhotoRecognitionActivity,
                                intent
                            ).onResult { result ->
                                result.data?.let {
                                    recognizeImage(it)
                                }
                            }
                        }
                    }
                }
        }

        val photoView = view.findViewById<ImageView>(ViewIds.photo)
        val resultTextView = view.findViewById<View>(ViewIds.failedTip)
        val errorIconView = view.findViewById<ImageView>(ViewIds.failedIcon)
        // A thumbnail failure is only logged; the failure view is still shown.
        try {
            photoView.setImageBitmap(
                OptimalBitmapUtils.decodeOptimalBitmap(
                    ScreenUtils.dpToPx(50f) * 4,
                    ScreenUtils.dpToPx(60f) * 4
                ) {
                    openInputStream2(uri)
                }
            )
        } catch (e: Exception) {
            Logs.info("fail to get bitmap from uri = %s, error = %s", uri, e)
        }

        // Every failure path ends here, and connectivity decides what is shown: offline hides the
        // photo and tip, shows the no-network icon and a toast; online shows both with the failure
        // icon.
        if (NetworkUtils.isNetworkAvailable(this@PhotoRecognitionActivity).not()) {
            photoView.visibility = View.GONE
            resultTextView.visibility = View.GONE
            errorIconView.setImageResource(DrawableRes2.noNetwork)
            CustomToast.show(this, StringRes2.networkUnavailable)
        } else {
            photoView.visibility = View.VISIBLE
            resultTextView.visibility = View.VISIBLE
            errorIconView.setImageResource(DrawableRes2.recognitionFailed)
        }
        attachRecognitionView(view)
    }

    //显示未能识别到任何信息视图
    private fun showNoResultView(uri: Uri) {
        // The no-result state reuses the picker layout; the adapter keeps whatever items it
        // already held.
        getPickerView(uri).run {
            findViewById<View>(ViewIds.noResult).visibility = View.VISIBLE
            findViewById<View>(ViewIds.resultContent).visibility = View.GONE
        }
    }

    //开始识别图片
    fun startRecognizingPhoto(uri: Uri) {
        // If the stream cannot be opened, no recognition starts and the failed view is shown.
        val imageInputStream = openInputStream2(uri)
        if (imageInputStream == null) {
            showUnrecognizedPhoto(uri)
            return
        }
        //识别出结果
        disposable = imageInputStream?.run {
            // Each recognition passes the same path in cacheDir along with the opened stream.
            recognizer.searchFromImage(
                File(cacheDir, "recognition_photo"),
                this
            ).subscribe(
                {
                    Logs.warn("photo recognition success")
                    // An empty result list is a success with nothing found, not an error.
                    if (it.isEmpty()) {
                        showNoResultView(uri)
                    } else {
                        // Each row starts selected, since ResultItemModel defaults isSelected to
                        // true.
                        showPreviewView(
                            uri,
                            it.map { recognizedResult -> ResultItemModel(recognizedResult) }
                        )
                    }
                },
                { throwable ->
                    Logs.info("photo recognition failed, error msg = %s", throwable.message)
                    // Any error, including network errors, goes to the failure view, which itself
                    // checks connectivity.
                    showUnrecognizedPhoto(uri)
                }
            )
        }
    }

    //显示预览视图
    private fun showPreviewView(uri: Uri, data: List<ResultItemModel>) {
        // getPickerView attaches the layout and stores the tags that updateSelectAllText reads
        // below.
        val pickerView = getPickerView(uri)
        pickerView.run {
            findViewById<View>(ViewIds.noResult).visibility = View.GONE
            findViewById<View>(ViewIds.resultContent).visibility = View.VISIBLE

            // Replacing the items drops any earlier results; with every row selected, the next
            // step shows the full count and checks select-all.
            adapter.items = data
            adapter.notifyDataSetChanged()

            updateSelectAllText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        //头部
        binding.customToolbar.run {
            addItem(
                ToolbarButtonBuilder(this@PhotoRecognitionActivity, 0)
                    .setIcon(DrawableRes2.back)
            ).setOnClickListener {
                // Going through finish also disposes the pending recognition.
                this@PhotoRecognitionActivity.finish()
            }

            // titleMenu must be assigned before any recognition, because showRecognizedPhoto
            // writes to it; the intent is handled only after this line.
            titleMenu = addItem(BoldTextItem(this@PhotoRecognitionActivity))
            titleMenu.setText(getString(StringRes2.recognitionTitle))
        }

        //识别传入的图片
        intent.data?.let {
            // Without data in the intent, the screen shows only the toolbar until an image is
            // picked.
            recognizeImage(it)
        }
    }

    /**
     * Each row starts selected unless constructed otherwise.
     */
    inner class ResultItemModel(
        val stockInfo: StockBasicModel,
        var isSelected: Boolean = true
    )

    inner class ResultItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox = itemView.findViewById<CheckBox>(ViewIds.checkBox)
        val stockNameTextView = itemView.findViewById<TextView>(ViewIds.stockName)
        val stockCodeTextView = itemView.findViewById<TextView>(ViewIds.stockCode)
        /**
         * The tag manager is built once per holder and reused when the holder is rebound.
         */
        val tagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
            itemView.context,
            itemView.findViewById<TagLayout>(ViewIds.tagLayout)
        ).build()

        init {
            checkBox.run {
                isActivated = true
                // The model comes from itemView.tag, set in onBindViewHolder, so a recycled holder
                // always updates its current item; the row's own checkbox already shows the state,
                // so only the header is refreshed.
                setOnClickListener {
                    (itemView.tag as? ResultItemModel)?.let { model ->
                        model.isSelected = checkBox.isChecked
                        updateSelectAllText()
                    }
                }
            }
        }
    }

    //结果列表项
    inner class ResultItemViewBinder : ItemViewBinder<ResultItemModel, ResultItemViewHolder>() {

        override fun onBindViewHolder(holder: ResultItemViewHolder, item: ResultItemModel) {
            holder.run {
                // The tag links the holder to the bound item for the checkbox listener above.
                itemView.tag = item
                checkBox.isChecked = item.isSelected

                stockNameTextView.text = LocaleNameResolver.pickLocalizedName(
                    item.stockInfo.chineseName,
                    item.stockInfo.traditionalName,
                    item.stockInfo.englishName,
                )
                stockCodeTextView.text = item.stockInfo.stockCode
                // Market icons are derived from the market code and stock type, copied into a
                // mutable list for setTags.
                tagLayoutManager.setTags(
                    MarketIconHelper.getMarketIconIds(
                        item.stockInfo.marketCode,
                        item.stockInfo.stockType,
                    ).toMutableList()
                )
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ResultItemViewHolder {
            // Inflated without attaching because the RecyclerView adds item views itself.
            return ResultItemViewHolder(
                inflater.inflate(
                    LayoutIds.recognitionResultItem,
                    parent,
                    false
                )
            )
        }
    }

    fun openInputStream2(uri: Uri): InputStream? {
        // Only FileNotFoundException is turned into null; any other exception from the resolver
        // reaches the caller.
        return try {
            contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
