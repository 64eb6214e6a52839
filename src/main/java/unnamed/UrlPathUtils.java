/*
 * Reduces a link to its path without the leading slash and without query or fragment, e.g.
 * "sysato://page/about_us?x=1" gives "about_us"; a plain "about_us" stays as it is.
 */
package unnamed;

import android.net.Uri;

public class UrlPathUtils {

    public static String exactPathFromUrl(String url) {
        if (url == null) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }
}
