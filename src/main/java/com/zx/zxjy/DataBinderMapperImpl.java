/*
 * Maps layout resource ids to the binding classes that wrap inflated views, for the androidx data
 * binding runtime. A static table turns each known resource id into a dense index from 1 to 207.
 * getDataBinder looks that index up, checks that the root view has a tag, and hands off to one of
 * five helper methods, each a switch over a block of at most fifty indexes. Each case builds its
 * binding only when the tag equals the exact string it expects, and throws otherwise. Layouts
 * missing from the table yield null, and collectDependencies supplies two further mappers.
 */
package com.zx.zxjy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.education.qihuivideo.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityAddressBinding;
import databinding.ActivityAddressListBinding;
import databinding.ActivityAgreementInfoBinding;
import databinding.ActivityAgreementSignBinding;
import databinding.ActivityAgreementSignVerifyBinding;
import databinding.ActivityBookDetailBinding;
import databinding.ActivityBookPreOrderBinding;
import databinding.ActivityBookSearchBinding;
import databinding.BannerTabBinding;
import databinding.ActivityCallCenterBinding;
import databinding.ActivityChapterStudyBinding;
import databinding.ActivityChatBinding;
import databinding.ActivityComboCourseBinding;
import databinding.ActivityComboCourseInfoBinding;
import databinding.ActivityComboCourseInfo2Binding;
import databinding.ActivityComboCourseInfoForMyBinding;
import databinding.ActivityCourseBinding;
import databinding.ActivityCourseCdkeyBinding;
import databinding.ActivityCourseListBinding;
import databinding.ActivityCourseNoteAddBinding;
import databinding.ActivityCoursePlayerBinding;
import databinding.ActivityCourseSearchBinding;
import databinding.ActivityDialogListBinding;
import databinding.ActivityDownloadCourseBinding;
import databinding.ActivityDownloadVideoBinding;
import databinding.ActivityEditPwdBinding;
import databinding.ActivityExamAnswerCardBinding;
import databinding.ActivityExamAnswerResultBinding;
import databinding.ActivityExamDailyPracticeBinding;
import databinding.ActivityExamPagerBinding;
import databinding.ActivityExerciseColloctBinding;
import databinding.ActivityExerciseWrongBookBinding;
import databinding.ActivityFreedbackAddBinding;
import databinding.ActivityGuideBinding;
import databinding.ActivityLelinkBinding;
import databinding.ActivityLelinkDeviceListBinding;
import databinding.ActivityLiveInfoBinding;
import databinding.ActivityLiveListBinding;
import databinding.ActivityLiveList2Binding;
import databinding.ActivityLivePlayerBinding;
import databinding.ActivityLivePlayer2Binding;
import databinding.ActivityLiveSellCourseBinding;
import databinding.ActivityLoginBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityMain2Binding;
import databinding.ActivityMain3Binding;
import databinding.ActivityModPhonenumberBinding;
import databinding.ActivityMyAppointmentListBinding;
import databinding.ActivityMyComboCourseBinding;
import databinding.ActivityMyCourseBinding;
import databinding.ActivityMyCourse2Binding;
import databinding.ActivityNewsInfoBinding;
import databinding.ActivityNewsListBinding;
import databinding.ActivityNodeListBinding;
import databinding.ActivityOrderBinding;
import databinding.ActivityOrderPreviewBinding;
import databinding.ActivityPersonBinding;
import databinding.ActivityQaAddBinding;
import databinding.ActivityQaInfoBinding;
import databinding.ActivityRegisterBinding;
import databinding.ActivityResetPasswordBinding;
import databinding.ActivityResetPwdBinding;
import databinding.ActivitySettingBinding;
import databinding.ActivityShareBinding;
import databinding.ActivityShopCarBinding;
import databinding.ActivitySimpleListBinding;
import databinding.ActivitySimplePagerBinding;
import databinding.ActivitySmallVideoPlayerBinding;
import databinding.ActivitySplashBinding;
import databinding.ActivitySubjectBinding;
import databinding.ActivityTbsWebBinding;
import databinding.ActivityVideoPlayerBinding;
import databinding.ActivityZhifuBinding;
import databinding.AqFragementaBinding;
import databinding.AqFragmentaChildBinding;
import databinding.DialogBannerAlertBinding;
import databinding.DialogEditBinding;
import databinding.DialogKnowledgeGraspBinding;
import databinding.DialogUserGrantedBinding;
import databinding.EditPhoneaBinding;
import databinding.EditPhonebBinding;
import databinding.FragmentAnswerChildBinding;
import databinding.FragmentBindPhoneBinding;
import databinding.FragmentBuyedComboCoursesBinding;
import databinding.FragmentCampCategoryBinding;
import databinding.FragmentCampChatBinding;
import databinding.FragmentCampContentVideotxtBinding;
import databinding.FragmentCampDescBinding;
import databinding.FragmentCampEndReportBinding;
import databinding.FragmentCampExamBinding;
import databinding.FragmentCampExamKnowledgePointInfoBinding;
import databinding.FragmentCampExamPagerBinding;
import databinding.FragmentCampExamQuestionBinding;
import databinding.FragmentCampExamReportBinding;
import databinding.FragmentCampInfoBinding;
import databinding.FragmentCampKnowledgePointBinding;
import databinding.FragmentCampLearnReportBinding;
import databinding.FragmentCampPayBinding;
import databinding.FragmentCampPlayerBinding;
import databinding.FragmentCampStudyBinding;
import databinding.FragmentCampTestReportBinding;
import databinding.FragmentClassesInfoBinding;
import databinding.FragmentClassesInfoExamBinding;
import databinding.FragmentClassesInfoSubjectBinding;
import databinding.FragmentClassesQaSubjectBinding;
import databinding.FragmentComboCourseStudyStatisticsBinding;
import databinding.FragmentComboCourseSubCourseBinding;
import databinding.FragmentComboCourseSubjectBinding;
import databinding.FragmentComboCoursesForMyBinding;
import databinding.FragmentCourseBinding;
import databinding.FragmentCourseClassNotesBinding;
import databinding.FragmentCourseInfoBinding;
import databinding.FragmentCourseIntroBinding;
import databinding.FragmentCourseListForComboBinding;
import databinding.FragmentCourseListForCombo2Binding;
import databinding.FragmentCourseListForLiveBinding;
import databinding.FragmentCourseListForRecentLiveBinding;
import databinding.FragmentCourseListForReviewLiveBinding;
import databinding.FragmentCourseListForVideoBinding;
import databinding.FragmentCourseNodeBinding;
import databinding.FragmentExamPagerDetialBinding;
import databinding.FragmentFreeCourseBinding;
import databinding.FragmentHomeCourseBinding;
import databinding.FragmentHomeExerciseBinding;
import databinding.FragmentHomeNewsBinding;
import databinding.FragmentHomeShortVideoBinding;
import databinding.FragmentInputCheckCodeBinding;
import databinding.FragmentInputPwdBinding;
import databinding.FragmentLiveConsultBinding;
import databinding.FragmentLiveIntroBinding;
import databinding.FragmentLivePlayerAdBinding;
import databinding.FragmentLoginByAccountBinding;
import databinding.FragmentLoginByOnekeyBinding;
import databinding.FragmentRegisterBinding;
import databinding.FragmentRetrievePwdBinding;
import databinding.FragmentTabCourseBinding;
import databinding.FragmentTabExerciseBinding;
import databinding.FragmentTabExercise2Binding;
import databinding.FragmentTabHomeBinding;
import databinding.FragmentTabLearnBinding;
import databinding.FragmentTabLearn2Binding;
import databinding.FragmentTabLearnHeaderBinding;
import databinding.FragmentTabMineBinding;
import databinding.FragmentTabMine2Binding;
import databinding.FragmentTabQaBinding;
import databinding.FragmenteOrderListBinding;
import databinding.HeaderBannerBinding;
import databinding.HeaderFragmentCampInfoBinding;
import databinding.HeaderFragmentClassesCourseBinding;
import databinding.ItemActivityAddressListBinding;
import databinding.ItemActivityAgreementBinding;
import databinding.ItemActivityCourseCdkeyBinding;
import databinding.ItemActivityCourseCdkeyBottomBinding;
import databinding.ItemActivityCourseCdkeyCenterBinding;
import databinding.ItemActivityCourseCdkeySingleBinding;
import databinding.ItemActivityCourseCdkeyTopBinding;
import databinding.ItemActivityShortVideoPlayerBinding;
import databinding.ItemChatFromAudioBinding;
import databinding.ItemChatFromBookBinding;
import databinding.ItemChatFromComboCourseBinding;
import databinding.ItemChatFromCouponBinding;
import databinding.ItemChatFromFileBinding;
import databinding.ItemChatFromImgBinding;
import databinding.ItemChatFromLiveCourseBinding;
import databinding.ItemChatFromRewardBinding;
import databinding.ItemChatFromSystemBinding;
import databinding.ItemChatFromTextBinding;
import databinding.ItemChatFromUnknowBinding;
import databinding.ItemChatFromVideoBinding;
import databinding.ItemChatFromVideoCourseBinding;
import databinding.ItemChatPopupBinding;
import databinding.ItemChatToAudioBinding;
import databinding.ItemChatToBookBinding;
import databinding.ItemChatToComboCourseBinding;
import databinding.ItemChatToCouponBinding;
import databinding.ItemChatToFileBinding;
import databinding.ItemChatToImgBinding;
import databinding.ItemChatToLiveCourseBinding;
import databinding.ItemChatToTextBinding;
import databinding.ItemChatToUnknowBinding;
import databinding.ItemChatToVideoBinding;
import databinding.ItemChatToVideoCourseBinding;
import databinding.ItemCouponFlagBinding;
import databinding.ItemFlagBinding;
import databinding.ItemFragmentCampInfoGroupTaskBinding;
import databinding.ItemFragmentCampInfoSingleTaskExamBinding;
import databinding.ItemFragmentCampInfoSingleTaskPracticeBinding;
import databinding.ItemFragmentCampInfoSingleTaskVideoBinding;
import databinding.ItemFragmentCampInfoSingleTaskVideotxtBinding;
import databinding.ItemFragmentCampInfoTitleBinding;
import databinding.ItemFragmentCampListBinding;
import databinding.ItemFragmentCouponListBinding;
import databinding.ItemFragmentExchangeCourseBottomBinding;
import databinding.ItemFragmentExchangeCourseTopBinding;
import databinding.ItemFragmentOrderListCombocourseBinding;
import databinding.ItemFragmentOrderListCourseBinding;
import databinding.LayoutNoScrollyWebviewBinding;
import databinding.PlatformLoginBinding;
import databinding.PwAddressAddBinding;
import databinding.PwBookSkuBinding;
import databinding.PwCampTestPagerAnswerCardBinding;
import databinding.PwListBinding;
import databinding.SimpleTab2PagerViewBinding;
import databinding.SimpleTabPagerViewBinding;
import databinding.SimpleTextBinding;
import databinding.SimpleWebBinding;
import databinding.ViewBottomActionBinding;

/**
 * Extends DataBinderMapper, whose getDataBinder overloads and collectDependencies are the entry
 * points the data binding runtime calls. The only state is the static layoutIds table, so
 * instances carry no fields and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the localized ids 1 to 207 that the switch
   * statements use. SparseIntArray.get returns 0 for a key that was never put, so 0 is never
   * assigned and getDataBinder treats any value above 0 as a hit. The initial capacity of 207
   * equals the number of put calls below, so the array need not grow while the static block runs.
   * The field is public and mutable, and changing an entry changes which case that layout reaches.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(207);

  static {
    // Each value must match the case label that builds the binding for the same layout. For
    // example, activity_address gets 1, (1 - 1) / 50 = 0 sends it to createBinding1To50, and that
    // helper's case 1 checks for the activity_address tag. A put whose key is already present
    // overwrites the earlier value, so each layout must appear once. Values run from 1 without
    // gaps, so the index alone fixes which helper handles a layout.
    layoutIds.put(R.layout.activity_address, 1);
    layoutIds.put(R.layout.activity_address_list, 2);
    layoutIds.put(R.layout.activity_agreement_info, 3);
    layoutIds.put(R.layout.activity_agreement_sign, 4);
    layoutIds.put(R.layout.activity_agreement_sign_verify, 5);
    layoutIds.put(R.layout.activity_book_detail, 6);
    layoutIds.put(R.layout.activity_book_pre_order, 7);
    layoutIds.put(R.layout.activity_book_search, 8);
    layoutIds.put(R.layout.activity_book_shop, 9);
    layoutIds.put(R.layout.activity_call_center, 10);
    layoutIds.put(R.layout.activity_chapter_study, 11);
    layoutIds.put(R.layout.activity_chat, 12);
    layoutIds.put(R.layout.activity_combo_course, 13);
    layoutIds.put(R.layout.activity_combo_course_info, 14);
    layoutIds.put(R.layout.activity_combo_course_info2, 15);
    layoutIds.put(R.layout.activity_combo_course_info_for_my, 16);
    layoutIds.put(R.layout.activity_course, 17);
    layoutIds.put(R.layout.activity_course_cdkey, 18);
    layoutIds.put(R.layout.activity_course_list, 19);
    layoutIds.put(R.layout.activity_course_note_add, 20);
    layoutIds.put(R.layout.activity_course_player, 21);
    layoutIds.put(R.layout.activity_course_search, 22);
    layoutIds.put(R.layout.activity_dialog_list, 23);
    layoutIds.put(R.layout.activity_download_course, 24);
    layoutIds.put(R.layout.activity_download_video, 25);
    layoutIds.put(R.layout.activity_edit_pwd, 26);
    layoutIds.put(R.layout.activity_exam_answer_card, 27);
    layoutIds.put(R.layout.activity_exam_answer_result, 28);
    layoutIds.put(R.layout.activity_exam_daily_practice, 29);
    layoutIds.put(R.layout.activity_exam_pager, 30);
    layoutIds.put(R.layout.activity_exercise_colloct, 31);
    layoutIds.put(R.layout.activity_exercise_wrong_book, 32);
    layoutIds.put(R.layout.activity_freedback_add, 33);
    layoutIds.put(R.layout.activity_guide, 34);
    layoutIds.put(R.layout.activity_lelink, 35);
    layoutIds.put(R.layout.activity_lelink_device_list, 36);
    layoutIds.put(R.layout.activity_live_info, 37);
    layoutIds.put(R.layout.activity_live_list, 38);
    layoutIds.put(R.layout.activity_live_list2, 39);
    layoutIds.put(R.layout.activity_live_player, 40);
    layoutIds.put(R.layout.activity_live_player2, 41);
    layoutIds.put(R.layout.activity_live_sell_course, 42);
    layoutIds.put(R.layout.activity_login, 43);
    layoutIds.put(R.layout.activity_main, 44);
    layoutIds.put(R.layout.activity_main2, 45);
    layoutIds.put(R.layout.activity_main3, 46);
    layoutIds.put(R.layout.activity_mod_phonenumber, 47);
    layoutIds.put(R.layout.activity_my_appointment_list, 48);
    layoutIds.put(R.layout.activity_my_combo_course, 49);
    layoutIds.put(R.layout.activity_my_course, 50);
    // 51 is the first index of the second block: (51 - 1) / 50 = 1, so activity_my_course2 is
    // built in createBinding51To100. activity_my_course, one entry above with 50, stays in block 0
    // because 49 / 50 = 0.
    layoutIds.put(R.layout.activity_my_course2, 51);
    layoutIds.put(R.layout.activity_news_info, 52);
    layoutIds.put(R.layout.activity_news_list, 53);
    layoutIds.put(R.layout.activity_node_list, 54);
    layoutIds.put(R.layout.activity_order, 55);
    layoutIds.put(R.layout.activity_order_preview, 56);
    layoutIds.put(R.layout.activity_person, 57);
    layoutIds.put(R.layout.activity_qa_add, 58);
    layoutIds.put(R.layout.activity_qa_info, 59);
    layoutIds.put(R.layout.activity_register, 60);
    layoutIds.put(R.layout.activity_reset_password, 61);
    layoutIds.put(R.layout.activity_reset_pwd, 62);
    layoutIds.put(R.layout.activity_setting, 63);
    layoutIds.put(R.layout.activity_share, 64);
    layoutIds.put(R.layout.activity_shop_car, 65);
    layoutIds.put(R.layout.activity_simple_list, 66);
    layoutIds.put(R.layout.activity_simple_pager, 67);
    layoutIds.put(R.layout.activity_small_video_player, 68);
    layoutIds.put(R.layout.activity_splash, 69);
    layoutIds.put(R.layout.activity_subject, 70);
    layoutIds.put(R.layout.activity_tbs_web, 71);
    layoutIds.put(R.layout.activity_video_player, 72);
    layoutIds.put(R.layout.activity_zhifu, 73);
    layoutIds.put(R.layout.aq_fragementa, 74);
    layoutIds.put(R.layout.aq_fragmenta_child, 75);
    layoutIds.put(R.layout.dialog_banner_alert, 76);
    layoutIds.put(R.layout.dialog_edit, 77);
    layoutIds.put(R.layout.dialog_knowledge_grasp, 78);
    layoutIds.put(R.layout.dialog_user_granted, 79);
    layoutIds.put(R.layout.edit_phonea, 80);
    layoutIds.put(R.layout.edit_phoneb, 81);
    layoutIds.put(R.layout.fragment_answer_child, 82);
    layoutIds.put(R.layout.fragment_bind_phone, 83);
    layoutIds.put(R.layout.fragment_buyed_combo_courses, 84);
    layoutIds.put(R.layout.fragment_camp_category, 85);
    layoutIds.put(R.layout.fragment_camp_chat, 86);
    layoutIds.put(R.layout.fragment_camp_content_videotxt, 87);
    layoutIds.put(R.layout.fragment_camp_desc, 88);
    layoutIds.put(R.layout.fragment_camp_end_report, 89);
    layoutIds.put(R.layout.fragment_camp_exam, 90);
    layoutIds.put(R.layout.fragment_camp_exam_knowledge_point_info, 91);
    layoutIds.put(R.layout.fragment_camp_exam_pager, 92);
    layoutIds.put(R.layout.fragment_camp_exam_question, 93);
    layoutIds.put(R.layout.fragment_camp_exam_report, 94);
    layoutIds.put(R.layout.fragment_camp_info, 95);
    layoutIds.put(R.layout.fragment_camp_knowledge_point, 96);
    layoutIds.put(R.layout.fragment_camp_learn_report, 97);
    layoutIds.put(R.layout.fragment_camp_pay, 98);
    layoutIds.put(R.layout.fragment_camp_player, 99);
    layoutIds.put(R.layout.fragment_camp_study, 100);
    // Index 101 opens block 2: (101 - 1) / 50 = 2 selects createBinding101To150.
    // fragment_camp_study, just above at 100, gives 99 / 50 = 1 and stays in createBinding51To100.
    layoutIds.put(R.layout.fragment_camp_test_report, 101);
    layoutIds.put(R.layout.fragment_classes_info, 102);
    layoutIds.put(R.layout.fragment_classes_info_exam, 103);
    layoutIds.put(R.layout.fragment_classes_info_subject, 104);
    layoutIds.put(R.layout.fragment_classes_qa_subject, 105);
    layoutIds.put(R.layout.fragment_combo_course_study_statistics, 106);
    layoutIds.put(R.layout.fragment_combo_course_sub_course, 107);
    layoutIds.put(R.layout.fragment_combo_course_subject, 108);
    layoutIds.put(R.layout.fragment_combo_courses_for_my, 109);
    layoutIds.put(R.layout.fragment_course, 110);
    layoutIds.put(R.layout.fragment_course_class_notes, 111);
    layoutIds.put(R.layout.fragment_course_info, 112);
    layoutIds.put(R.layout.fragment_course_intro, 113);
    layoutIds.put(R.layout.fragment_course_list_for_combo, 114);
    layoutIds.put(R.layout.fragment_course_list_for_combo2, 115);
    layoutIds.put(R.layout.fragment_course_list_for_live, 116);
    layoutIds.put(R.layout.fragment_course_list_for_recent_live, 117);
    layoutIds.put(R.layout.fragment_course_list_for_review_live, 118);
    layoutIds.put(R.layout.fragment_course_list_for_video, 119);
    layoutIds.put(R.layout.fragment_course_node, 120);
    layoutIds.put(R.layout.fragment_exam_pager_detial, 121);
    layoutIds.put(R.layout.fragment_free_course, 122);
    layoutIds.put(R.layout.fragment_home_course, 123);
    layoutIds.put(R.layout.fragment_home_exercise, 124);
    layoutIds.put(R.layout.fragment_home_news, 125);
    layoutIds.put(R.layout.fragment_home_short_video, 126);
    layoutIds.put(R.layout.fragment_input_check_code, 127);
    layoutIds.put(R.layout.fragment_input_pwd, 128);
    layoutIds.put(R.layout.fragment_live_consult, 129);
    layoutIds.put(R.layout.fragment_live_intro, 130);
    layoutIds.put(R.layout.fragment_live_player_ad, 131);
    layoutIds.put(R.layout.fragment_login_by_account, 132);
    layoutIds.put(R.layout.fragment_login_by_onekey, 133);
    layoutIds.put(R.layout.fragment_register, 134);
    layoutIds.put(R.layout.fragment_retrieve_pwd, 135);
    layoutIds.put(R.layout.fragment_tab_course, 136);
    layoutIds.put(R.layout.fragment_tab_exercise, 137);
    layoutIds.put(R.layout.fragment_tab_exercise2, 138);
    layoutIds.put(R.layout.fragment_tab_home, 139);
    layoutIds.put(R.layout.fragment_tab_learn, 140);
    layoutIds.put(R.layout.fragment_tab_learn2, 141);
    layoutIds.put(R.layout.fragment_tab_learn_header, 142);
    layoutIds.put(R.layout.fragment_tab_mine, 143);
    layoutIds.put(R.layout.fragment_tab_mine2, 144);
    layoutIds.put(R.layout.fragment_tab_qa, 145);
    layoutIds.put(R.layout.fragmente_order_list, 146);
    layoutIds.put(R.layout.header_banner, 147);
    layoutIds.put(R.layout.header_fragment_camp_info, 148);
    layoutIds.put(R.layout.header_fragment_classes_course, 149);
    layoutIds.put(R.layout.item_activity_address_list, 150);
    // 151 starts block 3, since (151 - 1) / 50 = 3 selects createBinding151To200.
    // item_activity_address_list at 150 computes 149 / 50 = 2, so it is the last entry handled by
    // createBinding101To150.
    layoutIds.put(R.layout.item_activity_agreement, 151);
    layoutIds.put(R.layout.item_activity_course_cdkey, 152);
    layoutIds.put(R.layout.item_activity_course_cdkey_bottom, 153);
    layoutIds.put(R.layout.item_activity_course_cdkey_center, 154);
    layoutIds.put(R.layout.item_activity_course_cdkey_single, 155);
    layoutIds.put(R.layout.item_activity_course_cdkey_top, 156);
    layoutIds.put(R.layout.item_activity_short_video_player, 157);
    layoutIds.put(R.layout.item_chat_from_audio, 158);
    layoutIds.put(R.layout.item_chat_from_book, 159);
    layoutIds.put(R.layout.item_chat_from_combo_course, 160);
    layoutIds.put(R.layout.item_chat_from_coupon, 161);
    layoutIds.put(R.layout.item_chat_from_file, 162);
    layoutIds.put(R.layout.item_chat_from_img, 163);
    layoutIds.put(R.layout.item_chat_from_live_course, 164);
    layoutIds.put(R.layout.item_chat_from_reward, 165);
    layoutIds.put(R.layout.item_chat_from_system, 166);
    layoutIds.put(R.layout.item_chat_from_text, 167);
    layoutIds.put(R.layout.item_chat_from_unknow, 168);
    layoutIds.put(R.layout.item_chat_from_video, 169);
    layoutIds.put(R.layout.item_chat_from_video_course, 170);
    layoutIds.put(R.layout.item_chat_popup, 171);
    layoutIds.put(R.layout.item_chat_to_audio, 172);
    layoutIds.put(R.layout.item_chat_to_book, 173);
    layoutIds.put(R.layout.item_chat_to_combo_course, 174);
    layoutIds.put(R.layout.item_chat_to_coupon, 175);
    layoutIds.put(R.layout.item_chat_to_file, 176);
    layoutIds.put(R.layout.item_chat_to_img, 177);
    layoutIds.put(R.layout.item_chat_to_live_course, 178);
    layoutIds.put(R.layout.item_chat_to_text, 179);
    layoutIds.put(R.layout.item_chat_to_unknow, 180);
    layoutIds.put(R.layout.item_chat_to_video, 181);
    layoutIds.put(R.layout.item_chat_to_video_course, 182);
    layoutIds.put(R.layout.item_coupon_flag, 183);
    layoutIds.put(R.layout.item_flag, 184);
    layoutIds.put(R.layout.item_fragment_camp_info_group_task, 185);
    layoutIds.put(R.layout.item_fragment_camp_info_single_task_exam, 186);
    layoutIds.put(R.layout.item_fragment_camp_info_single_task_practice, 187);
    layoutIds.put(R.layout.item_fragment_camp_info_single_task_video, 188);
    layoutIds.put(R.layout.item_fragment_camp_info_single_task_videotxt, 189);
    layoutIds.put(R.layout.item_fragment_camp_info_title, 190);
    layoutIds.put(R.layout.item_fragment_camp_list, 191);
    layoutIds.put(R.layout.item_fragment_coupon_list, 192);
    layoutIds.put(R.layout.item_fragment_exchange_course_bottom, 193);
    layoutIds.put(R.layout.item_fragment_exchange_course_top, 194);
    layoutIds.put(R.layout.item_fragment_order_list_combocourse, 195);
    layoutIds.put(R.layout.item_fragment_order_list_course, 196);
    layoutIds.put(R.layout.layout_no_scrolly_webview, 197);
    layoutIds.put(R.layout.platform_login, 198);
    layoutIds.put(R.layout.pw_address_add, 199);
    layoutIds.put(R.layout.pw_book_sku, 200);
    // From 201 on, (id - 1) / 50 = 4 routes to createBinding201To207, which holds only seven
    // cases. An index from 208 to 250 would still reach that helper but match no case and come
    // back null. From 251 the group becomes 5, which getDataBinder does not test, so the lookup
    // returns null.
    layoutIds.put(R.layout.pw_camp_test_pager_answer_card, 201);
    layoutIds.put(R.layout.pw_list, 202);
    layoutIds.put(R.layout.simple_tab2_pager_view, 203);
    layoutIds.put(R.layout.simple_tab_pager_view, 204);
    layoutIds.put(R.layout.simple_text, 205);
    layoutIds.put(R.layout.simple_web, 206);
    // 207 is the highest index and equals the capacity given to the SparseIntArray constructor. A
    // larger table would still work, because SparseIntArray grows when full, but it would
    // reallocate during this static block.
    layoutIds.put(R.layout.view_bottom_action, 207);
  }

  /**
   * Builds and returns a new list on every call, holding exactly two mappers: the androidx
   * base-adapters mapper first, then the one from the package named in full. The 2 passed to the
   * ArrayList constructor is only its initial capacity. getDataBinder here returns null for any
   * layout absent from layoutIds, so bindings for other modules' layouts have to come from other
   * mappers such as these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both classes are written with fully qualified names because they share the simple name
    // DataBinderMapperImpl with this class. An import of either would clash with the class being
    // declared, so Java would reject it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenterex.app.librarycore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view into its binding in three steps. It translates the resource id
   * through layoutIds, requires a non-null tag on the view, then dispatches by block to the helper
   * that compares the tag and calls the constructor. It returns null when the layout is not in the
   * table or when the localized id falls in a group no branch covers. It throws RuntimeException
   * for a missing tag, and the helper throws IllegalArgumentException for a tag that does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so a layout id from another module, or any
    // arbitrary int, comes back as 0 rather than failing.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Table values are 1 to 207, so only known layouts pass. This check comes before getTag, so
    // views of layouts not in the table never need to carry a tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view once and passed down as a parameter. Each case compares
      // it against its expected string, and none of the helpers reads the view's tag again.
      final Object tag = view.getTag();
      // A missing tag is reported differently from a wrong one. Null raises a RuntimeException
      // here, while a non-null tag that matches no expected string becomes an
      // IllegalArgumentException inside the helper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created by helper methods, 50 layouts each.
      int group = (localizedLayoutId - 1) / 50;
      // Integer division of the zero-based index by 50 picks the block. Localized id 1 gives 0 /
      // 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 207 gives 206 / 50 = 4.
      // Subtracting 1 first keeps each multiple of 50 in the block that ends with it rather than
      // the next one. The groups are tested in order and each branch returns at once, so at most
      // one helper runs.
      if (group == 0) {
        return createBinding1To50(mapperComponent, view, localizedLayoutId, tag);
      }
      // Group 1 covers localized ids 51 to 100; for example, id 75 gives 74 / 50 = 1.
      if (group == 1) {
        return createBinding51To100(mapperComponent, view, localizedLayoutId, tag);
      }
      // Group 2 covers ids 101 to 150; for example, id 150 gives 149 / 50 = 2.
      if (group == 2) {
        return createBinding101To150(mapperComponent, view, localizedLayoutId, tag);
      }
      // Group 3 covers ids 151 to 200; for example, id 200 gives 199 / 50 = 3.
      if (group == 3) {
        return createBinding151To200(mapperComponent, view, localizedLayoutId, tag);
      }
      // By the arithmetic, group 4 spans 201 to 250, but its helper only has cases up to 207. An
      // id from 208 to 250 would reach the helper and come back null.
      if (group == 4) {
        return createBinding201To207(mapperComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown (localized id 0) or the group exceeds 4. Null here
    // means this mapper has no binding for the layout; it is not an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles localized ids 1 to 50, and every case has the same shape. If the tag equals the exact
   * string formed from layout/, the layout name and _0, the case returns a new binding built from
   * the component and the view. Otherwise it throws IllegalArgumentException naming the layout and
   * the received tag. Each case ends in return or throw, so control never falls into the next
   * case. The method is public, so a direct caller skips getDataBinder's null-tag check. A null
   * tag then fails the equals test and throws with Received: null.
   */
  public final ViewDataBinding createBinding1To50(DataBindingComponent mapperComponent, View view, int localizedLayoutId, Object tag) {
    // localizedLayoutId must be a value taken from layoutIds. A raw R.layout value passed here
    // would only select a case if its number happened to equal one of the labels.
    switch(localizedLayoutId) {
      case  1: {
        // equals is called on the string literal rather than on tag. A tag of another type
        // therefore compares unequal without any cast, and a null tag cannot cause a
        // NullPointerException.
        if ("layout/activity_address_0".equals(tag)) {
          // The component is passed to the binding constructor unchanged; this mapper neither
          // inspects nor stores it. A new binding object is created on every matching call, so
          // nothing here caches bindings per view.
          return new ActivityAddressBinding(mapperComponent, view);
        }
        // The message appends the received tag by string concatenation, so a wrong tag shows up
        // verbatim. For example, a view tagged for activity_chat reaching this case gives: The tag
        // for activity_address is invalid. Received: layout/activity_chat_0.
        throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_agreement_info_0".equals(tag)) {
          return new ActivityAgreementInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_info is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_agreement_sign_0".equals(tag)) {
          return new ActivityAgreementSignBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_sign is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_agreement_sign_verify_0".equals(tag)) {
          return new ActivityAgreementSignVerifyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_sign_verify is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_book_detail_0".equals(tag)) {
          return new ActivityBookDetailBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_book_pre_order_0".equals(tag)) {
          return new ActivityBookPreOrderBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_pre_order is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_book_search_0".equals(tag)) {
          return new ActivityBookSearchBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_search is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_book_shop_0".equals(tag)) {
          return new BannerTabBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_shop is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_call_center_0".equals(tag)) {
          return new ActivityCallCenterBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_center is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_chapter_study_0".equals(tag)) {
          return new ActivityChapterStudyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter_study is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_combo_course_0".equals(tag)) {
          return new ActivityComboCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_combo_course is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_combo_course_info_0".equals(tag)) {
          return new ActivityComboCourseInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_combo_course_info is invalid. Received: " + tag);
      }
      case  15: {
        // activity_combo_course_info and activity_combo_course_info2 have distinct tags. equals
        // compares the whole string, so the tag of one never satisfies the other's case, and each
        // has its own index, 14 and 15.
        if ("layout/activity_combo_course_info2_0".equals(tag)) {
          return new ActivityComboCourseInfo2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_combo_course_info2 is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_combo_course_info_for_my_0".equals(tag)) {
          return new ActivityComboCourseInfoForMyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_combo_course_info_for_my is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_course_0".equals(tag)) {
          return new ActivityCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_course_cdkey_0".equals(tag)) {
          return new ActivityCourseCdkeyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_cdkey is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_course_list_0".equals(tag)) {
          return new ActivityCourseListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_course_note_add_0".equals(tag)) {
          return new ActivityCourseNoteAddBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_note_add is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_course_player_0".equals(tag)) {
          return new ActivityCoursePlayerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_player is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_course_search_0".equals(tag)) {
          return new ActivityCourseSearchBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_search is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_dialog_list_0".equals(tag)) {
          return new ActivityDialogListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_list is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_download_course_0".equals(tag)) {
          return new ActivityDownloadCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_course is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_download_video_0".equals(tag)) {
          return new ActivityDownloadVideoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_video is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_edit_pwd_0".equals(tag)) {
          return new ActivityEditPwdBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_pwd is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_exam_answer_card_0".equals(tag)) {
          return new ActivityExamAnswerCardBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_answer_card is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_exam_answer_result_0".equals(tag)) {
          return new ActivityExamAnswerResultBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_answer_result is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_exam_daily_practice_0".equals(tag)) {
          return new ActivityExamDailyPracticeBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_daily_practice is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_exam_pager_0".equals(tag)) {
          return new ActivityExamPagerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_pager is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_exercise_colloct_0".equals(tag)) {
          return new ActivityExerciseColloctBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_colloct is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_exercise_wrong_book_0".equals(tag)) {
          return new ActivityExerciseWrongBookBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_wrong_book is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_freedback_add_0".equals(tag)) {
          return new ActivityFreedbackAddBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_freedback_add is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_lelink_0".equals(tag)) {
          return new ActivityLelinkBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lelink is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_lelink_device_list_0".equals(tag)) {
          return new ActivityLelinkDeviceListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lelink_device_list is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_live_info_0".equals(tag)) {
          return new ActivityLiveInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_info is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_live_list_0".equals(tag)) {
          return new ActivityLiveListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_live_list2_0".equals(tag)) {
          return new ActivityLiveList2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_list2 is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_live_player_0".equals(tag)) {
          return new ActivityLivePlayerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_live_player2_0".equals(tag)) {
          return new ActivityLivePlayer2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_player2 is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_live_sell_course_0".equals(tag)) {
          return new ActivityLiveSellCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_sell_course is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  45: {
        // activity_main, activity_main2 and activity_main3 are three separate layouts at indexes
        // 44, 45 and 46. Their tags differ only in the digit before _0, and that is enough for the
        // exact comparison to send each to its own binding class.
        if ("layout/activity_main2_0".equals(tag)) {
          return new ActivityMain2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_main3_0".equals(tag)) {
          return new ActivityMain3Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main3 is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_mod_phonenumber_0".equals(tag)) {
          return new ActivityModPhonenumberBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mod_phonenumber is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_my_appointment_list_0".equals(tag)) {
          return new ActivityMyAppointmentListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_appointment_list is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_my_combo_course_0".equals(tag)) {
          return new ActivityMyComboCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_combo_course is invalid. Received: " + tag);
      }
      // Last case of this helper. getDataBinder computes group 1 for index 51, so a case 51 placed
      // in this switch would never be reached through it.
      case  50: {
        if ("layout/activity_my_course_0".equals(tag)) {
          return new ActivityMyCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50, because every case above either returns or throws.
    return null;
  }

  /**
   * Same tag-check-then-construct pattern for ids 51 to 100. getDataBinder only calls it when (id
   * - 1) / 50 equals 1, so from there its switch sees exactly this range; a direct call with any
   * other id returns null.
   */
  public final ViewDataBinding createBinding51To100(DataBindingComponent mapperComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  51: {
        // First id of this block. activity_my_course, at 50 in the previous helper, has a tag that
        // differs from this one only by the 2 before _0, which is enough for equals to tell them
        // apart.
        if ("layout/activity_my_course2_0".equals(tag)) {
          return new ActivityMyCourse2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course2 is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_news_info_0".equals(tag)) {
          return new ActivityNewsInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_info is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_news_list_0".equals(tag)) {
          return new ActivityNewsListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_node_list_0".equals(tag)) {
          return new ActivityNodeListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_node_list is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_order_preview_0".equals(tag)) {
          return new ActivityOrderPreviewBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_preview is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_person_0".equals(tag)) {
          return new ActivityPersonBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_qa_add_0".equals(tag)) {
          return new ActivityQaAddBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa_add is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_qa_info_0".equals(tag)) {
          return new ActivityQaInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_qa_info is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  62: {
        // activity_reset_password at 61 and activity_reset_pwd at 62 are separate layouts, each
        // with its own index, tag and binding class. A view inflated from one cannot be bound
        // through the other's case.
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_shop_car_0".equals(tag)) {
          return new ActivityShopCarBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_car is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_simple_list_0".equals(tag)) {
          return new ActivitySimpleListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_list is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_simple_pager_0".equals(tag)) {
          return new ActivitySimplePagerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_pager is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_small_video_player_0".equals(tag)) {
          return new ActivitySmallVideoPlayerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_small_video_player is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_subject_0".equals(tag)) {
          return new ActivitySubjectBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_tbs_web_0".equals(tag)) {
          return new ActivityTbsWebBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tbs_web is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_zhifu_0".equals(tag)) {
          return new ActivityZhifuBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_zhifu is invalid. Received: " + tag);
      }
      case  74: {
        // Each tag string repeats the layout name exactly as spelled in its resource name,
        // including its unusual spellings. The string here, the name inside the exception message
        // and the R.layout entry in layoutIds must therefore change together if the layout is
        // renamed.
        if ("layout/aq_fragementa_0".equals(tag)) {
          return new AqFragementaBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for aq_fragementa is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/aq_fragmenta_child_0".equals(tag)) {
          return new AqFragmentaChildBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for aq_fragmenta_child is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/dialog_banner_alert_0".equals(tag)) {
          return new DialogBannerAlertBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_banner_alert is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/dialog_edit_0".equals(tag)) {
          return new DialogEditBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/dialog_knowledge_grasp_0".equals(tag)) {
          return new DialogKnowledgeGraspBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_knowledge_grasp is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/dialog_user_granted_0".equals(tag)) {
          return new DialogUserGrantedBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_granted is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/edit_phonea_0".equals(tag)) {
          return new EditPhoneaBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_phonea is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/edit_phoneb_0".equals(tag)) {
          return new EditPhonebBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_phoneb is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_answer_child_0".equals(tag)) {
          return new FragmentAnswerChildBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_child is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_bind_phone_0".equals(tag)) {
          return new FragmentBindPhoneBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_buyed_combo_courses_0".equals(tag)) {
          return new FragmentBuyedComboCoursesBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buyed_combo_courses is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_camp_category_0".equals(tag)) {
          return new FragmentCampCategoryBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_category is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_camp_chat_0".equals(tag)) {
          // Traced end to end: getDataBinder with R.layout.fragment_camp_chat reads 86 from
          // layoutIds, computes 85 / 50 = 1, calls this helper and lands in this case. With tag
          // layout/fragment_camp_chat_0 it returns a FragmentCampChatBinding; with any other
          // non-null tag it throws.
          return new FragmentCampChatBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_chat is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_camp_content_videotxt_0".equals(tag)) {
          return new FragmentCampContentVideotxtBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_content_videotxt is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_camp_desc_0".equals(tag)) {
          return new FragmentCampDescBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_desc is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_camp_end_report_0".equals(tag)) {
          return new FragmentCampEndReportBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_end_report is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_camp_exam_0".equals(tag)) {
          return new FragmentCampExamBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_exam is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_camp_exam_knowledge_point_info_0".equals(tag)) {
          return new FragmentCampExamKnowledgePointInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_exam_knowledge_point_info is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_camp_exam_pager_0".equals(tag)) {
          return new FragmentCampExamPagerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_exam_pager is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_camp_exam_question_0".equals(tag)) {
          return new FragmentCampExamQuestionBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_exam_question is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_camp_exam_report_0".equals(tag)) {
          return new FragmentCampExamReportBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_exam_report is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_camp_info_0".equals(tag)) {
          return new FragmentCampInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_info is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_camp_knowledge_point_0".equals(tag)) {
          return new FragmentCampKnowledgePointBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_knowledge_point is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_camp_learn_report_0".equals(tag)) {
          return new FragmentCampLearnReportBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_learn_report is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_camp_pay_0".equals(tag)) {
          return new FragmentCampPayBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_pay is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_camp_player_0".equals(tag)) {
          return new FragmentCampPlayerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_player is invalid. Received: " + tag);
      }
      // Closing case of block 1: id 100 gives (100 - 1) / 50 = 1, so it belongs here and not in
      // createBinding101To150.
      case  100: {
        if ("layout/fragment_camp_study_0".equals(tag)) {
          return new FragmentCampStudyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_study is invalid. Received: " + tag);
      }
    }
    // Null result for ids this switch does not list.
    return null;
  }

  /**
   * Covers ids 101 to 150 with the same exact-tag check. A mismatch throws instead of returning
   * null, so a layout that is in layoutIds never loses its binding silently through a wrong tag.
   */
  public final ViewDataBinding createBinding101To150(DataBindingComponent mapperComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  101: {
        // First id of block 2: (101 - 1) / 50 = 2 is what sends fragment_camp_test_report here
        // rather than to the previous helper.
        if ("layout/fragment_camp_test_report_0".equals(tag)) {
          return new FragmentCampTestReportBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camp_test_report is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_classes_info_0".equals(tag)) {
          return new FragmentClassesInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classes_info is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_classes_info_exam_0".equals(tag)) {
          return new FragmentClassesInfoExamBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classes_info_exam is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_classes_info_subject_0".equals(tag)) {
          return new FragmentClassesInfoSubjectBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classes_info_subject is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_classes_qa_subject_0".equals(tag)) {
          return new FragmentClassesQaSubjectBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classes_qa_subject is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_combo_course_study_statistics_0".equals(tag)) {
          return new FragmentComboCourseStudyStatisticsBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_combo_course_study_statistics is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_combo_course_sub_course_0".equals(tag)) {
          return new FragmentComboCourseSubCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_combo_course_sub_course is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_combo_course_subject_0".equals(tag)) {
          return new FragmentComboCourseSubjectBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_combo_course_subject is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_combo_courses_for_my_0".equals(tag)) {
          return new FragmentComboCoursesForMyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_combo_courses_for_my is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_course_class_notes_0".equals(tag)) {
          return new FragmentCourseClassNotesBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_class_notes is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_course_info_0".equals(tag)) {
          return new FragmentCourseInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_info is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_course_intro_0".equals(tag)) {
          return new FragmentCourseIntroBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_intro is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_course_list_for_combo_0".equals(tag)) {
          return new FragmentCourseListForComboBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list_for_combo is invalid. Received: " + tag);
      }
      case  115: {
        // fragment_course_list_for_combo at 114 and fragment_course_list_for_combo2 at 115 are
        // matched by full-string equality. The trailing 2 in the tag decides which binding class
        // is built.
        if ("layout/fragment_course_list_for_combo2_0".equals(tag)) {
          return new FragmentCourseListForCombo2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list_for_combo2 is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_course_list_for_live_0".equals(tag)) {
          return new FragmentCourseListForLiveBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list_for_live is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_course_list_for_recent_live_0".equals(tag)) {
          return new FragmentCourseListForRecentLiveBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list_for_recent_live is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_course_list_for_review_live_0".equals(tag)) {
          return new FragmentCourseListForReviewLiveBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list_for_review_live is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_course_list_for_video_0".equals(tag)) {
          return new FragmentCourseListForVideoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list_for_video is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_course_node_0".equals(tag)) {
          return new FragmentCourseNodeBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_node is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_exam_pager_detial_0".equals(tag)) {
          return new FragmentExamPagerDetialBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exam_pager_detial is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_free_course_0".equals(tag)) {
          return new FragmentFreeCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_course is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_home_course_0".equals(tag)) {
          return new FragmentHomeCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_course is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_home_exercise_0".equals(tag)) {
          return new FragmentHomeExerciseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_exercise is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_home_news_0".equals(tag)) {
          return new FragmentHomeNewsBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_home_short_video_0".equals(tag)) {
          return new FragmentHomeShortVideoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_short_video is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_input_check_code_0".equals(tag)) {
          return new FragmentInputCheckCodeBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_check_code is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_input_pwd_0".equals(tag)) {
          return new FragmentInputPwdBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_pwd is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_live_consult_0".equals(tag)) {
          // Traced end to end: R.layout.fragment_live_consult maps to 129 in layoutIds, and 128 /
          // 50 = 2 calls this helper, which reaches this case. A view tagged
          // layout/fragment_live_consult_0 gets a FragmentLiveConsultBinding.
          return new FragmentLiveConsultBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_consult is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_live_intro_0".equals(tag)) {
          return new FragmentLiveIntroBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_intro is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_live_player_ad_0".equals(tag)) {
          return new FragmentLivePlayerAdBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_player_ad is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_login_by_account_0".equals(tag)) {
          return new FragmentLoginByAccountBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_by_account is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_login_by_onekey_0".equals(tag)) {
          return new FragmentLoginByOnekeyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_by_onekey is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_retrieve_pwd_0".equals(tag)) {
          return new FragmentRetrievePwdBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_pwd is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_tab_course_0".equals(tag)) {
          return new FragmentTabCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_course is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_tab_exercise_0".equals(tag)) {
          return new FragmentTabExerciseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_exercise is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_tab_exercise2_0".equals(tag)) {
          return new FragmentTabExercise2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_exercise2 is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_tab_home_0".equals(tag)) {
          return new FragmentTabHomeBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_tab_learn_0".equals(tag)) {
          return new FragmentTabLearnBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_learn is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_tab_learn2_0".equals(tag)) {
          return new FragmentTabLearn2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_learn2 is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_tab_learn_header_0".equals(tag)) {
          return new FragmentTabLearnHeaderBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_learn_header is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_tab_mine_0".equals(tag)) {
          return new FragmentTabMineBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_mine is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_tab_mine2_0".equals(tag)) {
          return new FragmentTabMine2Binding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_mine2 is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_tab_qa_0".equals(tag)) {
          return new FragmentTabQaBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_qa is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragmente_order_list_0".equals(tag)) {
          return new FragmenteOrderListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmente_order_list is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/header_banner_0".equals(tag)) {
          return new HeaderBannerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_banner is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/header_fragment_camp_info_0".equals(tag)) {
          return new HeaderFragmentCampInfoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_fragment_camp_info is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/header_fragment_classes_course_0".equals(tag)) {
          return new HeaderFragmentClassesCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_fragment_classes_course is invalid. Received: " + tag);
      }
      case  150: {
        // Last id of block 2: (150 - 1) / 50 = 2. This item layout is therefore handled here with
        // the fragment and header layouts above it, not with the other item layouts in
        // createBinding151To200.
        if ("layout/item_activity_address_list_0".equals(tag)) {
          return new ItemActivityAddressListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_address_list is invalid. Received: " + tag);
      }
    }
    // Null result for ids outside 101 to 150; each listed id either returns a binding or throws.
    return null;
  }

  /**
   * Handles ids 151 to 200, which are reached when (id - 1) / 50 equals 3. As in the other
   * helpers, a wrong non-null tag throws IllegalArgumentException and an unlisted id returns null.
   */
  public final ViewDataBinding createBinding151To200(DataBindingComponent mapperComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  151: {
        // First id of block 3: (151 - 1) / 50 = 3 selects this helper for item_activity_agreement.
        if ("layout/item_activity_agreement_0".equals(tag)) {
          return new ItemActivityAgreementBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_agreement is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_activity_course_cdkey_0".equals(tag)) {
          return new ItemActivityCourseCdkeyBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_course_cdkey is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_activity_course_cdkey_bottom_0".equals(tag)) {
          return new ItemActivityCourseCdkeyBottomBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_course_cdkey_bottom is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_activity_course_cdkey_center_0".equals(tag)) {
          return new ItemActivityCourseCdkeyCenterBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_course_cdkey_center is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_activity_course_cdkey_single_0".equals(tag)) {
          return new ItemActivityCourseCdkeySingleBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_course_cdkey_single is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_activity_course_cdkey_top_0".equals(tag)) {
          return new ItemActivityCourseCdkeyTopBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_course_cdkey_top is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_activity_short_video_player_0".equals(tag)) {
          return new ItemActivityShortVideoPlayerBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_short_video_player is invalid. Received: " + tag);
      }
      case  158: {
        // The item_chat_from cases here run from 158 to 170, and the item_chat_to cases run from
        // 172 to 182. item_chat_from_reward and item_chat_from_system have no to counterpart in
        // the table, so the two runs differ in length and their indexes do not pair up by a fixed
        // offset.
        if ("layout/item_chat_from_audio_0".equals(tag)) {
          return new ItemChatFromAudioBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_audio is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_chat_from_book_0".equals(tag)) {
          return new ItemChatFromBookBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_book is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_chat_from_combo_course_0".equals(tag)) {
          return new ItemChatFromComboCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_combo_course is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_chat_from_coupon_0".equals(tag)) {
          return new ItemChatFromCouponBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_coupon is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_chat_from_file_0".equals(tag)) {
          return new ItemChatFromFileBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_file is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_chat_from_img_0".equals(tag)) {
          return new ItemChatFromImgBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_img is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_chat_from_live_course_0".equals(tag)) {
          return new ItemChatFromLiveCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_live_course is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_chat_from_reward_0".equals(tag)) {
          return new ItemChatFromRewardBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_reward is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_chat_from_system_0".equals(tag)) {
          return new ItemChatFromSystemBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_system is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_chat_from_text_0".equals(tag)) {
          return new ItemChatFromTextBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_text is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_chat_from_unknow_0".equals(tag)) {
          return new ItemChatFromUnknowBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_unknow is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_chat_from_video_0".equals(tag)) {
          return new ItemChatFromVideoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_video is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_chat_from_video_course_0".equals(tag)) {
          return new ItemChatFromVideoCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_from_video_course is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_chat_popup_0".equals(tag)) {
          return new ItemChatPopupBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_popup is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_chat_to_audio_0".equals(tag)) {
          return new ItemChatToAudioBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_audio is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_chat_to_book_0".equals(tag)) {
          return new ItemChatToBookBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_book is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_chat_to_combo_course_0".equals(tag)) {
          return new ItemChatToComboCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_combo_course is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_chat_to_coupon_0".equals(tag)) {
          // Traced end to end: R.layout.item_chat_to_coupon maps to 175, and 174 / 50 = 3 calls
          // this helper. A matching tag yields an ItemChatToCouponBinding, while a tag from its
          // from counterpart at 161 would throw here.
          return new ItemChatToCouponBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_coupon is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_chat_to_file_0".equals(tag)) {
          return new ItemChatToFileBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_file is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_chat_to_img_0".equals(tag)) {
          return new ItemChatToImgBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_img is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_chat_to_live_course_0".equals(tag)) {
          return new ItemChatToLiveCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_live_course is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_chat_to_text_0".equals(tag)) {
          return new ItemChatToTextBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_text is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_chat_to_unknow_0".equals(tag)) {
          return new ItemChatToUnknowBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_unknow is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_chat_to_video_0".equals(tag)) {
          return new ItemChatToVideoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_video is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/item_chat_to_video_course_0".equals(tag)) {
          return new ItemChatToVideoCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_to_video_course is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_coupon_flag_0".equals(tag)) {
          return new ItemCouponFlagBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_flag is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_flag_0".equals(tag)) {
          return new ItemFlagBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_flag is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/item_fragment_camp_info_group_task_0".equals(tag)) {
          return new ItemFragmentCampInfoGroupTaskBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_camp_info_group_task is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_fragment_camp_info_single_task_exam_0".equals(tag)) {
          return new ItemFragmentCampInfoSingleTaskExamBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_camp_info_single_task_exam is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_fragment_camp_info_single_task_practice_0".equals(tag)) {
          return new ItemFragmentCampInfoSingleTaskPracticeBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_camp_info_single_task_practice is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/item_fragment_camp_info_single_task_video_0".equals(tag)) {
          return new ItemFragmentCampInfoSingleTaskVideoBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_camp_info_single_task_video is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_fragment_camp_info_single_task_videotxt_0".equals(tag)) {
          return new ItemFragmentCampInfoSingleTaskVideotxtBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_camp_info_single_task_videotxt is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_fragment_camp_info_title_0".equals(tag)) {
          return new ItemFragmentCampInfoTitleBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_camp_info_title is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_fragment_camp_list_0".equals(tag)) {
          return new ItemFragmentCampListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_camp_list is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_fragment_coupon_list_0".equals(tag)) {
          return new ItemFragmentCouponListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_coupon_list is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_fragment_exchange_course_bottom_0".equals(tag)) {
          return new ItemFragmentExchangeCourseBottomBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_exchange_course_bottom is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_fragment_exchange_course_top_0".equals(tag)) {
          return new ItemFragmentExchangeCourseTopBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_exchange_course_top is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_fragment_order_list_combocourse_0".equals(tag)) {
          return new ItemFragmentOrderListCombocourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_order_list_combocourse is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_fragment_order_list_course_0".equals(tag)) {
          return new ItemFragmentOrderListCourseBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_order_list_course is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/layout_no_scrolly_webview_0".equals(tag)) {
          return new LayoutNoScrollyWebviewBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_scrolly_webview is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/platform_login_0".equals(tag)) {
          return new PlatformLoginBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for platform_login is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/pw_address_add_0".equals(tag)) {
          return new PwAddressAddBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for pw_address_add is invalid. Received: " + tag);
      }
      case  200: {
        // Last id of block 3: (200 - 1) / 50 = 3. Index 201 and above go to createBinding201To207.
        if ("layout/pw_book_sku_0".equals(tag)) {
          return new PwBookSkuBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for pw_book_sku is invalid. Received: " + tag);
      }
    }
    // Null result for ids outside 151 to 200.
    return null;
  }

  /**
   * Handles the final seven ids, 201 to 207. getDataBinder calls it for any id from 201 to 250,
   * and ids above 207 find no case here and return null.
   */
  public final ViewDataBinding createBinding201To207(DataBindingComponent mapperComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  201: {
        // First id of block 4: (201 - 1) / 50 = 4.
        if ("layout/pw_camp_test_pager_answer_card_0".equals(tag)) {
          return new PwCampTestPagerAnswerCardBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for pw_camp_test_pager_answer_card is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/pw_list_0".equals(tag)) {
          return new PwListBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for pw_list is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/simple_tab2_pager_view_0".equals(tag)) {
          return new SimpleTab2PagerViewBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_tab2_pager_view is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/simple_tab_pager_view_0".equals(tag)) {
          // Traced end to end: R.layout.simple_tab_pager_view maps to 204, and 203 / 50 = 4 calls
          // this helper. A view tagged layout/simple_tab_pager_view_0 gets a
          // SimpleTabPagerViewBinding. simple_tab2_pager_view, at 203, has a tag that differs by
          // the 2 and cannot satisfy this case.
          return new SimpleTabPagerViewBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_tab_pager_view is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/simple_text_0".equals(tag)) {
          return new SimpleTextBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_text is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/simple_web_0".equals(tag)) {
          return new SimpleWebBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_web is invalid. Received: " + tag);
      }
      case  207: {
        // Highest localized id in the table; it equals the capacity given to layoutIds.
        if ("layout/view_bottom_action_0".equals(tag)) {
          return new ViewBottomActionBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_action is invalid. Received: " + tag);
      }
    }
    // Null for any id other than 201 to 207, including 208 to 250, which getDataBinder's group
    // arithmetic still routes to this helper.
    return null;
  }
}
