// Stand-in for the media library's peekable input; peekFully throws EOFException at the end.
package extract; public interface PeekableInput { void peekFully(byte[] target, int offset, int length); void resetPeek(); void advancePeek(int length); }
