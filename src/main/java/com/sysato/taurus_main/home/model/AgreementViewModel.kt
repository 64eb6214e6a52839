/*
 * Records acceptance of the service agreement. The bound command calls the repository, and on
 * success the returned lab setting is stored and the view model finishes its screen.
 */
package com.sysato.taurus_main.home.model

import android.app.Application
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.data.SysatoLabManager
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting
import unnamed.BindingCommand
import unnamed.LoginAwareSubscriber
import unnamed.TaurusRepository

class AgreementViewModel(application: Application) : BaseViewModel(application) {

    /**
     * A click bound to this command calls agreeServiceAgreement.
     */
    val agreeClickCommand = BindingCommand<Any>({ ->
        agreeServiceAgreement()
    })

    private fun agreeServiceAgreement() {
        TaurusRepository.agreeServiceAgreement(LabSettingCallback(this))
    }

    class LabSettingCallback(private val viewModel: AgreementViewModel) :
            LoginAwareSubscriber<SysatoLabSetting>(viewModel) {
        override fun onSuccess(t: SysatoLabSetting?) {
            super.onSuccess(t)
            // The result is stored even when it is null; finish runs only after this success
            // callback.
            SysatoLabManager.getInstance().setSysatoLabSetting(t)
            viewModel.finish()
        }
    }

}
