// Stand-in for gpuimage-plus's CGEImageHandler (the native GL image processor, not served by any
// registry): ImageGLSurfaceView has one once its surface exists (here: once it is attached). It
// keeps the address of the filter handed to it but renders nothing.
package org.wysaid.nativePort;

public class CGEImageHandler {
    private long filterAddress;

    public void setFilterWithAddres(long address) {
        this.filterAddress = address;
    }
}
