// Stand-in for the media library's track group.
package common; public class Layout {}
