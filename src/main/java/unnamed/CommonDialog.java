/*
 * Centered confirmation dialog, 307 dp wide, with a title, a scrollable message and either a
 * cancel and confirm pair or a single confirm button. Setters store values that onCreate copies
 * into the views, and resetConfirmDialog rewrites a dialog that has already been created. Each
 * button notifies DialogActionCallback, dismisses and then calls DialogManager.resetDialog.
 * onStart and resetConfirmDialog reapply the title layout and the cancel flags, and a one-shot
 * layout listener caps the message area's height relative to the screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.utils.DialogManager;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.utils.StringUtils;

public class CommonDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private TextView cancelView;
    private TextView singleConfirmView;
    private LinearLayout buttonLayout;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private DialogActionCallback clickCallback;
    /**
     * canCancel and canTouchDismiss default to false, so unless they are set the dialog ignores
     * the back key and outside touches.
     */
    private boolean canCancel;
    /**
     * When true only the single confirm button is shown; otherwise only the cancel and confirm
     * pair is shown.
     */
    private boolean hideSelect;
    private String singleConfirmText;
    private int contentGravity = Gravity.CENTER;
    private Context context;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setClickCallBack(DialogActionCallback c) {
        this.clickCallback = c;
        return this;
    }

    private ScrollView scrollView;

    private boolean canTouchDismiss;


    public CommonDialog setCanTouchDismiss(boolean canTouchDismiss) {
        this.canTouchDismiss = canTouchDismiss;
        return this;
    }

    public CommonDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public CommonDialog setHideSelect(boolean hideSelect) {
        this.hideSelect = hideSelect;

        return this;
    }

    public CommonDialog setBtnSureTxt(String btn_sure_text) {
        this.confirmText = btn_sure_text;
        return this;
    }

    public CommonDialog setCancelTxt(String cancel_text) {
        this.cancelText = cancel_text;
        return this;
    }

    public CommonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public CommonDialog setSingleConfirmTxt(String singleConfirmText) {
        this.singleConfirmText = singleConfirmText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window nothing is inflated, and all view fields stay null.
        if (getWindow() == null) return;
        setContentView(R.layout.dialog_common);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        confirmView = findViewById(R.id.confirm);
        cancelView = findViewById(R.id.cancel);
        singleConfirmView = findViewById(R.id.single_confirm);
        scrollView = findViewById(R.id.scroll_content);
        buttonLayout = findViewById(R.id.select_cancel_confirm);

        buttonLayout.setVisibility(hideSelect ? View.GONE : View.VISIBLE);
        singleConfirmView.setVisibility(hideSelect ? View.VISIBLE : View.GONE);


        titleView.setText(title);
        contentView.setText(content);
        contentView.setGravity(contentGravity);

        // An empty text keeps the layout's default label for that button.
        if (!StringUtils.isEmpty(singleConfirmText)) {
            singleConfirmView.setText(singleConfirmText);
        }
        if (!StringUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!StringUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        // For every button the callback runs first, then the dialog dismisses, and then
        // DialogManager is told to reset.
        confirmView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                if (clickCallback != null) {
                    clickCallback.onConfirm();
                }
                dismiss();
                DialogManager.getInstance().resetDialog();
            }
        });

        cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                if (clickCallback != null) clickCallback.onCancel();
                dismiss();
                DialogManager.getInstance().resetDialog();
            }
        });

        singleConfirmView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                if (clickCallback != null)
                    clickCallback.onSingleConfirm();

                dismiss();
                DialogManager.getInstance().resetDialog();
            }
        });

        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the height cap is measured once, after the first
                // layout has sized the scroll view.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setMaxHeightDialog();
            }
        });

    }

    /**
     * Unlike onCreate, null or empty texts here replace the old labels instead of keeping the
     * defaults. Expected to run after onCreate, because the gravity change and setTitleAndImage
     * use views without null checks.
     */
    public void resetConfirmDialog(String title, String content, String confirm, String cancel, String single, DialogActionCallback call, boolean hideSelect, int contentGravity, boolean canTouchDismiss, boolean canCancel) {
        if (singleConfirmView != null) {
            singleConfirmText = single;
            singleConfirmView.setText(singleConfirmText);
        }
        // Gravity is reapplied only when it changed.
        if (contentGravity != this.contentGravity) {
            this.contentGravity = contentGravity;
            contentView.setGravity(contentGravity);
        }

        if (titleView != null) {
            this.title = title;
            titleView.setText(this.title);
        }

        // Runs after the new title is stored, so title visibility and margins follow it.
        setTitleAndImage(getContext());


        if (contentView != null) {
            this.content = content;
            contentView.setText(this.content);
            scrollView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            scrollView.requestLayout();
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // One-shot again, so the cap is measured for the new message.
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setMaxHeightDialog();
                }
            });
        }
        if (confirmView != null) {
            this.confirmText = confirm;
            confirmView.setText(this.confirmText);
        }
        if (cancelView != null) {
            this.cancelText = cancel;
            cancelView.setText(this.cancelText);
        }

        this.hideSelect = hideSelect;
        this.clickCallback = call;

        this.canCancel = canCancel;
        this.canTouchDismiss = canTouchDismiss;

        if (buttonLayout != null)
            buttonLayout.setVisibility(hideSelect ? View.GONE : View.VISIBLE);

        if (singleConfirmView != null)
            singleConfirmView.setVisibility(hideSelect ? View.VISIBLE : View.GONE);


        // Applied right away, since onStart reapplies these flags only on the next show.
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canTouchDismiss);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) return;
        setTitleAndImage(getContext());
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is fixed at 307 dp converted to pixels, and height wraps the content.
        params.width = ScreenUtils.dp2px(getContext(), 307);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //是否让用户点击屏幕区域以外触发取消弹窗
        this.setCancelable(canCancel);
        setCanceledOnTouchOutside(canTouchDismiss);

    }

    private void setTitleAndImage(Context context) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // An empty title hides the title view and gives the scroll area a 30 dp top margin instead
        // of 10 dp; both cases keep 6 dp side margins and a 30 dp bottom margin.
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            layoutParams.setMargins(ScreenUtils.dp2px(context, 6), ScreenUtils.dp2px(context, 30), ScreenUtils.dp2px(context, 6), ScreenUtils.dp2px(context, 30));
        } else {
            titleView.setVisibility(View.VISIBLE);
            layoutParams.setMargins(ScreenUtils.dp2px(context, 6), ScreenUtils.dp2px(context, 10), ScreenUtils.dp2px(context, 6), ScreenUtils.dp2px(context, 30));
        }
        scrollView.setLayoutParams(layoutParams);

    }

    private void setMaxHeightDialog() {
        Point point = ScreenUtils.getScreenSize(getContext());
        // Example: on a screen 2340 px tall the cap is 2340 * 0.41379312, about 968 px.
        float maxHeight = point.y * 0.41379312f;
        // Shorter content keeps its wrapped height; taller content is clamped to the cap, full
        // width, and scrolls.
        if (scrollView.getMeasuredHeight() >= maxHeight) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) maxHeight;
            scrollView.setLayoutParams(layoutParams);
        }
    }

    public Context getDialogContext() {
        return context;
    }

    public interface DialogActionCallback {

        void onConfirm();

        void onCancel();

        void onSingleConfirm();
    }

}
