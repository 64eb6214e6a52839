/*
 * Holds one pending deletion for the message list. notifyDeleteItem records the position and
 * message and fires mNotifyRemoveMessageEvent, and the observer then calls deleteItem. Once the
 * server call succeeds, DeleteItemCallback reports the stored position on mRemoveMessageEvent.
 */
package com.sysato.taurus.ui.personal.message.fragment

import android.app.Application
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import okhttp3.RequestBody
import unnamed.LoginAwareSubscriber
import unnamed.SingleLiveEvent

class MessageAlertViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by notifyDeleteItem. If it is null, a successful delete still shows the toast but
     * removes no row.
     */
    var deletePosition: Int? = null
    var mDeleteMessageInfo: MessageInfo? = null

    // remove message item event
    val mRemoveMessageEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val mNotifyRemoveMessageEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Uses whatever message was stored last, so notifyDeleteItem must run first. A null message
     * sends a null id.
     */
    fun deleteItem() {
        TaurusRepository.getInstance().deleteMessage(mDeleteMessageInfo?.id, DeleteItemCallback(this))
    }

    // 清除时提示
    fun notifyDeleteItem(position: Int, messageInfo: MessageInfo? = null) {
        deletePosition = position
        mDeleteMessageInfo = messageInfo
        mNotifyRemoveMessageEvent.value = true
    }

    class DeleteItemCallback internal constructor(private val viewModel: MessageAlertViewModel) : LoginAwareSubscriber<RequestBody>(viewModel) {

        /**
         * The toast text is read through the current activity's resources.
         */
        override fun onSuccess(requestBody: RequestBody?) {
            super.onSuccess(requestBody)
            viewModel.deletePosition?.let {
                viewModel.mRemoveMessageEvent.value = it
            }
            ToastUtils.showToast(AppManager.getAppManager().currentActivity().resources.getString(R.string.deleted))
        }
    }
}
