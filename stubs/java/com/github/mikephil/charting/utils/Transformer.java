/* Stand-in for MPAndroidChart (not served by the registry): only the members this app calls; drawing is plain. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Maps values (x, y) to pixels of the content rectangle; y grows upwards. */
public class Transformer {
    private final Matrix mMatrix = new Matrix();

    /** Maps xMin..xMin+xRange and yMin..yMin+yRange onto the content rectangle. */
    public void prepareMatrix(ViewPortHandler handler, float xMin, float xRange, float yMin, float yRange) {
        mMatrix.setTranslate(-xMin, -yMin);
        mMatrix.postScale(handler.contentWidth() / (xRange == 0 ? 1 : xRange), -handler.contentHeight() / (yRange == 0 ? 1 : yRange));
        mMatrix.postTranslate(handler.contentLeft(), handler.contentBottom());
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrix.mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrix);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /** Pixel x, y pairs of the entries from index from to index to. */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, Math.min(to, data.getEntryCount() - 1) - from + 1);
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = data.getEntryForIndex(j + from);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * phaseY;
        }
        pointValuesToPixel(pts);
        return pts;
    }
}
