/*
 * Holds only LinePath, which pairs a Path with its Paint. Both references are stored as given, so
 * later changes to either object show when the stroke is drawn.
 */
package brush;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Brush strokes: a committed stroke keeps its path and the paint it was drawn with.
 */
public final class BrushDrawingView {

    public static final class LinePath {
        public final Path path;
        public final Paint paint;

        public LinePath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
