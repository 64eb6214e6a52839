/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding, and
 * translates layout tags and binding variable ids to and from their string forms. getDataBinder
 * first converts the resource id to a dense index through INTERNAL_LAYOUT_ID_LOOKUP and refuses a
 * root view that has no tag. It then passes the index to one of four range methods, each of which
 * checks the tag string before constructing the binding. A separate array overload serves the
 * three layouts whose bindings take several root views, while getLayoutId and convertBrIdToString
 * read two nested tables that are built on first use. collectDependencies returns five further
 * mappers.
 */
package com.sysato.taurus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EndingClassCardCustomBindingImpl;
import unnamed.EndingClassCardNormalBindingImpl;
import unnamed.EndingClassCardAiBindingImpl;
import unnamed.EndingClassCardChallengeBindingImpl;
import unnamed.ItemEndingClassCardCustomBindingImpl;
import unnamed.ItemEndingClassCardFooterBindingImpl;
import unnamed.ItemEndingClassCardHeadBindingImpl;
import unnamed.ItemEndingClassCardNormalBindingImpl;
import unnamed.WorkoutEndingEncourageWordBindingImpl;
import unnamed.WorkoutEndingProgramDetailBindingImpl;
import unnamed.WorkoutEndingProgramOngoingBindingImpl;
import unnamed.WorkoutMedalBindingImpl;
import unnamed.ResultProgramBindingImpl;
import unnamed.ResultComboBindingImpl;
import unnamed.ResultCustomWorkoutInfoBindingImpl;
import unnamed.ResultAppraisalBindingImpl;
import unnamed.ResultExplosiveBindingImpl;
import unnamed.WorkoutResultSysatoScoreBindingImpl;
import unnamed.WorkoutResultHeartRateBindingImpl;
import unnamed.WorkoutResultMedalBindingImpl;
import unnamed.WorkoutMovementItemBindingImpl;
import unnamed.ItemWorkoutResultMovementsBindingImpl;
import unnamed.ItemWorkoutResultMyRankingsBindingImpl;
import unnamed.ItemWorkoutResultProgramBindingImpl;
import unnamed.RankItemBinding;
import unnamed.ResultRecordBindingImpl;
import unnamed.ChallengeRecordBindingImpl;
import unnamed.TimeRecordBindingImpl;
import unnamed.WorkoutResultRecordMovementsBinding;
import unnamed.WorkoutResultRecordPunchBinding;
import unnamed.WorkoutResultRecordSectionBinding;
import unnamed.WorkoutResultSectionBinding;
import unnamed.ResultSectionsBindingImpl;
import unnamed.WorkoutSubSectionBindingImpl;
import unnamed.WorkoutInfoBindingImpl;
import unnamed.ShareCardProgramBindingImpl;
import unnamed.WorkoutShareCardWeeklyBindingImpl;
import unnamed.WorkoutShareWeeklyDataBindingImpl;
import unnamed.ControllerBottomTabBindingImpl;
import unnamed.CourseDownloadBindingImpl;
import unnamed.EvaluationFeedbackBindingImpl;
import unnamed.SectionGroupViewBindingImpl;
import unnamed.SensorExceptionDialogBindingImpl;
import unnamed.SummaryCommentItemBindingImpl;
import unnamed.CustomDetailBindingImpl;
import unnamed.CustomDetailCircleBindingImpl;
import unnamed.CustomDetailGridWeekBindingImpl;
import unnamed.RivalInfoSplashBindingImpl;
import unnamed.SelfInfoSplashBindingImpl;
import unnamed.WidgetAvatarNameBindingImpl;
import unnamed.ActivityAboutUsBindingImpl;
import unnamed.ActivityAccountSecurityBindingImpl;
import unnamed.ActivityActiveSubscriptionBindingImpl;
import unnamed.ActivityBleUpdateDeviceNameBindingImpl;
import unnamed.ActivityCameraTakeContainerBindingImpl;
import unnamed.ActivityConnectDeviceBindingImpl;
import unnamed.ActivityCourseGamePlayBindingImpl;
import unnamed.ActivityCoursePlayBindingImpl;
import unnamed.DeviceConfirmBindingImpl;
import unnamed.DeviceFamilyListBindingImpl;
import unnamed.DeviceInfoBindingImpl;
import unnamed.DeviceConnectBinding;
import unnamed.TimeZoneBindingImpl;
import unnamed.DeepLinkBindingImpl;
import unnamed.ShareBindingImpl;
import unnamed.TestListBinding;
import unnamed.HouseholderMembersBindingImpl;
import unnamed.ImageDetailBindingImpl;
import unnamed.MemberAddAccountBindingImpl;
import unnamed.MessageCenterBindingImpl;
import unnamed.MirrorRecommendSettingBindingImpl;
import unnamed.CourseDetailBindingImpl;
import unnamed.ContentEditBinding;
import unnamed.PrivacyRightsBindingImpl;
import unnamed.PushNotificationBindingImpl;
import unnamed.RouteIndexBindingImpl;
import unnamed.SelectTimeZoneBindingImpl;
import unnamed.SettingBindingImpl;
import unnamed.SlimDeviceCheckBindingImpl;
import unnamed.SlimNetworkBindingImpl;
import unnamed.SportNotifySettingBindingImpl;
import unnamed.SubscriptionListActivityBindingImpl;
import unnamed.TrainStatisticActivityBindingImpl;
import unnamed.TravelModeActivityBindingImpl;
import unnamed.UserProfileActivityBindingImpl;
import unnamed.VideoPlayerActivityBindingImpl;
import unnamed.ActivityVirgoUpdateBindingImpl;
import unnamed.ActivityVirgoUpdateDialogBindingImpl;
import unnamed.ActivityWorkoutEndingBindingImpl;
import unnamed.ActivityWorkoutResultDetailsBindingImpl;
import unnamed.ActivityWorkoutShareBindingImpl;
import unnamed.CourseFeedbackLabelBindingImpl;
import unnamed.BleSetupDialogBindingImpl;
import unnamed.DialogBluetoothAudioControlBindingImpl;
import unnamed.DialogBluetoothAudioDisconnectBindingImpl;
import unnamed.DialogBrightnessControlBindingImpl;
import unnamed.DialogChangeWifiBindingImpl;
import unnamed.DialogChoiceSubscriptionBindingImpl;
import unnamed.DialogCommonBindingImpl;
import unnamed.ChoiceDialogBindingImpl;
import unnamed.CourseDetailMoreDialogBindingImpl;
import unnamed.CourseEvaluationDialogBindingImpl;
import unnamed.DeviceChooseDialogBindingImpl;
import unnamed.GameSettingDialogBindingImpl;
import unnamed.DialogHeartRateTipBindingImpl;
import unnamed.DialogHrmControllerBindingImpl;
import unnamed.DialogLinkSubscriptionBindingImpl;
import unnamed.DialogNotifyDeviceListBindingImpl;
import unnamed.DialogPreferenceSettingBindingImpl;
import unnamed.DialogResetWifiBindingImpl;
import unnamed.DialogSwitchDeviceBindingImpl;
import unnamed.DialogVirgoScanHelperBindingImpl;
import unnamed.DialogVolumeControlBindingImpl;
import unnamed.DialogWorkoutShareBindingImpl;
import unnamed.FragmentBleDeviceConnectingBindingImpl;
import unnamed.FragmentBleDeviceNotFoundBindingImpl;
import unnamed.BleLocationFragmentBindingImpl;
import unnamed.BleOpenFragmentBindingImpl;
import unnamed.BleScanFragmentBindingImpl;
import unnamed.BleWifiListFragmentBindingImpl;
import unnamed.BleWifiOpenFragmentBindingImpl;
import unnamed.CameraTakeBindingImpl;
import unnamed.CameraTakePreviewBindingImpl;
import unnamed.ClassCollectionBindingImpl;
import unnamed.CourseTotalBinding;
import unnamed.CourseBasicInfoNormalBinding;
import unnamed.CourseChallengeBinding;
import unnamed.CourseCoachInfoSingleBinding;
import unnamed.CourseLayoutBindingImpl;
import unnamed.FragmentCourseDominantHandBindingImpl;
import unnamed.FragmentCourseEngineBindingImpl;
import unnamed.FragmentCourseIntroduceBindingImpl;
import unnamed.CourseTotalBindingImpl;
import unnamed.FragmentCourseMuscleBindingImpl;
import unnamed.FragmentCourseRankBindingImpl;
import unnamed.CourseProgramBinding;
import unnamed.CourseToolsPrepareBindingImpl;
import unnamed.MessageContainerBindingImpl;
import unnamed.ShareCardBindingImpl;
import unnamed.ShareSelfieBindingImpl;
import unnamed.FragmentTabPersonalBindingImpl;
import unnamed.FragmentTrainStatisticBindingImpl;
import unnamed.TrainTotalStatisticBindingImpl;
import unnamed.WorkoutEndingClassCardAsyncBindingImpl;
import unnamed.WorkoutShareCardAiBindingImpl;
import unnamed.WorkoutShareCardChallengeBindingImpl;
import unnamed.WorkoutShareCardCustomBindingImpl;
import unnamed.ItemWorkoutEndingClassCardBindingImpl;
import unnamed.IncludeEndingClassMedalBindingImpl;
import unnamed.ItemBenefitBindingImpl;
import unnamed.ItemCourseDetailActionBindingImpl;
import unnamed.CourseSectionBindingImpl;
import unnamed.SubMovementBindingImpl;
import unnamed.CourseEvaluationBindingImpl;
import unnamed.CourseMuscleBindingImpl;
import unnamed.ChallengeRankItemBindingImpl;
import unnamed.FunctionTestItemBindingImpl;
import unnamed.RecordGraphBindingImpl;
import unnamed.MemberChildAccountBindingImpl;
import unnamed.ImageViewBinding;
import unnamed.NotifyDeviceItemBindingImpl;
import unnamed.RouteIndexItemBindingImpl;
import unnamed.SettingItemBindingImpl;
import unnamed.MemberSubscriptionItemBinding;
import unnamed.SwipeNotificationItemBinding;
import unnamed.ResultGradeBinding;
import unnamed.WorkoutEndingClassCardAiBinding;
import unnamed.EndingClassCardAsyncBindingImpl;
import unnamed.ItemWorkoutEndingClassCardChallengeBindingImpl;

/**
 * All lookups depend on one chain per layout: its index in INTERNAL_LAYOUT_ID_LOOKUP, the case
 * label with that number, the tag literal that case compares, and the tag key in
 * InnerLayoutIdLookup must all name the same layout. For activity_setting the chain is index 28,
 * case 28 in internalGetViewDataBinding0, and tag "layout/activity_setting_0". If the tag side of
 * the chain breaks, the call throws IllegalArgumentException. If an index has no case, the call
 * returns null with no error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to a module-local index (1..169) used by the switch groups below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(169);

  static {
    // The indices run from 1 to 169 with no gaps, in alphabetical order of layout name, and each
    // index is the case label of exactly one branch below. Index 0 is never stored, because
    // SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not ours". A
    // new layout takes the next free number, 170. It then needs a case in
    // internalGetViewDataBinding3 and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_subscription, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_update_device_name, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_take_container, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_device, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_game_play, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_play, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_confirm, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_family_list, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manage, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_time_zone, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flutter_native_deep_link, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flutter_share, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_function_test, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_householder_members, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_add_account, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mirror_recommend_setting, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_course_detail, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_edit, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_rights, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_notification, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_index, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_time_zone, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slim_device_check, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slim_network, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_notify_setting, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_list, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_statistic, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_mode, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virgo_update, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virgo_update_dialog, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workout_ending, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workout_result_details, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workout_share, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_feedback_label, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ble_setup, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth_audio_control, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth_audio_disconnect, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_brightness_control, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_wifi, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice_subscription, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, 49);
    // Index 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_bottom_select, 50);
    // Index 51 starts the second group: (51 - 1) / 50 = 1. From this entry up to index 100,
    // layouts are built in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_course_detail_more, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_course_evaluation, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_choose, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_setting, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_rate_tip, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hrm_controller, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_subscription, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_device_list, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preference_setting, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_wifi, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_device, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_virgo_scan_helper, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_volume_control, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_workout_share, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_device_connecting, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_device_not_found, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_gps_no_open, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_not_open, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_scan, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_wifi_list, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_wifi_open, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_take, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_take_preview, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_collection, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_action, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_basic_info_normal, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_challenge, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_coach_info_single, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_common_divider, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_dominant_hand, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_engine, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_introduce, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_link, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_muscle, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_rank, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_schedule_reminder, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_tools_prepare, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_container, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_card, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_selfie, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_personal, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_statistic, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_total_statistic, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_ending_class_card_async, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_share_card_ai, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_share_card_challenge, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_share_card_custom, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_share_card_normal, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ending_class_medal, 99);
    // Index 100 still computes (100 - 1) / 50 = 1, so item_benefit is the last case of
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_benefit, 100);
    // Index 101 computes 100 / 50 = 2 and opens the range served by internalGetViewDataBinding2,
    // which runs through index 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail_action, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail_movement, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail_sub_movement, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_evaluation, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_muscle, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_rank, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function_test, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_graph_record, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_child_account, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_grid_rotation, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notify_device, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_index, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_layout, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_card, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notification, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_encourage_word, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_ai, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_async, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_challenge, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_custom, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_normal, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_part_ai_card, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_part_challenge_card, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_part_custom_card, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_part_footer, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_part_head, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_class_card_part_normal_card, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_encourage_word, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_program_detail, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_ending_program_ongoing, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_medal, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_class_collection, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_combo, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_custom_workout_info, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_evalute, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_explosive, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_sysato_score, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_heart_rate, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_medal, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_movement, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_movements, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_my_rankings, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_program, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_rank_info, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_record, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_record_challenge, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_record_time, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_record_with_movement, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_record_with_punch, 149);
    // Index 150 computes 149 / 50 = 2, so it is the final case in internalGetViewDataBinding2.
    // Renumbering across this boundary would send the index to a method with no case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_record_with_section, 150);
    // Index 151 computes 150 / 50 = 3 and opens the last group. That group can take indices up to
    // 200 before the division reaches 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_section, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_sections, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_sub_section, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_result_workout_info, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_share_card_program, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_share_card_weekly, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_share_weekly_data, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_controller_bottom_tab_view, 158);
    // Index 159 is one of three layouts whose binding constructor takes a View array. Both
    // getDataBinder overloads have a case for 159.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_download, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_evaluation_feedback, 160);
    // Index 161 is the second multi-root layout, and the array overload handles it alongside 159
    // and 169.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_section_group_view, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensor_exception_dialog, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_summary_comment_item, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_reminder_time_select, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_custom_detail_circle, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_custom_detail_grid_week, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_complete_room_splash_rival_info, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_complete_room_splash_self_info, 168);
    // Index 169 is the highest assigned and the third multi-root layout. The table's initial
    // capacity of 169 equals the number of entries, so filling it never grows the arrays.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_avatar_name, 169);
  }

  /**
   * Builds bindings for indices 1 to 50. A case constructs its binding only when the tag equals
   * the single literal for that layout. Any other tag reaches the throw, including a non-String
   * object, because String.equals returns false for a different type. The final return null runs
   * only for an index outside 1 to 50, which the (index - 1) / 50 dispatch in getDataBinder never
   * sends here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Case 1 shows the pattern every case follows. The index picks the case, the literal tag
      // confirms the view came from activity_about_us, and only then is ActivityAboutUsBindingImpl
      // built from the component and root view. Because the literal is the receiver of equals, the
      // comparison itself cannot throw even if a null tag arrived.
      case  1:if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view); }
        // The message concatenates the received tag, which calls its toString(). If
        // "layout/activity_setting_0" arrived under index 1, the exception would show both the
        // expected layout name and that actual tag.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      case  2:if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      case  3:if ("layout/activity_active_subscription_0".equals(tag)) {
          return new ActivityActiveSubscriptionBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_active_subscription is invalid. Received: " + tag);
      case  4:if ("layout/activity_ble_update_device_name_0".equals(tag)) {
          return new ActivityBleUpdateDeviceNameBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_ble_update_device_name is invalid. Received: " + tag);
      case  5:if ("layout/activity_camera_take_container_0".equals(tag)) {
          return new ActivityCameraTakeContainerBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_camera_take_container is invalid. Received: " + tag);
      case  6:if ("layout/activity_connect_device_0".equals(tag)) {
          return new ActivityConnectDeviceBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_connect_device is invalid. Received: " + tag);
      case  7:if ("layout/activity_course_game_play_0".equals(tag)) {
          return new ActivityCourseGamePlayBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_course_game_play is invalid. Received: " + tag);
      case  8:if ("layout/activity_course_play_0".equals(tag)) {
          return new ActivityCoursePlayBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_course_play is invalid. Received: " + tag);
      // From here on, binding class names do not follow layout names: activity_device_confirm
      // builds DeviceConfirmBindingImpl. The pairing written in each case decides which class a
      // layout gets, so renaming either side means editing the case.
      case  9:if ("layout/activity_device_confirm_0".equals(tag)) {
          return new DeviceConfirmBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_device_confirm is invalid. Received: " + tag);
      case  10:if ("layout/activity_device_family_list_0".equals(tag)) {
          return new DeviceFamilyListBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_device_family_list is invalid. Received: " + tag);
      case  11:if ("layout/activity_device_info_0".equals(tag)) {
          return new DeviceInfoBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      // activity_device_manage builds DeviceConnectBinding, which has no Impl suffix. The call
      // still passes the same (component, view) pair, so that class must offer this two-argument
      // constructor.
      case  12:if ("layout/activity_device_manage_0".equals(tag)) {
          return new DeviceConnectBinding(component, view); }
        throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
      case  13:if ("layout/activity_device_time_zone_0".equals(tag)) {
          return new TimeZoneBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_device_time_zone is invalid. Received: " + tag);
      case  14:if ("layout/activity_flutter_native_deep_link_0".equals(tag)) {
          return new DeepLinkBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_flutter_native_deep_link is invalid. Received: " + tag);
      case  15:if ("layout/activity_flutter_share_0".equals(tag)) {
          return new ShareBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_flutter_share is invalid. Received: " + tag);
      case  16:if ("layout/activity_function_test_0".equals(tag)) {
          return new TestListBinding(component, view); }
        throw new IllegalArgumentException("The tag for activity_function_test is invalid. Received: " + tag);
      case  17:if ("layout/activity_householder_members_0".equals(tag)) {
          return new HouseholderMembersBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_householder_members is invalid. Received: " + tag);
      case  18:if ("layout/activity_image_detail_0".equals(tag)) {
          return new ImageDetailBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
      case  19:if ("layout/activity_member_add_account_0".equals(tag)) {
          return new MemberAddAccountBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_member_add_account is invalid. Received: " + tag);
      case  20:if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageCenterBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      case  21:if ("layout/activity_mirror_recommend_setting_0".equals(tag)) {
          return new MirrorRecommendSettingBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_mirror_recommend_setting is invalid. Received: " + tag);
      // Trace for activity_new_course_detail: the lookup gives 22, (22 - 1) / 50 = 0 routes it
      // here, and the tag must equal "layout/activity_new_course_detail_0" exactly. A tag with any
      // other suffix falls through to the exception.
      case  22:if ("layout/activity_new_course_detail_0".equals(tag)) {
          return new CourseDetailBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_new_course_detail is invalid. Received: " + tag);
      case  23:if ("layout/activity_personal_edit_0".equals(tag)) {
          return new ContentEditBinding(component, view); }
        throw new IllegalArgumentException("The tag for activity_personal_edit is invalid. Received: " + tag);
      case  24:if ("layout/activity_privacy_rights_0".equals(tag)) {
          return new PrivacyRightsBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_privacy_rights is invalid. Received: " + tag);
      case  25:if ("layout/activity_push_notification_0".equals(tag)) {
          return new PushNotificationBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_push_notification is invalid. Received: " + tag);
      case  26:if ("layout/activity_route_index_0".equals(tag)) {
          return new RouteIndexBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_route_index is invalid. Received: " + tag);
      case  27:if ("layout/activity_select_time_zone_0".equals(tag)) {
          return new SelectTimeZoneBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_select_time_zone is invalid. Received: " + tag);
      case  28:if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case  29:if ("layout/activity_slim_device_check_0".equals(tag)) {
          return new SlimDeviceCheckBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_slim_device_check is invalid. Received: " + tag);
      case  30:if ("layout/activity_slim_network_0".equals(tag)) {
          return new SlimNetworkBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_slim_network is invalid. Received: " + tag);
      case  31:if ("layout/activity_sport_notify_setting_0".equals(tag)) {
          return new SportNotifySettingBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_sport_notify_setting is invalid. Received: " + tag);
      case  32:if ("layout/activity_subscription_list_0".equals(tag)) {
          return new SubscriptionListActivityBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_subscription_list is invalid. Received: " + tag);
      case  33:if ("layout/activity_train_statistic_0".equals(tag)) {
          return new TrainStatisticActivityBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_train_statistic is invalid. Received: " + tag);
      case  34:if ("layout/activity_travel_mode_0".equals(tag)) {
          return new TravelModeActivityBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_travel_mode is invalid. Received: " + tag);
      case  35:if ("layout/activity_user_profile_0".equals(tag)) {
          return new UserProfileActivityBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      case  36:if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoPlayerActivityBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      case  37:if ("layout/activity_virgo_update_0".equals(tag)) {
          return new ActivityVirgoUpdateBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_virgo_update is invalid. Received: " + tag);
      case  38:if ("layout/activity_virgo_update_dialog_0".equals(tag)) {
          return new ActivityVirgoUpdateDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_virgo_update_dialog is invalid. Received: " + tag);
      case  39:if ("layout/activity_workout_ending_0".equals(tag)) {
          return new ActivityWorkoutEndingBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_workout_ending is invalid. Received: " + tag);
      case  40:if ("layout/activity_workout_result_details_0".equals(tag)) {
          return new ActivityWorkoutResultDetailsBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_workout_result_details is invalid. Received: " + tag);
      // activity_workout_share builds ActivityWorkoutShareBinding2. The trailing digit is part of
      // the class name as imported, and the case must name that exact class.
      case  41:if ("layout/activity_workout_share_0".equals(tag)) {
          return new ActivityWorkoutShareBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for activity_workout_share is invalid. Received: " + tag);
      case  42:if ("layout/course_feedback_label_0".equals(tag)) {
          return new CourseFeedbackLabelBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for course_feedback_label is invalid. Received: " + tag);
      case  43:if ("layout/dialog_ble_setup_0".equals(tag)) {
          return new BleSetupDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_ble_setup is invalid. Received: " + tag);
      case  44:if ("layout/dialog_bluetooth_audio_control_0".equals(tag)) {
          return new DialogBluetoothAudioControlBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_audio_control is invalid. Received: " + tag);
      case  45:if ("layout/dialog_bluetooth_audio_disconnect_0".equals(tag)) {
          return new DialogBluetoothAudioDisconnectBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_audio_disconnect is invalid. Received: " + tag);
      case  46:if ("layout/dialog_brightness_control_0".equals(tag)) {
          return new DialogBrightnessControlBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_brightness_control is invalid. Received: " + tag);
      case  47:if ("layout/dialog_change_wifi_0".equals(tag)) {
          return new DialogChangeWifiBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_change_wifi is invalid. Received: " + tag);
      case  48:if ("layout/dialog_choice_subscription_0".equals(tag)) {
          return new DialogChoiceSubscriptionBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_choice_subscription is invalid. Received: " + tag);
      case  49:if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      // Index 50 is the last case in this method, and dialog_common_bottom_select builds
      // ChoiceDialogBindingImpl. The next layout, at index 51, lives in
      // internalGetViewDataBinding1. A case placed in the wrong method would never be reached.
      case  50:if ("layout/dialog_common_bottom_select_0".equals(tag)) {
          return new ChoiceDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_common_bottom_select is invalid. Received: " + tag);
    }
    // Reached only with an index outside 1 to 50. Leaving the switch produces no binding rather
    // than an exception.
    return null;
  }

  /**
   * Builds bindings for indices 51 to 100, using the same check-then-construct rule as
   * internalGetViewDataBinding0. Each of the four range methods holds at most 50 cases. Their
   * boundaries must match the (index - 1) / 50 formula in getDataBinder, or an index is sent to a
   * method with no case for it.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Index 51 is the first case here, since (51 - 1) / 50 = 1.
      case  51:if ("layout/dialog_course_detail_more_0".equals(tag)) {
          return new CourseDetailMoreDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_course_detail_more is invalid. Received: " + tag);
      case  52:if ("layout/dialog_course_evaluation_0".equals(tag)) {
          return new CourseEvaluationDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_course_evaluation is invalid. Received: " + tag);
      case  53:if ("layout/dialog_device_choose_0".equals(tag)) {
          return new DeviceChooseDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_device_choose is invalid. Received: " + tag);
      case  54:if ("layout/dialog_game_setting_0".equals(tag)) {
          return new GameSettingDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_game_setting is invalid. Received: " + tag);
      case  55:if ("layout/dialog_heart_rate_tip_0".equals(tag)) {
          return new DialogHeartRateTipBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_heart_rate_tip is invalid. Received: " + tag);
      case  56:if ("layout/dialog_hrm_controller_0".equals(tag)) {
          return new DialogHrmControllerBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_hrm_controller is invalid. Received: " + tag);
      case  57:if ("layout/dialog_link_subscription_0".equals(tag)) {
          return new DialogLinkSubscriptionBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_link_subscription is invalid. Received: " + tag);
      case  58:if ("layout/dialog_notify_device_list_0".equals(tag)) {
          return new DialogNotifyDeviceListBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_notify_device_list is invalid. Received: " + tag);
      case  59:if ("layout/dialog_preference_setting_0".equals(tag)) {
          return new DialogPreferenceSettingBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_preference_setting is invalid. Received: " + tag);
      case  60:if ("layout/dialog_reset_wifi_0".equals(tag)) {
          return new DialogResetWifiBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_reset_wifi is invalid. Received: " + tag);
      case  61:if ("layout/dialog_switch_device_0".equals(tag)) {
          return new DialogSwitchDeviceBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_switch_device is invalid. Received: " + tag);
      case  62:if ("layout/dialog_virgo_scan_helper_0".equals(tag)) {
          return new DialogVirgoScanHelperBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_virgo_scan_helper is invalid. Received: " + tag);
      case  63:if ("layout/dialog_volume_control_0".equals(tag)) {
          return new DialogVolumeControlBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_volume_control is invalid. Received: " + tag);
      case  64:if ("layout/dialog_workout_share_0".equals(tag)) {
          return new DialogWorkoutShareBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for dialog_workout_share is invalid. Received: " + tag);
      case  65:if ("layout/fragment_ble_device_connecting_0".equals(tag)) {
          return new FragmentBleDeviceConnectingBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_ble_device_connecting is invalid. Received: " + tag);
      case  66:if ("layout/fragment_ble_device_not_found_0".equals(tag)) {
          return new FragmentBleDeviceNotFoundBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_ble_device_not_found is invalid. Received: " + tag);
      case  67:if ("layout/fragment_ble_gps_no_open_0".equals(tag)) {
          return new BleLocationFragmentBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_ble_gps_no_open is invalid. Received: " + tag);
      // fragment_ble_not_open builds BleOpenFragmentBindingImpl. The class comes from this case,
      // not from any correspondence between the two names.
      case  68:if ("layout/fragment_ble_not_open_0".equals(tag)) {
          return new BleOpenFragmentBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_ble_not_open is invalid. Received: " + tag);
      case  69:if ("layout/fragment_ble_scan_0".equals(tag)) {
          return new BleScanFragmentBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_ble_scan is invalid. Received: " + tag);
      case  70:if ("layout/fragment_ble_wifi_list_0".equals(tag)) {
          return new BleWifiListFragmentBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_ble_wifi_list is invalid. Received: " + tag);
      case  71:if ("layout/fragment_ble_wifi_open_0".equals(tag)) {
          return new BleWifiOpenFragmentBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_ble_wifi_open is invalid. Received: " + tag);
      case  72:if ("layout/fragment_camera_take_0".equals(tag)) {
          return new CameraTakeBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_camera_take is invalid. Received: " + tag);
      case  73:if ("layout/fragment_camera_take_preview_0".equals(tag)) {
          return new CameraTakePreviewBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_camera_take_preview is invalid. Received: " + tag);
      case  74:if ("layout/fragment_class_collection_0".equals(tag)) {
          return new ClassCollectionBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_class_collection is invalid. Received: " + tag);
      // fragment_course_action builds CourseTotalBinding, while fragment_course_link at index 83
      // builds CourseTotalBindingImpl. These are two distinct imported classes chosen by index, so
      // swapping the two case numbers would give each layout the other's binding.
      case  75:if ("layout/fragment_course_action_0".equals(tag)) {
          return new CourseTotalBinding(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_action is invalid. Received: " + tag);
      case  76:if ("layout/fragment_course_basic_info_normal_0".equals(tag)) {
          return new CourseBasicInfoNormalBinding(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_basic_info_normal is invalid. Received: " + tag);
      case  77:if ("layout/fragment_course_challenge_0".equals(tag)) {
          return new CourseChallengeBinding(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_challenge is invalid. Received: " + tag);
      case  78:if ("layout/fragment_course_coach_info_single_0".equals(tag)) {
          return new CourseCoachInfoSingleBinding(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_coach_info_single is invalid. Received: " + tag);
      case  79:if ("layout/fragment_course_common_divider_0".equals(tag)) {
          return new CourseLayoutBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_common_divider is invalid. Received: " + tag);
      case  80:if ("layout/fragment_course_dominant_hand_0".equals(tag)) {
          return new FragmentCourseDominantHandBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_dominant_hand is invalid. Received: " + tag);
      case  81:if ("layout/fragment_course_engine_0".equals(tag)) {
          return new FragmentCourseEngineBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_engine is invalid. Received: " + tag);
      case  82:if ("layout/fragment_course_introduce_0".equals(tag)) {
          return new FragmentCourseIntroduceBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_introduce is invalid. Received: " + tag);
      // This is the CourseTotalBindingImpl half of the pair described at index 75. The tag
      // "layout/fragment_course_link_0" is what tells the two layouts apart at runtime.
      case  83:if ("layout/fragment_course_link_0".equals(tag)) {
          return new CourseTotalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_link is invalid. Received: " + tag);
      case  84:if ("layout/fragment_course_muscle_0".equals(tag)) {
          return new FragmentCourseMuscleBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_muscle is invalid. Received: " + tag);
      case  85:if ("layout/fragment_course_rank_0".equals(tag)) {
          return new FragmentCourseRankBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_rank is invalid. Received: " + tag);
      case  86:if ("layout/fragment_course_schedule_reminder_0".equals(tag)) {
          return new CourseProgramBinding(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_schedule_reminder is invalid. Received: " + tag);
      case  87:if ("layout/fragment_course_tools_prepare_0".equals(tag)) {
          return new CourseToolsPrepareBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_course_tools_prepare is invalid. Received: " + tag);
      case  88:if ("layout/fragment_message_container_0".equals(tag)) {
          return new MessageContainerBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_message_container is invalid. Received: " + tag);
      case  89:if ("layout/fragment_share_card_0".equals(tag)) {
          return new ShareCardBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_share_card is invalid. Received: " + tag);
      case  90:if ("layout/fragment_share_selfie_0".equals(tag)) {
          return new ShareSelfieBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_share_selfie is invalid. Received: " + tag);
      case  91:if ("layout/fragment_tab_personal_0".equals(tag)) {
          return new FragmentTabPersonalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_tab_personal is invalid. Received: " + tag);
      // fragment_train_statistic builds FragmentTrainStatisticBindingImpl, while item_graph_record
      // at index 108 builds RecordGraphBindingImpl. Each layout must keep its own class.
      case  92:if ("layout/fragment_train_statistic_0".equals(tag)) {
          return new FragmentTrainStatisticBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_train_statistic is invalid. Received: " + tag);
      case  93:if ("layout/fragment_train_total_statistic_0".equals(tag)) {
          return new TrainTotalStatisticBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_train_total_statistic is invalid. Received: " + tag);
      case  94:if ("layout/fragment_workout_ending_class_card_async_0".equals(tag)) {
          return new WorkoutEndingClassCardAsyncBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_workout_ending_class_card_async is invalid. Received: " + tag);
      case  95:if ("layout/fragment_workout_share_card_ai_0".equals(tag)) {
          return new WorkoutShareCardAiBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_workout_share_card_ai is invalid. Received: " + tag);
      case  96:if ("layout/fragment_workout_share_card_challenge_0".equals(tag)) {
          return new WorkoutShareCardChallengeBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_workout_share_card_challenge is invalid. Received: " + tag);
      case  97:if ("layout/fragment_workout_share_card_custom_0".equals(tag)) {
          return new WorkoutShareCardCustomBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_workout_share_card_custom is invalid. Received: " + tag);
      case  98:if ("layout/fragment_workout_share_card_normal_0".equals(tag)) {
          return new ItemWorkoutEndingClassCardBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for fragment_workout_share_card_normal is invalid. Received: " + tag);
      case  99:if ("layout/include_ending_class_medal_0".equals(tag)) {
          return new IncludeEndingClassMedalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for include_ending_class_medal is invalid. Received: " + tag);
      // Index 100 computes (100 - 1) / 50 = 1, so item_benefit is the last case in this method.
      case  100:if ("layout/item_benefit_0".equals(tag)) {
          return new ItemBenefitBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_benefit is invalid. Received: " + tag);
    }
    // Reached only for an index outside 51 to 100. As in the other range methods, it yields null
    // rather than throwing.
    return null;
  }

  /**
   * Builds bindings for indices 101 to 150. The range holds the item layouts, from
   * item_course_detail_action up to the item_workout_result_record variants.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Index 101 computes 100 / 50 = 2, which is why this first case sits in
      // internalGetViewDataBinding2.
      case  101:if ("layout/item_course_detail_action_0".equals(tag)) {
          return new ItemCourseDetailActionBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_course_detail_action is invalid. Received: " + tag);
      case  102:if ("layout/item_course_detail_movement_0".equals(tag)) {
          return new CourseSectionBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_course_detail_movement is invalid. Received: " + tag);
      case  103:if ("layout/item_course_detail_sub_movement_0".equals(tag)) {
          return new SubMovementBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_course_detail_sub_movement is invalid. Received: " + tag);
      case  104:if ("layout/item_course_evaluation_0".equals(tag)) {
          return new CourseEvaluationBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_course_evaluation is invalid. Received: " + tag);
      case  105:if ("layout/item_course_muscle_0".equals(tag)) {
          return new CourseMuscleBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_course_muscle is invalid. Received: " + tag);
      case  106:if ("layout/item_course_rank_0".equals(tag)) {
          return new ChallengeRankItemBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_course_rank is invalid. Received: " + tag);
      case  107:if ("layout/item_function_test_0".equals(tag)) {
          return new FunctionTestItemBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_function_test is invalid. Received: " + tag);
      // item_graph_record builds RecordGraphBindingImpl, which is separate from the
      // FragmentTrainStatisticBindingImpl built for fragment_train_statistic at index 92.
      case  108:if ("layout/item_graph_record_0".equals(tag)) {
          return new RecordGraphBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_graph_record is invalid. Received: " + tag);
      case  109:if ("layout/item_member_child_account_0".equals(tag)) {
          return new MemberChildAccountBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_member_child_account is invalid. Received: " + tag);
      case  110:if ("layout/item_nine_grid_rotation_0".equals(tag)) {
          return new ImageViewBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_nine_grid_rotation is invalid. Received: " + tag);
      case  111:if ("layout/item_notify_device_0".equals(tag)) {
          return new NotifyDeviceItemBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_notify_device is invalid. Received: " + tag);
      case  112:if ("layout/item_route_index_0".equals(tag)) {
          return new RouteIndexItemBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_route_index is invalid. Received: " + tag);
      case  113:if ("layout/item_setting_layout_0".equals(tag)) {
          return new SettingItemBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_setting_layout is invalid. Received: " + tag);
      case  114:if ("layout/item_subscription_card_0".equals(tag)) {
          return new MemberSubscriptionItemBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_subscription_card is invalid. Received: " + tag);
      case  115:if ("layout/item_system_notification_0".equals(tag)) {
          return new SwipeNotificationItemBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
      // Alphabetical numbering separates similar layouts. item_workout_encourage_word is index 116
      // and builds ResultGradeBinding, while item_workout_ending_encourage_word is index 128 and
      // builds WorkoutEndingEncourageWordBindingImpl. "enc" sorts before "end", so the two are
      // twelve indices apart.
      case  116:if ("layout/item_workout_encourage_word_0".equals(tag)) {
          return new ResultGradeBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_encourage_word is invalid. Received: " + tag);
      case  117:if ("layout/item_workout_ending_class_card_ai_0".equals(tag)) {
          return new WorkoutEndingClassCardAiBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_ai is invalid. Received: " + tag);
      case  118:if ("layout/item_workout_ending_class_card_async_0".equals(tag)) {
          return new EndingClassCardAsyncBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_async is invalid. Received: " + tag);
      // item_workout_ending_class_card_challenge builds
      // ItemWorkoutEndingClassCardChallengeBindingImpl; the part_challenge_card layout at index 123
      // builds EndingClassCardChallengeBindingImpl.
      case  119:if ("layout/item_workout_ending_class_card_challenge_0".equals(tag)) {
          return new ItemWorkoutEndingClassCardChallengeBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_challenge is invalid. Received: " + tag);
      case  120:if ("layout/item_workout_ending_class_card_custom_0".equals(tag)) {
          return new EndingClassCardCustomBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_custom is invalid. Received: " + tag);
      case  121:if ("layout/item_workout_ending_class_card_normal_0".equals(tag)) {
          return new EndingClassCardNormalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_normal is invalid. Received: " + tag);
      case  122:if ("layout/item_workout_ending_class_card_part_ai_card_0".equals(tag)) {
          return new EndingClassCardAiBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_part_ai_card is invalid. Received: " + tag);
      case  123:if ("layout/item_workout_ending_class_card_part_challenge_card_0".equals(tag)) {
          return new EndingClassCardChallengeBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_part_challenge_card is invalid. Received: " + tag);
      case  124:if ("layout/item_workout_ending_class_card_part_custom_card_0".equals(tag)) {
          return new ItemEndingClassCardCustomBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_part_custom_card is invalid. Received: " + tag);
      case  125:if ("layout/item_workout_ending_class_card_part_footer_0".equals(tag)) {
          return new ItemEndingClassCardFooterBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_part_footer is invalid. Received: " + tag);
      case  126:if ("layout/item_workout_ending_class_card_part_head_0".equals(tag)) {
          return new ItemEndingClassCardHeadBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_part_head is invalid. Received: " + tag);
      case  127:if ("layout/item_workout_ending_class_card_part_normal_card_0".equals(tag)) {
          return new ItemEndingClassCardNormalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_class_card_part_normal_card is invalid. Received: " + tag);
      case  128:if ("layout/item_workout_ending_encourage_word_0".equals(tag)) {
          return new WorkoutEndingEncourageWordBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_encourage_word is invalid. Received: " + tag);
      case  129:if ("layout/item_workout_ending_program_detail_0".equals(tag)) {
          return new WorkoutEndingProgramDetailBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_program_detail is invalid. Received: " + tag);
      case  130:if ("layout/item_workout_ending_program_ongoing_0".equals(tag)) {
          return new WorkoutEndingProgramOngoingBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_ending_program_ongoing is invalid. Received: " + tag);
      case  131:if ("layout/item_workout_medal_0".equals(tag)) {
          return new WorkoutMedalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_medal is invalid. Received: " + tag);
      // item_workout_result_class_collection builds ResultProgramBindingImpl. The
      // item_workout_result_program layout at index 143 builds
      // ItemWorkoutResultProgramBindingImpl, so the shared word in the names does not tie these
      // two cases together.
      case  132:if ("layout/item_workout_result_class_collection_0".equals(tag)) {
          return new ResultProgramBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_class_collection is invalid. Received: " + tag);
      case  133:if ("layout/item_workout_result_combo_0".equals(tag)) {
          return new ResultComboBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_combo is invalid. Received: " + tag);
      case  134:if ("layout/item_workout_result_custom_workout_info_0".equals(tag)) {
          return new ResultCustomWorkoutInfoBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_custom_workout_info is invalid. Received: " + tag);
      // The literal reproduces the layout name character for character. Renaming the layout means
      // changing this literal, the exception text and the InnerLayoutIdLookup key together, or the
      // tag check throws.
      case  135:if ("layout/item_workout_result_evalute_0".equals(tag)) {
          return new ResultAppraisalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_evalute is invalid. Received: " + tag);
      case  136:if ("layout/item_workout_result_explosive_0".equals(tag)) {
          return new ResultExplosiveBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_explosive is invalid. Received: " + tag);
      case  137:if ("layout/item_workout_result_sysato_score_0".equals(tag)) {
          return new WorkoutResultSysatoScoreBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_sysato_score is invalid. Received: " + tag);
      case  138:if ("layout/item_workout_result_heart_rate_0".equals(tag)) {
          return new WorkoutResultHeartRateBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_heart_rate is invalid. Received: " + tag);
      case  139:if ("layout/item_workout_result_medal_0".equals(tag)) {
          return new WorkoutResultMedalBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_medal is invalid. Received: " + tag);
      case  140:if ("layout/item_workout_result_movement_0".equals(tag)) {
          return new WorkoutMovementItemBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_movement is invalid. Received: " + tag);
      case  141:if ("layout/item_workout_result_movements_0".equals(tag)) {
          return new ItemWorkoutResultMovementsBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_movements is invalid. Received: " + tag);
      case  142:if ("layout/item_workout_result_my_rankings_0".equals(tag)) {
          return new ItemWorkoutResultMyRankingsBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_my_rankings is invalid. Received: " + tag);
      case  143:if ("layout/item_workout_result_program_0".equals(tag)) {
          return new ItemWorkoutResultProgramBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_program is invalid. Received: " + tag);
      // item_workout_result_rank_info builds RankItemBinding, another class without the Impl
      // suffix that is constructed directly from (component, view).
      case  144:if ("layout/item_workout_result_rank_info_0".equals(tag)) {
          return new RankItemBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_rank_info is invalid. Received: " + tag);
      case  145:if ("layout/item_workout_result_record_0".equals(tag)) {
          return new ResultRecordBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_record is invalid. Received: " + tag);
      case  146:if ("layout/item_workout_result_record_challenge_0".equals(tag)) {
          return new ChallengeRecordBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_record_challenge is invalid. Received: " + tag);
      case  147:if ("layout/item_workout_result_record_time_0".equals(tag)) {
          return new TimeRecordBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_record_time is invalid. Received: " + tag);
      case  148:if ("layout/item_workout_result_record_with_movement_0".equals(tag)) {
          return new WorkoutResultRecordMovementsBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_record_with_movement is invalid. Received: " + tag);
      case  149:if ("layout/item_workout_result_record_with_punch_0".equals(tag)) {
          return new WorkoutResultRecordPunchBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_record_with_punch is invalid. Received: " + tag);
      // Index 150 computes 149 / 50 = 2, so it is the last case here; index 151 goes to
      // internalGetViewDataBinding3.
      case  150:if ("layout/item_workout_result_record_with_section_0".equals(tag)) {
          return new WorkoutResultRecordSectionBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_record_with_section is invalid. Received: " + tag);
    }
    // Reached only for an index outside 101 to 150.
    return null;
  }

  /**
   * Builds bindings for indices 151 to 169. Three of its cases pass the single root wrapped in a
   * one-element array, because their bindings take a View array.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Index 151 computes (151 - 1) / 50 = 3, the first index of this group.
      case  151:if ("layout/item_workout_result_section_0".equals(tag)) {
          return new WorkoutResultSectionBinding(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_section is invalid. Received: " + tag);
      case  152:if ("layout/item_workout_result_sections_0".equals(tag)) {
          return new ResultSectionsBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_sections is invalid. Received: " + tag);
      case  153:if ("layout/item_workout_result_sub_section_0".equals(tag)) {
          return new WorkoutSubSectionBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_sub_section is invalid. Received: " + tag);
      case  154:if ("layout/item_workout_result_workout_info_0".equals(tag)) {
          return new WorkoutInfoBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_result_workout_info is invalid. Received: " + tag);
      case  155:if ("layout/item_workout_share_card_program_0".equals(tag)) {
          return new ShareCardProgramBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_share_card_program is invalid. Received: " + tag);
      case  156:if ("layout/item_workout_share_card_weekly_0".equals(tag)) {
          return new WorkoutShareCardWeeklyBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_share_card_weekly is invalid. Received: " + tag);
      case  157:if ("layout/item_workout_share_weekly_data_0".equals(tag)) {
          return new WorkoutShareWeeklyDataBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for item_workout_share_weekly_data is invalid. Received: " + tag);
      // Index 158 is the last layout before the multi-root cases begin, and it uses the ordinary
      // (component, view) constructor.
      case  158:if ("layout/layout_controller_bottom_tab_view_0".equals(tag)) {
          return new ControllerBottomTabBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for layout_controller_bottom_tab_view is invalid. Received: " + tag);
      // The binding for layout_course_download takes an array of roots, so the single view is
      // wrapped as new View[]{view}. The View[] overload reaches the same constructor with the
      // caller's own array. Both paths compare the same tag, so their literals must stay
      // identical.
      case  159:if ("layout/layout_course_download_0".equals(tag)) {
          return new CourseDownloadBindingImpl(component, new View[]{view}); }
        throw new IllegalArgumentException("The tag for layout_course_download is invalid. Received: " + tag);
      case  160:if ("layout/layout_evaluation_feedback_0".equals(tag)) {
          return new EvaluationFeedbackBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for layout_evaluation_feedback is invalid. Received: " + tag);
      // layout_section_group_view is wrapped in the same way. A change to its constructor affects
      // this case and case 161 of the array overload alike.
      case  161:if ("layout/layout_section_group_view_0".equals(tag)) {
          return new SectionGroupViewBindingImpl(component, new View[]{view}); }
        throw new IllegalArgumentException("The tag for layout_section_group_view is invalid. Received: " + tag);
      case  162:if ("layout/layout_sensor_exception_dialog_0".equals(tag)) {
          return new SensorExceptionDialogBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for layout_sensor_exception_dialog is invalid. Received: " + tag);
      case  163:if ("layout/layout_summary_comment_item_0".equals(tag)) {
          return new SummaryCommentItemBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for layout_summary_comment_item is invalid. Received: " + tag);
      case  164:if ("layout/pop_reminder_time_select_0".equals(tag)) {
          return new CustomDetailBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for pop_reminder_time_select is invalid. Received: " + tag);
      case  165:if ("layout/program_custom_detail_circle_0".equals(tag)) {
          return new CustomDetailCircleBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for program_custom_detail_circle is invalid. Received: " + tag);
      case  166:if ("layout/program_custom_detail_grid_week_0".equals(tag)) {
          return new CustomDetailGridWeekBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for program_custom_detail_grid_week is invalid. Received: " + tag);
      case  167:if ("layout/view_training_complete_room_splash_rival_info_0".equals(tag)) {
          return new RivalInfoSplashBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for view_training_complete_room_splash_rival_info is invalid. Received: " + tag);
      case  168:if ("layout/view_training_complete_room_splash_self_info_0".equals(tag)) {
          return new SelfInfoSplashBindingImpl(component, view); }
        throw new IllegalArgumentException("The tag for view_training_complete_room_splash_self_info is invalid. Received: " + tag);
      // widget_avatar_name at index 169 is also wrapped into a one-element array. A layout added
      // as index 170 would get its case after this one, inside this method.
      case  169:if ("layout/widget_avatar_name_0".equals(tag)) {
          return new WidgetAvatarNameBindingImpl(component, new View[]{view}); }
        throw new IllegalArgumentException("The tag for widget_avatar_name is invalid. Received: " + tag);
    }
    // An index from 170 to 200 would reach this line if it were added to the table without a case,
    // and getDataBinder would return null with no error.
    return null;
  }

  /**
   * Entry point for the usual single-root inflation. It returns a binding, throws on a missing or
   * mismatched tag, or returns null when layoutId does not belong to this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and no layout is stored under 0, so 0 means
    // this table does not hold layoutId. Binary search over 169 sorted keys takes at most about 8
    // comparisons, since 2^8 = 256.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check entirely and ends at the final return null. A view
    // without a tag therefore only causes an error when its layout belongs to this table.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the range methods compare this same object and
      // never call getTag themselves.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before any range method is chosen, because every case needs a
        // value to compare. "No tag" raises RuntimeException, while "wrong tag" raises
        // IllegalArgumentException, so the two failures show up as different exception types.
        throw new RuntimeException("view must have a tag");
      }
      // split into groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50 land here. Index 1 gives (1 - 1) / 50 = 0 and index 50 gives 49 / 50 =
        // 0. Integer division truncates, so each run of 50 indices shares one quotient.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Index 51 gives 50 / 50 = 1 and index 100 gives 99 / 50 = 1. Exactly the span covered by
        // the cases of internalGetViewDataBinding1 arrives here.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Indices 101 to 150 give quotients from 100 / 50 = 2 to 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Indices 151 to 169 give quotient 3; for example 169 gives 168 / 50 = 3. An index of 201
        // would give 4, which no case handles, and the method would fall through to return null.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing is how this mapper reports a layout it does not hold.
    return null;
  }

  /**
   * Serves layouts whose binding is built from several root views. Only indices 159, 161 and 169
   * are handled. Any other index, even one this table owns, returns null instead of throwing,
   * because the switch has no default.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before the lookup. Without this check, reading view[0]
    // below would throw on an empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so both entry points share one numbering,
    // and 0 again means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; tags on view[1] onward are never compared. The caller
      // must put the view that carries the layout tag at position 0.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Trace: R.layout.layout_course_download maps to 159, and the tag must be
        // "layout/layout_course_download_0". CourseDownloadBindingImpl then receives the whole
        // array, not just view[0].
        case  159: {
          if ("layout/layout_course_download_0".equals(tag)) {
            return new CourseDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_download is invalid. Received: " + tag);
        }
        // Index 161 follows the same rule. The literal must match the one in case 161 of
        // internalGetViewDataBinding3, which builds the same class from a one-element array.
        case  161: {
          if ("layout/layout_section_group_view_0".equals(tag)) {
            return new SectionGroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_section_group_view is invalid. Received: " + tag);
        }
        // 169 is the highest index in the table. A mismatched tag throws here, while a known index
        // with no case in this switch reaches the return null below.
        case  169: {
          if ("layout/widget_avatar_name_0".equals(tag)) {
            return new WidgetAvatarNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_avatar_name is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts outside the table and for known single-root layouts passed in as an
    // array.
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_benefit_0" back to the raw R.layout.item_benefit id,
   * not to the 1 to 169 index. 0 serves as "not found", since Android never issues 0 as a resource
   * id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, and the nested table is not even
    // initialized on this path.
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup initializes that nested class, so its map is
    // built on the first getLayoutId call rather than when this mapper loads. The JVM runs that
    // static block once, even when first calls arrive concurrently.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. The explicit check avoids the
    // NullPointerException that unboxing a null Integer into int would throw. A tag lacking the
    // exact "layout/..._0" form, such as "activity_setting", returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name. The first call initializes InnerBrLookup, so that
   * table costs nothing until the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, convertBrIdToString(63)
    // or any negative id yields null, which callers must be ready for.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Every call returns a new list of five newly constructed mappers, in the order they are added.
   * The initial capacity of 5 matches the five add calls, so the list never grows while it is
   * filled. This mapper does not include itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the mapper from the androidx data binding base adapters library.
    // BaseDataBinderMapper, CommonDataBinderMapper, LoginDataBinderMapper and MainDataBinderMapper
    // follow in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysato.taurus_base.BaseDataBinderMapper());
    result.add(new com.sysato.taurus_common.CommonDataBinderMapper());
    result.add(new com.sysato.taurus_login.LoginDataBinderMapper());
    result.add(new com.sysato.taurus_main.MainDataBinderMapper());
    return result;
  }

  /**
   * Keeps the table from variable id to name in its own nested class, so its 63 puts run only when
   * convertBrIdToString first reads sKeys. The ids are dense from 0 to 62, and SparseArray finds
   * them by binary search over sorted keys.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 64 leaves at least one spare slot over the 63 entries, so filling the table
     * never reallocates its arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // convertBrIdToString(0) returns "_all" rather than null, because id 0 is present like every
      // other key.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "dialog");
      sKeys.put(3, "bottomItemModel");
      sKeys.put(4, "commonBottomItem");
      sKeys.put(5, "nextUpContent");
      sKeys.put(6, "homeChallenge");
      sKeys.put(7, "homeBanner");
      sKeys.put(8, "recommend");
      sKeys.put(9, "homeNewRelease");
      sKeys.put(10, "collection");
      sKeys.put(11, "homeWhatIsNew");
      sKeys.put(12, "homeCollection");
      sKeys.put(13, "homeNextUp");
      sKeys.put(14, "homeSysatoDay");
      sKeys.put(15, "homeIndex");
      sKeys.put(16, "homeTrending");
      sKeys.put(17, "homeHeaderGreeting");
      sKeys.put(18, "homeRecommend");
      sKeys.put(19, "resultHeartRate");
      sKeys.put(20, "resultCombo");
      sKeys.put(21, "labelInfo");
      sKeys.put(22, "resultMyRanking");
      sKeys.put(23, "data");
      sKeys.put(24, "listener");
      sKeys.put(25, "section");
      sKeys.put(26, "resultSections");
      sKeys.put(27, "resultProgram");
      sKeys.put(28, "subSectionPair");
      sKeys.put(29, "endingClassCard");
      sKeys.put(30, "recordGraphEntity");
      sKeys.put(31, "resultGrade");
      sKeys.put(32, "resultExplosive");
      sKeys.put(33, "deviceListInfo");
      sKeys.put(34, "endingClassProgramDetail");
      sKeys.put(35, "endingClassCardAi");
      sKeys.put(36, "medal");
      sKeys.put(37, "resultRecord");
      sKeys.put(38, "courseComment");
      sKeys.put(39, "endingProgramOngoing");
      sKeys.put(40, "dailyWorkout");
      sKeys.put(41, "bean");
      sKeys.put(42, "endingClassCardChallenge");
      sKeys.put(43, "endingGrade");
      sKeys.put(44, "endingClassCardNormal");
      sKeys.put(45, "item");
      sKeys.put(46, "resultMedal");
      sKeys.put(47, "memberInfo");
      sKeys.put(48, "resultMovements");
      sKeys.put(49, "resultCustomClassInfo");
      sKeys.put(50, "resultSysatoScore");
      sKeys.put(51, "endingClassCardCustom");
      sKeys.put(52, "personal");
      sKeys.put(53, "viewModle");
      sKeys.put(54, "totalRecord");
      sKeys.put(55, "benefit");
      sKeys.put(56, "shareWeeklyCard");
      sKeys.put(57, "resultClassInfo");
      sKeys.put(58, "resultAppraisal");
      sKeys.put(59, "tabView");
      sKeys.put(60, "movement");
      sKeys.put(61, "courseDetail");
      // 62 is the highest id, so convertBrIdToString(62) returns "notifyDeviceEntity" and 63
      // returns null.
      sKeys.put(62, "notifyDeviceEntity");
    }
  }

  /**
   * Reverse table of the tag literals used in the cases above, keyed by tag string and holding the
   * raw R.layout id. Every tag compared in a case must appear here with the same spelling.
   * Otherwise getLayoutId reports 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 169 rounds up to a
     * 256-bucket table with a resize threshold of 192, so the 169 puts below never trigger a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

    static {
      // Entries follow the same alphabetical order as INTERNAL_LAYOUT_ID_LOOKUP. The HashMap does
      // not depend on that order, but it lets the two lists be compared line by line.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_active_subscription_0", R.layout.activity_active_subscription);
      sKeys.put("layout/activity_ble_update_device_name_0", R.layout.activity_ble_update_device_name);
      sKeys.put("layout/activity_camera_take_container_0", R.layout.activity_camera_take_container);
      sKeys.put("layout/activity_connect_device_0", R.layout.activity_connect_device);
      sKeys.put("layout/activity_course_game_play_0", R.layout.activity_course_game_play);
      sKeys.put("layout/activity_course_play_0", R.layout.activity_course_play);
      sKeys.put("layout/activity_device_confirm_0", R.layout.activity_device_confirm);
      sKeys.put("layout/activity_device_family_list_0", R.layout.activity_device_family_list);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      sKeys.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
      sKeys.put("layout/activity_device_time_zone_0", R.layout.activity_device_time_zone);
      sKeys.put("layout/activity_flutter_native_deep_link_0", R.layout.activity_flutter_native_deep_link);
      sKeys.put("layout/activity_flutter_share_0", R.layout.activity_flutter_share);
      sKeys.put("layout/activity_function_test_0", R.layout.activity_function_test);
      sKeys.put("layout/activity_householder_members_0", R.layout.activity_householder_members);
      sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
      sKeys.put("layout/activity_member_add_account_0", R.layout.activity_member_add_account);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_mirror_recommend_setting_0", R.layout.activity_mirror_recommend_setting);
      sKeys.put("layout/activity_new_course_detail_0", R.layout.activity_new_course_detail);
      sKeys.put("layout/activity_personal_edit_0", R.layout.activity_personal_edit);
      sKeys.put("layout/activity_privacy_rights_0", R.layout.activity_privacy_rights);
      sKeys.put("layout/activity_push_notification_0", R.layout.activity_push_notification);
      sKeys.put("layout/activity_route_index_0", R.layout.activity_route_index);
      sKeys.put("layout/activity_select_time_zone_0", R.layout.activity_select_time_zone);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_slim_device_check_0", R.layout.activity_slim_device_check);
      sKeys.put("layout/activity_slim_network_0", R.layout.activity_slim_network);
      sKeys.put("layout/activity_sport_notify_setting_0", R.layout.activity_sport_notify_setting);
      sKeys.put("layout/activity_subscription_list_0", R.layout.activity_subscription_list);
      sKeys.put("layout/activity_train_statistic_0", R.layout.activity_train_statistic);
      sKeys.put("layout/activity_travel_mode_0", R.layout.activity_travel_mode);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_virgo_update_0", R.layout.activity_virgo_update);
      sKeys.put("layout/activity_virgo_update_dialog_0", R.layout.activity_virgo_update_dialog);
      sKeys.put("layout/activity_workout_ending_0", R.layout.activity_workout_ending);
      sKeys.put("layout/activity_workout_result_details_0", R.layout.activity_workout_result_details);
      sKeys.put("layout/activity_workout_share_0", R.layout.activity_workout_share);
      sKeys.put("layout/course_feedback_label_0", R.layout.course_feedback_label);
      sKeys.put("layout/dialog_ble_setup_0", R.layout.dialog_ble_setup);
      sKeys.put("layout/dialog_bluetooth_audio_control_0", R.layout.dialog_bluetooth_audio_control);
      sKeys.put("layout/dialog_bluetooth_audio_disconnect_0", R.layout.dialog_bluetooth_audio_disconnect);
      sKeys.put("layout/dialog_brightness_control_0", R.layout.dialog_brightness_control);
      sKeys.put("layout/dialog_change_wifi_0", R.layout.dialog_change_wifi);
      sKeys.put("layout/dialog_choice_subscription_0", R.layout.dialog_choice_subscription);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_common_bottom_select_0", R.layout.dialog_common_bottom_select);
      sKeys.put("layout/dialog_course_detail_more_0", R.layout.dialog_course_detail_more);
      sKeys.put("layout/dialog_course_evaluation_0", R.layout.dialog_course_evaluation);
      sKeys.put("layout/dialog_device_choose_0", R.layout.dialog_device_choose);
      sKeys.put("layout/dialog_game_setting_0", R.layout.dialog_game_setting);
      sKeys.put("layout/dialog_heart_rate_tip_0", R.layout.dialog_heart_rate_tip);
      sKeys.put("layout/dialog_hrm_controller_0", R.layout.dialog_hrm_controller);
      sKeys.put("layout/dialog_link_subscription_0", R.layout.dialog_link_subscription);
      sKeys.put("layout/dialog_notify_device_list_0", R.layout.dialog_notify_device_list);
      sKeys.put("layout/dialog_preference_setting_0", R.layout.dialog_preference_setting);
      sKeys.put("layout/dialog_reset_wifi_0", R.layout.dialog_reset_wifi);
      sKeys.put("layout/dialog_switch_device_0", R.layout.dialog_switch_device);
      sKeys.put("layout/dialog_virgo_scan_helper_0", R.layout.dialog_virgo_scan_helper);
      sKeys.put("layout/dialog_volume_control_0", R.layout.dialog_volume_control);
      sKeys.put("layout/dialog_workout_share_0", R.layout.dialog_workout_share);
      sKeys.put("layout/fragment_ble_device_connecting_0", R.layout.fragment_ble_device_connecting);
      sKeys.put("layout/fragment_ble_device_not_found_0", R.layout.fragment_ble_device_not_found);
      sKeys.put("layout/fragment_ble_gps_no_open_0", R.layout.fragment_ble_gps_no_open);
      sKeys.put("layout/fragment_ble_not_open_0", R.layout.fragment_ble_not_open);
      sKeys.put("layout/fragment_ble_scan_0", R.layout.fragment_ble_scan);
      sKeys.put("layout/fragment_ble_wifi_list_0", R.layout.fragment_ble_wifi_list);
      sKeys.put("layout/fragment_ble_wifi_open_0", R.layout.fragment_ble_wifi_open);
      sKeys.put("layout/fragment_camera_take_0", R.layout.fragment_camera_take);
      sKeys.put("layout/fragment_camera_take_preview_0", R.layout.fragment_camera_take_preview);
      sKeys.put("layout/fragment_class_collection_0", R.layout.fragment_class_collection);
      sKeys.put("layout/fragment_course_action_0", R.layout.fragment_course_action);
      sKeys.put("layout/fragment_course_basic_info_normal_0", R.layout.fragment_course_basic_info_normal);
      sKeys.put("layout/fragment_course_challenge_0", R.layout.fragment_course_challenge);
      sKeys.put("layout/fragment_course_coach_info_single_0", R.layout.fragment_course_coach_info_single);
      sKeys.put("layout/fragment_course_common_divider_0", R.layout.fragment_course_common_divider);
      sKeys.put("layout/fragment_course_dominant_hand_0", R.layout.fragment_course_dominant_hand);
      sKeys.put("layout/fragment_course_engine_0", R.layout.fragment_course_engine);
      sKeys.put("layout/fragment_course_introduce_0", R.layout.fragment_course_introduce);
      sKeys.put("layout/fragment_course_link_0", R.layout.fragment_course_link);
      sKeys.put("layout/fragment_course_muscle_0", R.layout.fragment_course_muscle);
      sKeys.put("layout/fragment_course_rank_0", R.layout.fragment_course_rank);
      sKeys.put("layout/fragment_course_schedule_reminder_0", R.layout.fragment_course_schedule_reminder);
      sKeys.put("layout/fragment_course_tools_prepare_0", R.layout.fragment_course_tools_prepare);
      sKeys.put("layout/fragment_message_container_0", R.layout.fragment_message_container);
      sKeys.put("layout/fragment_share_card_0", R.layout.fragment_share_card);
      sKeys.put("layout/fragment_share_selfie_0", R.layout.fragment_share_selfie);
      sKeys.put("layout/fragment_tab_personal_0", R.layout.fragment_tab_personal);
      sKeys.put("layout/fragment_train_statistic_0", R.layout.fragment_train_statistic);
      sKeys.put("layout/fragment_train_total_statistic_0", R.layout.fragment_train_total_statistic);
      sKeys.put("layout/fragment_workout_ending_class_card_async_0", R.layout.fragment_workout_ending_class_card_async);
      sKeys.put("layout/fragment_workout_share_card_ai_0", R.layout.fragment_workout_share_card_ai);
      sKeys.put("layout/fragment_workout_share_card_challenge_0", R.layout.fragment_workout_share_card_challenge);
      sKeys.put("layout/fragment_workout_share_card_custom_0", R.layout.fragment_workout_share_card_custom);
      sKeys.put("layout/fragment_workout_share_card_normal_0", R.layout.fragment_workout_share_card_normal);
      sKeys.put("layout/include_ending_class_medal_0", R.layout.include_ending_class_medal);
      sKeys.put("layout/item_benefit_0", R.layout.item_benefit);
      sKeys.put("layout/item_course_detail_action_0", R.layout.item_course_detail_action);
      sKeys.put("layout/item_course_detail_movement_0", R.layout.item_course_detail_movement);
      sKeys.put("layout/item_course_detail_sub_movement_0", R.layout.item_course_detail_sub_movement);
      sKeys.put("layout/item_course_evaluation_0", R.layout.item_course_evaluation);
      sKeys.put("layout/item_course_muscle_0", R.layout.item_course_muscle);
      sKeys.put("layout/item_course_rank_0", R.layout.item_course_rank);
      sKeys.put("layout/item_function_test_0", R.layout.item_function_test);
      sKeys.put("layout/item_graph_record_0", R.layout.item_graph_record);
      sKeys.put("layout/item_member_child_account_0", R.layout.item_member_child_account);
      sKeys.put("layout/item_nine_grid_rotation_0", R.layout.item_nine_grid_rotation);
      sKeys.put("layout/item_notify_device_0", R.layout.item_notify_device);
      sKeys.put("layout/item_route_index_0", R.layout.item_route_index);
      sKeys.put("layout/item_setting_layout_0", R.layout.item_setting_layout);
      sKeys.put("layout/item_subscription_card_0", R.layout.item_subscription_card);
      sKeys.put("layout/item_system_notification_0", R.layout.item_system_notification);
      sKeys.put("layout/item_workout_encourage_word_0", R.layout.item_workout_encourage_word);
      sKeys.put("layout/item_workout_ending_class_card_ai_0", R.layout.item_workout_ending_class_card_ai);
      sKeys.put("layout/item_workout_ending_class_card_async_0", R.layout.item_workout_ending_class_card_async);
      sKeys.put("layout/item_workout_ending_class_card_challenge_0", R.layout.item_workout_ending_class_card_challenge);
      sKeys.put("layout/item_workout_ending_class_card_custom_0", R.layout.item_workout_ending_class_card_custom);
      sKeys.put("layout/item_workout_ending_class_card_normal_0", R.layout.item_workout_ending_class_card_normal);
      sKeys.put("layout/item_workout_ending_class_card_part_ai_card_0", R.layout.item_workout_ending_class_card_part_ai_card);
      sKeys.put("layout/item_workout_ending_class_card_part_challenge_card_0", R.layout.item_workout_ending_class_card_part_challenge_card);
      sKeys.put("layout/item_workout_ending_class_card_part_custom_card_0", R.layout.item_workout_ending_class_card_part_custom_card);
      sKeys.put("layout/item_workout_ending_class_card_part_footer_0", R.layout.item_workout_ending_class_card_part_footer);
      sKeys.put("layout/item_workout_ending_class_card_part_head_0", R.layout.item_workout_ending_class_card_part_head);
      sKeys.put("layout/item_workout_ending_class_card_part_normal_card_0", R.layout.item_workout_ending_class_card_part_normal_card);
      sKeys.put("layout/item_workout_ending_encourage_word_0", R.layout.item_workout_ending_encourage_word);
      sKeys.put("layout/item_workout_ending_program_detail_0", R.layout.item_workout_ending_program_detail);
      sKeys.put("layout/item_workout_ending_program_ongoing_0", R.layout.item_workout_ending_program_ongoing);
      sKeys.put("layout/item_workout_medal_0", R.layout.item_workout_medal);
      sKeys.put("layout/item_workout_result_class_collection_0", R.layout.item_workout_result_class_collection);
      sKeys.put("layout/item_workout_result_combo_0", R.layout.item_workout_result_combo);
      sKeys.put("layout/item_workout_result_custom_workout_info_0", R.layout.item_workout_result_custom_workout_info);
      sKeys.put("layout/item_workout_result_evalute_0", R.layout.item_workout_result_evalute);
      sKeys.put("layout/item_workout_result_explosive_0", R.layout.item_workout_result_explosive);
      sKeys.put("layout/item_workout_result_sysato_score_0", R.layout.item_workout_result_sysato_score);
      sKeys.put("layout/item_workout_result_heart_rate_0", R.layout.item_workout_result_heart_rate);
      sKeys.put("layout/item_workout_result_medal_0", R.layout.item_workout_result_medal);
      sKeys.put("layout/item_workout_result_movement_0", R.layout.item_workout_result_movement);
      sKeys.put("layout/item_workout_result_movements_0", R.layout.item_workout_result_movements);
      sKeys.put("layout/item_workout_result_my_rankings_0", R.layout.item_workout_result_my_rankings);
      sKeys.put("layout/item_workout_result_program_0", R.layout.item_workout_result_program);
      sKeys.put("layout/item_workout_result_rank_info_0", R.layout.item_workout_result_rank_info);
      sKeys.put("layout/item_workout_result_record_0", R.layout.item_workout_result_record);
      sKeys.put("layout/item_workout_result_record_challenge_0", R.layout.item_workout_result_record_challenge);
      sKeys.put("layout/item_workout_result_record_time_0", R.layout.item_workout_result_record_time);
      sKeys.put("layout/item_workout_result_record_with_movement_0", R.layout.item_workout_result_record_with_movement);
      sKeys.put("layout/item_workout_result_record_with_punch_0", R.layout.item_workout_result_record_with_punch);
      sKeys.put("layout/item_workout_result_record_with_section_0", R.layout.item_workout_result_record_with_section);
      sKeys.put("layout/item_workout_result_section_0", R.layout.item_workout_result_section);
      sKeys.put("layout/item_workout_result_sections_0", R.layout.item_workout_result_sections);
      sKeys.put("layout/item_workout_result_sub_section_0", R.layout.item_workout_result_sub_section);
      sKeys.put("layout/item_workout_result_workout_info_0", R.layout.item_workout_result_workout_info);
      sKeys.put("layout/item_workout_share_card_program_0", R.layout.item_workout_share_card_program);
      sKeys.put("layout/item_workout_share_card_weekly_0", R.layout.item_workout_share_card_weekly);
      sKeys.put("layout/item_workout_share_weekly_data_0", R.layout.item_workout_share_weekly_data);
      sKeys.put("layout/layout_controller_bottom_tab_view_0", R.layout.layout_controller_bottom_tab_view);
      // layout_course_download is one of the three multi-root layouts. getLayoutId resolves its
      // tag like any other, because it does not distinguish single-root from multi-root layouts.
      sKeys.put("layout/layout_course_download_0", R.layout.layout_course_download);
      sKeys.put("layout/layout_evaluation_feedback_0", R.layout.layout_evaluation_feedback);
      sKeys.put("layout/layout_section_group_view_0", R.layout.layout_section_group_view);
      sKeys.put("layout/layout_sensor_exception_dialog_0", R.layout.layout_sensor_exception_dialog);
      sKeys.put("layout/layout_summary_comment_item_0", R.layout.layout_summary_comment_item);
      sKeys.put("layout/pop_reminder_time_select_0", R.layout.pop_reminder_time_select);
      sKeys.put("layout/program_custom_detail_circle_0", R.layout.program_custom_detail_circle);
      sKeys.put("layout/program_custom_detail_grid_week_0", R.layout.program_custom_detail_grid_week);
      sKeys.put("layout/view_training_complete_room_splash_rival_info_0", R.layout.view_training_complete_room_splash_rival_info);
      sKeys.put("layout/view_training_complete_room_splash_self_info_0", R.layout.view_training_complete_room_splash_self_info);
      // This is the 169th and last entry, matching index 169 in INTERNAL_LAYOUT_ID_LOOKUP. Both
      // tables hold one entry per layout, so their counts stay equal.
      sKeys.put("layout/widget_avatar_name_0", R.layout.widget_avatar_name);
    }
  }
}
