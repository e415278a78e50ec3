// Stand-in for the media library's session event callback.
package config; public interface ConfigCallback {}
