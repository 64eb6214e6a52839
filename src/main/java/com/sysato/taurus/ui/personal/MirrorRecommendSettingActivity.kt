/*
 * Shows the recommendation settings screen. initData asks the view model to load the settings, and
 * initViewObservable switches between the content layout and an error-retry view each time the
 * view model's error event emits. Each switch passes its new checked state to the view model and
 * logs that state.
 */
package com.sysato.taurus.ui.personal

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.personal.model.PersonalRecommendViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import unnamed.MirrorRecommendSettingBinding
import unnamed.gone
import unnamed.visible

/**
 * 个性化推荐设置
 */
class MirrorRecommendSettingActivity :
    BaseActivity<MirrorRecommendSettingBinding, PersonalRecommendViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mirror_recommend_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun pageName(): String {
        return "account_setting_recommend"
    }

    override fun initData() {
        viewModel.getRecommendSetting()
    }

    override fun initViewObservable() {
        // True hides the content and shows the retry view with its own title bar hidden. False
        // shows the content and hides the retry view.
        viewModel.isErrorEvent.observe(this) {
            if (it) {
                binding.rlContent.gone()
                binding.errorRetryView.binding.titleBar.gone()
                binding.errorRetryView.visible()
            } else {
                binding.rlContent.visible()
                binding.errorRetryView.gone()
            }
        }
        binding.switchRecommend.setOnClickListener {
            // A switch toggles before its click listener runs, so isChecked is already the new
            // state, for example true right after turning it on.
            val open = binding.switchRecommend.isChecked
            viewModel.onCourseRecommendClick(open)
            // The state is sent as the string "1" for on and "0" for off.
            PageTracker.track("click_continuity_class_recommend_toggle") {
                it.put(
                    "toggle_state",
                    if (open) {
                        "1"
                    } else {
                        "0"
                    }
                )
            }
        }
        // Follows the same pattern as the recommend switch, with its own view model call and event
        // name.
        binding.switchSysatoDay.setOnClickListener {
            val open = binding.switchSysatoDay.isChecked
            viewModel.onSysatoDayClick(open)
            PageTracker.track("click_have_sysato_day_toggle") {
                it.put(
                    "toggle_state",
                    if (open) {
                        "1"
                    } else {
                        "0"
                    }
                )
            }
        }
    }
}
