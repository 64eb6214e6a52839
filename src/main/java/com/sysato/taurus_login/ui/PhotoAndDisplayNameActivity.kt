/*
 * Lets a user set an avatar photo and a display name as an onboarding step, then opens the
 * profile-completion web page. On start it fetches the user's profile into mPersonalInfo and
 * prefills the avatar and name, while a text watcher applies the length rules, tip text and button
 * state as the user types. Choosing a photo uploads it at once and swaps the placeholder for the
 * picture. Tapping next validates and submits the name, mirrors it into LoginManager and
 * UserInfoManager, and moves on; back navigation is disabled, so the next button is the way out.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import com.sysato.utils.StringUtils
import java.io.File
import unnamed.AccountRepository
import unnamed.DisplayNameViewModel
import unnamed.EnvManager
import unnamed.ImageLoader
import unnamed.LoginAwareSubscriber
import unnamed.PhotoDisplayNameBinding
import unnamed.PhotoPicker
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ValidationUtils

@Route(path = "/taurusLogin/PhotoAndDisplayNameActivity")
class PhotoAndDisplayNameActivity :
    BaseActivity<PhotoDisplayNameBinding, DisplayNameViewModel>() {
    /**
     * Profile fetched on start; it stays null until that request succeeds, and while null
     * initUIData does nothing.
     */
    var mPersonalInfo: PersonalInfo? = null
    val EXTRA_URL = "url"
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_photo_displayname
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        getUserProfileIfNeed()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.layoutAvatar.setOnClickListener(SafeClickListener {
            clickPhoto()
        })
        binding.btnNext.setOnClickListener(SafeClickListener {
            clickNext()
        })
        binding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                setInputLimit(s)
            }
        })
    }

    private fun clickNext() {
        // The name is trimmed before validation and submission, so surrounding spaces never reach
        // the server.
        val userName = binding.editName.text.toString().trim()
        if (!ValidationUtils.isValidUserNickName(userName)) {
            ToastUtils.showToast(R.string.input_username_error_tips)
            return
        }
        //埋点
        PageTracker.track("click_next_button") { map ->
            map["modal_name"] = "upload_photo"
        }
        AccountRepository.updateUserName(userName, object : LoginAwareSubscriber<Void>(viewModel) {
            override fun onSuccess(data: Void?) {
                // The callback may arrive after the activity is gone, so it returns before
                // touching views or navigating.
                if (ActivityUtils.isNull(this@PhotoAndDisplayNameActivity)) {
                    return
                }
                // On success the name is recorded everywhere it is kept: the server-side
                // changed-name flag, LoginManager's name and saved account info, the local
                // mPersonalInfo, and UserInfoManager's cached profile with its usernameModified
                // flag.
                setUserNameUpdated()
                LoginManager.getInstance().userName = userName
                if (mPersonalInfo != null) {
                    mPersonalInfo!!.username = userName
                }
                val accountInfo = LoginManager.getInstance().accountInfo
                accountInfo.usernameModified = true
                LoginManager.getInstance().saveAccountInfo(accountInfo)
                val personalInfo = UserInfoManager.getInstance().personalInfo
                personalInfo.personalDetailsInfo.usernameModified = true
                personalInfo.username = userName
                UserInfoManager.getInstance().setPersonalInfo(personalInfo)

                // The next step is a web page with close and back hidden, and this activity
                // finishes so the user cannot return to it.
                val url = EnvManager.instance.env.fillUserProfile()
                val bundle = Bundle()
                bundle.putSerializable(EXTRA_URL, url)
                bundle.putBoolean("showClose", false)
                bundle.putBoolean("showBack", false)
                ARouter.getInstance().build("/taurus/TWebActivity").with(bundle).navigation()

                finish()
            }

            override fun onError(code: String?, errMessage: String?) {
                // Two server codes are shown inline as red tips under the name field (name taken
                // and name censored) instead of the default error handling; any other code goes to
                // the superclass.
                if ("CONTENT_100005" == code) {
                    setTip(R.string.display_name_taken_tip, true)
                } else if ("CONTENT_100004" == code) {
                    setTip(R.string.display_name_censored_tip, true)
                } else {
                    super.onError(code, errMessage)
                }
            }
        })
    }

    private fun getUserProfileIfNeed() {
        CommonRepository.getMyUserPageInfo(object : LoginAwareSubscriber<PersonalInfo?>(viewModel) {
            override fun onSuccess(personalInfo: PersonalInfo?) {
                if (ActivityUtils.isNull(this@PhotoAndDisplayNameActivity)) {
                    return
                }
                mPersonalInfo = personalInfo
                UserInfoManager.getInstance().setPersonalInfo(personalInfo)
                initUIData()
            }
        })
    }

    fun initUIData() {
        if (mPersonalInfo == null) {
            return
        }
        // With an avatar the picture replaces the placeholder layout and the change icon is
        // hidden; without one the placeholder layout stays visible.
        val avatarUrl = mPersonalInfo!!.avatarUrl
        if (!StringUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadCirclePlaceHolder(
                binding.imgUserAvatar,
                avatarUrl,
                R.mipmap.ic_user_default
            )
            binding.imgUserAvatar.setVisibility(View.VISIBLE)
            binding.layoutUserAvatar.setVisibility(View.GONE)
            binding.imgChange.setVisibility(View.GONE)
        } else {
            binding.imgUserAvatar.setVisibility(View.GONE)
            binding.layoutUserAvatar.setVisibility(View.VISIBLE)
        }
        val userName = mPersonalInfo!!.username
        // Setting the text also fires the text watcher, which re-evaluates the tip and button
        // state for the prefilled name.
        if (!StringUtils.isEmpty(userName)) {
            binding.editName.setText(userName)
            setBtnEnable(true)
        }
    }

    /**
     * 设置已经更改过名字
     */
    fun setUserNameUpdated() {
        // Marks the name as changed on the server; the result is ignored and both dialog and toast
        // are turned off, so the user sees nothing either way.
        AccountRepository.setUpdatedName(object : LoginAwareSubscriber<Void>(viewModel) {
            override fun onSuccess(empty: Void?) {
                super.onSuccess(empty)
            }

            override fun isShowDialog(): Boolean {
                return false
            }

            override fun isShowToast(): Boolean {
                return false
            }
        })
    }


    private fun clickPhoto() {
        PhotoPicker.getInstance().fromBoth("", this, object : PhotoPicker.PhotoCallback {
            override fun onSuccess(file: File?, isTakePhoto: Boolean) {
                if (file == null) {
                    return
                }
                // The upload shows this progress dialog itself, so the subscriber's own dialog is
                // turned off and both callbacks dismiss this one.
                showDialog(resources.getString(R.string.tv_uploading))
                AccountRepository.updateUserHeadPicture(
                    file,
                    object : LoginAwareSubscriber<String>(viewModel) {
                        override fun onSuccess(oss: String?) {
                            super.onSuccess(oss)
                            dismissDialog()
                            // The cached profile takes the URL returned by the upload, while the
                            // image view is filled from the local file rather than from that URL.
                            UserInfoManager.getInstance().personalInfo.avatarUrl = oss
                            ImageLoader.loadFileCirclePlaceHolder(binding.imgUserAvatar, file, -1)
                            binding.layoutUserAvatar.visibility = View.GONE
                            binding.imgUserAvatar.visibility = View.VISIBLE
                            binding.imgChange.visibility = View.GONE
                        }

                        override fun onError(code: String?, message: String?) {
                            super.onError(code, message)
                            dismissDialog()
                            if (binding.imgUserAvatar.visibility != View.VISIBLE) {
                                binding.layoutUserAvatar.visibility = View.VISIBLE
                                binding.imgUserAvatar.visibility = View.GONE
                            }
                        }

                        override fun isShowDialog(): Boolean {
                            return false
                        }
                    })
            }

            override fun onError(@StringRes messageId: Int) {
                ToastUtils.showToast(messageId)
            }

            override fun dismiss() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared picker's callback, since the picker instance obtained through
        // getInstance is not tied to this activity.
        PhotoPicker.getInstance().resetCallback()
    }

    /**
     * Besides enabling, the button swaps between its normal and disabled drawables so its look
     * matches its state.
     */
    private fun setBtnEnable(enable: Boolean) {
        binding.btnNext.isEnabled = enable
        if (enable) {
            binding.btnNext.background = ContextCompat.getDrawable(this, R.drawable.common_btn_main_r8)
        } else {
            binding.btnNext.background =
                ContextCompat.getDrawable(this, R.drawable.common_btn_main_r8_un_enabled)
        }
    }

    /**
     * Maximum display name length in characters, checked against the trimmed input.
     */
    private val PERSONAL_NAME_MAX_LIMIT = 15

    /**
     * Replaces the hint under the name field with the given string, red for errors and grey
     * otherwise.
     */
    fun setTip(@StringRes red: Int, isRed: Boolean = false) {
        if (isRed) {
            binding.tvEditNameTip.setTextColor(
                resources.getColor(
                    R.color.color_FF6554,
                    null
                )
            )
        } else {
            binding.tvEditNameTip.setTextColor(resources.getColor(R.color.color_B3B3B3, null))
        }
        //更新提示
        binding.tvEditNameTip.text = resources.getText(red)
    }


    /**
     * Runs after every edit. Example: typing a 16th character gives a trimmed length of 16, so the
     * tip turns red and the text is cut to 15 with the cursor moved to the end; that setText
     * re-enters this method with length 15, which keeps the red tip but truncates no further. At 2
     * characters the next button is disabled; from 3 to 14 it is enabled with the grey rule tip.
     */
    private fun setInputLimit(s: Editable) {
        val inputString = s.toString().trim()
        setBtnEnable(inputString.isNotEmpty() && inputString.length >= 3)
        if (inputString.length >= PERSONAL_NAME_MAX_LIMIT) {
            setTip(R.string.display_name_length_tip, true)
        } else {
            setTip(R.string.display_name_rule_tip, false)
        }
        if (inputString.length > PERSONAL_NAME_MAX_LIMIT) {
            val newInputString = inputString.substring(0, PERSONAL_NAME_MAX_LIMIT)
            binding.editName.setText(newInputString)
            binding.editName.setSelection(newInputString.length)
        }
    }

    /**
     * Left empty so the back key does nothing and the user must complete this step.
     */
    override fun onBackPressed() {
        //不给退出
    }

    override fun pageName(): String {
        return "onboarding_complete_profile"
    }
}
