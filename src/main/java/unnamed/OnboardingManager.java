/*
 * Holds two process-wide onboarding flags in a singleton and offers static helpers that read the
 * saved onboarding state and send the user to the screen for its current step. isInOnboarding
 * reads a JSON string from the default MMKV store and parses it with fastjson. continueOnboardStep
 * takes an already parsed OnboardingInfo and picks a destination from currentNode, either through
 * ARouter path strings or by starting an activity from the given one. Unknown or absent nodes fall
 * through to the main screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker;
import com.sysato.taurus_common.datasource.entity.OnboardingInfo;
import com.sysato.taurus_login.ui.AllSetActivity;
import com.sysato.taurus_login.ui.ExperienceCourseActivity;
import com.sysato.taurus_login.ui.ExperienceCourseResultActivity;
import com.sysato.utils.StringUtils;
import com.tencent.mmkv.MMKV;
import com.alibaba.android.arouter.launcher.ARouter;

public class OnboardingManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static OnboardingManager INSTANCE = new OnboardingManager();

    /**
     * Plain fields with no synchronization or persistence; their values reset when the process
     * restarts.
     */
    private boolean needCompleteUserInfo = false;
    private boolean deviceVC001 = false;

    public static OnboardingManager getInstance() {
        return INSTANCE;
    }

    private OnboardingManager() {

    }


    public boolean isDeviceVC001() {
        return deviceVC001;
    }

    public void setDeviceVC10(boolean deviceVC) {
        this.deviceVC001 = deviceVC;
    }

    public boolean isNeedCompleteUserInfo() {
        return needCompleteUserInfo;
    }

    public void setNeedCompleteUserInfo(boolean needCompleteUserInfo) {
        this.needCompleteUserInfo = needCompleteUserInfo;
    }

    public static boolean isInOnboarding() {
        String info = MMKV.defaultMMKV().decodeString("OnboardingInfo");
        // Returns false for a missing or empty entry, and also when parsing yields null.
        if (StringUtils.isEmpty(info)) {
            return false;
        }
        OnboardingInfo onboardingInfo = JSON.parseObject(info, OnboardingInfo.class);
        if (null != onboardingInfo) {
            // Counts as onboarding only while the parsed info reports itself not complete.
            return !onboardingInfo.complete();
        }
        return false;
    }

    public static void continueOnboardStep(final Activity activity, OnboardingInfo info) {
        // A null info or an unusable activity ends the call without navigating.
        if (info == null) {
            return;
        }

        if (ActivityUtils.isNull(activity)) {
            return;
        }
        // One-element array so the value can change while still being captured by the anonymous
        // Runnable below; only the fallback branch sets it.
        final boolean[] navigated = {false};
        if ("CONNECT_DEVICE".equalsIgnoreCase(info.currentNode)) {
            VirgoUpdateChecker.setAutoCheckUpdate(false);
            ARouter.getInstance().build("/taurus/DeviceConfirmActivity").navigation();
        } else if ("COMPLETE_USER_PROFILE".equalsIgnoreCase(info.currentNode)) {
            // With no step code the profile flow starts at its guide; BIRTHDAY_SET goes to the
            // photo and display-name screen, and any other code opens the web profile form.
            if (info.extra == null || info.extra.stepCode == null) {
                ARouter.getInstance().build("/taurusLogin/CompletePrefileGuideActivity").navigation();
            } else if ("BIRTHDAY_SET".equalsIgnoreCase(info.extra.stepCode)) {
                ARouter.getInstance().build("/taurusLogin/PhotoAndDisplayNameActivity").navigation();
            } else {
                String url =
                        EnvManager.Companion.getInstance().getEnv().fillUserProfile();
                Bundle bundle = new Bundle();
                // The web screen gets the form URL and has its close and back controls hidden.
                bundle.putSerializable("url", url);
                bundle.putBoolean("showClose", false);
                bundle.putBoolean("showBack", false);
                ARouter.getInstance().build("/taurus/TWebActivity").with(bundle).navigation();
            }
        } else if ("EXPERIENCE_COURSE".equalsIgnoreCase(info.currentNode)) {
            activity.startActivity(new Intent(activity, ExperienceCourseActivity.class));
        } else if ("EXPERIENCE_COURSE_RESULT".equalsIgnoreCase(info.currentNode)) {
            Intent resultIntent = new Intent(activity, ExperienceCourseResultActivity.class);
            // When info.extra is present, its contentId is passed under the KeyExtras key.
            if (info.extra != null) {
                resultIntent.putExtra("KeyExtras", info.extra.contentId);
            }
            activity.startActivity(resultIntent);
        } else if ("JOIN_PROGRAM".equalsIgnoreCase(info.currentNode)) {
            activity.startActivity(new Intent(activity, AllSetActivity.class));
        } else {
            // Any other node, including a null one (equalsIgnoreCase(null) is false), sends the
            // user to the main screen.
            navigated[0] = true;
            ARouter.getInstance().build("/taurusMain/MainActivity").navigation();
        }

        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                boolean navigatedToMain = navigated[0];
            }
        }, 1000L);

    }
}
