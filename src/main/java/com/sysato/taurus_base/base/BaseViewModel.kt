/*
 * Gives view models single-shot UI events that BaseFragment observes: each helper posts or fires
 * one event, and the fragment turns it into a loading dialog, activity start, finish or back
 * press. uc and getUC return the same events instance.
 */
package com.sysato.taurus_base.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import unnamed.SingleLiveEvent

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val uiChangeEvents = UiChangeEvents()

    fun getUC(): UiChangeEvents {
        return uiChangeEvents
    }

    val uc: UiChangeEvents
        get()= uiChangeEvents


    class UiChangeEvents{
        var showDialogEvent = SingleLiveEvent<String>()
        var dismissDialogEvent = SingleLiveEvent<Void?>()
        val startActivityEvent: SingleLiveEvent<Map<String, Any>> = SingleLiveEvent<Map<String, Any>>()
        var finishEvent = SingleLiveEvent<Void?>()
        var onBackPressedEvent = SingleLiveEvent<Void?>()
    }

    @JvmOverloads
    fun showDialog(title: String = "") {
        // postValue allows calls from background threads; an empty title makes the fragment show
        // its untitled dialog.
        uiChangeEvents.showDialogEvent.postValue(title)
    }

    fun dismissDialog() {
        uiChangeEvents.dismissDialogEvent.postValue(null)
    }

    @JvmOverloads
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        // The CLASS and BUNDLE keys are read by the fragment's observer; BUNDLE is left out when
        // no bundle is given.
        val params: MutableMap<String, Any> = HashMap()
        params["CLASS"] = clz
        if (bundle != null) {
            params["BUNDLE"] = bundle
        }
        uiChangeEvents.startActivityEvent.postValue(params)
    }

    fun finish() {
        uiChangeEvents.finishEvent.call()
    }

    fun onBackPressed() {
        uiChangeEvents.onBackPressedEvent.call()
    }

}
