// Stand-in for the media library's parser of a loaded URI.
package upstream; import android.net.Uri; import datasource.SourceInputStream;
public interface UriParser { Object parseFromUri(Uri uri, SourceInputStream in) throws java.io.IOException; }
