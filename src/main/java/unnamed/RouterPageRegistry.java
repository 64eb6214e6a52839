/*
 * Process-wide native route table, filled by CommandRouter.init: route key -> RouterPage.
 * findClassByPath never returns null; an unknown key gives a page whose path is null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RouterPageRegistry {

    private static final RouterPage NONE = new RouterPage(null);
    private static final Map<String, RouterPage> pages = new ConcurrentHashMap<>();

    private RouterPageRegistry() {
    }

    public static void map(Map<String, RouterPage> params) {
        if (params != null) {
            pages.putAll(params);
        }
    }

    public static RouterPage findClassByPath(String key) {
        RouterPage page = key == null ? null : pages.get(key);
        return page != null ? page : NONE;
    }
}
