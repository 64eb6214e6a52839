/*
 * TextView that applies the sysato_new_regular font resource through FontUtils.getFont in every
 * constructor.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysato.taurus_base.R;

import unnamed.FontUtils;

public class SysatoNumberView extends AppCompatTextView {

    public SysatoNumberView(Context context) {
        super(context);
        init(context);
    }

    public SysatoNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SysatoNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // This runs after super, so it replaces any typeface set from XML attributes.
        Typeface typeface = FontUtils.getFont(context, R.font.sysato_new_regular);
        setTypeface(typeface);
    }
}
