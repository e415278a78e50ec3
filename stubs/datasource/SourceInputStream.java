// Stand-in for the media library's input stream over a data source.
package datasource; import java.io.InputStream;
public class SourceInputStream extends java.io.FilterInputStream { public SourceInputStream(InputStream in) { super(in); } }
