/*
 * Shows the privacy rights page. initData lets PersonalSettingsViewModel load its data and then
 * styles the agreement description.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.PersonalSettingsViewModel;
import com.sysato.taurus_base.base.BaseActivity;

import unnamed.PrivacyRightsBinding;

public class PrivacyRightsActivity extends BaseActivity<PrivacyRightsBinding, PersonalSettingsViewModel> {

    @Override
    public void initData() {
        super.initData();
        // The view model's initData runs after the base class's initData and before the text is
        // styled.
        viewModel.initData();
        initView();
    }


    private void initView() {
        String privacyDes = getResources().getString(R.string.privacy_skeleton_description);
        SpannableStringBuilder privacyDesBuilder = new SpannableStringBuilder(privacyDes);
        // Characters from index 5 up to, but not including, 21 are both underlined and tinted. The
        // string resource must therefore be at least 21 characters long in every locale, or
        // setSpan throws.
        privacyDesBuilder.setSpan(new UnderlineSpan(), 5, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyDesBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_374D9D)), 5, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreementText.setText(privacyDesBuilder);
    }

    /**
     * 获取内容布局id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy_rights;
    }

    /**
     * @return ViewModel中的variableId
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public String pageName() {
        return "account_setting_privacy ";
    }
}
