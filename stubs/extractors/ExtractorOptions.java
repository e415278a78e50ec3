// Stand-in for the media library's extractor settings.
package extractors;
public final class ExtractorOptions {
    public final int flags, mode; public final lists.ItemList formats;
    public ExtractorOptions(int flags, lists.ItemList formats, int mode) { this.flags = flags; this.formats = formats; this.mode = mode; }
}
