/*
 * Starts a photo pick from camera or gallery, with an optional crop, through the one shared
 * instance from getInstance. Each public entry point stores the callback and crop ratio in that
 * instance's fields. The fromBoth variants first show a bottom menu dialog. A new headless
 * fragment is then added to the activity and handed the callback, ratio, savePath and crop flag.
 * Because the fields are shared, each request overwrites the last one's values, and savePath is
 * written only by the first fromBoth variant.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.utils.StringUtils;

import java.io.File;

public class PhotoPicker {
    private PhotoCallback callback;
    private int aspectX;
    private int aspectY;
    private String savePath;


    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes only one.
     */
    private static class InstanceHolder {
        private static final PhotoPicker instance = new PhotoPicker();
    }

    private PhotoPicker() {
    }

    public static PhotoPicker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Clears only the callback field; the aspect ratio and savePath keep their values.
     */
    public void resetCallback() {
        this.callback = null;
    }

    /**
     * Returns without calling the callback when ActivityUtils.isNotNull rejects the activity;
     * otherwise forces a 1:1 crop ratio and takes the PictureSelectFragment path.
     */
    public void getPicture(BaseActivity activity, PhotoCallback callback, boolean useCamera, boolean needCrop) {
        if (!ActivityUtils.isNotNull(activity))
            return;
        this.callback = callback;
        aspectX = 1;
        aspectY = 1;
        getPhotoFragment(activity, callback, useCamera, needCrop);
    }

    public void getPicture(BaseActivity activity, PhotoCallback callback, boolean useCamera, int aspectX, int aspectY, boolean needCrop) {
        if (!ActivityUtils.isNotNull(activity))
            return;
        this.callback = callback;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        getPhotoFragment(activity, callback, useCamera, needCrop);
    }

    /**
     * Like the ratio-taking getPicture, but hands off to SystemPickerFragment under its own tag.
     */
    public void getPictureLegacy(BaseActivity activity, PhotoCallback callback, boolean useCamera, int aspectX, int aspectY, boolean needCrop) {
        if (!ActivityUtils.isNotNull(activity))
            return;
        this.callback = callback;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        getPhotoFragmentLegacy(activity, callback, useCamera, needCrop);
    }

    public void fromBoth(String savePath, BaseActivity activity, PhotoCallback callback) {
        fromBoth(savePath, activity, true, callback);
    }

    public void fromBoth(String savePath, BaseActivity activity, boolean needCrop, PhotoCallback callback) {
        if (!ActivityUtils.isNotNull(activity))
            return;
        this.callback = callback;
        aspectX = 1;
        aspectY = 1;
        this.savePath = savePath;
        new CommonDialog.Builder(activity).setDialogType(DialogType.BOTTOM_TAKE_PICTURE_MENU)
                .setOnItemSelectListener(new DialogMenu.DialogItemSelectListener() {
                    @Override
                    public void onItemSelect(int index, CommonDialog dialog) {
                        dialog.dismiss();
                        // Index 2 only dismisses, index 0 uses the camera and any other index
                        // picks without it; getPicture then resets the ratio to 1:1 and leaves
                        // savePath as set above, so the fragment gets it.
                        if (index == 2) {
                            return;
                        } else {
                            getPicture(activity, callback, index == 0, needCrop);
                        }
                    }
                }).show();
    }

    public void fromBoth(BaseActivity activity, PhotoCallback callback, int aspectX, int aspectY) {
        if (!ActivityUtils.isNotNull(activity))
            return;
        this.callback = callback;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        new CommonDialog.Builder(activity).setDialogType(DialogType.BOTTOM_TAKE_PICTURE_MENU)
                .setOnItemSelectListener(new DialogMenu.DialogItemSelectListener() {
                    @Override
                    public void onItemSelect(int index, CommonDialog dialog) {
                        dialog.dismiss();
                        // Like the other fromBoth, index 2 only dismisses; savePath is never set
                        // here: every other index calls getPicture with crop off, the camera only
                        // for index 0, and the captured parameter ratio.
                        if (index == 2) {
                            return;
                        }
                        getPicture(activity, callback, index == 0, aspectX, aspectY, false);
                    }
                }).show();
    }

    public interface PhotoCallback {
        void dismiss();

        void onSuccess(File file, boolean isCrop);

        void onError(int errorCode);
    }

    private void getPhotoFragment(BaseActivity activity, PhotoCallback callback, boolean useCamera, boolean needCrop) {
        FragmentManager fm = activity.getSupportFragmentManager();
        String tag = "photoFragment";
        PictureSelectFragment fragment = new PictureSelectFragment();
        // A fresh fragment is added on every call, always under "photoFragment";
        // commitAllowingStateLoss lets the add proceed after state was saved, and
        // executePendingTransactions runs it at once so the fragment is attached before select.
        fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
        fragment.select(callback, activity, useCamera, aspectX, aspectY, savePath, needCrop);
    }

    private void getPhotoFragmentLegacy(BaseActivity activity, PhotoCallback callback, boolean useCamera, boolean needCrop) {
        FragmentManager fm = activity.getSupportFragmentManager();
        String tag = "photoLegacyFragment";
        SystemPickerFragment fragment = new SystemPickerFragment();
        fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
        fragment.select(callback, activity, useCamera, aspectX, aspectY, savePath, needCrop);
    }


    /**
     * Compares only the authority; a null authority gives false, a null uri throws.
     */
    public static boolean isNewGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    public static Uri getNewGooglePhotoRealUri(Uri uri) {
        String pathStr = uri.getPath();
        String prefix = null;
        if (pathStr.contains("/ACTUAL"))
            prefix = "/ACTUAL";
        else if (pathStr.contains("/ORIGINAL"))
            prefix = "/ORIGINAL";
        // prefix stays null when neither marker occurs, so everything from "content" on is kept.
        if (StringUtils.isEmpty(prefix)) {
            pathStr = pathStr.substring(pathStr.indexOf("content"));
        } else {
            pathStr = pathStr.substring(pathStr.indexOf("content"), pathStr.lastIndexOf(prefix));
        }
        return Uri.parse(pathStr);
    }

}
