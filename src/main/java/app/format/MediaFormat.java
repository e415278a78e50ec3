/*
 * Immutable pair of a MIME type and an initialization data list, and either one may be null.
 */
package app.format;

import java.util.List;

public class MediaFormat {
    public final String mimeType;
    public final List initData;

    public MediaFormat(String mimeType, List initData) {
        this.mimeType = mimeType;
        this.initData = initData;
    }
}
