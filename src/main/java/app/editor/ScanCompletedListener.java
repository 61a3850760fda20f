/*
 * Logs at info level under the tag "TAG" the path and content Uri reported when the media scanner
 * finishes a file; no state changes.
 */
package app.editor;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the end of a media scan started after an image was written.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Scanned " + path + " as " + uri);
    }
}
