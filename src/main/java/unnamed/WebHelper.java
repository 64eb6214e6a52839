/*
 * Helpers for WebView content: one feeds an HTML string to a WebView as Base64 data, and the other
 * tests whether a string starts with an http or https scheme.
 */
package unnamed;

import android.util.Base64;
import android.webkit.WebView;

import com.sysato.taurus_base.log.PageTracker;
import com.sysato.utils.StringUtils;

public class WebHelper {

    /**
     * 用Base64编码加载Web页面
     *
     * @param msg
     * @param webView
     */
    public static void loadH5Base64(String msg, WebView webView) {
        if (StringUtils.isEmpty(msg)) {
            PageTracker.INSTANCE.track("load H5 failed data: " + msg, null);
        } else {
            // msg.getBytes uses the platform default charset, which is UTF-8 on Android and
            // matches the charset declared to loadData.
            String base64Content = Base64.encodeToString(msg.getBytes(), Base64.NO_PADDING);
            webView.loadData(base64Content, "text/html;charset=UTF-8", "base64");
        }
    }

    /**
     * check is real web action
     *
     * @param url
     * @return
     */
    public static boolean checkWebUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
