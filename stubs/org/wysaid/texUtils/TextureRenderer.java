// Stand-in for gpuimage-plus's TextureRenderer (a GL renderer, not served by any registry): only
// its Viewport, the rectangle an image is drawn into.
package org.wysaid.texUtils;

public abstract class TextureRenderer {
    public static class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;

        public Viewport() {
        }

        public Viewport(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
