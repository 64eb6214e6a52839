/*
 * Holds a matrix together with the buffer size it applies to, and builds matrices that stretch the
 * unit square onto a given rectangle.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

/**
 * Stores a transformation matrix together with the buffer size it applies to.
 */
public class ViewTransform {

    final Matrix matrix;
    final Size bufferSize;

    public ViewTransform(Matrix matrix, Size bufferSize) {
        this.matrix = matrix;
        this.bufferSize = bufferSize;
    }

    /**
     * 将映射到unit rect的Matrix转换为映射到buffer rect[0, bufferWidth] [0, bufferHeight].
     * unit rect转换为映射buffer rect相当于乘以bufferSize
     *
     * @param unitRect 映射到的rect
     */
    public static Matrix getNormalizedToBuffer(Rect unitRect) {
        RectF bounds = new RectF(unitRect);
        return createFitMatrix(bounds);
    }

    private static final RectF UNIT_RECT = new RectF(0, 0, 1, 1);

    static Matrix createFitMatrix(RectF bounds) {
        Matrix matrix = new Matrix();
        // FILL scales x and y independently, so for a 1920 by 1080 rect the point (0.5, 0.5) maps
        // to (960, 540).
        matrix.setRectToRect(UNIT_RECT, bounds, Matrix.ScaleToFit.FILL);
        return matrix;
    }

}
