/*
 * Lets the user edit their nickname and submit it through EditNameViewModel. onCreate builds the
 * toolbar, the clear button and a text watcher, then observes the view model's status. onStart
 * refills the field from the stored nickname each time the screen starts. Saving skips an
 * unchanged name, runs local checks, and only then asks the view model to update; success closes
 * the screen, and failures go through ErrorHelper to per-code toasts.
 */
package cn.belnorex.mine.view.modify

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.mine.business.EditNameViewModel
import cn.belnorex.mine.databinding.MineActivityEditNameBinding
import cn.belnorex.mine.helper.RegexUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources.DrawableIds
import app.res3.ColorResources
import app.res3.StringIds
import app.resources.DefaultStyleIds
import app.util.StringUtils
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import ui.items.TextItem

@Route(path = "/belnorex_mine/EditNameActivity")
class EditNameActivity : BaseViewBindingTranslucentActivity<MineActivityEditNameBinding>() {

    /**
     * Holds the last text placed in the field by restoreNickname. It starts empty and is shown
     * instead when the stored nickname fails RegexUtils.isValidName.
     */
    private var nickname = ""

    /**
     * Set in initViews during onCreate, which runs before onStart's setText fires the text watcher
     * that reads it.
     */
    private lateinit var saveTextView: TextView

    /**
     * Leading and trailing whitespace is dropped, so input of only spaces counts as empty for the
     * clear icon, the save item and the checks.
     */
    private fun getTrimmedNickname(): String {
        return binding.etInputNickName.text.toString().trim()
    }

    private fun initViews() {

        binding.customToolBar.apply {
            addItem(ToolbarButtonBuilder(this@EditNameActivity, 0).icon(DrawableIds.backIcon)
                    .visibility(if (isTaskRoot) View.GONE else View.VISIBLE).onClick {
                        onBackPressed()

                    })
            addItem(BoldTextItem(this@EditNameActivity)
                    .setTextRes(StringIds.editNicknameTitle))
            // The save item starts disabled; the text watcher enables it once the trimmed input is
            // not empty.
            saveTextView = addItem(TextItem(this@EditNameActivity, 1).
            setTextRes(StringIds.save).setEnabled(false).setTextStyle(DefaultStyleIds.actionText))
            saveTextView.setOnClickListener {

                Logs.wtf("on menu item save nick click")
                saveNickname()
            }
        }

        binding.ivClear.setOnClickListener {

            Logs.wtf("on name text clear click")
            clearNickname()
        }

        binding.etInputNickName.apply {

            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {

                    s?.let {
                        // Runs on every edit, including setText in restoreNickname and the clear
                        // in clearNickname, so both the clear icon and the save item follow the
                        // field's content.
                        binding.ivClear.visibility = if (getTrimmedNickname().isNotEmpty())
                            View.VISIBLE
                        else
                            View.GONE

                        saveTextView.isEnabled = getTrimmedNickname().isNotEmpty()
                    }
                }
            })
        }

        viewModel.nickNameStatus.observe(this) {

            when (it) {
                is Status.Success -> {
                    Logs.wtf("change nickname success")
                    CustomToast.showErrorText(
                            this,
                            getString(StringIds.nicknameChangeSuccess)
                    )

                    finish()

                    KeyboardUtils.hideKeyboard(this@EditNameActivity, binding.etInputNickName)
                }
                is Status.Failed -> ErrorHelper.handleError(this, it.error, { errorCode, errorMessage ->
                    handleChangeError(this, errorCode, errorMessage.orEmpty())
                })
                else -> {}
            }
        }
    }

    /**
     * Runs for every touch event, moves included. A touch outside the input hides the keyboard and
     * cursor and picks the background by whether the trimmed text is empty. A touch inside shows
     * the cursor, the filled background and the keyboard. The event always goes on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (!LayoutUtils.isTouchInsideView(binding.etInputNickName, ev)) {
            KeyboardUtils.hideKeyboard(this@EditNameActivity, binding.etInputNickName)
            binding.etInputNickName.isCursorVisible = false

            if (getTrimmedNickname().isEmpty())
                binding.etInputNickName.background = ContextCompat.getDrawable(this, ColorResources.inputBackgroundEmpty)
            else
                binding.etInputNickName.background = ContextCompat.getDrawable(this, ColorResources.inputBackgroundFilled)
        } else if (LayoutUtils.isTouchInsideView(binding.etInputNickName, ev)) {
            binding.etInputNickName.isCursorVisible = true
            binding.etInputNickName.background = ContextCompat.getDrawable(this, ColorResources.inputBackgroundFilled)
            KeyboardUtils.showKeyboard(this, binding.etInputNickName)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun clearInput() {
        binding.etInputNickName.text.clear()
    }

    /**
     * Clearing fires the text watcher, which hides the clear icon and disables save.
     */
    private fun clearNickname() {
        KeyboardUtils.showKeyboard(this, binding.etInputNickName)
        clearInput()
    }

    /**
     * Called on every onStart, so coming back to this screen replaces unsaved edits with the
     * stored nickname. The cursor is placed at the end.
     */
    private fun restoreNickname() {
        var savedNickname: String = MiddlewareManager.getUserProtocol().getUserNickName()

        if (!RegexUtils.isValidName(savedNickname))
            savedNickname = nickname

        binding.etInputNickName.setText(savedNickname)
        binding.etInputNickName.setSelection(savedNickname.length)
        nickname = binding.etInputNickName.text.toString()
    }

    private fun saveNickname() {
        val originalNickname: String = MiddlewareManager.getUserProtocol().getUserNickName()

        val newNickname: String = getTrimmedNickname()
        // Example: with stored "abc", the input " abc " trims to "abc", so nothing is sent and
        // only the keyboard is hidden. An empty stored name never counts as unchanged.
        if (originalNickname.isNotEmpty() && originalNickname == newNickname) {
            Logs.wtf("The same nickname")
            KeyboardUtils.hideKeyboard(this, binding.etInputNickName)
            return
        }

        val nickNameLength = StringUtils.displayWidth(newNickname)

        // Checks run in order, and only the first failing one shows its toast; the update is sent
        // only if all of them pass. Example: a valid name whose displayWidth is 3 gets the length
        // toast, while widths 4 and 18 both pass.
        when {

            !RegexUtils.isValidName(newNickname) -> {
                Logs.wtf("nickname illegal")
                CustomToast.showText(this, getString(StringIds.nicknameIllegal))
            }

            nickNameLength !in (4..18) -> {
                Logs.wtf("nickname length not correct")
                CustomToast.showText(this, getString(StringIds.nicknameLengthIncorrect))
            }

            TextUtils.isEmpty(newNickname.trim()) -> {
                Logs.wtf("nickname is empty")
                CustomToast.showText(this, getString(StringIds.nicknameEmpty))
            }

            else -> {

                viewModel.updateNickName(newNickname)
            }
        }
    }

    /**
     * Created on first use, which is the observe call in initViews.
     */
    private val viewModel: EditNameViewModel by lazy {

        createViewModel()

    }

    private fun createViewModel(): EditNameViewModel =
            ViewModelProvider(this).get(EditNameViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        restoreNickname()
    }

    /**
     * Codes 1896 and 1916 get their own messages, and every other code gets the generic failure
     * text. It always returns true, and errorMsg is never shown.
     */
    private fun handleChangeError(activity: EditNameActivity,
                                  errorCode: Int, errorMsg: String): Boolean {

        Logs.wtf("change nickname failed, errorCode = $errorCode")

        when (errorCode) {

            1896 -> {
                CustomToast.showText(activity, activity.getString(StringIds.nicknameError1896))
            }

            1916 -> {
                CustomToast.showText(activity, activity.getString(StringIds.nicknameError1916))
            }

            else -> {
                CustomToast.showText(activity, activity.getString(StringIds.nicknameChangeFailed))
            }
        }

        return true
    }
}
