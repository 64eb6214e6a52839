/*
 * Shows the user's next-up content list as a page that slides in with an animation. Each onStart
 * runs the user-page-info request and the home-index request together through ResponseZipper. When
 * both succeed, the personal info is cached in UserInfoManager. The "nextUpContents" JSON is then
 * pulled out of the home-index map, parsed into NextUpContent items and handed to the view model's
 * factory.
 */
package com.sysato.taurus_main.home

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.NextUpContent
import com.sysato.taurus_main.home.model.CourseViewModel
import com.sysato.taurus_main.home.model.JsonUtils
import com.google.gson.reflect.TypeToken
import com.youth.banner.itemdecoration.MarginDecoration
import unnamed.ZipObserver
import unnamed.NextUpListBinding
import unnamed.ResponseZipper
import unnamed.TaurusRepository
import unnamed.Zip2Callback

@Route(path = "/taurusMain/NextUpListActivity")
class NextUpListActivity : BaseActivity<NextUpListBinding, CourseViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_next_up_list
    }

    override fun initData() {
        binding.imageView.setOnClickListener { finish() }
        binding.recyclerView.addItemDecoration(
            MarginDecoration(resources.getDimensionPixelOffset(R.dimen.dp_6))
        )
    }

    /**
     * Runs on every start, not just the first, so the list reloads each time the page becomes
     * visible again.
     */
    override fun onStart() {
        super.onStart()
        window?.setWindowAnimations(R.style.AnimDialogRight)
        ResponseZipper.zip(
            "",
            CommonRepository.userPageInfoObservable(),
            TaurusRepository.homeIndex(),
            object : ZipObserver<Any>() {
                // Left empty, so a failure in either request leaves the list as it was.
                override fun onError(code: String, msg: String) {

                }
            },
            object : Zip2Callback<PersonalInfo, Map<String, Any>> {
                public override fun onZipSuccess(personalInfo: PersonalInfo, info: Map<String, Any>) {
                    UserInfoManager.getInstance()
                        .setPersonalInfo(personalInfo)
                    val str = JsonUtils.getJsonStr(info, "nextUpContents")
                    // If the map has no "nextUpContents" key, str is null, contents stays null and
                    // the factory is not touched.
                    val contents = str?.let {
                        // The anonymous TypeToken keeps the generic List<NextUpContent> type,
                        // which would otherwise be erased at runtime, so Gson can build the list
                        // elements.
                        JsonUtils.parseJson<List<NextUpContent>>(
                            it, object : TypeToken<List<NextUpContent>>() {}.type
                        )
                    }
                    contents?.let { viewModel.factory.setNextUpContents(it) }
                }
            }
        )
    }
}
