// Stand-in for the media library's parser error.
package common;
public class ParseError extends java.io.IOException {
  public ParseError(String message, Throwable cause) { super(message, cause); }
  public static ParseError wrap(Throwable cause, String message) { return new ParseError(message, cause); }
}
