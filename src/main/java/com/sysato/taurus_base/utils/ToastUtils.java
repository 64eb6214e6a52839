/*
 * Shows toasts built from inflated custom layouts, placed at a vertical offset that is a fraction
 * of the screen height. Each public entry point drops an empty message and stores gravity and
 * offsets in shared static fields through setGravity. It then builds the view with getCustomView
 * or getStrongWhiteHookBg and hands it to showCustomToast, which maps the duration enum and calls
 * show. show posts a main-thread task that cancels the toast held in lastToast, creates the new
 * one, applies the stored placement and any styling field still differing from its unset marker,
 * and shows it.
 */
package com.sysato.taurus_base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.sysato.taurus_base.R;
import com.sysato.utils.AppContextHolder;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     功能描述：toast工具类
 * </pre>
 */
public class ToastUtils {

    /**
     * Weak handle to the most recent toast. It is written only inside the tasks posted by show and
     * read by cancel. Being weak, it does not keep the toast alive; once the toast is collected,
     * cancel finds null and does nothing.
     */
    private static WeakReference<Toast> lastToast;

    /**
     * Bound to the main looper, so any thread may call the show methods while toasts are always
     * created and shown on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Duration choice for the showToast overloads. showCustomToast maps LONG to Toast.LENGTH_LONG
     * and anything else, null included, to Toast.LENGTH_SHORT.
     */
    public enum ShowLongToast{
        LONG,
        SHORT
    }

    // 构造私有
    private ToastUtils() {
        // Throwing here, not just keeping the constructor private, makes even a reflective
        // construction fail.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Placement shared by every caller. A value of -1 in all three means nothing has been set, and
     * show then leaves the toast's own placement alone. After any setGravity call the values stay
     * until the next call overwrites them.
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;

    /**
     * Only stores the values, also per calling thread. show takes that thread's values when it is
     * called, so each entry point calls this right before showCustomToast.
     */
    private static void setGravity( int gravity,int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
        callerPlacement.set(new int[]{gravity, xOffset, yOffset});
    }

    /**
     * Placement last stored by the current thread through setGravity.
     */
    private static final ThreadLocal<int[]> callerPlacement = new ThreadLocal<>();

    /**
     * Styling is applied by show and setBg only when a field differs from its initial value:
     * -0x1000001 marks the two colors as unset, and -1 marks the resource and the size. When both
     * backgroundRes and backgroundColor are set, backgroundRes wins.
     */
    private static int backgroundColor = -0x1000001;
    private static int backgroundRes = -1;
    private static int textColor = -0x1000001;
    private static int textSize = -1;

    /**
     * 取消吐司显示
     */
    public static void cancel() {
        // Cancels and forgets the last toast if it is still reachable. show calls this at the
        // start of its main-thread task, so a new toast replaces the previous one instead of
        // waiting in the system queue behind it.
        if (lastToast != null) {
            Toast toast = lastToast.get();
            if (toast != null) {
                toast.cancel();
                // Cleared only when the toast was still alive. If it was already collected,
                // lastToast keeps an empty reference, which later calls handle the same way.
                lastToast = null;
            }

        }
    }


    /**
     * Inflates layoutId with no parent, so the root's XML layout params are ignored. It fills in
     * the message only when layoutId is one of the black or white layouts, using the text view id
     * that belongs to that layout; any other layout is returned as inflated. The text passes through
     * reBuildContent so that isWrap can split it into 10-char lines.
     */
    private static View getCustomView(int layoutId, String message,boolean isWrap) {
        LayoutInflater inflate = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //这里的layoutId为自定义布局的layout;
        View view = inflate.inflate(layoutId, null);
        //获取textView控件
        if (layoutId == R.layout.view_toast_black_weak || layoutId == R.layout.view_toast_white_weak) {
            // The null check covers a layout without this id; the view is then returned with no
            // text set.
            TextView text = view.findViewById(R.id.weak_toast_txt);
            if (text != null) {
                text.setText(reBuildContent(message, isWrap));
            }
        }else if (layoutId == R.layout.view_toast_black_strong || layoutId == R.layout.view_toast_white_strong) {
            TextView text = view.findViewById(R.id.strong_toast_txt);
            if(text != null) {
                text.setText(reBuildContent(message, isWrap));
            }
        }
        return view;
    }

    private static View getCustomView(int layoutId, @StringRes int message,boolean isWrap) {
        LayoutInflater inflate = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //这里的layoutId为自定义布局的layout;
        View view = inflate.inflate(layoutId, null);
        //获取textView控件
        if (layoutId == R.layout.view_toast_black_weak || layoutId == R.layout.view_toast_white_weak) {
            TextView text = view.findViewById(R.id.weak_toast_txt);
            if (text != null) {
                text.setText(reBuildContent(AppContextHolder.getContext().getString(message),isWrap));
            }
        }else if (layoutId == R.layout.view_toast_black_strong || layoutId == R.layout.view_toast_white_strong) {
            TextView text = view.findViewById(R.id.strong_toast_txt);
            if(text != null) {
                text.setText(reBuildContent(AppContextHolder.getContext().getString(message),isWrap));
            }
        }
        return view;
    }

    /**
     * Inflates the strong black layout, sets its icon to the success drawable and sets the message
     * without wrapping. Only showStrongWhiteHookImg calls it.
     */
    private static View getStrongWhiteHookBg(@StringRes int message) {
        LayoutInflater inflate = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.view_toast_black_strong, null);
        //获取textView控件
        TextView text = view.findViewById(R.id.strong_toast_txt);
        // The icon and the text are each looked up and null-checked separately, so a layout
        // missing either one still returns a view.
        ImageView icon = view.findViewById(R.id.view_toast_white_icon);
        if (icon != null) {
            icon.setImageResource(R.drawable.icon_replace_success);
        }
        if(text != null) {
            text.setText(reBuildContent(AppContextHolder.getContext().getString(message), false));
        }
        return view;
    }

    /**
     * Splits message into lines of at most 10 chars, but only when isWrap is true and the message
     * is longer than 10. The loop counts from 1, so i % 10 == 0 marks the end of each group, and
     * the i != length test keeps a newline off the end. Example: 23 chars become 10, newline, 10,
     * newline, 3. Exactly 20 chars become two lines with nothing after the second. A null message
     * throws, which is why callers check for emptiness first.
     */
    private static String reBuildContent(String message,boolean isWrap){
        if(message.length() > 10 && isWrap){
            char[] chars = message.toCharArray();
            StringBuilder sb = new StringBuilder();
            for(int i=1; i<= chars.length; i++){
                sb.append(chars[i - 1]);
                if(i % 10 == 0 && i != chars.length){
                    sb.append("\n");
                }
            }
            message = sb.toString();
        }
        return message;
    }

    /**
     * Returns the default display's height in pixels as filled in by Display.getSize. Every
     * position multiplies this by a fraction, so the offsets scale with the screen.
     */
    private static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        return point.y;
    }

    /**
     * Vertical placement for the showToast overloads. TOP, CENTER and STRONG use Gravity.TOP with
     * an offset measured down from the top edge; BOTTOM uses Gravity.BOTTOM with an offset
     * measured up from the bottom. STRONG also picks the strong layout with 10-char wrapping.
     */
    public enum ToastPosition{
        TOP,
        CENTER,
        BOTTOM,
        STRONG
    }

    /**
     * Shows message at position, using the black or white layout as isDark chooses, always with
     * the short duration. Null or empty text returns before any shared state changes, while a null
     * position throws NullPointerException at the switch. Arrow cases don't fall through, so
     * exactly one branch runs.
     */
    public static void showToast(ToastPosition position,String message, boolean isDark){
        if(TextUtils.isEmpty(message)){
            return;
        }
        switch (position){
            case TOP -> {
                // On a 2000 px tall screen this is (int)(2000 * 0.06870229f) = 137 px below the
                // top; the cast truncates rather than rounds.
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
            }
            case CENTER -> {
                // On a 2000 px screen: (int)(2000 * 0.3572519f) = 714 px below the top.
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
            }
            case STRONG -> {
                // On a 2000 px screen: (int)(2000 * 0.34503818f) = 690 px below the top. The true
                // flag lets reBuildContent wrap the text every 10 chars.
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_strong : R.layout.view_toast_white_strong, message, true), ShowLongToast.SHORT);
            }
            case BOTTOM -> {
                // Under Gravity.BOTTOM the offset counts up from the bottom edge: (int)(2000 *
                // 0.12519084f) = 250 px on a 2000 px screen.
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
            }
            // Every enum constant has its own case, so this branch is reached only if a constant
            // is added to ToastPosition; it then behaves like BOTTOM.
            default -> {
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
            }
        }
    }

    /**
     * Same placements as the isDark overload, but always uses the black layouts and the short
     * duration.
     */
    public static void showToast(ToastPosition position,String message) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        switch (position) {
            case TOP -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
            }
            case CENTER -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
            }
            case STRONG -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_strong, message, true), ShowLongToast.SHORT);
            }
            case BOTTOM -> {
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
            }
            default -> {
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
            }
        }
    }

    /**
     * Resource-id version of the isDark overload. An id of 0 counts as no message and returns
     * early. Each old-style case ends in break so it does not fall into the next position.
     */
    public static void showToast(ToastPosition position,@StringRes int message, boolean isDark){
        if(message == 0){
            return;
        }
        switch (position){
            case TOP:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_strong : R.layout.view_toast_white_strong, message, true), ShowLongToast.SHORT);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
                break;
        }
    }

    /**
     * Resource-id version that uses only the black layouts and the short duration; an id of 0
     * returns at once.
     */
    public static void showToast(ToastPosition position,@StringRes int message) {
        if(message == 0){
            return;
        }
        switch (position) {
            case TOP:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_strong, message, true), ShowLongToast.SHORT);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
                break;
        }
    }

    /**
     * Same layout and placement rules as the three-argument isDark overload, with the caller's
     * duration passed through. A null showLongToast gives the short duration in showCustomToast.
     */
    public static void showToast(ToastPosition position,String message, boolean isDark,ShowLongToast showLongToast){
        if(TextUtils.isEmpty(message)){
            return;
        }
        switch (position){
            case TOP -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
            }
            case CENTER -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
            }
            case STRONG -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_strong : R.layout.view_toast_white_strong, message, true), showLongToast);
            }
            case BOTTOM -> {
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
            }
            default -> {
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
            }
        }
    }

    /**
     * Black layouts only, with the caller's duration; empty or null text returns before setGravity
     * runs.
     */
    public static void showToast(ToastPosition position,String message,ShowLongToast showLongToast) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        switch (position) {
            case TOP -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
            }
            case CENTER -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
            }
            case STRONG -> {
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_strong, message, true), showLongToast);
            }
            case BOTTOM -> {
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
            }
            default -> {
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
            }
        }
    }

    /**
     * Resource-id version with both the isDark choice and the caller's duration; an id of 0
     * returns early.
     */
    public static void showToast(ToastPosition position,@StringRes int message, boolean isDark,ShowLongToast showLongToast){
        if(message == 0){
            return;
        }
        switch (position){
            case TOP:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_strong : R.layout.view_toast_white_strong, message, true), showLongToast);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(isDark ? R.layout.view_toast_black_weak : R.layout.view_toast_white_weak, message, false), showLongToast);
                break;
        }
    }

    /**
     * Resource-id version with black layouts and the caller's duration; an id of 0 returns early.
     */
    public static void showToast(ToastPosition position,@StringRes int message,ShowLongToast showLongToast) {
        if(message == 0){
            return;
        }
        switch (position) {
            case TOP:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.06870229f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
                break;
            case CENTER:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
                break;
            case STRONG:
                setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.34503818f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_strong, message, true), showLongToast);
                break;
            case BOTTOM:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
                break;
            default:
                setGravity(Gravity.BOTTOM, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.12519084f));
                ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
                break;
        }
    }


    /**
     * Shorthand for the CENTER placement with the black weak layout, no wrapping and the short
     * duration.
     */
    public static void showToast(String message) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
    }

    /**
     * Shows the icon toast from getStrongWhiteHookBg at the CENTER offset; an id of 0 shows
     * nothing.
     */
    public static void showStrongWhiteHookImg(@StringRes int message){
        if(message == 0){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getStrongWhiteHookBg(message), ShowLongToast.SHORT);
    }

    public static void showToast(@StringRes int message) {
        if(message == 0){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
    }

    /**
     * Sits lower than CENTER. The factor 0.52 is a double, so on a 2000 px screen the offset is
     * (int)(2000 * 0.52) = 1040 px below the top.
     */
    public static void showToastCenter(@StringRes int message) {
        if(message == 0){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.52));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
    }

    /**
     * String twin of the resource-id showToastCenter, using the same 0.52 offset.
     */
    public static void showToastCenter(String message) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.52));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), ShowLongToast.SHORT);
    }

    /**
     * White weak layout at the CENTER offset with the short duration.
     */
    public static void showWhiteToast(String message){
        if(TextUtils.isEmpty(message)){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
    }

    public static void showWhiteToast(@StringRes int message){
        if(message == 0){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_white_weak, message, false), ShowLongToast.SHORT);
    }

    /**
     * CENTER offset and black weak layout, with the caller's duration.
     */
    public static void showToast(String message,ShowLongToast showLongToast) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
    }

    /**
     * Resource-id twin of the String overload above; an id of 0 returns early.
     */
    public static void showToast(@StringRes int message,ShowLongToast showLongToast) {
        if(message == 0){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_black_weak, message, false), showLongToast);
    }

    /**
     * White weak layout at the CENTER offset, with the caller's duration.
     */
    public static void showWhiteToast(String message,ShowLongToast showLongToast){
        if(TextUtils.isEmpty(message)){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_white_weak, message, false), showLongToast);
    }

    /**
     * Resource-id twin of the white overload above; an id of 0 returns early.
     */
    public static void showWhiteToast(@StringRes int message,ShowLongToast showLongToast){
        if(message == 0){
            return;
        }
        setGravity(Gravity.TOP, 0, (int) (ToastUtils.getScreenHeight(AppContextHolder.getContext()) * 0.3572519f));
        ToastUtils.showCustomToast(ToastUtils.getCustomView(R.layout.view_toast_white_weak, message, false), showLongToast);
    }


    /**
     * Maps the enum to the platform duration. Only LONG gives Toast.LENGTH_LONG; SHORT and null
     * both give Toast.LENGTH_SHORT.
     */
    private static void showCustomToast(View view,ShowLongToast showLongToast) {
        show(view, showLongToast == ShowLongToast.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * Plain-text variant. On the main thread it cancels the previous toast and builds a standard
     * toast with Toast.makeText. It restyles the android.R.id.message TextView with any set text
     * color and size, then applies the stored placement and the background through the
     * two-argument setBg.
     */
    private static void show(final CharSequence text, final int duration) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                //取消吐司
                cancel();
                Toast toast = Toast.makeText(AppContextHolder.getContext(), text, duration);
                // Recorded before show() so that cancel on the next call can reach this toast.
                lastToast = new WeakReference<>(toast);
                TextView tvMessage = toast.getView().findViewById(android.R.id.message);
                if (textColor != -0x1000001) {
                    tvMessage.setTextColor(textColor);
                }
                if (textSize != -1) {
                    tvMessage.setTextSize(textSize);
                }
                // The stored placement is applied only once setGravity has run. The public entry
                // points always pass an xOffset of 0, which on its own passes this test.
                if(gravity != -1 ||xOffset != -1 || yOffset != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                setBg(toast, tvMessage);
                toast.show();
            }
        });
    }

    /**
     * View variant used by every public entry point. The placement is taken from the calling
     * thread when show is called; styling is read when the posted task runs on the main thread.
     * A null view still cancels the previous toast but shows nothing.
     */
    private static void show(final View view, final int duration) {
        final int[] stored = callerPlacement.get();
        final int[] placement = stored != null ? stored : new int[]{gravity, xOffset, yOffset};
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                //取消吐司
                cancel();
                if (view != null) {
                    Toast toast = new Toast(AppContextHolder.getContext());
                    lastToast = new WeakReference<>(toast);
                    toast.setView(view);
                    // The duration is a platform constant from showCustomToast, either
                    // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
                    toast.setDuration(duration);
                    if(placement[0] != -1 ||placement[1] != -1 || placement[2] != -1) {
                        toast.setGravity(placement[0], placement[1], placement[2]);
                    }
                    setBg(toast);
                    toast.show();
                }
            }
        });
    }

    /**
     * Styles the toast's root view. backgroundRes replaces the background outright. Otherwise a
     * set backgroundColor tints the existing background with SRC_IN, which keeps its alpha shape
     * and swaps only the color. If there is no background, a plain ColorDrawable is installed
     * instead.
     */
    private static void setBg(final Toast toast) {
        View toastView = toast.getView();
        if (backgroundRes != -1) {
            toastView.setBackgroundResource(backgroundRes);
        } else if (backgroundColor != -0x1000001) {
            Drawable tvToastBg = toastView.getBackground();
            if (tvToastBg != null) {
                tvToastBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                // View.setBackground exists only from API 16 (JELLY_BEAN); older releases need
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    toastView.setBackground(new ColorDrawable(backgroundColor));
                } else {
                    toastView.setBackgroundDrawable(new ColorDrawable(backgroundColor));
                }
            }
        }
    }

    /**
     * Variant for text toasts that also handles the message TextView. With a resource background,
     * the TextView is made transparent so only the root background shows. With a color, whichever
     * of the root and TextView backgrounds exists is tinted, preferring the root and clearing the
     * TextView when both exist. When neither has a background, the root gets a flat color.
     */
    private static void setBg(final Toast toast, final TextView tvToast) {
        View toastView = toast.getView();
        if (backgroundRes != -1) {
            toastView.setBackgroundResource(backgroundRes);
            tvToast.setBackgroundColor(Color.TRANSPARENT);
        } else if (backgroundColor != -0x1000001) {
            Drawable tvToastBg = toastView.getBackground();
            Drawable tvMsgBg = tvToast.getBackground();
            if (tvToastBg != null && tvMsgBg != null) {
                tvToastBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                tvToast.setBackgroundColor(Color.TRANSPARENT);
            } else if (tvToastBg != null) {
                tvToastBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (tvMsgBg != null) {
                tvMsgBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(backgroundColor);
            }
        }
    }

}
