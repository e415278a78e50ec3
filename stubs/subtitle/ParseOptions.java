// Stand-in for the media library's subtitle parser output options.
package subtitle; public class ParseOptions {}
