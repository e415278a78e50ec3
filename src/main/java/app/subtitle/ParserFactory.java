/*
 * Checks a MediaFormat and creates a CueParser for it, and reports its cue behaviour as an int.
 */
package app.subtitle;

import app.format.MediaFormat;

public interface ParserFactory {
    boolean supports(MediaFormat f);

    int getCueBehavior(MediaFormat f);

    CueParser createParser(MediaFormat f);
}
