/*
 * Detects an on-screen navigation bar by comparing the display's usable size with its real size.
 * It reports the bar's height from the platform dimension only when a bar is detected. Both
 * methods return false or 0 on a null activity or on any exception.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

public class NavigationBarUtils {

    /**
     * 检测是否有底部导航
     */
    public static boolean checkHasNavigationBar(Activity activity)
    {
        if(activity == null) return false;

        try
        {
            // When Util.MANUFACTURER equals "Xiaomi" and the global setting force_fsg_nav_bar is nonzero, no
            // bar is reported and nothing is measured.
            if("Xiaomi".equals(com.google.android.exoplayer2.util.Util.MANUFACTURER)){
                int value = Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar",0);
                if(value != 0) return false;
            }
            WindowManager windowManager = activity.getWindowManager();
            Display d = windowManager.getDefaultDisplay();

            Point displaySize = new Point();
            Point realSize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realSize);

            // getSize leaves out system decoration areas while getRealSize includes them, so
            // differing heights mean a bar; only y values are compared.
            return realSize.y != displaySize.y;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取底部导航栏高度
     * */
    public static int getNavigationBarHeight(Activity activity) {
        if(activity == null) return 0;

        try {
            int result = 0;
            Resources res = activity.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // A zero identifier means the platform dimension was not found, so the result stays 0.
            if(resourceId > 0 ) {
                //检查是否有底部导航栏
                if(checkHasNavigationBar(activity)){
                    result = res.getDimensionPixelSize(resourceId);
                }
            }
            return result;
        }
        catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }
}
