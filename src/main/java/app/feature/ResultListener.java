/*
 * Callback that hands a ResultCode to its one method, onResult.
 */
package app.feature;

import app.api.ResultCode;

public interface ResultListener {
    void onResult(ResultCode resultCode);
}
