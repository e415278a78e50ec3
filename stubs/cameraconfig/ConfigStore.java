// Stand-in for the camera library's read-only config.
package cameraconfig;
import java.util.HashMap;
import java.util.Map;
public class ConfigStore {
    public static final String ROTATION_KEY = "targetRotation", MIRROR_KEY = "mirrorRotation", TARGET_SIZE_KEY = "targetSize";
    public final Map<Object, Object> values;
    public ConfigStore(Map<Object, Object> values) { this.values = new HashMap<>(values); }
    public Object retrieve(Object key, Object def) { return values.containsKey(key) ? values.get(key) : def; }
    public int getRotation(int def) { return (Integer) retrieve(ROTATION_KEY, def); }
}
