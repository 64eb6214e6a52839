/*
 * Prepares images picked by the user. crop launches a system crop activity that writes into a new
 * temp file and returns that file's URI. compressImage copies a content URI into a temp file and
 * then compresses it into a second temp file. createTempFile supplies both kinds of file and picks
 * its directory by API level.
 */
package com.sysato.taurus.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import unnamed.AppPaths;
import unnamed.ImageCompressor;
import unnamed.StreamUtils;

public class ImageUtils {

    public static Uri crop(Activity activity, Uri uri, boolean isUriWrite, int crop_x, int crop_y) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri output;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                output = FileProvider.getUriForFile(activity, "com.sysato.taurus.international.fileprovider", ImageUtils.createTempFile(activity));
                if(isUriWrite) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else {
                output = Uri.fromFile(ImageUtils.createTempFile(activity));
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", crop_x);
            intent.putExtra("aspectY", crop_y);
            intent.putExtra("outputX", 800);
            // The output height keeps the requested aspect ratio in integer math. For example,
            // crop_x 4 and crop_y 3 give 800 * 3 / 4 = 600. A crop_x of 0 throws, and the catch
            // below then returns null.
            intent.putExtra("outputY", 800 * crop_y / crop_x);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("noFaceDetection", true);
            // Every activity that can handle the crop intent is granted read and write access to
            // the output URI, since the system picks which one runs.
            List resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Iterator iterator = resInfoList.iterator();
            while (iterator.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, output, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // The caller keeps the returned URI so it can read the cropped image once the activity
            // result arrives. Null means any step failed.
            activity.startActivityForResult(intent, 34323);
            return output;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static File compressImage(Activity activity, Uri uri) {
        File compressFile = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // A null temp file makes the FileOutputStream constructor throw, so that case ends in
            // the catch and null is returned.
            File file = createTempFile(activity);
            is = activity.getContentResolver().openInputStream(uri);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length = -1;
            // Copies the source stream in 1 KB chunks into the first temp file, which becomes the
            // compressor's input.
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            ImageCompressor compressor = new ImageCompressor();
            compressFile = compressor.compressToFile(file, createTempFile(activity));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether the copy succeeded or not.
            StreamUtils.closeQuietly(is, fos);
        }
        // This is null if copying or compression threw.
        return compressFile;
    }

    public static File createTempFile(Activity activity) throws Exception {
        File dir = null;
        // API 30 and above use the app's external cache directory. Older versions use
        // AppPaths.uploadDir, and that directory is created when it is missing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            dir = activity.getExternalCacheDir();

        } else {
            dir = new File(AppPaths.uploadDir);
        }
        if (dir != null) {
            long time = System.currentTimeMillis();
            // The file is named after the current time in milliseconds plus a random id. An
            // existing file with the same name is deleted so createNewFile can succeed. Null is
            // returned on any failed step.
            File file = new File(dir, time + "_" + UUID.randomUUID() + ".jpg");
            if (!dir.exists()) {
                boolean success = dir.mkdirs();
                if (!success) return null;
            }
            if (file.exists()) {
                boolean success = file.delete();
                if (!success) return null;
            }
            boolean isSuccess = file.createNewFile();
            if (isSuccess) {
                return file;
            }
        }
        return null;
    }

}
