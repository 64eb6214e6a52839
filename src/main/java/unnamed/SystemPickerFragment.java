/*
 * Lets the user take or pick one image with the system camera, gallery and crop activities, then
 * returns a compressed copy as a File. select stores the callback, host, aspect ratio and flags
 * and requests camera and storage permissions; after three grants it opens the camera or gallery.
 * The request code chosen at launch routes each result: with cropping on, a capture or pick goes
 * to crop first, and every final image arrives under 34323 and goes to writeFile for copying and
 * compression on an IO thread. cameraUri is the shared output target, and the composite made in
 * select is disposed after the first report.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SystemPickerFragment extends Fragment {
    /**
     * Receives one onSuccess or onError per finished write, or dismiss on any cancelled screen;
     * startAlbum, startCamera and crop do nothing while it is null.
     */
    private PhotoPicker.PhotoCallback listener;
    private BaseActivity activity;
    /**
     * Output target shared between steps: set by startCamera to the capture file, then replaced by
     * crop with the crop output file. onActivityResult falls back to it whenever a result Intent
     * carries no data, which is how an image written through EXTRA_OUTPUT is found.
     */
    private Uri cameraUri;

    /**
     * Created fresh in select and holding both the permission and the write subscriptions, so one
     * dispose drops them together.
     */
    private CompositeDisposable disposables;
    private boolean useCamera;
    private boolean cropEnabled;
    /**
     * Grants seen in the current request; reset to 0 at the start and on any refusal, so it
     * reaches 3 only when all three arrive granted in a row.
     */
    private int grantedCount = 0;
    /**
     * Crop ratio, 1:1 unless select sets it; aspectX is a divisor in crop.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    private String title;

    /**
     * Overwrites all state from an earlier pick, including the crop ratio, and replaces the
     * composite before the permission request starts.
     */
    public void select(PhotoPicker.PhotoCallback listener, BaseActivity activity, boolean useCamera,
                       int aspectX, int aspectY, String title, boolean crop) {
        this.listener = listener;
        this.activity = activity;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.title = title;
        this.useCamera = useCamera;
        this.cropEnabled = crop;
        disposables = new CompositeDisposable();
        requestPermissions(useCamera);
    }

    /**
     * Granted: add one and return true. Refused with a rationale available: toast the
     * need-permission text. Refused without one: show the dialog leading to app settings. Both
     * refusals zero the count and return false so the caller stops for that emission.
     */
    private boolean checkPermissions(Permission permission, String content) {
        if (permission.granted) {
            grantedCount++;
        } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast(getString(R.string.f_select_image_need_permission, content));
            grantedCount = 0;
            return false;
        } else {
            showPermissionDialog(getString(R.string.f_select_image_need_permission, content));
            grantedCount = 0;
            return false;
        }
        return true;
    }

    /**
     * requestEach emits once per permission, so accept runs three times. Example: three grants
     * give counts 1, 2, 3 and only the third emission opens anything; a refused CAMERA resets to 0
     * and the next two grants stop at 2.
     */
    private void requestPermissions(final boolean useCamera) {
        grantedCount = 0;
        RxPermissions rxPermissions = new RxPermissions(this);
        Disposable subscribe = rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.name.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                            if (!checkPermissions(permission, getString(R.string.permission_camera))) {
                                return;
                            }
                        }
                        if (permission.name.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            if (!checkPermissions(permission, getString(R.string.permission_write_external_storage))) {
                                return;
                            }
                        }

                        if (permission.name.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (!checkPermissions(permission, getString(R.string.permission_write_external_storage))) {
                                return;
                            }
                        }
                        //全部权限发放之后再去操作
                        if (grantedCount == 3) {
                            if (useCamera) {
                                // requestManagerPermission always returns true, so the camera or
                                // gallery opens right after the third grant.
                                if (requestManagerPermission(10000)) {
                                    startCamera();
                                }
                            } else {
                                if (requestManagerPermission(10001)) {
                                    startAlbum();
                                }
                            }
                        }
                    }
                });
        // Kept in the composite so disposeComposite also ends this stream.
        disposables.add(subscribe);
    }

    /**
     * Opens the system image picker. With cropping on it uses 34321 so the pick is routed to crop;
     * otherwise 34323 sends it straight to writeFile. A failure to start, such as no matching
     * activity, reports open_album_fail.
     */
    private void startAlbum() {
        try {
            if (listener != null) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, cropEnabled ? 34321 : 34323);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onErrorCallback(R.string.open_album_fail);
        }
    }

    /**
     * The negative button only closes; the positive one opens the app's permission settings page.
     * The pick is not resumed, so the caller must run select again.
     */
    private void showPermissionDialog(String des) {
        new CommonDialog.Builder(activity)
                .setTitle(des)
                .setNegativeButton(R.string.common_not_allow, null)
                .setPositiveButton(R.string.common_allow, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        AppSettingsNavigator.goPermissionSettingPage(activity);
                    }
                }).show();
    }

    /**
     * Creates an empty temp file and asks the camera app to write into it through EXTRA_OUTPUT.
     * 34322 routes the capture to crop; 34323 sends it straight to writeFile. A null temp file
     * makes building the Uri throw, which ends in open_camera_fail.
     */
    private void startCamera() {
        try {
            if (listener != null) {
                File outputImage = createTempFile();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From API level N a FileProvider Uri with read and write grants is handed to the
                // camera app, since a file Uri may not leave the app there; older levels pass the
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraUri = FileProvider.getUriForFile(activity,
                            "com.sysato.taurus.international.fileprovider", outputImage);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    cameraUri = Uri.fromFile(outputImage);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intent, cropEnabled ? 34322 : 34323);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onErrorCallback(R.string.open_camera_fail);
        }
    }

    /**
     * Asks an activity for the com.android.camera.action.CROP action to write a JPEG into a new
     * temp file, which becomes cameraUri; the result returns under 34323. originalUri is already
     * held as a parameter, so reassigning cameraUri does not lose a camera source. Any failure,
     * including no crop handler, reports handle_image_fail.
     */
    private void crop(Uri originalUri, boolean isCamera) {
        try {
            if (listener != null) {
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraUri = FileProvider.getUriForFile(activity,
                            "com.sysato.taurus.international.fileprovider", createTempFile());
                    // A camera source is this app's own FileProvider Uri, so only then are read
                    // and write grants added for the crop activity.
                    if (isCamera) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                } else {
                    cameraUri = Uri.fromFile(createTempFile());
                }
                // Some source Uris are swapped through PhotoPicker's helpers before being set as
                // the crop input.
                if (PhotoPicker.isNewGooglePhotosUri(originalUri)) {
                    originalUri = PhotoPicker.getNewGooglePhotoRealUri(originalUri);
                }
                intent.setDataAndType(originalUri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
                intent.putExtra("outputX", 800);
                // Height follows the ratio with integer division: 4:3 gives 800*3/4 = 600, 16:9
                // gives 450, 1:1 gives 800. An aspectX of 0 throws ArithmeticException, caught
                // below as handle_image_fail.
                intent.putExtra("outputY", 800 * aspectY / aspectX);
                intent.putExtra("scale", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // With return-data false the cropped image is delivered through EXTRA_OUTPUT, so
                // onActivityResult may find no data and fall back to cameraUri.
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("scaleUpIfNeeded", true);
                intent.putExtra("noFaceDetection", true);
                // The intent flags cover the data Uri, not the EXTRA_OUTPUT target, so every
                // package that can handle the crop action is granted read and write access to
                // cameraUri directly.
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : list) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, cameraUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                startActivityForResult(intent, 34323);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onErrorCallback(R.string.handle_image_fail);
        }
    }

    //图片压缩与写入都在子线程进行
    private void writeFile(final Uri contentUri) {
        // With no live host there is nowhere to show progress, so the method returns without
        // calling the listener.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        
        // Shown on the main thread; each consumer below dismisses it only if the activity is still
        // alive.
        activity.showDialog();
        // compressImage runs on the IO scheduler and catches its own errors; whether it fails by
        // returning null or by an error in the chain, the listener gets handle_image_fail on the
        // main thread.
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                //调用写入函数
                emitter.onNext(compressImage(contentUri));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        if (activity != null && !activity.isFinishing()) {
                            activity.dismissDialog();
                        }
                        if (file != null) {
                            onSuccessCallback(file);
                        } else {
                            onErrorCallback(R.string.handle_image_fail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (activity != null && !activity.isFinishing()) {
                            activity.dismissDialog();
                        }
                        onErrorCallback(R.string.handle_image_fail);
                    }
                });
        // If an earlier report already disposed the composite, add disposes this job at once.
        disposables.add(subscribe);
    }

    /**
     * Folder by API level: external cache dir from R upward, AppPaths.UPLOAD_DIR below. The file
     * is named by current milliseconds and a random id plus .jpg, a leftover of that name is
     * deleted, and null comes back when the folder is missing or mkdirs, delete or createNewFile
     * fails.
     */
    private File createTempFile() throws Exception {
        File folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = activity.getExternalCacheDir();
        } else {
            folder = new File(AppPaths.uploadDir);
        }
        if (folder != null) {
            File tempFile = new File(folder, System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg");
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return null;
                }
            }

            if (tempFile.exists()) {
                boolean del = tempFile.delete();
                if (!del) {
                    return null;
                }
            }
            boolean create = tempFile.createNewFile();
            if (!create) {
                return null;
            }
            return tempFile;
        }
        return null;
    }

    /**
     * resultCode是可以获取到的消息，通过比对是否是success或者cancel来执行操作
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From API level R, with all-files access held, request codes 10000 and 10001 reopen the
        // camera or gallery and return before result routing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (requestCode == 10000) {
                    startCamera();
                    return;
                }
                if (requestCode == 10001) {
                    startAlbum();
                    return;
                }
            }
        }
        // Routing by request code: 34321 (gallery with crop) and 34322 (camera with crop) go to
        // crop, 34323 (no crop, or a finished crop) goes to writeFile. In every case the result's
        // data Uri wins and cameraUri is the fallback, e.g. a capture written through EXTRA_OUTPUT
        // returns no data and uses the temp file.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 34321://截图前
                    Uri uri1;
                    if (data != null && data.getData() != null) {
                        uri1 = data.getData();
                    } else {
                        uri1 = cameraUri;
                    }
                    // false: a gallery Uri gets no extra grant flags on the crop intent.
                    crop(uri1, false);
                    break;
                case 34322://拍照截图
                    Uri uri2;
                    if (data != null && data.getData() != null) {
                        uri2 = data.getData();
                    } else {
                        uri2 = cameraUri;
                    }
                    crop(uri2, true);
                    break;
                case 34323://写入sdcard
                    //写入file目录
                    Uri uri3;
                    if (data != null && data.getData() != null) {
                        uri3 = data.getData();
                    } else {
                        uri3 = cameraUri;
                    }
                    writeFile(uri3);
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel from any step, including the crop screen, ends the run through dismiss
            // without disposing the composite.
            if (listener != null) {
                listener.dismiss();
            }
        }
    }

    /**
     * Runs on the IO thread. Copies the source into a fresh temp file in 1 KB chunks, flushes,
     * then has ImageCompressor write a compressed version into a second temp file and returns it.
     * Any exception, including a null temp file or input stream, gives null; both streams are
     * closed in finally.
     */
    private File compressImage(Uri fileUri) {
        File tempFile = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            tempFile = createTempFile();
            in = activity.getContentResolver().openInputStream(fileUri);
            out = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            //压缩文件
            ImageCompressor compressor = new ImageCompressor();
            tempFile = compressor.compressToFile(tempFile, createTempFile());
        } catch (Exception e) {
            e.printStackTrace();
            tempFile = null;
        } finally {
            StreamUtils.closeQuietly(in, out);
        }
        return tempFile;
    }

    //不申请所有文件访问权限，直接放行
    private boolean requestManagerPermission(int request) {
        // Constant true keeps the gate in requestPermissions open, so no all-files access screen
        // is ever started from there.
        return true;
    }

    /**
     * msg is a string resource id. Reporting disposes the composite, so later subscriptions are
     * dropped until select makes a new one.
     */
    private void onErrorCallback(int msg) {
        if (listener != null) {
            listener.onError(msg);
        }
        disposeComposite();
    }

    /**
     * Passes useCamera so the caller knows the source, then ends the run like onErrorCallback.
     */
    private void onSuccessCallback(File file) {
        if (listener != null) {
            listener.onSuccess(file, useCamera);
        }
        disposeComposite();
    }


    /**
     * The null check covers a report before select ran; the isDisposed check makes repeated
     * reports harmless.
     */
    private void disposeComposite() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
