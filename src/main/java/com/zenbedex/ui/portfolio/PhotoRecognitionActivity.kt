/*
 * Shows a photo the user picked, runs it through PhotoRecognizer and lets the user import the
 * recognized securities into the portfolio. Control enters handleUri from setupViews or
 * onActivityResult, which shows a processing screen with the photo and only then starts
 * recognition. The outcome swaps the shared recognition_container to a result screen (list or
 * empty) or a failure screen, always through showInContainer. The result screen stores its
 * select-all CheckBox and import TextView as tags on that container, so updateSelectionState can
 * find them later. Selection lives in each SecurityWrapper, starts true, and every checkbox change
 * is followed by updateSelectionState.
 */
package com.zenbedex.ui.portfolio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zenbedex.R
import com.zenbedex.PortfolioManager
import com.zenbedex.common.MarketIconHelper
import com.zenbedex.common.utils.BitmapLoader
import com.zenbedex.common.utils.ViewUtils
import com.zenbedex.core.base.BaseActivity
import com.zenbedex.data.recognition.PhotoRecognizer
import com.zenbedex.http.model.market.SecurityBasicInfo
import com.zenbedex.reportlibrary.RDLog
import com.zenbedex.ui.PhotoPreviewActivity
import com.zenbedex.widget.LoadingDialog
import com.zenbedex.widget.MessageDialog
import com.zenbedex.widget.RoundedDrawable
import com.zenbedex.widget.ToastUtils
import com.zenbedex.widget.adapter.BaseRecyclerAdapter
import com.zenbedex.widget.adapter.ViewHolder

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.Callable

import org.jetbrains.anko.dip

class PhotoRecognitionActivity : BaseActivity() {
    companion object Launcher {
        /**
         * The image travels as the intent's data URI, which setupViews reads back to start
         * processing.
         */
        fun createIntent(context: Context, uri: Uri): Intent =
                Intent(context, PhotoRecognitionActivity::class.java).apply {
                    data = uri
                }
    }

    /**
     * One adapter instance is kept for the whole activity, so a later photo's results replace the
     * data of the same list rather than creating a new adapter.
     */
    private val adapter: SecurityAdapter = SecurityAdapter()
    /**
     * Shared by both "upload again" buttons, so onActivityResult treats a photo picked from either
     * screen the same way.
     */
    private val pickRequestCode: Int = 100
    /**
     * Holds the running recognition so it can be cancelled when a new photo arrives or the
     * activity finishes.
     */
    private var disposable: Disposable? = null
    private val recognizer = PhotoRecognizer()

    /**
     * Reads intent.data, so the activity expects to be started through createIntent with an image
     * URI set.
     */
    override fun setupViews() {
        setContentView(R.layout.activity_photo_recognition)
        findViewById<ImageView>(R.id.backwards).setOnClickListener { finish() }
        val imageUri: Uri = intent.data
        handleUri(imageUri)
    }

    /**
     * Recognition starts only if the photo could be decoded for the processing screen; otherwise
     * the failure screen is already showing.
     */
    private fun handleUri(imageUri: Uri) {
        if (showProcessing(imageUri)) {
            recognizePhoto(imageUri)
        }
    }

    override fun finish() {
        super.finish()
        // Cancels the recognition after the activity finishes, so a late result cannot update the
        // screens.
        disposable?.dispose()
    }

    private fun recognizePhoto(imageUri: Uri) {
        // Disposes any earlier recognition first, so a result for a previously picked photo cannot
        // overwrite the screens for the new one.
        disposable?.dispose()
        // The recognizer gets a cache file with a fixed name plus a fresh stream for the photo, so
        // each run reuses the same cache location. The first lambda handles the result list and
        // the second handles an error.
        disposable = recognizer.recognize(File(cacheDir, "recognition_photo"), openUriStream(imageUri))
                .a({ list ->
                    RDLog.i("识别成功，结果为%s", list)
                    // An empty list shows the "no result" layout instead of an empty list view.
                    if (list.isEmpty()) {
                        showEmptyState(imageUri)
                    } else {
                        // Each result is wrapped so it can carry a selection flag, which starts as
                        // selected.
                        showResults(imageUri, list.map {
                            SecurityWrapper(securityCode = it.securityCode,
                                    marketCode = it.marketCode, securityType = it.getSecurityType(),
                                    securityName = it.getSecurityName())
                        })
                    }
                }, {
                    // Any error from recognition ends on the failure screen, which offers picking
                    // another photo.
                    RDLog.e("图片识别失败, error = %s", it)
                    showFailureView()
                })
    }

    /**
     * Opens a new stream on each call; the decoding callbacks call it again, so each read starts
     * from the beginning of the image.
     */
    private fun openUriStream(imageUri: Uri) = contentResolver.openInputStream(imageUri)!!

    private fun showResults(imageUri: Uri, list: List<SecurityWrapper>) {
        buildResultView(imageUri).run {
            findViewById<View>(R.id.empty_layout).visibility = View.GONE
            findViewById<View>(R.id.exist_layout).visibility = View.VISIBLE
        }
        // Setting the data after buildResultView matters: updateSelectionState needs the CheckBox
        // and TextView tags that buildResultView stores on the container.
        adapter.setDataList(list)
        // All wrappers start selected, so for 3 results the button shows the count 3 and the
        // select-all box is checked.
        updateSelectionState()
    }

    /**
     * Only toggles visibility; the adapter data and selection state are left as they were.
     */
    private fun showEmptyState(imageUri: Uri) {
        buildResultView(imageUri).run {
            findViewById<View>(R.id.empty_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.exist_layout).visibility = View.GONE
        }
    }

    /**
     * Returns the result screen with the photo thumbnail, already placed in the container; the
     * caller then picks the empty or list layout.
     */
    private fun buildResultView(imageUri: Uri): View {
        val item: FrameLayout = findViewById(R.id.recognition_container)
        val view = item.getTag(R.layout.activity_photo_recognition_result) as? View
                ?: layoutInflater.inflate(R.layout.activity_photo_recognition_result, item, false).apply {
                    val recyclerView = findViewById<RecyclerView>(com.zenbedex.finance.app.R.id.recycler_view)
                    recyclerView.adapter = adapter
                    findViewById<View>(R.id.upload_again).setOnClickListener {
                        ViewUtils.pickPhoto(activity, pickRequestCode)
                    }
                    findViewById<View>(R.id.image).setOnClickListener {
                        PhotoPreviewActivity.start(activity,
                                arrayListOf(imageUri.toString()), 0)
                    }
                    val checkBox = findViewById<CheckBox>(R.id.checkBox)
                    // The select-all box is stored as a tag on the container so
                    // updateSelectionState can read it without a reference to this view.
                    item.setTag(R.id.checkBox, checkBox)
                    checkBox.isActivated = true
                    // Applies the box's new state to every row, then refreshes the button and
                    // redraws all rows so their checkboxes match.
                    checkBox.setOnClickListener {
                        val select = checkBox.isChecked
                        RDLog.i("全选识别的结果 ,isChecked = %s", select)
                        adapter.itemDataList.forEach {
                            it.setSelected(select)
                        }
                        updateSelectionState()
                        adapter.notifyDataSetChanged()
                    }
                    val textView = findViewById<TextView>(R.id.import_with_one_button)
                    item.setTag(R.id.import_with_one_button, textView)
                    textView.setOnClickListener {
                        // Only rows still selected are turned into SecurityBasicInfo for import.
                        val infoList = adapter.itemDataList
                                .filter { it.isSelected() }
                                .map {
                                    SecurityBasicInfo.newBuilder().marketCode(it.marketCode)
                                            .securityCode(it.securityCode)
                                            .securityType(it.getSecurityType())
                                            .securityName(it.getSecurityName())
                                            .build()
                                }
                        val portfolioManager = PortfolioManager.getInstance()
                        // For example, with 190 securities already held and 15 selected, 205
                        // exceeds the limit and the dialog reports 10 as the number that can still
                        // be added.
                        val limitCount = portfolioManager.getSecurityCount()
                        // The portfolio holds at most 200 securities
                        if (infoList.size + limitCount > 200) {
                            MessageDialog.builder().message(getString(R.string.fail_to_import_stock_reach_max,
                                    (200 - limitCount).toString()))
                                    .positiveButton(getString(R.string.sure)).cancelable(false)
                                    .create(this@PhotoRecognitionActivity).show()

                        } else {
                            // The loading dialog is dismissed through the first chained call,
                            // whatever the outcome, before the result is checked.
                            val loadingDialog = LoadingDialog(activity)
                            loadingDialog.show()
                            PortfolioManager.getInstance().addSecurities(infoList)
                                    .a { loadingDialog.dismiss() }
                                    .c {
                                        RDLog.i("一键导入自选股结果 -> %s", it)
                                        if (it.isSuccess) {
                                            ToastUtils.show(R.string.add_success)
                                            // Returns RESULT_OK with should_close set to true so
                                            // the caller receives this flag, then closes this
                                            // screen.
                                            setResult(Activity.RESULT_OK, Intent().putExtra("should_close", true))
                                            finish()
                                        } else {
                                            MessageDialog.builder().message(getString(R.string.fail_to_import_stock))
                                                    .positiveButton(getString(R.string.sure)).cancelable(false)
                                                    .create(this@PhotoRecognitionActivity).show()
                                        }
                                    }
                        }
                    }
                }
        val imageView = view.findViewById<ImageView>(R.id.image)
        // A square thumbnail of four times 44dp; on a density of 2, dip(44) is 88, so the bitmap
        // is decoded at 352 by 352.
        val size = dip(44) * 4
        imageView.setImageBitmap(BitmapLoader.decode(size, size, Callable {
            openUriStream(imageUri)
        }))
        // The title is set on the activity's own view, not on the inflated result view.
        findViewById<TextView>(R.id.content_title).setText(R.string.recognition_result)
        showInContainer(view)
        return view
    }

    /**
     * Swaps the container's content only when the view is not already its child, so an
     * already-shown screen is left in place; the new view is added after removeAllViews clears the
     * previous screen.
     */
    private fun showInContainer(view: View) {
        val item: FrameLayout = findViewById(R.id.recognition_container)
        if (view.parent != item) {
            item.removeAllViews()
            item.addView(view)
        }
    }

    /**
     * Shows the processing screen with the photo and returns false if the photo cannot be decoded,
     * which stops handleUri from starting recognition.
     */
    private fun showProcessing(imageUri: Uri): Boolean {
        val item: FrameLayout = findViewById(R.id.recognition_container)
        val view = item.getTag(R.layout.activity_photo_recognition_processing) as? View
                ?: layoutInflater.inflate(R.layout.activity_photo_recognition_processing, item, false).apply {
                    val imageContainer = findViewById<FrameLayout>(R.id.image_container)
                    // Overlays a RoundedDrawable built with 15 on the image container.
                    imageContainer.foreground = RoundedDrawable(activity, 15)
                }
        showInContainer(view)
        findViewById<TextView>(R.id.content_title).setText(R.string.read_stock_from_photo)
        val imageView = view.findViewById<ImageView>(R.id.image)
        try {
            // Decodes at four times 200dp by 355dp; any exception from opening or decoding the URI
            // is caught below.
            imageView.setImageBitmap(BitmapLoader.decode(dip(200) * 4, dip(355) * 4, Callable {
                openUriStream(imageUri)
            }))
        } catch (e: Exception) {
            RDLog.e("fail to get bitmap from uri = %s, error = %s", imageUri, e)
            // On failure the failure screen replaces the processing screen before returning false.
            showFailureView()
            return false
        }
        return true
    }

    /**
     * Shown both when the photo cannot be decoded and when recognition fails; its button starts a
     * new photo pick.
     */
    private fun showFailureView() {
        val item: FrameLayout = findViewById(R.id.recognition_container)
        val view = item.getTag(R.layout.activity_photo_recognition_fail) as? View
                ?: layoutInflater.inflate(R.layout.activity_photo_recognition_fail, item, false).apply {
                    findViewById<View>(R.id.upload_again).setOnClickListener {
                        ViewUtils.pickPhoto(activity, pickRequestCode)
                    }
                }
        findViewById<TextView>(R.id.content_title).setText(R.string.read_stock_from_photo)
        showInContainer(view)
    }

    // Syncs the select-all box and the import button with the selected results
    fun updateSelectionState() {
        // Assumes buildResultView has already run: the casts need the CheckBox and TextView tags
        // it stores on the container.
        val item: FrameLayout = findViewById(R.id.recognition_container)
        val checkBox = item.getTag(R.id.checkBox) as CheckBox
        val textView = item.getTag(R.id.import_with_one_button) as TextView
        val list = adapter.itemDataList
        // For example, 2 of 3 selected gives a title with "(2)" appended, an enabled button and an
        // unchecked select-all box.
        val count = list.count { it.isSelected() }
        val title = if (count == 0) {
            getString(R.string.import_selected_with_one_button)
        } else {
            String.format("%s(%s)", getString(R.string.import_selected_with_one_button), count)
        }
        textView.text = title
        // With nothing selected the button is disabled and shows the plain title without a count.
        textView.isEnabled = count != 0
        // The select-all box is checked only when every row is selected.
        checkBox.isChecked = count == adapter.itemCount
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for the photo-pick request that carries a URI restarts processing; a
        // cancelled pick leaves the current screen unchanged.
        if (requestCode == pickRequestCode && data != null && data.data != null) {
            handleUri(data.data)
        }
    }

    /**
     * Inner class, so each row can reach updateSelectionState of the activity.
     */
    private inner class ResultViewHolder(parent: ViewGroup) : ViewHolder<SecurityWrapper>(
            LayoutInflater.from(parent.context).inflate(R.layout
                    .activity_photo_recognition_result_item, parent, false)) {

        private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        private val stockName: TextView = itemView.findViewById(R.id.stockName)
        private val stockSymbol: TextView = itemView.findViewById(R.id.stockSymbol)

        init {
            checkBox.isActivated = true
            // Stores the row's new state in its wrapper, then refreshes the counter and select-all
            // box without redrawing other rows.
            checkBox.setOnClickListener {
                getItem().setSelected(checkBox.isChecked)
                updateSelectionState()
            }
        }

        /**
         * The checkbox is set from the wrapper on every bind, so recycled rows show their own
         * item's selection.
         */
        override fun bind(data: SecurityWrapper, position: Int) {
            checkBox.isChecked = data.isSelected()
            stockName.text = data.getSecurityName()
            stockSymbol.text = data.securityCode
            val icon = MarketIconHelper.getMarketIcon(data.marketCode)
            // Puts the market icon at the start of the symbol text, with no other drawables.
            stockSymbol.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }

    }

    /**
     * Only overrides view holder creation; list storage and binding come from BaseRecyclerAdapter.
     */
    private inner class SecurityAdapter : BaseRecyclerAdapter<SecurityWrapper>() {

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<SecurityWrapper> {
            return ResultViewHolder(parent)
        }

    }

    /**
     * Adds a mutable selection flag to SecurityBasicInfo so each recognized security can be ticked
     * or unticked before import.
     */
    private inner class SecurityWrapper(securityCode: String, marketCode: String,
                                        securityType: String, securityName: String?
    ) : SecurityBasicInfo(securityCode, marketCode, securityType, securityName) {

        /**
         * Starts true, so every recognized security is selected until the user unticks it.
         */
        private var selected = true

        fun isSelected() = selected

        fun setSelected(selected: Boolean) {
            this.selected = selected
        }

    }

}
