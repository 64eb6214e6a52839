/*
 * EditText that lets its owner step in on paste from the context menu. When the paste item is
 * chosen, the registered PasteCallback runs first and the default handling in super still follows,
 * so the normal paste into this box comes after the callback. Other menu items go straight to
 * super.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationEditView extends AppCompatEditText {

    private PasteCallback pasteCallback;

    public VerificationEditView(Context context) {
        super(context);
    }

    public VerificationEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (android.R.id.paste == id) {
            //这里处理了验证码多个EditView的情况
            if(pasteCallback != null){
                pasteCallback.onPaste();
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteCallback( PasteCallback pasteCallback){
        this.pasteCallback = pasteCallback;
    }

    public interface PasteCallback{
        public void onPaste();
    }

}
