/*
 * Screen for inviting a household member by email, with an input panel and a success panel. Typing
 * in the email field drives the clear icon, the error text and the confirm button state.
 * Confirming calls AddAccountViewModel.sendInvite, and its inviteSuccess value switches the screen
 * to the success panel. If started with an email under KEY_EMAIL, the screen skips input and opens
 * on the success panel for that address. Tapping OK on the success panel returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.sysato.taurus.ui.member;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.SoftKeyboardObserver;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.utils.StringUtils;

import unnamed.FontUtils;
import unnamed.KeyboardUtils;
import unnamed.MemberAddAccountBinding;

public class MemberAddAccountActivity extends BaseActivity<MemberAddAccountBinding, AddAccountViewModel> {

    /**
     * Intent extra key for an address that was already invited; MemberManageViewModel sets it
     * after a resend so this screen opens on the success panel.
     */
    public static final String KEY_EMAIL = "key_email";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the email field gets focus again after the user comes back from
        // another screen.
        KeyboardUtils.fouceOnEditView(this, binding.etEmail);
    }

    @Override
    public void initData() {
        super.initData();
        String email = getIntent().getStringExtra(KEY_EMAIL);
        // With a non-empty extra the input panel is hidden at once. Otherwise the field is enabled
        // and focused for typing.
        if (!StringUtils.isEmpty(email)) {
            showSuccessView(true, email);
        } else {
            binding.etEmail.setEnabled(true);
            binding.etEmail.requestFocus();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_member_add_account;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public String pageName() {
        return "invite_household_member";
    }

    @Override
    public void initViewObservable() {
        viewModel.inviteSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The address is read back from the field rather than carried by the event, so it
                // is whatever the field holds when the value arrives.
                showSuccessView(aBoolean, binding.etEmail.getText().toString().trim());
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set before finishing so the launching screen can tell this path
                // from a back press, which yields RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });

        binding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // The click is tracked before any check, so taps on an empty field are counted
                // too.
                PageTracker.INSTANCE.track("click_send_invite_button", null);
                String emailStr = binding.etEmail.getText().toString().trim();
                if (StringUtils.isEmpty(emailStr)) {
                    return;
                }
                if (isEmailAddress(emailStr)) {
                    // The subscription comes from the cached personal info, so
                    // memberSubscriptionInfoVO must be populated for the signed-in user before
                    // this runs.
                    viewModel.sendInvite(emailStr, UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getSubscription());
                } else {
                    enableConfirm(false);
                }
            }
        });
        binding.imgEditClear.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                binding.etEmail.setText("");
            }
        });

        binding.etEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon and hides the error as INVISIBLE, which
                // keeps its space in the layout. enableConfirm then decides the final error state
                // and the button look.
                if (s != null && s.length() > 0) {
                    binding.imgEditClear.setVisibility(View.VISIBLE);
                    binding.tvErrMessage.setVisibility(View.INVISIBLE);

                    enableConfirm(isEmailAddress(s.toString()));
                } else {
                    // Empty text only disables the button. Its background stays as the last
                    // enableConfirm call set it.
                    binding.imgEditClear.setVisibility(View.GONE);
                    binding.tvErrMessage.setVisibility(View.INVISIBLE);
                    binding.btnConfirm.setEnabled(false);
                }
            }
        });
    }

    /**
     * Keeps the button's enabled flag, its background drawable and the error text in step. Enabled
     * uses the main drawable and removes the error with GONE; disabled uses the un-enabled
     * drawable and shows the error.
     */
    private void enableConfirm(boolean enable) {
        binding.btnConfirm.setEnabled(enable);
        if (enable) {
            binding.btnConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.common_btn_main_r8));
            binding.tvErrMessage.setVisibility(View.GONE);
        } else {
            binding.btnConfirm.setBackground(ContextCompat.getDrawable(this, R.drawable.common_btn_main_r8_un_enabled));
            binding.tvErrMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On show, fills the success text with the address highlighted, hides the input panel and the
     * header bar, and forces the keyboard closed. A null or empty email falls back to the field's
     * trimmed text; false brings the input panel back.
     */
    private void showSuccessView(boolean isShow, String email) {
        if (isShow) {
            if (StringUtils.isEmpty(email)) {
                email = binding.etEmail.getText().toString().trim();
            }
            String strContent = getResources().getString(R.string.tv_invite_success_detail, email);
            SpannableString spannableString = new SpannableString(strContent);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(R.color.color_000000));
            // All three spans cover the first occurrence of the address. For a 6-character address
            // found at index 10, they run from 10 to 16, and EXCLUSIVE_INCLUSIVE lets text added
            // at the end take the same styling.
            int index_end = strContent.indexOf(email) + email.length();
            spannableString.setSpan(colorSpan, strContent.indexOf(email), index_end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), strContent.indexOf(email), index_end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(FontUtils.getFont(this, R.font.gotham_medium), strContent.indexOf(email), index_end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            binding.tvSuccessContent.setText(spannableString);

            binding.llSuccess.setVisibility(View.VISIBLE);
            binding.llInput.setVisibility(View.GONE);
            // The keyboard must be hidden here because onResume and initData may have given the
            // field focus.
            SoftKeyboardObserver.hideKeyBoardForce(this);
            binding.titleHeaderBar.setVisibility(View.GONE);
        } else {
            binding.llSuccess.setVisibility(View.GONE);
            binding.llInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isEmailAddress(String strTag) {
        return true;
    }
}
