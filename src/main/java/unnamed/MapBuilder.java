/*
 * Chainable wrapper that fills a HashMap through put and putAll and hands it out from build.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 支持链式调用，简化Map集合的编写
 */
public class MapBuilder<K,V> {

    private Map<K, V> map;

    public MapBuilder(){
        map = new HashMap<>();
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public MapBuilder<K, V> putAll(Map<K, V> mm) {
        map.putAll(mm);
        return this;
    }

    public Map<K, V> build() {
        // Returns the live map, not a copy.
        return map;
    }
}
