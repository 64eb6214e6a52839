/*
 * Process-wide message registry between view models and screens, keyed by recipient. Base
 * screens unregister their view model when they are destroyed, so nothing keeps a dead view
 * model; in this app nothing registers with it.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public class Messenger {

    private static final Messenger defaultInstance = new Messenger();

    private final Map<Object, Object> recipients = new WeakHashMap<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    public synchronized void unregister(Object recipient) {
        if (recipient != null) {
            recipients.remove(recipient);
        }
    }
}
