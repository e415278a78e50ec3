// Stand-in for the collections library's empty text.
package common; public final class TextConstants { public static final String DEFAULT = ""; }
