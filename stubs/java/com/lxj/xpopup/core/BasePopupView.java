/* Stand-in for XPopup (not served by the registry): only the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A popup drawn as an overlay over the activity's window: a dimmed full-screen layer (a tap on it
 * dismisses) holding one container with the implementation layout. The first show() fills the
 * container (addInnerContent), then runs onCreate and loadData. dismiss() removes the overlay,
 * reports to the popup callback and, with isDestroyOnDismiss, runs onDestroy.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private FrameLayout container;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> dismiss());
    }

    /** Adds the container the implementation layout goes into, sized by the getters below. */
    FrameLayout addContainer(int width, int height, int gravity) {
        container = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                if (getMaxWidth() > 0) {
                    widthSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), getMaxWidth()), MeasureSpec.AT_MOST);
                }
                if (getPopupHeight() > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(getPopupHeight(), MeasureSpec.EXACTLY);
                } else if (getMaxHeight() > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightSpec), getMaxHeight()), MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        container.setClickable(true);
        addView(container, new LayoutParams(width, height, gravity));
        return container;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Inflates the implementation layout into the container. */
    protected void addInnerContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
    }

    protected void onCreate() {
    }

    /** Runs once after onCreate, when the popup is first shown. */
    protected void loadData() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            loadData();
        }
        if (!(this instanceof BottomPopupView)) {     // a bottom sheet stays on the screen's bottom edge
            container.setTranslationY(popupInfo.offsetY);
        }
        if (popupInfo.borderRadius > 0) {
            container.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), popupInfo.borderRadius);
                }
            });
            container.setClipToOutline(true);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
        }
    }

    public boolean isShow() {
        return showing;
    }
}
