/*
 * Captures an activity window or a view into bitmaps, and writes bitmaps as PNG files under
 * external storage before asking the media scanner to index them. Capture and saving are
 * independent: callers pass the bitmap from a capture method to one of the saveToFile variants.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import com.sysato.utils.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 工具类
 */
public class ScreenShotUtil {
    /**
     * Holds the single scanner connection; each albumScanNotity call replaces it, so only the
     * latest request stays connected.
     */
    public static MediaScannerConnection scanConnection;

    // 获取指定Activity的屏幕快照
    public static Bitmap shotScreen(Activity activity) {
        // Returns null for a missing or finishing activity rather than drawing a window that is
        // being torn down.
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        View v = activity.getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // Copies the cached drawing before the cache is disabled and destroyed, because
        // destroyDrawingCache releases the cache bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0,
                v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Draws the view at its laid-out size; a view with zero width or height makes
     * Bitmap.createBitmap throw.
     */
    public static Bitmap screenShots(View view) {
        //生成相同大小的图片
        Bitmap temBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(temBitmap);
        //把view中的内容绘制在画布上
        view.draw(canvas);
        return temBitmap;
    }


    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // The height is the sum of the children's heights, so content scrolled out of sight is
        // included. Each child's background is set to white and stays that way after the capture.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Same result as screenShots: one ARGB_8888 bitmap at the view's current size.
     */
    public static Bitmap getBitmapByView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves under DCIM/fitness on external storage; saveFileToCamera uses DCIM/Camera instead.
     */
    public static String saveToFile(Context context, Bitmap bitmap) {
        String fileFolderPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/DCIM/fitness";
        return saveToFile(context, fileFolderPath, bitmap);
    }

    public static String saveFileToCamera(Context context, Bitmap bitmap) {
        String fileFolderPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/DCIM/Camera/";
        return saveToFile(context, fileFolderPath, bitmap);
    }

    public static String saveToFile(Context context, String dir, Bitmap bitmap) {
        // 文件夹路径
        String current = String.valueOf(System.currentTimeMillis());
        File folder = new File(dir);
        // Returns null when the folder is missing and cannot be created.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // 文件路徑
        String fileAbsolutePath = folder.getAbsolutePath() + "/fitnessSharePicture"
                + current + ".png";
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(fileAbsolutePath);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            //采用MediaScanner自己扫描刷新相册
            albumScanNotity(fileAbsolutePath);

            // Besides the scanner connection, a scan broadcast is sent for the exact saved file so
            // that it appears in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(fileAbsolutePath));
            intent.setData(uri);
            context.sendBroadcast(intent);

            // Returns the absolute path on success; after an IOException the method falls through
            // to return null.
            return fileAbsolutePath;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Disconnects any earlier connected scanner, then connects a new one that scans when connected
     * and disconnects itself when the scan completes.
     */
    private static void albumScanNotity(final String albumName) {
        //如果存在则取消之前的扫描请求
        if (scanConnection != null && scanConnection.isConnected()) {
            scanConnection.disconnect();
            scanConnection = null;
        }

        //新建扫描连接对象
        scanConnection = new MediaScannerConnection(AppContextHolder.getContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                //连接后使用单个文件路径扫描单个文件
                scanConnection.scanFile(albumName, "image/png");
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                scanConnection.disconnect();
            }
        });
        scanConnection.connect();
    }

}
