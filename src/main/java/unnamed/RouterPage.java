/*
 * One entry of the native route table: the ARouter path (without its leading slash, e.g.
 * "taurus/AboutUsActivity") of the screen a sysato://page/<key> link opens, or a PageNavigator
 * that takes the link instead.
 */
package unnamed;

import com.sysato.router.PageNavigator;

public class RouterPage {

    public final String path;
    public final PageNavigator navigator;

    public RouterPage(String path) {
        this(path, null);
    }

    public RouterPage(String path, PageNavigator navigator) {
        this.path = path;
        this.navigator = navigator;
    }
}
