// Stand-in for the media library's session configuration.
package config; public interface Config {}
