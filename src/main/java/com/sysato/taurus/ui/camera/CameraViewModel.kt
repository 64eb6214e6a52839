/*
 * Holds the WorkoutResult given to initData in an observable field, and stores the pose number
 * passed to selectPose in mSelectPoseData's value, for the camera screen to read.
 */
package com.sysato.taurus.ui.camera

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus_base.base.BaseViewModel

class CameraViewModel(application: Application) : BaseViewModel(application) {

    val mSelectPoseData = MutableLiveData<Int>()

    val workoutResultField = ObservableField<WorkoutResult>()

    fun initData(workoutResult: WorkoutResult) {
        workoutResultField.set(workoutResult)
    }

    fun selectPose(pose: Int){
        mSelectPoseData.value = pose
    }
}
