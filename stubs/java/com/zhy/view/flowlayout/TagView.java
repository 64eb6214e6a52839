/* Stand-in for FlowLayout (com.zhy:flowlayout-lib, not served by the registry): only the members this app calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The wrapper TagFlowLayout puts around each tag view. */
public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }
}
