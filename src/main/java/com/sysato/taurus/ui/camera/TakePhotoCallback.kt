/*
 * Declares one callback that hands a captured Bitmap to its implementer on success.
 */
package com.sysato.taurus.ui.camera

import android.graphics.Bitmap

interface TakePhotoCallback {
    fun onTakeSuccess(bitmap: Bitmap)
}
