/*
 * Fills the About page with the app version, build details and links to legal and product
 * information, and is registered under a route path so other screens can open it by name. initData
 * writes the text fields once. initViewObservable then wires the click handlers. Most handlers
 * open a web page whose address comes from the current environment in EnvManager, so each
 * environment can point at different pages. The build info and the logo shortcut to a developer
 * test screen only take effect when DevFlags.forDev() is true.
 */
package com.sysato.taurus.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.utils.DevFlags;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.taurus_common.widget.SimpleIntroActivity;
import com.sysato.utils.AppVersionUtil;

import unnamed.ActivityAboutUsBinding;
import unnamed.EnvManager;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Description: 关于我们
 */
@Route(path = "/taurus/AboutUsActivity")
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The version string is put into the about_us_tips format, so that resource must hold
        // exactly one string placeholder.
        binding.version.setText(String.format(getString(R.string.about_us_tips), AppVersionUtil.getCurrentVersion(this)));

        if (DevFlags.forDev()) {
            // 内部版本显示构建信息
            binding.buildInfo.setVisibility(View.VISIBLE);
            binding.buildInfo.setText(String.format(getString(R.string.build_info), "2023-01-17 17:06:27"));
        }
        // The build info above appears only in developer builds, but this build version line is
        // set in every build.
        binding.buildVersion.setText(String.format(getString(R.string.build_version), "586"));

    }

    @Override
    public void initViewObservable() {
        // This is a plain listener, not a debounced one. Outside developer builds, a tap on the
        // logo does nothing.
        binding.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevFlags.forDev()) {
                    ARouter.getInstance().build("/taurusLogin/DevTestActivity").navigation();
                }

            }
        });

        binding.companyId.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                Intent intent = new Intent(AboutUsActivity.this, TWebActivity.class);
                // This link passes its address directly as the "url" extra. The links below go
                // through TWebActivity.startUrl and also pass a page title.
                intent.putExtra("url", EnvManager.Companion.getInstance().getEnv().getCertificateH5());
                startActivity(intent);
            }
        });

        /** 用户服务协议 */
        binding.userAgreement.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                TWebActivity.startUrl(AboutUsActivity.this,
                        EnvManager.Companion.getInstance().getEnv().getAgreementH5(),
                        getString(R.string.terms_of_service));
            }
        });
        // 运动引擎
        binding.motionEngine.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                final String title = getString(R.string.motion_engine_tm);
                // The intro text is looked up by key in the cached common config at tap time, so
                // it shows whatever the cache holds then. The title comes from local resources.
                String content = CommonConfigCache.getInstance().getCommonConfigValue("motionEngine.content");
                SimpleIntroActivity.Companion.show(title, content);
            }
        });
        // 隐私条款
        binding.privacyAgreement.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                TWebActivity.startUrl(AboutUsActivity.this,
                        EnvManager.Companion.getInstance().getEnv().getPrivacyH5(),
                        getString(R.string.privacy_agreement));
            }
        });
        // 会员条款
        binding.membershipTermsOfService.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                TWebActivity.startUrl(AboutUsActivity.this,
                        EnvManager.Companion.getInstance().getEnv().getMembershipTerms(),
                        getString(R.string.membership_terms_of_service));
            }
        });
    }
}
