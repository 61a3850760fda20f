package camera.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import consumers.ValueConsumer;

/** Releases a surface and its texture once the result arrives. */
public final class SurfaceReleaser implements ValueConsumer {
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
