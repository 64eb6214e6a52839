/*
 * Verification code entry made of codeLength single-character boxes in a row. Each box is inflated
 * from a layout, held to one character and wired back to this view for text, key, focus and paste
 * events. Typing triggers focus(), which moves to the first empty box, or, once every box is
 * filled, joins their text and reports it through codeFinishListener. The delete key runs
 * backFocus(), which clears the last filled box. codeCompleted holds back repeat reports until
 * clearInput() resets it. The boxes are built in the constructor; setmEtNumber rebuilds them, empty,
 * for the new count, and the other setters only store values (used by such a rebuild) and never
 * rebuild them.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sysato.taurus_base.utils.ClipboardUtils;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_common.R;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import unnamed.KeyboardUtils;

public class VerificationCodeView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    private Context context;

    // 输入框的个数
    private int codeLength;

    // 输入框的类型
    private VCInputType inputType;


    // 输入框宽高
    private int etWidth;
    // 输入框的文字颜色
    private int etTextColor;
    // 输入框的文字大小
    private float etTextSize;
    // 输入框的背景
    private int etBackground;

    // 光标
    private int cursorDrawable;

    // 输入框获得焦点的位置，默认为0
    private int focusIndex;

    // 删除键触发时间
    private long lastBackTime = 0; // 最后一次删除触发时间

    private OnCodeFinishListener codeFinishListener;

    // 标识验证码输入完成
    private boolean codeCompleted = false;

    public OnCodeFinishListener getOnCodeFinishListener() {
        return codeFinishListener;
    }

    // set接口
    public void setOnCodeFinishListener(OnCodeFinishListener codeFinishListener) {
        this.codeFinishListener = codeFinishListener;
    }

    // 输入的结束接口
    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    public int getmEtNumber() {
        return codeLength;
    }

    public void setmEtNumber(int numbers) {
        this.codeLength = numbers;
        removeAllViews();
        initView();
    }

    public VCInputType getmEtInputType() {
        return inputType;
    }

    public void setmEtInputType(VCInputType mEtInputType) {
        this.inputType = mEtInputType;
    }

    public int getmEtWidth() {
        return etWidth;
    }

    public void setmEtWidth(int mEtWidth) {
        this.etWidth = mEtWidth;
    }

    public int getmEtTextColor() {
        return etTextColor;
    }

    public void setmEtTextColor(int mEtTextColor) {
        this.etTextColor = mEtTextColor;
    }

    public float getmEtTextSize() {
        return etTextSize;
    }

    public void setmEtTextSize(float mEtTextSize) {
        this.etTextSize = mEtTextSize;
    }

    public int getmEtTextBg() {
        return etBackground;
    }

    public void setmEtTextBg(int mEtTextBg) {
        this.etBackground = mEtTextBg;
    }

    public int getmCursorDrawable() {
        return cursorDrawable;
    }

    public void setmCursorDrawable(int cursorDrawable) {
        this.cursorDrawable = cursorDrawable;
    }

    // 输入框的类型数据
    public enum VCInputType {
        NUMBER, NUMBERPASSWORD, TEXT, TEXTPASSWORD
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 获得自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);
        codeLength = typedArray.getInteger(R.styleable.vericationCodeView_vcv_et_number, 4);
        // Read as an ordinal of VCInputType: 0 NUMBER, 1 NUMBERPASSWORD, 2 TEXT, 3 TEXTPASSWORD.
        // Any other value makes the values() lookup below throw ArrayIndexOutOfBoundsException.
        int indexType = typedArray.getInt(R.styleable.vericationCodeView_vcv_et_inputType,
                VCInputType.NUMBER.ordinal());


        inputType = VCInputType.values()[indexType];
        etWidth = typedArray.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_width, 120);
        etTextColor = typedArray.getColor(R.styleable.vericationCodeView_vcv_et_text_color,
                Color.WHITE);
        // Read in pixels and applied in pixels; the default is the pixel size of 22sp.
        etTextSize = typedArray.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_text_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        etBackground = typedArray.getResourceId(R.styleable.vericationCodeView_vcv_et_bg,
                R.drawable.common_edit_text_bg);
        cursorDrawable = typedArray.getResourceId(R.styleable.vericationCodeView_vcv_et_cursor,
                R.drawable.common_et_cursor_white);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // Each box has weight 1 of a sum equal to the box count, so spare row space is shared
        // equally among the boxes.
        setWeightSum(codeLength);
        int editWidth = ScreenUtils.dp2px(context, 58);
        for (int i = 0; i < codeLength; i++) {
            LayoutParams layoutParams = new LayoutParams(editWidth, editWidth);
            layoutParams.weight = 1;
            // Inflated without a parent and then added with the params built here, so layout
            // params in the layout file are not used.
            VerificationEditView editText = (VerificationEditView) LayoutInflater.from(context).inflate(R.layout.common_auth_code_edit_view, null);
            initEditText(editText, i);
            if (i != 0) {
                layoutParams.leftMargin = ScreenUtils.dp2px(context, 12);
            }
            addView(editText, layoutParams);
        }
    }

    private void initEditText(VerificationEditView editText, int i) {
        editText.setGravity(Gravity.CENTER);
        // The box id is its index, 0 to codeLength - 1.
        editText.setId(i);
        // 只有输入一个
        editText.setCursorVisible(true);
        editText.setMaxEms(1);
        // 设置输入框字体颜色
        editText.setTextColor(etTextColor);
        //设置输入框字体大小
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
        editText.getPaint().setFakeBoldText(true);
        //设置单行显示
        editText.setMaxLines(1);
        // 设置输入框背景
        editText.setBackgroundResource(R.drawable.common_editview_tag_bg);
        // LengthFilter(1) is what holds each box to one character; setMaxEms only limits the
        // width.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        switch (inputType) {
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER); // 数字输入
                break;
            case NUMBERPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD); // 数字密码
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT); // 文本输入
                break;
            case TEXTPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 密码输入
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // 设置左右padding，防止点击编辑框删除空间显示不完全
        editText.setPadding(0, 0, 0, 0);
        // 需要设置各个事件，删除键监听获取数据，和焦点变换处理
        editText.setOnKeyListener(this);
        // 编辑框内容改变事件，主要实现效果
        editText.addTextChangedListener(this);
        // onFocusChange redirects focus landing on any box to the first empty box, so input always
        // fills the boxes from left to right.
        editText.setOnFocusChangeListener(this);
        editText.setOnKeyListener(this);
        editText.setOnPasteCallback(new VerificationEditView.PasteCallback() {

            @Override
            public void onPaste() {
                String text = ClipboardUtils.Companion.paste();
                LogUtils.i("onPaste start code length = " + (text == null ? 0 : text.length()));
                // Paste fills the boxes only when the trimmed clipboard text has exactly 4
                // characters, one per box from the left. Each setText fires afterTextChanged,
                // which moves focus along and reports the code once every box is filled.
                if (!StringUtils.isEmpty(text) && text.trim().length() == 4) {
                    int childCount = getChildCount();
                    for (int n = 0; n < childCount && n < text.trim().length(); n++) {
                        String num = String.valueOf(text.trim().charAt(n));
                        LogUtils.i("onPaste start n = " + n);
                        EditText et = (EditText) getChildAt(n);
                        et.setText(num);
                    }
                }
            }
        });
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The listener sees both key down and key up, so backFocus runs twice per press, and its
        // 100 ms guard lets only one of those calls clear a box. Returning false keeps the box's
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            backFocus();
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing a box yields empty text and returns here, so deletions leave focus to
        // backFocus.
        if (s.length() == 0) return;
        focus();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the child boxes change; super.setEnabled is not called, so this layout's own enabled
     * flag stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void showEditKeyBoard() {
        // focusIndex is the box that focus() last moved to, and it stays 0 until then.
        View child = getChildAt(focusIndex);
        KeyboardUtils.fouceOnEditView(getContext(), child);
    }

    /**
     * 获得焦点
     */
    private void focus() {
        int count = getChildCount();
        EditText editText;
        for (int i = 0; i < count; i++) {
            editText = (EditText) getChildAt(i);
            // The first empty box wins, and every filled box before it hides its cursor.
            if (editText.getText().length() < 1) {
                editText.setCursorVisible(true);
                editText.requestFocus();
                focusIndex = i;
                return;
            } else {
                editText.setCursorVisible(false);
            }
        }
        // Reached only after every box was found non-empty.
        if (((EditText) getChildAt(codeLength - 1)).getText().length() > 0) {
            getResult();
        }
    }

    /**
     * 退后获得焦点
     */
    private void backFocus() {
        EditText editText;
        long now = System.currentTimeMillis();
        // Scans from the right, so the last filled box is cleared no matter which box has focus:
        // with boxes 0 to 2 of 4 filled, box 2 is emptied and focused.
        for (int i = codeLength - 1; i >= 0; i--) {
            editText = (EditText) getChildAt(i);
            //如果第i个有内容，就删除光标后的内容，并改变焦点;
            //过滤掉100毫秒内的重复删除动作
            if (editText.getText().length() >= 1 && (now - lastBackTime) > 100) {
                editText.setText("");
                editText.setCursorVisible(true);
                editText.requestFocus();
                // Only a real deletion moves the timestamp, so a press within 100 ms of the last
                // deletion does nothing.
                lastBackTime = now;
                return;
            }
        }
        return;
    }

    /**
     * 获取最终的结果值
     */
    private void getResult() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(((EditText) getChildAt(i)).getText());
        }
        // The code is reported once per entry: later edits that refill every box report nothing
        // until clearInput resets codeCompleted. With no listener set, the flag stays false.
        if (codeFinishListener != null && !codeCompleted) {
            codeCompleted = true; // 标识已输入整个验证码
            codeFinishListener.onComplete(sb.toString());
        }
    }

    /**
     * 获取最终的结果值
     */
    public String getInputCode() {
        // Joins the boxes' current text, and empty boxes add nothing, so a partial entry returns a
        // shorter string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(((EditText) getChildAt(i)).getText());
        }
        return sb.toString();
    }

    /**
     * Each setText("") stops at the empty-text check in afterTextChanged, and the final focus()
     * then lands on box 0 because every box is empty.
     */
    public void clearInput() {
        codeCompleted = false; // 清除输入状态标识
        for (int i = 0; i < codeLength; i++) {
            ((EditText) getChildAt(i)).setText("");
        }
        focus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing; gaining it runs focus(), which may shift focus to an earlier
        // empty box.
        if (hasFocus) focus();
    }
}
