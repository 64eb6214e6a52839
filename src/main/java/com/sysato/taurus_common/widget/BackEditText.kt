/*
 * Edit text that records whether the last key seen before the input method was Back, letting
 * callers tell a Back-key keyboard dismissal apart.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class BackEditText : AppCompatEditText {
    var isBackKeyBoard = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // This is overwritten on every pre-IME key, so any other key resets it to false.
        isBackKeyBoard = keyCode == KeyEvent.KEYCODE_BACK
        return super.onKeyPreIme(keyCode, event)
    }
}
