// Stand-in for the media library's DRM session.
package session; public interface SessionHandler {}
