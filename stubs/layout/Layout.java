// Stand-in for the media library's track group holder.
package layout; public final class Layout { public final Object value; public Layout(Object value) { this.value = value; } }
