// Stand-in for the media library's default session configuration.
package defaults; public class DefaultConfig implements config.Config { public final int code; public final float ratio; public final boolean flag; public DefaultConfig(int code, float ratio, boolean flag) { this.code = code; this.ratio = ratio; this.flag = flag; } }
