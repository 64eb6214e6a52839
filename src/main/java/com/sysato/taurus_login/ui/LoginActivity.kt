/*
 * Runs the login screen: a looping welcome video plays behind three swappable panels (email entry,
 * password entry, password reset), chosen by switchLayoutState with the LOGIN_* constants. User
 * actions call methods on the view model, and results come back through observed events
 * (emailStatusEvent, sendEmailSuccessEvent, resetStatusEvent) that switch panels or open dialogs.
 * The view model's currentEmail and currentPwd carry typed text across panel switches, and each
 * panel reads them when it is shown. The email step stays blocked until mDealChecked is set, and
 * only updateCheck flips it. The video player is created and released in lifecycle pairs that
 * depend on the API level.
 */
package com.sysato.taurus_login.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.LaunchTimeUtil
import com.sysato.taurus_base.utils.SoftKeyboardObserver
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_base.utils.ViewStubUtils
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.websupport.WebActivity
import com.sysato.taurus_common.widget.CustomTypefaceSpan
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus.widget.DebouncedClickListener
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import com.sysato.taurus_login.datasource.entity.EmailStatus
import com.sysato.utils.StringUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Util

import unnamed.EnvManager
import unnamed.FontUtils
import unnamed.KeyboardUtils
import unnamed.LoginBinding
import unnamed.LoginViewModel
import unnamed.PasswordInputViewBinding
import unnamed.PasswordResetViewBinding

/**
 * 主登录页
 */
@Route(path = "/taurusLogin/LoginActivity")
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>() {

    // region 常量
    companion object {
        // 登录布局状态
        const val LOGIN_EMAIL = 0
        /**
         * These values are the only ones switchLayoutState handles; its when has no else branch,
         * so any other int leaves every panel as it is.
         */
        const val LOGIN_PWD = 1
        const val LOGIN_RESET = 2
    }
    // endregion

    // region 成员变量
    private var mDealChecked = false // 用户协议是否勾选
    // endregion

    // region 初始化方法
    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    /**
     * Both calls only wire listeners and text, so their order does not matter; the click handlers
     * are set separately in initViewObservable.
     */
    override fun initData() {
        onKeyBoardListener()
        initDeal()
    }
    // endregion

    // region UI初始化方法
    /**
     * 初始化用户协议相关
     */
    private fun initDeal() {
        // Builds the agreement line as one string with three tappable ranges: the leading text
        // toggles the checkbox, and two later ranges open web pages for the agreement and the
        // membership terms.
        val spannableString = SpannableStringBuilder()
        val agreementTip = getString(R.string.sysato_agreement_and_policy_tip)
        spannableString.append(agreementTip)
        // Opens the agreement page URL held by the current EnvManager environment and logs the
        // tap, so the link follows whichever environment is active.
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startWithUrl(this@LoginActivity, EnvManager.instance.env.agreementH5, null)
                PageTracker.track("click_user_agreement_button")
            }
        }
        val membershipTermsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startWithUrl(this@LoginActivity, EnvManager.instance.env.membershipTerms, null)
                PageTracker.track("click_membership_terms_button")
            }
        }
        // Tapping this range acts the same as tapping the checkbox area, because both call
        // updateCheck.
        val checkboxSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                updateCheck()
            }

            // Overrides the default link look: it keeps the link colour but removes the underline,
            // so the checkbox text does not look like a hyperlink.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor //在此修改颜色
                ds.isUnderlineText = false //去除下划线
            }
        }
        // The offsets 0, 29, 46, 55 and 86 are fixed character positions in
        // sysato_agreement_and_policy_tip. Any translation of that string must keep its clickable
        // words at the same positions. If the string is shorter than 86 characters, setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(
            agreementSpan,  //点击
            29,
            46,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            29,
            46,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            29,
            46,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            membershipTermsSpan,  //点击
            55,
            86,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            55,
            86,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            55,
            86,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Characters 0 to 28 belong to the checkbox action and end where the first link range
        // starts at 29, so the ranges never overlap.
        spannableString.setSpan(
            checkboxSpan,  //点击
            0,
            29,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            29,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without this
        // line the three spans would show but do nothing.
        binding.emailInput.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.emailInput.tvAgreement.text = spannableString
        // A transparent highlight hides the coloured background that LinkMovementMethod otherwise
        // draws over a span while it is pressed.
        binding.emailInput.tvAgreement.highlightColor = getColor(R.color.transparent)
    }

    /**
     * Holds the visibility state as it was before a click on the eye icon; the click handler reads
     * it first and flips it last.
     */
    private var mShowPassword = false // 密码是否明文显示

    /**
     * exo播放器
     */
    private var mExoPlayer: SimpleExoPlayer? = null

    @SuppressLint("WrongConstant")
    private fun initializePlayer() {
        // An existing player is kept and only given a new source, so calling this again after
        // onStart has no need to build a second instance.
        if (mExoPlayer == null) {
            // Create the player
            mExoPlayer = SimpleExoPlayer.Builder(this)
                .build()
        }

        // The video comes from the app's assets. The data source is opened here once and closed
        // again before the player opens it, and a failed open is only printed, so playback just
        // has no video.
        val uri = Uri.parse("asset:///welcome_video.mp4")
        val dataSpec = DataSpec(uri)
        val assetDataSource = AssetDataSource(this)
        try {
            assetDataSource.open(dataSpec)
            assetDataSource.close()
        } catch (e: AssetDataSource.AssetDataSourceException) {
            e.printStackTrace()
        }

        // The factory hands back this same AssetDataSource instance every time the media source
        // asks for one.
        val assetFactory = DataSource.Factory {
            assetDataSource
        }
        val mediaSource = ProgressiveMediaSource.Factory(assetFactory)
            .createMediaSource(MediaItem.fromUri(uri))

        // Prepare the player with the source.
        mExoPlayer?.prepare(mediaSource, true, true)
        // Repeat-all loops the single clip forever. Fixed-height resizing fills the view's height
        // and lets the width follow the clip's aspect ratio.
        mExoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        // The controls are hidden so the video acts as a plain background, and playWhenReady
        // starts it as soon as it is prepared.
        binding.playerView.hideController()
        binding.playerView.player = mExoPlayer
        mExoPlayer?.playWhenReady = true
    }

    /**
     * Moves the agreement area between two anchor views as the soft keyboard opens and closes, and
     * shows the email cursor only while typing is possible.
     */
    private fun onKeyBoardListener() {
        //监听键盘
        SoftKeyboardObserver.setListener(
            this,
            object : SoftKeyboardObserver.SoftKeyboardListener {
                override fun keyBoardShow(i: Int) {
                    // Only the email panel contains this agreement area, so nothing changes while
                    // the password or reset panel is shown.
                    if (binding.emailInput.root.visibility == View.VISIBLE) {
                        binding.emailInput.etEmail.isCursorVisible = true
                        val layoutParams = binding.emailInput.btnAgreementArea.layoutParams
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            // The constraint field topToBottom is pointed at anchorWhenShown. Assigning
                            // layoutParams back is what makes the view lay itself out again;
                            // editing the object alone would not move it.
                            layoutParams.topToBottom = binding.emailInput.anchorWhenShown.id
                            binding.emailInput.btnAgreementArea.layoutParams = layoutParams
                        }
                    }
                }

                override fun keyBoardHide(i: Int) {
                    if (binding.emailInput.root.visibility == View.VISIBLE) {
                        binding.emailInput.etEmail.isCursorVisible = false
                        val layoutParams = binding.emailInput.btnAgreementArea.layoutParams
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.topToBottom = binding.emailInput.anchorWhenHidden.id
                            binding.emailInput.btnAgreementArea.layoutParams = layoutParams
                        }
                    }
                }
            })
    }

    public override fun onStart() {
        super.onStart()
        // On API 24 and above the player lives from onStart to onStop, so video keeps playing
        // while the activity is visible but not focused, for example in multi-window mode.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // When a keyboard is already up on return, focus goes back to the email field so the
        // cursor matches the open keyboard.
        if (KeyboardUtils.isInputShow(this)) {
            KeyboardUtils.fouceOnEditView(this, binding.emailInput.etEmail)
            binding.emailInput.etEmail.isCursorVisible = true
        } else {
            binding.emailInput.etEmail.isCursorVisible = false
        }
        // On API 23 and below the player is created here and paired with onPause. The null check
        // also rebuilds it on newer APIs if it was released while onStart did not run again.
        if (Util.SDK_INT <= 23 || mExoPlayer == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the API split in onStart and onResume, so each API level releases the player in
        // the same lifecycle pair that created it.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        // Setting the field to null after release is what lets initializePlayer and onResume tell
        // that a new player must be built.
        if (mExoPlayer != null) {
            mExoPlayer?.release()
            mExoPlayer = null
        }
    }

    /**
     * 切换登录布局
     */
    private fun switchLayoutState(type: Int) {
        // The email panel is an included layout that is only shown or hidden. The password and
        // reset panels are ViewStubs inflated on demand, and loginPwdLayout or loginResetLayout
        // binds them.
        when (type) {
            LOGIN_EMAIL -> {
                // Refills the email box from currentEmail, which is an empty string after "use
                // another email" or after a reset is confirmed, so the box comes back cleared.
                binding.emailInput.etEmail.setText(viewModel.currentEmail)
                binding.emailInput.root.visibility = View.VISIBLE
                ViewStubUtils.hideViewStub(binding.vsInputPwd)
                ViewStubUtils.hideViewStub(binding.vsResetPwd)
            }
            LOGIN_PWD -> {
                binding.emailInput.root.visibility = View.GONE
                ViewStubUtils.hideViewStub(binding.vsResetPwd)
                // The callback checks the binding type before use, so a stub that produces another
                // binding class is skipped without a crash.
                ViewStubUtils.inflateViewStub(
                    binding.vsInputPwd
                ) { b: ViewDataBinding ->
                    if (b is PasswordInputViewBinding) {
                        loginPwdLayout(b)
                    }
                }
            }
            LOGIN_RESET -> {
                binding.emailInput.root.visibility = View.GONE
                ViewStubUtils.hideViewStub(binding.vsInputPwd)
                ViewStubUtils.inflateViewStub(
                    binding.vsResetPwd
                ) { b: ViewDataBinding ->
                    if (b is PasswordResetViewBinding) {
                        loginResetLayout(b)
                    }
                }
            }
        }
    }

    /**
     * 处理邮箱重置密码布局
     */
    private fun loginResetLayout(binding: PasswordResetViewBinding) {
        binding.tvEmail.text = viewModel.currentEmail
        // Cancel goes back to the password panel, which reloads currentPwd; the forget-password
        // click saved it just before leaving, so the typed password comes back.
        binding.tvCancel.setOnClickListener(
            SafeClickListener {
                switchLayoutState(LOGIN_PWD)
            }
        )
        // The result of resetPassword comes back through resetStatusEvent, observed in
        // initViewObservable.
        binding.tvResetPwd.setOnClickListener(
            SafeClickListener { viewModel.resetPassword() }
        )
    }

    /**
     * 处理邮箱密码输入布局
     */
    private fun loginPwdLayout(binding: PasswordInputViewBinding) {
        binding.tvEmail.text = viewModel.currentEmail
        // Restores any password saved when the user went to the reset panel. The field is then
        // focused so typing can start at once.
        binding.etPassword.setText(viewModel.currentPwd)
        KeyboardUtils.fouceOnEditView(this, binding.etPassword)
        binding.tvOtherEmail.setOnClickListener(
            SafeClickListener {
                // Clears both fields before switching panels, because the email panel copies
                // currentEmail into its text box.
                viewModel.currentEmail = ""
                viewModel.currentPwd = ""
                switchLayoutState(LOGIN_EMAIL)
                PageTracker.track("click_use_another_email_button")
            }
        )
        binding.tvSignIn.setOnClickListener(
            SafeClickListener { _ ->
                val pwd = binding.etPassword.text.toString()
                // An empty password never reaches signIn. A toast is shown instead, which covers
                // the case where the button is enabled while the field is blank.
                if (!TextUtils.isEmpty(pwd)) {
                    viewModel.signIn(pwd)
                } else {
                    ToastUtils.showToast("input password")
                }
            }
        )

        // This watcher is added after setText above, so it only tracks later edits; tvSignIn's
        // state changes on the first edit, not from the restored text.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                binding.tvSignIn.isEnabled = s.isNotEmpty()
            }
        })

        binding.imgPassword.setOnClickListener(
            SafeClickListener {
                // If the password is shown now, the click hides it and sets the hide icon;
                // otherwise it reveals it and sets the show icon.
                if (mShowPassword) {
                    binding.imagePassword.setBackgroundResource(R.mipmap.icon_login_hide_password)
                    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    binding.imagePassword.setBackgroundResource(R.mipmap.icon_login_show_password)
                    binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Changing the transformation method can move the cursor, so the cursor is put
                // back at the end whenever there is text.
                if (!TextUtils.isEmpty(binding.etPassword.text.toString())) {
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                }
                mShowPassword = !mShowPassword
            }
        )

        binding.tvForgetPwd.setOnClickListener(
            SafeClickListener {
                // Saves the typed password first, so cancelling the reset panel can restore it
                // through loginPwdLayout.
                viewModel.currentPwd = binding.etPassword.text.toString()
                switchLayoutState(LOGIN_RESET)
            }
        )
    }

    override fun initViewObservable() {
        binding.emailInput.btnNext.setOnClickListener(
            SafeClickListener {
                switchLayoutState(LOGIN_PWD)
            }
        )
        binding.emailInput.btnAgreementArea.setOnClickListener(
            SafeClickListener {
                updateCheck()
            }
        )
        // This listener replaces the one set on btnNext above, because a view keeps only one click
        // listener. A valid email goes to checkEmail, and the panel only changes when
        // emailStatusEvent answers.
        binding.emailInput.btnNext.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                // With the agreement unchecked, the keyboard is forced down first so the toast is
                // not hidden behind it.
                if (!mDealChecked) {
                    SoftKeyboardObserver.hideKeyBoardForce(this@LoginActivity)
                    ToastUtils.showToast(R.string.choice_user_deal)
                    return
                }
                val email = binding.emailInput.etEmail.text.toString()
                if (TextUtils.isEmpty(email)) {
                    // 空
                    ToastUtils.showToast(R.string.please_input_email)
                } else {
                    viewModel.checkEmail(email)
                }
            }
        })
        binding.emailInput.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Publishes whether the box has any text. The notifyChange call makes bound views
            // refresh after every edit, not only when the flag changes.
            override fun afterTextChanged(s: Editable) {
                viewModel.emailField.set(s.isNotEmpty())
                viewModel.emailField.notifyChange()
            }
        })
        binding.emailInput.ivClear.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                binding.emailInput.etEmail.setText("")
            }
        })
        val emailStatusEvent = viewModel.emailStatusEvent
        emailStatusEvent.observe(
            this
        ) { emailStatus: EmailStatus? ->
            when (emailStatus) {
                EmailStatus.NORMAL -> {
                    // 正常切到登陆页面
                    switchLayoutState(LOGIN_PWD)
                }

                EmailStatus.INACTIVATED -> {
                    // For an inactive account, the dialog text has the email bolded and coloured.
                    // It assumes the %s placeholder in register_account_content_tip lands at
                    // character 25.
                    CommonDialog.Builder(this@LoginActivity)
                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                        .setTitle(R.string.register_your_account)
                        .setContentImg(
                            R.mipmap.icon_send_email
                        )
                        .setContent(
                            getRegisterAccountTip(
                                R.string.register_account_content_tip,
                                25
                            )
                        )
                        .setPositiveButton(
                            R.string.common_guide_know,
                            object : DialogMenu.DialogClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                }
                            })
                        .show()
                    PageTracker.track("display_popover") { map ->
                        map["modal_name"] = "popover_register_account "
                    }
                }

                else -> {
                }
            }
        }
        // Every successful send opens the resend dialog again. Its resend link calls sendEmail
        // once more, so each successful resend shows a fresh dialog.
        viewModel.sendEmailSuccessEvent.observe(
            this
        ) { aBoolean: Boolean ->
            showResendEmailDialog()
        }
        val resetStatusEvent = viewModel.resetStatusEvent
        // The dialog appears whatever Boolean arrives. Confirming it clears the stored email and
        // password and returns to an empty email panel.
        resetStatusEvent.observe(
            this
        ) { aBoolean: Boolean ->
            CommonDialog.Builder(this@LoginActivity)
                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                .setTitle(R.string.check_your_inbox)
                .setContent(
                    String.format(
                        getString(R.string.reset_password_content_tip),
                        viewModel.currentEmail
                    )
                )
                .setPositiveButton(R.string.common_guide_know,
                    object : DialogMenu.DialogClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            viewModel.currentEmail = ""
                            viewModel.currentPwd = ""
                            switchLayoutState(LOGIN_EMAIL)
                        }
                    })
                .show()
        }
    }

    /**
     * The dialog body is a custom layout. initCustomContent wires the resend link and fills the
     * tip text, and either view is skipped if the layout lacks it.
     */
    private fun showResendEmailDialog() {
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(R.string.register_your_account)
            .setCustomContentViewCreator(object : CommonDialog.CustomContentCreator {
                override fun getContentLayout(): Int {
                    return R.layout.layout_resend_email
                }

                override fun initCustomContent(customContentView: View?, dialog: CommonDialog) {
                    if (customContentView != null) {
                        val view = customContentView.findViewById<View>(R.id.tv_resend_email)
                        if (view != null) {
                            view.setOnClickListener(
                                SafeClickListener {
                                    viewModel.sendEmail(viewModel.currentEmail)
                                })
                        }
                        val tvText = customContentView.findViewById<TextView>(R.id.tv_text_content)
                        tvText?.text = getRegisterAccountTip(
                            R.string.register_account_content_tip_not_find,
                            25
                        )
                    }
                }

                override fun initBottomView(dialog: CommonDialog) {

                }
            })
            .setPositiveButton(R.string.common_guide_know,
                object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                    }
                })
            .show()
    }

    private fun getRegisterAccountTip(strId: Int, start: Int): SpannableStringBuilder {
        val contentString = String.format(getString(strId), viewModel.currentEmail)
        val contentBuilder = SpannableStringBuilder(contentString)
        // Uses CustomTypefaceSpan with the bold font when FontUtils returns one, and falls back to
        // a plain bold StyleSpan when it returns null.
        val font = FontUtils.getFont(this, R.font.gotham_bold)
        val typefaceSpan =
            if (font != null) CustomTypefaceSpan(font) else StyleSpan(Typeface.BOLD)
        contentBuilder.setSpan(
            typefaceSpan,
            start,
            viewModel.currentEmail.length + start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentBuilder.setSpan(
            ForegroundColorSpan(getColor(R.color.color_222222)),
            start,
            viewModel.currentEmail.length + start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return contentBuilder
    }

    private fun updateCheck() {
        // Flips the state first, so the icon and the tracking below reflect the new value; only a
        // change to checked is logged.
        mDealChecked = !mDealChecked
        binding.emailInput.ivCheck.setBackgroundResource(
            when {
                mDealChecked -> {
                    R.mipmap.ic_login_check_on
                }
                else -> {
                    R.mipmap.ic_login_check_off
                }
            }
        )
        if (mDealChecked) {
            PageTracker.track("click_read_and_agree_button")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain, not only the first, so recordRealFirstActivityStart and report
        // run again each time the window gets focus back.
        if (hasFocus) {
            LaunchTimeUtil.recordRealFirstActivityStart()
            var pageName = pageName()
            // The simple class name is the fallback when pageName is empty, so report always
            // receives a non-empty name.
            if (StringUtils.isEmpty(pageName)) {
                pageName = javaClass.simpleName
            }
            LaunchTimeUtil.report(pageName)
        }
    }

    override fun pageName() = "app_login"
    // endregion
}
