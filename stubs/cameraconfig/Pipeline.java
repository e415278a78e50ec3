// Stand-in for the camera library's attached camera.
package cameraconfig; public interface Pipeline { ConfigStore getCameraInfo(); }
