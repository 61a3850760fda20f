package camera.support;

import image.ImageMetadata;

import capture.CaptureOutcome;
import capture.CaptureTags;

import exif.ExifRecord;

/**
 * Passes all metadata through to the capture outcome except rotation.
 */
public final class DelegatingCameraInfo implements ImageMetadata {
    public final CaptureOutcome delegate;

    public DelegatingCameraInfo(CaptureOutcome delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CaptureTags getTags() {
        return delegate.getTags();
    }

    @Override
    public final void populateExif(ExifRecord.Builder builder) {
        delegate.populateExif(builder);
    }

    @Override
    public final int getRotationDegrees() {
        // Always 0, whatever rotation the delegate carries.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }
}
