/*
 * A callback that, when handed any result, releases a Surface and then its SurfaceTexture, in that
 * order. The result value itself is ignored, so only the call matters.
 */
package camera.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

/** Releases a surface and its texture once the result arrives. */
public final class SurfaceReleaser implements Consumer {
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void accept(Object result) {
        surface.release();
        surfaceTexture.release();
    }
}
