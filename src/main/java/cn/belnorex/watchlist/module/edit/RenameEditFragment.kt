/*
 * Validates a group name typed into a single input field and mirrors the result into an
 * activity-scoped view model. Each text change is trimmed and checked against emptiness, an
 * allowed-character pattern and a display-width limit. The first failing rule supplies the error
 * tip, and its flag and tip are pushed to the view model along with the trimmed name. The
 * listeners must be attached before any name is filled in, so that filling the field also runs the
 * validation. Leaving the view clears the name, and showing it again refills it when the page is
 * in edit state.
 */
package cn.belnorex.watchlist.module.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import app.util.StringUtils
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.databinding.WatchlistFragmentGroupEditBinding
import cn.belnorex.watchlist.module.edit.viewmodel.CustomGroupEditViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.regex.Pattern

@Route(path = "/belnorex_watchlist/RenameEditFragment")
class RenameEditFragment : BaseViewBindingFragment<WatchlistFragmentGroupEditBinding>() {
    /**
     * Scoped to the activity, so groupName and the illegal state written here are read through the
     * same instance the activity holds.
     */
    private val viewModel: CustomGroupEditViewModel by activityViewModels()

    /**
     * 检查昵称合法性
     * first 表示是否存在错误，second 为错误提示（无错误时为空）
     */
    private fun checkNickname(
        content: String
    ): Pair<Boolean, String> {

        val nicknameWidth = StringUtils.displayWidth(content)

        // The rules are checked in order and the first match wins, so a 25-wide name containing
        // "!" reports invalid characters, not too long. A content of "   " is already trimmed to
        // "" by the caller and gets the empty tip.
        return when {
            TextUtils.isEmpty(content.trim()) -> Pair(true, requireActivity().getString(WatchlistStrings.emptyTip))
            !isNameValid(content) -> Pair(true, requireActivity().getString(WatchlistStrings.invalidChars))
            nicknameWidth > 20 -> {
                Logs.wtf("nickname length not correct")
                Pair(true, requireActivity().getString(WatchlistStrings.tooLong))
            }
            else -> {
                Pair(false, "")
            }
        }
    }

    fun isNameValid(name: String): Boolean {
        // 只允许中文、字母、数字、点、下划线、空格和连字符
        return matchesRegex("^[\u4e00-\u9fa5A-Za-z0-9._ -]+$", name)
    }

    // 检查字符串是否与正则表达式完全匹配
    fun matchesRegex(reg: String, string: String): Boolean {
        // The pattern is compiled anew on every call, which happens once per text change.
        val pattern = Pattern.compile(reg)
        return pattern.matcher(string).matches()
    }

    fun fillExistingName() {
        //如果是编辑状态，需要从内存中获取需要编辑的分组名称
        // 获取当前页面状态
        val currentPageState = viewModel.pageState.value

        // The field is prefilled only when pageState holds 2; for any other value it is left as it
        // is.
        if (currentPageState == 2) {
            viewModel.groupName = viewModel.pendingEdit?.editItem?.title ?: ""
            binding.etInputNickName.setText(viewModel.pendingEdit?.editItem?.title ?: "")
        }

    }

    /**
     * 设置输入监听器
     * 包括以下功能：
     * 1. 设置输入框提示文字
     * 2. 监听输入框文本变化，校验输入内容，显示/隐藏清除按钮和错误提示
     * 3. 监听清除按钮点击事件，清空输入框
     */
    private fun setupInputListeners() {
        // 1. 设置输入框提示文字
        binding.etInputNickName.hint = context?.getString(WatchlistStrings.hint) ?: ""

        // 2. 监听输入框文本变化，校验输入内容，显示/隐藏清除按钮和错误提示
        binding.etInputNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Reads the field itself, so text made only of spaces hides the clear button.
                    binding.ivClear.visibility = if (trimmedText.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    val content = s.toString().trim()
                    val checkResult = checkNickname(content)
                    var showIllegalTip = false
                    if (!checkResult.second.isNullOrEmpty()) {
                        showIllegalTip = true
                        binding.tvIllegalTip.text = checkResult.second
                    }
                    binding.tvIllegalTip.visibility = if (showIllegalTip) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // This runs even when the text is empty, so clearing the field marks the state
                    // illegal with the empty tip.
                    viewModel.setIllegalState(
                        isIllegal = checkResult.first ?: true,
                        illegalTips = checkResult.second ?: ""
                    )

                    // Stores the trimmed text, so the view model never holds surrounding spaces.
                    viewModel.groupName = (content)
                }
            }

        })

        // 3. 监听清除按钮点击事件，清空输入框
        binding.ivClear.setOnClickListener {
            // 点击清除按钮：清空输入内容
            Logs.wtf("on name text clear click")
            KeyboardUtils.showKeyboard(
                requireContext(),
                binding.etInputNickName
            )
            // Clearing fires afterTextChanged, which hides the clear button and shows the
            // empty-name tip.
            binding.etInputNickName.text.clear()

        }
    }

    /**
     * 获取去除首尾空格后的输入内容
     */
    private val trimmedText: String
        get() = binding.etInputNickName.text.toString().trim()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go first, so the setText in fillExistingName passes through validation.
        setupInputListeners()
        fillExistingName()
    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel.groupName = ""
        // This setText also triggers the watcher, which sets groupName to "" again and marks the
        // state illegal.
        binding.etInputNickName.setText("")
    }

    override fun onVisible() {
        super.onVisible()
        // The tip is hidden before refilling, but a refilled title that fails a check shows it
        // again through the watcher.
        binding.tvIllegalTip.visibility = View.GONE
        fillExistingName()
    }
}
