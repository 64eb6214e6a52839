/*
 * The Mine tab (route /taurus/PersonalFragment, hosted by the main screen's tab controller). It
 * shows the signed-in user's avatar, medal, earnings, name, unread message count and membership
 * from the cached profile, refreshes the profile whenever the tab resumes and follows every
 * profile update. The bell opens the message center, the edit icon the profile and the device row
 * the device manager; the menu entries are handled by PersonalViewModel.
 */
package com.sysato.taurus.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.personal.UserProfileInfoActivity
import com.sysato.taurus.ui.personal.message.MessageCenterActivity
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.widget.SafeClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.EventBus
import unnamed.FragmentTabPersonalBinding

@Route(path = "/taurus/PersonalFragment")
class PersonalFragment : BaseFragment<FragmentTabPersonalBinding, PersonalViewModel>() {

    private var personalInfoSubscription: Disposable? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_tab_personal

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        showPersonalInfo(UserInfoManager.getInstance().personalInfo)
        val openMessages = SafeClickListener {
            startActivity(Intent(requireContext(), MessageCenterActivity::class.java))
        }
        binding.imgNotify.setOnClickListener(openMessages)
        binding.ivNotify.setOnClickListener(openMessages)
        binding.ivEdit.setOnClickListener(SafeClickListener {
            startActivity(Intent(requireContext(), UserProfileInfoActivity::class.java))
        })
        binding.llMyDevice.setOnClickListener(SafeClickListener {
            DeviceConnectHelper.getInstance().startDeviceManager(requireActivity(), false)
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        personalInfoSubscription = EventBus.getDefault().toObservable(PersonalInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPersonalInfo(it) }
    }

    override fun onResume() {
        super.onResume()
        UserInfoManager.getInstance().refreshPersonInfo()
    }

    override fun onDestroyView() {
        personalInfoSubscription?.dispose()
        super.onDestroyView()
    }

    private fun showPersonalInfo(info: PersonalInfo?) {
        binding.personal = info
        viewModel.setPersonalInfo(info)
        binding.tvUserNickname.text = info?.username
        val unread = info?.noticeCount ?: 0
        binding.tvUnreadMsgCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.tvUnreadMsgCount.text = unread.toString()
    }
}
