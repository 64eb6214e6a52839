/*
 * Bitmap helpers for the camera and share screens: turns a YUV_420_888 camera image into NV21 or
 * I420 bytes, NV21 bytes into a Bitmap, rotates (and for the front camera mirrors) a Bitmap, and
 * writes a Bitmap as JPEG into a new file in the app's cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class ImageUtils {
    public static final int COLOR_FormatI420 = 1;
    public static final int COLOR_FormatNV21 = 2;

    /**
     * Copies the three planes of a YUV_420_888 image, within its crop rect, into one array: the Y
     * plane, then U and V one after the other (I420) or interleaved V,U (NV21).
     */
    public static byte[] getDataFromImage(Image image, int colorFormat) {
        Rect crop = image.getCropRect();
        int width = crop.width();
        int height = crop.height();
        Image.Plane[] planes = image.getPlanes();
        byte[] data = new byte[width * height * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8];
        for (int i = 0; i < planes.length; i++) {
            int outOffset;
            int outStride;
            if (i == 0) {
                outOffset = 0;
                outStride = 1;
            } else if (colorFormat == COLOR_FormatI420) {
                outOffset = i == 1 ? width * height : width * height * 5 / 4;
                outStride = 1;
            } else {
                outOffset = i == 1 ? width * height + 1 : width * height;
                outStride = 2;
            }
            ByteBuffer buffer = planes[i].getBuffer();
            int rowStride = planes[i].getRowStride();
            int pixelStride = planes[i].getPixelStride();
            int shift = i == 0 ? 0 : 1;
            int w = width >> shift;
            int h = height >> shift;
            for (int row = 0; row < h; row++) {
                int base = ((crop.top >> shift) + row) * rowStride + (crop.left >> shift) * pixelStride;
                for (int col = 0; col < w; col++) {
                    data[outOffset] = buffer.get(base + col * pixelStride);
                    outOffset += outStride;
                }
            }
        }
        return data;
    }

    public static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * Rotates by degrees; mirror also flips horizontally (front camera). Null in, null out.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean mirror) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A new, empty .jpg file named by the current time in the external cache dir (the internal one
     * when there is none); null when it cannot be created.
     */
    public static File createFile(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            if (file.exists() && !file.delete()) {
                return null;
            }
            return file.createNewFile() ? file : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
