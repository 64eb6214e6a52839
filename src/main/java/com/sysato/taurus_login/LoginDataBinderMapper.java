/*
 * Maps this login module's layouts to their Android data binding classes so the data binding
 * library can inflate them. A layout resource id is first turned into a small local number through
 * layoutLocalIds. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies lists the mappers of the library and modules this one builds on, so ids
 * unknown here can be resolved by them.
 */
package com.sysato.taurus_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAllSetBindingImpl;
import unnamed.ActivityCompleteProfileGuideBindingImpl;
import unnamed.ActivityDevTestBindingImpl;
import unnamed.ExperienceCourseBinding;
import unnamed.ExperienceCourseResultAltBinding;
import unnamed.LoginWithEmailBinding;
import unnamed.MatchingProgramListBinding;
import unnamed.OnboardingCheckUpdateProgressBinding;
import unnamed.OnboardingLoadingBindingImpl;
import unnamed.PhotoDisplayNameBindingImpl;
import unnamed.EmailInputViewBindingImpl;
import unnamed.PasswordInputViewBindingImpl;
import unnamed.PasswordResetViewBindingImpl;
import unnamed.ResendEmailBindingImpl;

public class LoginDataBinderMapper extends DataBinderMapper {
    /**
     * Turns R.layout ids into local numbers 1 to 14 for the switch below. Numbering starts at 1
     * because SparseIntArray.get returns 0 for a missing key, so 0 always means the layout does
     * not belong to this module.
     */
    private static final SparseIntArray layoutLocalIds = new SparseIntArray(14);
    static {
        layoutLocalIds.put(R.layout.activity_all_set, 1);
        layoutLocalIds.put(R.layout.activity_complete_prefile_guide, 2);
        layoutLocalIds.put(R.layout.activity_dev_test, 3);
        layoutLocalIds.put(R.layout.activity_experience_course, 4);
        layoutLocalIds.put(R.layout.activity_experience_course_result, 5);
        layoutLocalIds.put(R.layout.activity_login, 6);
        layoutLocalIds.put(R.layout.activity_matching_program, 7);
        layoutLocalIds.put(R.layout.activity_onboarding_check_update, 8);
        layoutLocalIds.put(R.layout.activity_onboarding_loading, 9);
        layoutLocalIds.put(R.layout.activity_photo_displayname, 10);
        layoutLocalIds.put(R.layout.layout_login_email_input_view, 11);
        layoutLocalIds.put(R.layout.layout_login_password_input_view, 12);
        layoutLocalIds.put(R.layout.layout_login_password_reset_view, 13);
        layoutLocalIds.put(R.layout.layout_resend_email, 14);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // For example, R.layout.activity_login gives 6 and is handled by case 6. A layout from
        // another module gives 0 and falls through to return null.
        int localizedLayoutId = layoutLocalIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every layout handled here must carry a tag on its root view; an untagged view is
            // treated as an error rather than skipped.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the layout name with the suffix _0. Any other tag
            // throws IllegalArgumentException, so a view inflated from a different layout is
            // rejected instead of being bound to the wrong class.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the comparison and reaches the throw.
                    if("layout/activity_all_set_0".equals(tag)) {
                        return new ActivityAllSetBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_set is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_complete_prefile_guide_0".equals(tag)) {
                        return new ActivityCompleteProfileGuideBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_complete_prefile_guide is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_dev_test_0".equals(tag)) {
                        return new ActivityDevTestBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dev_test is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/activity_experience_course_0".equals(tag)) {
                        return new ExperienceCourseBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_experience_course is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/activity_experience_course_result_0".equals(tag)) {
                        return new ExperienceCourseResultAltBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_experience_course_result is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new LoginWithEmailBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/activity_matching_program_0".equals(tag)) {
                        return new MatchingProgramListBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_matching_program is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/activity_onboarding_check_update_0".equals(tag)) {
                        return new OnboardingCheckUpdateProgressBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding_check_update is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/activity_onboarding_loading_0".equals(tag)) {
                        return new OnboardingLoadingBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding_loading is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/activity_photo_displayname_0".equals(tag)) {
                        return new PhotoDisplayNameBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_displayname is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/layout_login_email_input_view_0".equals(tag)) {
                        return new EmailInputViewBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_email_input_view is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/layout_login_password_input_view_0".equals(tag)) {
                        return new PasswordInputViewBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_password_input_view is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/layout_login_password_reset_view_0".equals(tag)) {
                        return new PasswordResetViewBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_password_reset_view is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/layout_resend_email_0".equals(tag)) {
                        return new ResendEmailBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_resend_email is invalid. Received: " + tag);
                }
            }
        }
        // Returning null lets the data binding library try the mappers from collectDependencies
        // for layouts outside this module.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Null or empty input returns null before layoutLocalIds is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first root's tag is checked, and only for this module's layouts; no layout is
        // bound here, so this overload always ends in null or the missing-tag exception.
        int localizedLayoutId = layoutLocalIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unknown tag, so callers only need to test for
        // 0.
        if (tag == null) {
            return 0;
        }
        // A missing key yields a null Integer, which is turned into 0 instead of being unboxed and
        // throwing NullPointerException.
        Integer tmpVal = LayoutTagHolder.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 4 gives null.
        return BrIdNameHolder.brIdToName.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the data binding library's base adapters mapper plus the base and common module
        // mappers, so layouts and BR ids defined there resolve through them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_base.BaseDataBinderMapper());
        result.add(new com.sysato.taurus_common.CommonDataBinderMapper());
        return result;
    }
    /**
     * The map sits in a nested class, so Java's lazy class initialization builds it only when
     * getLayoutId first reads it. Its keys are the same tags that getDataBinder checks.
     */
    private static class LayoutTagHolder {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(14);
        static {
            tagToLayoutId.put("layout/activity_all_set_0", R.layout.activity_all_set);
            tagToLayoutId.put("layout/activity_complete_prefile_guide_0", R.layout.activity_complete_prefile_guide);
            tagToLayoutId.put("layout/activity_dev_test_0", R.layout.activity_dev_test);
            tagToLayoutId.put("layout/activity_experience_course_0", R.layout.activity_experience_course);
            tagToLayoutId.put("layout/activity_experience_course_result_0", R.layout.activity_experience_course_result);
            tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
            tagToLayoutId.put("layout/activity_matching_program_0", R.layout.activity_matching_program);
            tagToLayoutId.put("layout/activity_onboarding_check_update_0", R.layout.activity_onboarding_check_update);
            tagToLayoutId.put("layout/activity_onboarding_loading_0", R.layout.activity_onboarding_loading);
            tagToLayoutId.put("layout/activity_photo_displayname_0", R.layout.activity_photo_displayname);
            tagToLayoutId.put("layout/layout_login_email_input_view_0", R.layout.layout_login_email_input_view);
            tagToLayoutId.put("layout/layout_login_password_input_view_0", R.layout.layout_login_password_input_view);
            tagToLayoutId.put("layout/layout_login_password_reset_view_0", R.layout.layout_login_password_reset_view);
            tagToLayoutId.put("layout/layout_resend_email_0", R.layout.layout_resend_email);
        }
    }
    /**
     * Same lazy holder pattern: ids 0 to 4 map to variable names, with 0 used for _all. The 6
     * passed to the constructor is only an initial capacity.
     */
    private static class BrIdNameHolder {
        static final SparseArray<String> brIdToName = new SparseArray<String>(6);
        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "dialog");
            brIdToName.put(2, "bottomItemModel");
            brIdToName.put(3, "viewModel");
            brIdToName.put(4, "commonBottomItem");
        }
    }
}
