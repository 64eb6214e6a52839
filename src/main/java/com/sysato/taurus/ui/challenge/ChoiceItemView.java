/*
 * Custom list row that inflates item_choice into itself. setData sets the row text, shows or hides
 * the flag image, and picks a dark or grey text colour depending on whether the row is chosen.
 */
package com.sysato.taurus.ui.challenge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

public class ChoiceItemView extends RelativeLayout {

    private TextView contentText;
    private View flagView;

    public ChoiceItemView(Context context) {
        super(context);
        init(context);
    }

    public ChoiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChoiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated views become children of this RelativeLayout and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_choice, this, true);
        contentText = findViewById(R.id.tv_content);
        flagView = findViewById(R.id.img_flag);
    }

    public void setData(String content, boolean choice) {
        // GONE rather than INVISIBLE, so a row that is not chosen gives up the flag's space in the
        // layout.
        flagView.setVisibility(choice ? VISIBLE : GONE);
        contentText.setText(content);

        int color = choice ? getResources().getColor(R.color.color_070707) : getResources().getColor(R.color.color_646464);
        contentText.setTextColor(color);
    }
}
