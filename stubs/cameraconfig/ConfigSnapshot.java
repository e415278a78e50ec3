// Stand-in for the camera library's config builder type.
package cameraconfig; public interface ConfigSnapshot {}
