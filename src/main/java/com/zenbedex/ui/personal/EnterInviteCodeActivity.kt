/*
 * Collects an invite code and hands it to InviteCodePresenter, acting as its InviteCodeView for
 * toasts, the loading view and closing the page. initView inflates the layout, looks up the views,
 * shows a bind-success text when an openid extra is present, and then wires the listeners. Input
 * length enables submit, skip cancels the presenter and finishes, and the back key is ignored.
 */
package com.zenbedex.ui.personal

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.zenbedex.R
import com.zenbedex.contract.view.InviteCodeView
import com.zenbedex.core.base.BaseActivity
import com.zenbedex.domain.presenter.InviteCodePresenter

class EnterInviteCodeActivity: BaseActivity(), InviteCodeView {
    private var codeInput: EditText? = null
    private var skipView: View? = null
    private var submitButton: TextView? = null
    private var loadingView: View? = null
    private var successText: TextView? = null
    private var openId: String? = null
    private val presenter: InviteCodePresenter = InviteCodePresenter(this, this)
    private var isIdle = true
    /**
     * findViewById in bindViews needs the layout to be set first. The next two calls use the
     * fields that bindViews fills, so if they ran earlier their ?. calls would do nothing.
     */
    override fun initView() {
        setNavigationBarVisible(false)
        setContentView(R.layout.activity_send_invite_code)
        bindViews()
        applyBindSuccess()
        bindListeners()
    }

    override fun closePage() {
        finish()
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun setLoading(loading: Boolean) {
        isIdle = loading
        loadingView?.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun getLayoutType(): Int {
        return 1
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the text changes only when the openid
     * extra has at least one character.
     */
    fun applyBindSuccess() {
        openId = intent.getStringExtra("openid")
        if(!TextUtils.isEmpty(openId)) {
            successText?.setText(resources.getString(R.string.bind_success))
        }
    }

    fun bindListeners() {
        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Submitting is only allowed once at least 8 characters are entered.
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                sequence?.let {
                    submitButton?.isEnabled = it.length >= 8
                } ?: run {
                    // A null sequence also disables submitting.
                    submitButton?.isEnabled = false
                }
            }
        })
        skipView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Cancels the presenter before closing, because this path never submits a code.
                presenter.cancel()
                finish()
            }
        })
        submitButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                submitInviteCode()
            }
        })
    }

    private fun bindViews() {
        codeInput = findViewById(R.id.et_connection)
        skipView = findViewById(R.id.skip_enter)
        submitButton = findViewById(R.id.btn_submit)
        loadingView = findViewById(R.id.pb_loading)
        successText = findViewById(R.id.success_text)
    }

    private fun submitInviteCode() {
        // isIdle starts true and takes the argument of each setLoading call; clicks are dropped
        // while it is false.
        if(!isIdle) {
            return
        }
        val code = codeInput?.text.toString().trim()
        presenter.submit(code)
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }
}
