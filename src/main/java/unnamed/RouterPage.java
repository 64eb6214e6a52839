/*
 * One entry of the native route table: the ARouter path (without its leading slash, e.g.
 * "taurus/AboutUsActivity") of the screen a sysato://page/<key> link opens.
 */
package unnamed;

public class RouterPage {

    public final String path;

    public RouterPage(String path) {
        this.path = path;
    }
}
