package util;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory values handed from one screen to the next under a key.
 */
public class DataCache {
    private static final DataCache INSTANCE = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
