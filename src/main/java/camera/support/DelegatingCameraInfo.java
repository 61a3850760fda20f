/*
 * Presents a camera capture result as an ImageInfo. The tag bundle, EXIF data and timestamp are
 * read from the wrapped result on each call, while the rotation is fixed.
 */
package camera.support;

import androidx.camera.core.ImageInfo;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;

import androidx.camera.core.impl.utils.ExifData;

public final class DelegatingCameraInfo implements ImageInfo {
    public final CameraCaptureResult delegate;

    public DelegatingCameraInfo(CameraCaptureResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public final TagBundle getTagBundle() {
        return delegate.getTagBundle();
    }

    @Override
    public final void populateExifData(ExifData.Builder builder) {
        delegate.populateExifData(builder);
    }

    @Override
    public final int getRotationDegrees() {
        // Rotation is not taken from the delegate, so every image seen through this wrapper
        // reports 0 degrees.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }
}
