// Stand-in for the camera library's use case and its configs.
package camera;
import cameraconfig.ConfigSnapshot;
import cameraconfig.ConfigStore;
import cameraconfig.Pipeline;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
public class CaptureState {
    public final int editorKind;
    public ConfigStore currentConfig, useCaseConfig, extendedConfig, cameraConfig;
    public Pipeline camera;
    public final List<Runnable> listeners = new ArrayList<>();
    public CaptureState(int editorKind, ConfigStore config) { this.editorKind = editorKind; currentConfig = useCaseConfig = config; }
    public ConfigSnapshot getConfigBuilder(ConfigStore config) { return new ConfigEditor(editorKind, config); }
    public Pipeline getCamera() { return camera; }
    // Later parts win: camera info, camera defaults, extended config, then the use case's own config.
    public ConfigStore mergeConfigs(ConfigStore info, ConfigStore extended, ConfigStore defaults) {
        HashMap<Object, Object> m = new HashMap<>();
        for (ConfigStore c : new ConfigStore[] {info, defaults, extended, useCaseConfig}) if (c != null) m.putAll(c.values);
        return new ConfigStore(m);
    }
    public void notifyConfigChanged() { for (Runnable l : listeners) l.run(); }
}
