// Stand-in for gpuimage-plus's CGEImageHandler (the native GL image processor, not served by any
// registry): ImageGLSurfaceView has one once its surface exists (here: once it is attached).
package org.wysaid.nativePort;

public class CGEImageHandler {
}
