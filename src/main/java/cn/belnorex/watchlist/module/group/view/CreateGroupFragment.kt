/*
 * Lets the user type a group name and checks it on every edit. Each edit trims the text, validates
 * it and shows or hides the tip. It then passes the illegal flag and the trimmed name to a
 * SelectGroupViewModel that is shared with the host activity. That model can also push its own tip
 * text, or a signal that clears the field.
 */
package cn.belnorex.watchlist.module.group.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.logger.Logs
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.databinding.WatchlistFragmentCreateGroupBinding
import cn.belnorex.watchlist.module.group.viewmodel.SelectGroupViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.regex.Pattern
import app.util.StringUtils

@Route(path = "/belnorex_watchlist/CreateGroupFragment")
class CreateGroupFragment : BaseViewBindingFragment<WatchlistFragmentCreateGroupBinding>() {
    /**
     * Scoped to the activity, so this fragment sees the same instance as other screens of that
     * activity.
     */
    val viewModel: SelectGroupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInputListeners()
        observeViewModel()
    }

    private fun bindInputListeners() {
        binding.etInputNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the untrimmed text, so a field of only spaces still shows the clear button.
                binding.ivClear.isVisible = binding.etInputNickName.text.isNotEmpty()
                if (null != s) {
                    val name = s.toString().trim()
                    // An empty trimmed name fails the pattern, so it is reported as illegal with
                    // the illegal-name tip.
                    val result = checkNickname(name)
                    val errorMsg = result.second
                    // The tip text is only replaced when there is a message to show
                    binding.tvIllegalTip.isVisible = if (!errorMsg.isNullOrEmpty()) {
                        binding.tvIllegalTip.text = errorMsg
                        true
                    } else {
                        false
                    }
                    // The first value is the illegal flag, so true means the name is rejected; a
                    // null flag is also treated as illegal.
                    viewModel.setGroupName(result.first ?: true, name)
                }
            }
        })
        binding.ivClear.setOnClickListener(this::onClearClick)
    }

    private fun onClearClick(view: View) {
        Logs.wtf("on name text clear click")
        clearNickname()
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            this::showIllegalTip
        )
        viewModel.buttonVisible.observe(viewLifecycleOwner,
            this::onClearSignal
        )
    }

    private fun showIllegalTip(message: String) {
        // An empty message hides the tip, but the text is still overwritten.
        binding.tvIllegalTip.isVisible = message.isNotEmpty()
        binding.tvIllegalTip.text = message
    }

    private fun onClearSignal(clear: Boolean) {
        // A false signal is ignored; it never restores text.
        if (clear) {
            clearNickname()
        }
    }

    private fun clearNickname() {
        KeyboardUtils.showKeyboard(requireContext(), binding.etInputNickName)
        // Clearing fires afterTextChanged with an empty string, which marks the name illegal and
        // shows the illegal tip.
        binding.etInputNickName.text.clear()
    }

    /**
     * Returns whether the name is illegal, together with the tip to show (empty when the name is fine).
     */
    private fun checkNickname(text: String): Pair<Boolean, String> {
        val length = StringUtils.displayWidth(text)
        var illegal = true
        val tip: String
        if (!isLegalName(text)) {
            tip = requireActivity().getString(WatchlistStrings.group_name_illegal)
        } else if (length > 20) {
            Logs.wtf("nickname length not correct")
            tip = requireActivity().getString(WatchlistStrings.group_name_too_long)
        } else {
            tip = ""
            illegal = false
        }
        return Pair(illegal, tip)
    }

    // Chinese characters, letters, digits, '.', '_', ' ' and '-' only
    private fun isLegalName(name: String): Boolean {
        // Anchored with a + quantifier, so it needs at least one allowed character and every
        // character must match; the dot is literal inside the class.
        return Pattern.compile("^[\u4e00-\u9fa5A-Za-z0-9._ -]+$").matcher(name).matches()
    }

}
