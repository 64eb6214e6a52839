/*
 * Lets the user take or pick one image with the PictureSelector library and hands back a
 * compressed copy as a File. select stores the callback, host activity and flags, then requests
 * camera and both storage permissions; only after three counted grants does it open the library
 * camera or gallery. The pick returns in onActivityResult, where the first item's crop path (or,
 * without one, its compressed or original path) becomes a Uri for writeFile, which copies and
 * compresses it on an IO thread and reports on the main thread. One CompositeDisposable, made in
 * select, holds both subscriptions and is disposed after the first report, so select must run
 * first for each pick.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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

public class PictureSelectFragment extends Fragment {
    /**
     * Receives one onSuccess or onError when a write finishes, or dismiss when a screen is
     * cancelled; every call is skipped while it is null.
     */
    private PhotoPicker.PhotoCallback listener;
    private BaseActivity activity;

    /**
     * Created fresh in select; the permission and write subscriptions are both added here so one
     * dispose call drops them together.
     */
    private CompositeDisposable disposables;
    private boolean useCamera;
    private boolean cropEnabled;
    /**
     * Number of grants seen in the current request. Reset to 0 when a request starts and whenever
     * a permission is refused, so it reaches 3 only if all three arrive granted in a row.
     */
    private int grantedCount = 0;
    private String title;

    /**
     * Overwrites any state from an earlier pick and replaces the composite, so each call starts a
     * clean run; the permission outcome then decides whether the camera or the gallery opens.
     */
    public void select(PhotoPicker.PhotoCallback listener, BaseActivity activity, boolean useCamera,
                       int aspectX, int aspectY, String title, boolean crop) {
        this.listener = listener;
        this.activity = activity;
        this.title = title;
        this.useCamera = useCamera;
        this.cropEnabled = crop;
        disposables = new CompositeDisposable();
        requestPermissions(useCamera);
    }

    /**
     * Granted: bump the count and let the caller go on. Refused while a rationale can still be
     * shown: toast the need-permission message. Refused with no rationale: show the dialog that
     * leads to app settings. Both refusals zero the count and return false, which makes the caller
     * return for that emission.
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
     * requestEach emits one Permission per name, so accept runs three times. Example: all granted
     * gives counts 1, 2, 3, and only the third emission reaches the open step. If CAMERA is
     * refused, the count drops to 0 and the two later grants stop at 2, so neither camera nor
     * gallery opens.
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
                            // Reads the captured parameter, which holds the same value as the
                            // field set in select.
                            if (useCamera) {
                                startCamera();
                            } else {
                                startAlbum();
                            }
                        }
                    }
                });
        // Kept in the composite so disposeComposite also ends this stream.
        disposables.add(subscribe);
    }

    /**
     * Opens the library gallery limited to one image with compression on; cropping and the
     * circular dim layer both follow cropEnabled. The choice returns to this fragment's
     * onActivityResult under request code 188.
     */
    private void startAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureEngines.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isEnableCrop(cropEnabled)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isCamera(false)
                .circleDimmedLayer(cropEnabled)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(2)// 多选 or 单选
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * The negative button has no listener and only closes; the positive one opens the app's
     * permission settings page. The pick is not resumed from here, so the caller must run select
     * again.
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
     * Same options as startAlbum but starts a capture instead of the gallery; it reports under the
     * same request code 188, so onActivityResult treats both sources alike.
     */
    private void startCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(PictureEngines.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isEnableCrop(cropEnabled)// 是否裁剪
                .isCompress(true)// 是否压缩
                .isCamera(false)
                .circleDimmedLayer(cropEnabled)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(2)// 多选 or 单选
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //图片压缩与写入都在子线程进行
    private void writeFile(final Uri contentUri) {
        // With no live host there is nowhere to show progress, so the method returns without
        // calling the listener.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        
        // Shown on the calling main thread; both consumers below dismiss it, each checking again
        // that the activity is still alive.
        activity.showDialog();
        // compressImage runs on the IO scheduler and catches its own errors. Whether it fails by
        // returning null or by an error in the chain, the listener ends up with handle_image_fail
        // on the main thread.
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
        // If an earlier report already disposed the composite, add disposes this job at once
        // instead of keeping it.
        disposables.add(subscribe);
    }

    /**
     * Picks the folder by API level: the app's external cache dir from R upward,
     * AppPaths.UPLOAD_DIR below. Returns null when the cache dir is missing or when mkdirs, delete
     * or createNewFile fails, and lets IO errors propagate to the caller.
     */
    private File createTempFile() throws Exception {
        File folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = activity.getExternalCacheDir();
        } else {
            folder = new File(AppPaths.uploadDir);
        }
        if (folder != null) {
            // Named by the current time in milliseconds plus a random id, with a .jpg suffix.
            File tempFile = new File(folder, System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg");
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return null;
                }
            }

            // A leftover file of the same name is deleted so createNewFile can return true for a
            // new empty file.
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
        // From API level R, when the app holds all-files access, request codes 10000 and 10001
        // reopen the camera or gallery and end the method before the result branch.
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
        // Only request code 188 is handled on success. A cancel from any request calls
        // listener.dismiss; other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                doWriteFile(localMedias);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.dismiss();
            }
        }

    }

    private void doWriteFile(List<LocalMedia> localMedias) {
        // A null or empty list ends the flow with no callback; otherwise only the first item is
        // used, matching the limit of one set in startAlbum and startCamera.
        if (localMedias != null && localMedias.size() > 0) {
            LocalMedia localMedia = localMedias.get(0);
            // The crop output path is read first, then the compressed or original path; when all
            // are empty the method returns and the listener hears nothing.
            String path = localMedia.getCutPath();// 裁剪图地址
            if (StringUtils.isEmpty(path)) {
                path = localMedia.getCompressPath();
            }
            if (StringUtils.isEmpty(path)) {
                path = localMedia.getRealPath();
            }
            if (StringUtils.isEmpty(path)) {
                return;
            }
            File imageFile = new File(path);
            Uri contentUri;
            // From API level N a FileProvider content Uri is built for the path; older levels use
            // a file Uri. Both are read back through the ContentResolver in compressImage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(activity,
                        "com.sysato.taurus.international.fileprovider", imageFile);
            } else {
                contentUri = Uri.fromFile(imageFile);
            }
            writeFile(contentUri);
        }
    }

    /**
     * Runs on the IO thread. Copies the source Uri into a fresh temp file in 1 KB chunks, flushes,
     * then has ImageCompressor write a compressed version into a second temp file and returns
     * that. Any exception, including a null temp file or input stream, gives null; both streams
     * are closed in finally either way.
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


    /**
     * msg is a string resource id. Reporting also disposes the composite and ends this run: a
     * later add to the disposed composite disposes the new subscription at once, so a fresh select
     * is needed.
     */
    private void onErrorCallback(int msg) {
        if (listener != null) {
            listener.onError(msg);
        }
        disposeComposite();
    }

    /**
     * Passes useCamera so the caller can tell which source produced the file, then ends the run
     * the same way as onErrorCallback.
     */
    private void onSuccessCallback(File file) {
        if (listener != null) {
            listener.onSuccess(file, useCamera);
        }
        disposeComposite();
    }


    /**
     * The null check covers a report before select has made the composite; the isDisposed check
     * makes repeated reports harmless.
     */
    private void disposeComposite() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
