// Stand-in for the camera library's use-case config builder.
package camera;
import cameraconfig.ConfigStore;
import cameraconfig.MutableOptions;
public class ConfigEditor implements cameraconfig.ConfigSnapshot {
    public final int kind;
    public final MutableOptions options = new MutableOptions();
    public ConfigEditor(int kind, ConfigStore from) { this.kind = kind; if (from != null) options.putAll(from.values); }
    public ConfigStore getConfig() { return new ConfigStore(options); }
}
