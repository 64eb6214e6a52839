/*
 * Names of the query parameters of a hierarchical Uri, in query order, each once.
 */
package unnamed;

import android.net.Uri;

import java.util.Set;

public class UriQueryHelper {

    public static Set<String> getQueryParameterNames(Uri uri) {
        return uri.getQueryParameterNames();
    }
}
