/*
 * Builds the binding object for a root view from its layout id, and converts tags and numeric ids
 * back into names. A view's tag string becomes a layout id in getLayoutId through
 * InnerLayoutIdLookup. getDataBinder turns that layout id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on the index, checks the tag again and constructs that
 * layout's binding class. convertBrIdToString reads InnerBrLookup, a fixed list of names keyed
 * from zero. All tables are static, filled once by static initializers and afterwards only read by
 * the shown code, so constants, tables and switch cases must change together when a layout is
 * added or renamed.
 */
package com.syvodor.cabo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.databinding.ActivityMainBindingImpl;
import com.syvodor.cabo.databinding.AddContactBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.AddGroupBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.AllRecogonisationsImageBindingImpl;
import com.syvodor.cabo.databinding.ChatOptionsBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.FragmentAboutCaboBindingImpl;
import com.syvodor.cabo.databinding.FragmentAboutListBindingImpl;
import com.syvodor.cabo.databinding.FragmentAddGroupBindingImpl;
import com.syvodor.cabo.databinding.FragmentAllChatsBindingImpl;
import com.syvodor.cabo.databinding.FragmentBlockedUsersBindingImpl;
import com.syvodor.cabo.databinding.FragmentChangePasswordBindingImpl;
import com.syvodor.cabo.databinding.FragmentChatListBindingImpl;
import com.syvodor.cabo.databinding.FragmentChatdetailsBindingImpl;
import com.syvodor.cabo.databinding.FragmentContactSelectionBindingImpl;
import com.syvodor.cabo.databinding.FragmentCreateGroupBindingImpl;
import com.syvodor.cabo.databinding.FragmentEditProfileBindingImpl;
import com.syvodor.cabo.databinding.FragmentEmailLoginBindingImpl;
import com.syvodor.cabo.databinding.FragmentEmailLoginV2BindingImpl;
import com.syvodor.cabo.databinding.FragmentFeedbackBindingImpl;
import com.syvodor.cabo.databinding.FragmentForgotPasswordBindingImpl;
import com.syvodor.cabo.databinding.FragmentFriendListBindingImpl;
import com.syvodor.cabo.databinding.FragmentFriendListContactBindingImpl;
import com.syvodor.cabo.databinding.FragmentFriendProfileBindingImpl;
import com.syvodor.cabo.databinding.FragmentGroupActionBindingImpl;
import com.syvodor.cabo.databinding.FragmentGroupChatsBindingImpl;
import com.syvodor.cabo.databinding.FragmentGroupChatsSearchBindingImpl;
import com.syvodor.cabo.databinding.FragmentGroupDetailsBindingImpl;
import com.syvodor.cabo.databinding.FragmentGroupParticipantsBindingImpl;
import com.syvodor.cabo.databinding.FragmentGroupSharedContentBindingImpl;
import com.syvodor.cabo.databinding.FragmentHomeBindingImpl;
import com.syvodor.cabo.databinding.FragmentInviteAdditionalNoteBindingImpl;
import com.syvodor.cabo.databinding.FragmentInviteNonCaboBindingImpl;
import com.syvodor.cabo.databinding.FragmentJoinSignupBindingImpl;
import com.syvodor.cabo.databinding.FragmentLanguageSelectionBindingImpl;
import com.syvodor.cabo.databinding.FragmentLoginBindingImpl;
import com.syvodor.cabo.databinding.FragmentPermissionBindingImpl;
import com.syvodor.cabo.databinding.FragmentProfileBindingImpl;
import com.syvodor.cabo.databinding.FragmentProfileSelectionBindingImpl;
import com.syvodor.cabo.databinding.FragmentRegistrationBindingImpl;
import com.syvodor.cabo.databinding.FragmentRequestsBindingImpl;
import com.syvodor.cabo.databinding.FragmentResetPasswordBindingImpl;
import com.syvodor.cabo.databinding.FragmentScanBindingImpl;
import com.syvodor.cabo.databinding.FragmentSendInviteBindingImpl;
import com.syvodor.cabo.databinding.FragmentSettingsBindingImpl;
import com.syvodor.cabo.databinding.FragmentTermsConditionsBindingImpl;
import com.syvodor.cabo.databinding.FragmentTextTranslationBindingImpl;
import com.syvodor.cabo.databinding.FragmentTranslationBindingImpl;
import com.syvodor.cabo.databinding.FragmentUploadProfilePictureBindingImpl;
import com.syvodor.cabo.databinding.FragmentWelcomeSigninBindingImpl;
import com.syvodor.cabo.databinding.GroupImageListBindingImpl;
import com.syvodor.cabo.databinding.ItemAllChatsBindingImpl;
import com.syvodor.cabo.databinding.ItemAllChatsSearchBindingImpl;
import com.syvodor.cabo.databinding.ItemAllChatsTitleBindingImpl;
import com.syvodor.cabo.databinding.ItemBlockedUsersBindingImpl;
import com.syvodor.cabo.databinding.ItemChatActionBindingImpl;
import com.syvodor.cabo.databinding.ItemChatActionDetailsBindingImpl;
import com.syvodor.cabo.databinding.ItemChatFromBindingImpl;
import com.syvodor.cabo.databinding.ItemChatGroupReceiveBindingImpl;
import com.syvodor.cabo.databinding.ItemChatGroupSendBindingImpl;
import com.syvodor.cabo.databinding.ItemChatToBindingImpl;
import com.syvodor.cabo.databinding.ItemChatsRequestBindingImpl;
import com.syvodor.cabo.databinding.ItemFriendlistHeaderBindingImpl;
import com.syvodor.cabo.databinding.ItemFriendlistTitleBindingImpl;
import com.syvodor.cabo.databinding.ItemHorizontalScanResultBindingImpl;
import com.syvodor.cabo.databinding.ItemTestUserBindingImpl;
import com.syvodor.cabo.databinding.JoinGroupBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.LanguageBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.PasswordBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.PhoneNumberBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.RowCaboFriendListBindingImpl;
import com.syvodor.cabo.databinding.RowCaboInviteListBindingImpl;
import com.syvodor.cabo.databinding.RowFriendsListBindingImpl;
import com.syvodor.cabo.databinding.RowGroupListBindingImpl;
import com.syvodor.cabo.databinding.RowGroupListSelectedBindingImpl;
import com.syvodor.cabo.databinding.RowLanguagesWithFlagBindingImpl;
import com.syvodor.cabo.databinding.RowMultiUsersListBindingImpl;
import com.syvodor.cabo.databinding.RowTranslationsListBindingImpl;
import com.syvodor.cabo.databinding.TranslateVerifyedBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.TranslationItemBindingImpl;
import com.syvodor.cabo.databinding.TranslationPopupBottomsheetLayoutBindingImpl;
import com.syvodor.cabo.databinding.UploadOptionsBottomsheetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so that code holding a DataBinderMapper can ask it for bindings by
 * layout id. Every override here is final except convertBrIdToString, so a subclass can replace
 * only the name lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices run from 1 to 81 with no gaps or repeats, and 0 is never used.
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as a
     * layout this mapper does not know. Each index must appear once as a value in
     * INTERNAL_LAYOUT_ID_LOOKUP and once as a case label in the switch.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    /**
     * Indices follow the layout names in sorted order, so inserting a layout in the middle shifts
     * every later number. The constants are private and used only in this class, so renumbering
     * changes nothing outside it, as long as each constant, its put and its case stay aligned.
     */
    private static final int LAYOUT_ADDCONTACTBOTTOMSHEETLAYOUT = 2;

    private static final int LAYOUT_ADDGROUPBOTTOMSHEETLAYOUT = 3;

    private static final int LAYOUT_ALLRECOGONISATIONSIMAGE = 4;

    private static final int LAYOUT_CHATOPTIONSBOTTOMSHEETLAYOUT = 5;

    private static final int LAYOUT_FRAGMENTABOUTCABO = 6;

    private static final int LAYOUT_FRAGMENTABOUTLIST = 7;

    private static final int LAYOUT_FRAGMENTADDGROUP = 8;

    private static final int LAYOUT_FRAGMENTALLCHATS = 9;

    private static final int LAYOUT_FRAGMENTBLOCKEDUSERS = 10;

    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 11;

    private static final int LAYOUT_FRAGMENTCHATLIST = 12;

    private static final int LAYOUT_FRAGMENTCHATDETAILS = 13;

    private static final int LAYOUT_FRAGMENTCONTACTSELECTION = 14;

    private static final int LAYOUT_FRAGMENTCREATEGROUP = 15;

    private static final int LAYOUT_FRAGMENTEDITPROFILE = 16;

    private static final int LAYOUT_FRAGMENTEMAILLOGIN = 17;

    /**
     * fragment_email_login and fragment_email_login_v2 are separate layouts with indices 17 and 18
     * and separate binding classes. Neither one falls back to the other.
     */
    private static final int LAYOUT_FRAGMENTEMAILLOGINV2 = 18;

    private static final int LAYOUT_FRAGMENTFEEDBACK = 19;

    private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 20;

    private static final int LAYOUT_FRAGMENTFRIENDLIST = 21;

    private static final int LAYOUT_FRAGMENTFRIENDLISTCONTACT = 22;

    private static final int LAYOUT_FRAGMENTFRIENDPROFILE = 23;

    private static final int LAYOUT_FRAGMENTGROUPACTION = 24;

    private static final int LAYOUT_FRAGMENTGROUPCHATS = 25;

    private static final int LAYOUT_FRAGMENTGROUPCHATSSEARCH = 26;

    private static final int LAYOUT_FRAGMENTGROUPDETAILS = 27;

    private static final int LAYOUT_FRAGMENTGROUPPARTICIPANTS = 28;

    private static final int LAYOUT_FRAGMENTGROUPSHAREDCONTENT = 29;

    /**
     * Index 30 serves as a running example. A view tagged "layout/fragment_home_0" maps to the
     * fragment_home layout id, then to 30, then to a new FragmentHomeBindingImpl.
     */
    private static final int LAYOUT_FRAGMENTHOME = 30;

    private static final int LAYOUT_FRAGMENTINVITEADDITIONALNOTE = 31;

    private static final int LAYOUT_FRAGMENTINVITENONCABO = 32;

    private static final int LAYOUT_FRAGMENTJOINSIGNUP = 33;

    private static final int LAYOUT_FRAGMENTLANGUAGESELECTION = 34;

    private static final int LAYOUT_FRAGMENTLOGIN = 35;

    private static final int LAYOUT_FRAGMENTPERMISSION = 36;

    private static final int LAYOUT_FRAGMENTPROFILE = 37;

    private static final int LAYOUT_FRAGMENTPROFILESELECTION = 38;

    private static final int LAYOUT_FRAGMENTREGISTRATION = 39;

    private static final int LAYOUT_FRAGMENTREQUESTS = 40;

    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 41;

    private static final int LAYOUT_FRAGMENTSCAN = 42;

    private static final int LAYOUT_FRAGMENTSENDINVITE = 43;

    private static final int LAYOUT_FRAGMENTSETTINGS = 44;

    private static final int LAYOUT_FRAGMENTTERMSCONDITIONS = 45;

    private static final int LAYOUT_FRAGMENTTEXTTRANSLATION = 46;

    private static final int LAYOUT_FRAGMENTTRANSLATION = 47;

    private static final int LAYOUT_FRAGMENTUPLOADPROFILEPICTURE = 48;

    private static final int LAYOUT_FRAGMENTWELCOMESIGNIN = 49;

    /**
     * group_image_list at 50 comes right after the fragment_ block from 6 to 49. That grouping by
     * prefix comes only from the sorted order; nothing in the code checks or depends on it.
     */
    private static final int LAYOUT_GROUPIMAGELIST = 50;

    private static final int LAYOUT_ITEMALLCHATS = 51;

    private static final int LAYOUT_ITEMALLCHATSSEARCH = 52;

    private static final int LAYOUT_ITEMALLCHATSTITLE = 53;

    private static final int LAYOUT_ITEMBLOCKEDUSERS = 54;

    private static final int LAYOUT_ITEMCHATACTION = 55;

    private static final int LAYOUT_ITEMCHATACTIONDETAILS = 56;

    private static final int LAYOUT_ITEMCHATFROM = 57;

    private static final int LAYOUT_ITEMCHATGROUPRECEIVE = 58;

    private static final int LAYOUT_ITEMCHATGROUPSEND = 59;

    private static final int LAYOUT_ITEMCHATTO = 60;

    private static final int LAYOUT_ITEMCHATSREQUEST = 61;

    private static final int LAYOUT_ITEMFRIENDLISTHEADER = 62;

    private static final int LAYOUT_ITEMFRIENDLISTTITLE = 63;

    private static final int LAYOUT_ITEMHORIZONTALSCANRESULT = 64;

    private static final int LAYOUT_ITEMTESTUSER = 65;

    private static final int LAYOUT_JOINGROUPBOTTOMSHEETLAYOUT = 66;

    private static final int LAYOUT_LANGUAGEBOTTOMSHEETLAYOUT = 67;

    private static final int LAYOUT_PASSWORDBOTTOMSHEETLAYOUT = 68;

    private static final int LAYOUT_PHONENUMBERBOTTOMSHEETLAYOUT = 69;

    private static final int LAYOUT_ROWCABOFRIENDLIST = 70;

    private static final int LAYOUT_ROWCABOINVITELIST = 71;

    private static final int LAYOUT_ROWFRIENDSLIST = 72;

    private static final int LAYOUT_ROWGROUPLIST = 73;

    private static final int LAYOUT_ROWGROUPLISTSELECTED = 74;

    private static final int LAYOUT_ROWLANGUAGESWITHFLAG = 75;

    private static final int LAYOUT_ROWMULTIUSERSLIST = 76;

    private static final int LAYOUT_ROWTRANSLATIONSLIST = 77;

    private static final int LAYOUT_TRANSLATEVERIFYEDBOTTOMSHEETLAYOUT = 78;

    private static final int LAYOUT_TRANSLATIONITEM = 79;

    private static final int LAYOUT_TRANSLATIONPOPUPBOTTOMSHEETLAYOUT = 80;

    /**
     * 81 is both the highest index and the number of layouts. The capacity hints of 81 given to
     * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys match this count.
     */
    private static final int LAYOUT_UPLOADOPTIONSBOTTOMSHEETLAYOUT = 81;

    // Maps layout resource ids to the local binding indices above.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

    static {
        // Runs once while the class is initialized, so the table is full before any getDataBinder
        // call can read it. Keys are layout ids and values are local indices. SparseIntArray keeps
        // its keys sorted and finds them by binary search, so the order of these puts does not
        // affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.add_contact_bottomsheet_layout, LAYOUT_ADDCONTACTBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.add_group_bottomsheet_layout, LAYOUT_ADDGROUPBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.all_recogonisations_image, LAYOUT_ALLRECOGONISATIONSIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.chat_options_bottomsheet_layout, LAYOUT_CHATOPTIONSBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_about_cabo, LAYOUT_FRAGMENTABOUTCABO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_about_list, LAYOUT_FRAGMENTABOUTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_add_group, LAYOUT_FRAGMENTADDGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_all_chats, LAYOUT_FRAGMENTALLCHATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_blocked_users, LAYOUT_FRAGMENTBLOCKEDUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_chatdetails, LAYOUT_FRAGMENTCHATDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_contact_selection, LAYOUT_FRAGMENTCONTACTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_create_group, LAYOUT_FRAGMENTCREATEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
        // Each email login layout gets its own entry. Without one of these two lines,
        // getDataBinder would return null for that layout instead of building or rejecting a
        // binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_email_login, LAYOUT_FRAGMENTEMAILLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_email_login_v2, LAYOUT_FRAGMENTEMAILLOGINV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_friend_list_contact, LAYOUT_FRAGMENTFRIENDLISTCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_friend_profile, LAYOUT_FRAGMENTFRIENDPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_group_action, LAYOUT_FRAGMENTGROUPACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_group_chats, LAYOUT_FRAGMENTGROUPCHATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_group_chats_search, LAYOUT_FRAGMENTGROUPCHATSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_group_participants, LAYOUT_FRAGMENTGROUPPARTICIPANTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_group_shared_content, LAYOUT_FRAGMENTGROUPSHAREDCONTENT);
        // For the fragment_home id this stores 30, which the switch in getDataBinder later turns
        // into a FragmentHomeBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_invite_additional_note, LAYOUT_FRAGMENTINVITEADDITIONALNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_invite_non_cabo, LAYOUT_FRAGMENTINVITENONCABO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_join_signup, LAYOUT_FRAGMENTJOINSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_language_selection, LAYOUT_FRAGMENTLANGUAGESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_profile_selection, LAYOUT_FRAGMENTPROFILESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_requests, LAYOUT_FRAGMENTREQUESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_send_invite, LAYOUT_FRAGMENTSENDINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_terms_conditions, LAYOUT_FRAGMENTTERMSCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_text_translation, LAYOUT_FRAGMENTTEXTTRANSLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_translation, LAYOUT_FRAGMENTTRANSLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_upload_profile_picture, LAYOUT_FRAGMENTUPLOADPROFILEPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.fragment_welcome_signin, LAYOUT_FRAGMENTWELCOMESIGNIN);
        // Puts need not follow index order, but keeping them aligned with the constants makes a
        // missing entry easy to spot. A missing put is not detected anywhere at runtime; that
        // layout just yields null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.group_image_list, LAYOUT_GROUPIMAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_all_chats, LAYOUT_ITEMALLCHATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_all_chats_search, LAYOUT_ITEMALLCHATSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_all_chats_title, LAYOUT_ITEMALLCHATSTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_blocked_users, LAYOUT_ITEMBLOCKEDUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_chat_action, LAYOUT_ITEMCHATACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_chat_action_details, LAYOUT_ITEMCHATACTIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_chat_from, LAYOUT_ITEMCHATFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_chat_group_receive, LAYOUT_ITEMCHATGROUPRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_chat_group_send, LAYOUT_ITEMCHATGROUPSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_chat_to, LAYOUT_ITEMCHATTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_chats_request, LAYOUT_ITEMCHATSREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_friendlist_header, LAYOUT_ITEMFRIENDLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_friendlist_title, LAYOUT_ITEMFRIENDLISTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_horizontal_scan_result, LAYOUT_ITEMHORIZONTALSCANRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.item_test_user, LAYOUT_ITEMTESTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.join_group_bottomsheet_layout, LAYOUT_JOINGROUPBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.language_bottomsheet_layout, LAYOUT_LANGUAGEBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.password_bottomsheet_layout, LAYOUT_PASSWORDBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.phone_number_bottomsheet_layout, LAYOUT_PHONENUMBERBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_cabo_friend_list, LAYOUT_ROWCABOFRIENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_cabo_invite_list, LAYOUT_ROWCABOINVITELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_friends_list, LAYOUT_ROWFRIENDSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_group_list, LAYOUT_ROWGROUPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_group_list_selected, LAYOUT_ROWGROUPLISTSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_languages_with_flag, LAYOUT_ROWLANGUAGESWITHFLAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_multi_users_list, LAYOUT_ROWMULTIUSERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.row_translations_list, LAYOUT_ROWTRANSLATIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.translate_verifyed_bottomsheet_layout, LAYOUT_TRANSLATEVERIFYEDBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.translation_item, LAYOUT_TRANSLATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.translation_popup_bottomsheet_layout, LAYOUT_TRANSLATIONPOPUPBOTTOMSHEETLAYOUT);
        // Last of the 81 entries. A layout whose id is not put here counts as unknown in
        // getDataBinder and gets null, even if a case and a tag entry exist for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvodor.cabo.R.layout.upload_options_bottomsheet_layout, LAYOUT_UPLOADOPTIONSBOTTOMSHEETLAYOUT);
    }

    /**
     * Lists the other mappers to consult along with this one, here only the one from
     * androidx.databinding.library.baseAdapters. A fresh list is built on each call, so a caller
     * that changes the returned list does not affect later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required because this class has the same simple name,
        // DataBinderMapperImpl, and importing the other one would clash with it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view through three gates. If the layout id is unknown,
     * it returns null. If the view has no tag, it throws RuntimeException. If the tag is not the
     * exact string for that layout, it throws IllegalArgumentException naming the tag received.
     * Only when all three pass does it construct a binding from component and view. Every
     * successful call creates a new instance; nothing is cached here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0, the default SparseIntArray.get gives for a missing
        // key. For example, an id never put in the static block yields 0, fails the next test, and
        // the method returns null without touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Local indices start at 1, so this test separates known layouts from unknown ones. The
        // tag is read only for known layouts, so an untagged view passed with an unknown layout id
        // does not throw.
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by every case. It is compared with String.equals, so
            // it must be a String with exactly the expected text; another object type with the
            // same toString output fails the match.
            final Object tag = view.getTag();
            // A missing tag is reported before the switch with a generic message, so this
            // exception does not name the layout that was expected.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: compare the tag with the single accepted string for
            // that layout, return a new binding on a match, and otherwise throw. No case falls
            // through, because each one returns or throws. There is no default branch, but every
            // index from 1 to 81 has a case, so a positive index always ends inside the switch.
            switch(localizedLayoutId) {
                // Example: the activity_main id maps to 1, and a view tagged
                // "layout/activity_main_0" yields an ActivityMainBindingImpl. A view tagged
                // "layout/fragment_home_0" passed with the activity_main id reaches the throw
                // below instead.
                case  LAYOUT_ACTIVITYMAIN: {
                    // Only the tag ending in _0 is accepted for this layout. Any other suffix or
                    // layout name fails this equals test.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // This throws IllegalArgumentException, not the plain RuntimeException used
                    // for a missing tag. Both are unchecked, but a caller catching
                    // IllegalArgumentException catches only this mismatch and not the missing-tag
                    // case.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDCONTACTBOTTOMSHEETLAYOUT: {
                    if ("layout/add_contact_bottomsheet_layout_0".equals(tag)) {
                        return new AddContactBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_contact_bottomsheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDGROUPBOTTOMSHEETLAYOUT: {
                    if ("layout/add_group_bottomsheet_layout_0".equals(tag)) {
                        return new AddGroupBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_group_bottomsheet_layout is invalid. Received: " + tag);
                }
                // The layout name, tag text and binding class all keep the spelling
                // all_recogonisations. Changing the tag string here without changing the key in
                // InnerLayoutIdLookup would make every view of this layout fail the check.
                case  LAYOUT_ALLRECOGONISATIONSIMAGE: {
                    if ("layout/all_recogonisations_image_0".equals(tag)) {
                        return new AllRecogonisationsImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for all_recogonisations_image is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATOPTIONSBOTTOMSHEETLAYOUT: {
                    if ("layout/chat_options_bottomsheet_layout_0".equals(tag)) {
                        return new ChatOptionsBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_options_bottomsheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUTCABO: {
                    if ("layout/fragment_about_cabo_0".equals(tag)) {
                        return new FragmentAboutCaboBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_cabo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUTLIST: {
                    if ("layout/fragment_about_list_0".equals(tag)) {
                        return new FragmentAboutListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADDGROUP: {
                    if ("layout/fragment_add_group_0".equals(tag)) {
                        return new FragmentAddGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_group is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTALLCHATS: {
                    if ("layout/fragment_all_chats_0".equals(tag)) {
                        return new FragmentAllChatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_chats is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBLOCKEDUSERS: {
                    if ("layout/fragment_blocked_users_0".equals(tag)) {
                        return new FragmentBlockedUsersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_blocked_users is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new FragmentChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHATLIST: {
                    if ("layout/fragment_chat_list_0".equals(tag)) {
                        return new FragmentChatListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
                }
                // The layout name is fragment_chatdetails, with no underscore inside chatdetails,
                // and its class is FragmentChatdetailsBindingImpl. It is a different layout from
                // fragment_chat_list at index 12.
                case  LAYOUT_FRAGMENTCHATDETAILS: {
                    if ("layout/fragment_chatdetails_0".equals(tag)) {
                        return new FragmentChatdetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chatdetails is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTACTSELECTION: {
                    if ("layout/fragment_contact_selection_0".equals(tag)) {
                        return new FragmentContactSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contact_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCREATEGROUP: {
                    if ("layout/fragment_create_group_0".equals(tag)) {
                        return new FragmentCreateGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_group is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITPROFILE: {
                    if ("layout/fragment_edit_profile_0".equals(tag)) {
                        return new FragmentEditProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEMAILLOGIN: {
                    if ("layout/fragment_email_login_0".equals(tag)) {
                        return new FragmentEmailLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
                }
                // This accepts only "layout/fragment_email_login_v2_0". A view inflated from
                // fragment_email_login but passed with the v2 layout id throws here, because the
                // two strings differ.
                case  LAYOUT_FRAGMENTEMAILLOGINV2: {
                    if ("layout/fragment_email_login_v2_0".equals(tag)) {
                        return new FragmentEmailLoginV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_email_login_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFEEDBACK: {
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new FragmentFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
                    if ("layout/fragment_forgot_password_0".equals(tag)) {
                        return new FragmentForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFRIENDLIST: {
                    if ("layout/fragment_friend_list_0".equals(tag)) {
                        return new FragmentFriendListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFRIENDLISTCONTACT: {
                    if ("layout/fragment_friend_list_contact_0".equals(tag)) {
                        return new FragmentFriendListContactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_friend_list_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFRIENDPROFILE: {
                    if ("layout/fragment_friend_profile_0".equals(tag)) {
                        return new FragmentFriendProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_friend_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROUPACTION: {
                    if ("layout/fragment_group_action_0".equals(tag)) {
                        return new FragmentGroupActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_action is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROUPCHATS: {
                    if ("layout/fragment_group_chats_0".equals(tag)) {
                        return new FragmentGroupChatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_chats is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROUPCHATSSEARCH: {
                    if ("layout/fragment_group_chats_search_0".equals(tag)) {
                        return new FragmentGroupChatsSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_chats_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROUPDETAILS: {
                    if ("layout/fragment_group_details_0".equals(tag)) {
                        return new FragmentGroupDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROUPPARTICIPANTS: {
                    if ("layout/fragment_group_participants_0".equals(tag)) {
                        return new FragmentGroupParticipantsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_participants is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROUPSHAREDCONTENT: {
                    if ("layout/fragment_group_shared_content_0".equals(tag)) {
                        return new FragmentGroupSharedContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_shared_content is invalid. Received: " + tag);
                }
                // Running example: index 30 arrives here, the tag must equal
                // "layout/fragment_home_0", and a FragmentHomeBindingImpl is built from the given
                // component and view.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINVITEADDITIONALNOTE: {
                    if ("layout/fragment_invite_additional_note_0".equals(tag)) {
                        return new FragmentInviteAdditionalNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invite_additional_note is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINVITENONCABO: {
                    if ("layout/fragment_invite_non_cabo_0".equals(tag)) {
                        return new FragmentInviteNonCaboBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invite_non_cabo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTJOINSIGNUP: {
                    if ("layout/fragment_join_signup_0".equals(tag)) {
                        return new FragmentJoinSignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_join_signup is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLANGUAGESELECTION: {
                    if ("layout/fragment_language_selection_0".equals(tag)) {
                        return new FragmentLanguageSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERMISSION: {
                    if ("layout/fragment_permission_0".equals(tag)) {
                        return new FragmentPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILESELECTION: {
                    if ("layout/fragment_profile_selection_0".equals(tag)) {
                        return new FragmentProfileSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTRATION: {
                    if ("layout/fragment_registration_0".equals(tag)) {
                        return new FragmentRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREQUESTS: {
                    if ("layout/fragment_requests_0".equals(tag)) {
                        return new FragmentRequestsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_requests is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESETPASSWORD: {
                    if ("layout/fragment_reset_password_0".equals(tag)) {
                        return new FragmentResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCAN: {
                    if ("layout/fragment_scan_0".equals(tag)) {
                        return new FragmentScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSENDINVITE: {
                    if ("layout/fragment_send_invite_0".equals(tag)) {
                        return new FragmentSendInviteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_invite is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTERMSCONDITIONS: {
                    if ("layout/fragment_terms_conditions_0".equals(tag)) {
                        return new FragmentTermsConditionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEXTTRANSLATION: {
                    if ("layout/fragment_text_translation_0".equals(tag)) {
                        return new FragmentTextTranslationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_text_translation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSLATION: {
                    if ("layout/fragment_translation_0".equals(tag)) {
                        return new FragmentTranslationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_translation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPLOADPROFILEPICTURE: {
                    if ("layout/fragment_upload_profile_picture_0".equals(tag)) {
                        return new FragmentUploadProfilePictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_profile_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWELCOMESIGNIN: {
                    if ("layout/fragment_welcome_signin_0".equals(tag)) {
                        return new FragmentWelcomeSigninBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome_signin is invalid. Received: " + tag);
                }
                case  LAYOUT_GROUPIMAGELIST: {
                    if ("layout/group_image_list_0".equals(tag)) {
                        return new GroupImageListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for group_image_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALLCHATS: {
                    if ("layout/item_all_chats_0".equals(tag)) {
                        return new ItemAllChatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_all_chats is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALLCHATSSEARCH: {
                    if ("layout/item_all_chats_search_0".equals(tag)) {
                        return new ItemAllChatsSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_all_chats_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALLCHATSTITLE: {
                    if ("layout/item_all_chats_title_0".equals(tag)) {
                        return new ItemAllChatsTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_all_chats_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBLOCKEDUSERS: {
                    if ("layout/item_blocked_users_0".equals(tag)) {
                        return new ItemBlockedUsersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_blocked_users is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATACTION: {
                    if ("layout/item_chat_action_0".equals(tag)) {
                        return new ItemChatActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_action is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATACTIONDETAILS: {
                    if ("layout/item_chat_action_details_0".equals(tag)) {
                        return new ItemChatActionDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_action_details is invalid. Received: " + tag);
                }
                // item_chat_from, item_chat_to and the two group send and receive layouts between
                // them (57 to 60) each have their own binding class. A caller switching among
                // these layouts must pass the id that matches the inflated view, or the tag check
                // throws.
                case  LAYOUT_ITEMCHATFROM: {
                    if ("layout/item_chat_from_0".equals(tag)) {
                        return new ItemChatFromBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_from is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATGROUPRECEIVE: {
                    if ("layout/item_chat_group_receive_0".equals(tag)) {
                        return new ItemChatGroupReceiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_group_receive is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATGROUPSEND: {
                    if ("layout/item_chat_group_send_0".equals(tag)) {
                        return new ItemChatGroupSendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_group_send is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATTO: {
                    if ("layout/item_chat_to_0".equals(tag)) {
                        return new ItemChatToBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_to is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATSREQUEST: {
                    if ("layout/item_chats_request_0".equals(tag)) {
                        return new ItemChatsRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chats_request is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFRIENDLISTHEADER: {
                    if ("layout/item_friendlist_header_0".equals(tag)) {
                        return new ItemFriendlistHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_friendlist_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFRIENDLISTTITLE: {
                    if ("layout/item_friendlist_title_0".equals(tag)) {
                        return new ItemFriendlistTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_friendlist_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHORIZONTALSCANRESULT: {
                    if ("layout/item_horizontal_scan_result_0".equals(tag)) {
                        return new ItemHorizontalScanResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_horizontal_scan_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTESTUSER: {
                    if ("layout/item_test_user_0".equals(tag)) {
                        return new ItemTestUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_test_user is invalid. Received: " + tag);
                }
                case  LAYOUT_JOINGROUPBOTTOMSHEETLAYOUT: {
                    if ("layout/join_group_bottomsheet_layout_0".equals(tag)) {
                        return new JoinGroupBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for join_group_bottomsheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LANGUAGEBOTTOMSHEETLAYOUT: {
                    if ("layout/language_bottomsheet_layout_0".equals(tag)) {
                        return new LanguageBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_bottomsheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PASSWORDBOTTOMSHEETLAYOUT: {
                    if ("layout/password_bottomsheet_layout_0".equals(tag)) {
                        return new PasswordBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for password_bottomsheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PHONENUMBERBOTTOMSHEETLAYOUT: {
                    if ("layout/phone_number_bottomsheet_layout_0".equals(tag)) {
                        return new PhoneNumberBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_number_bottomsheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCABOFRIENDLIST: {
                    if ("layout/row_cabo_friend_list_0".equals(tag)) {
                        return new RowCaboFriendListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_cabo_friend_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCABOINVITELIST: {
                    if ("layout/row_cabo_invite_list_0".equals(tag)) {
                        return new RowCaboInviteListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_cabo_invite_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWFRIENDSLIST: {
                    if ("layout/row_friends_list_0".equals(tag)) {
                        return new RowFriendsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_friends_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWGROUPLIST: {
                    if ("layout/row_group_list_0".equals(tag)) {
                        return new RowGroupListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_group_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWGROUPLISTSELECTED: {
                    if ("layout/row_group_list_selected_0".equals(tag)) {
                        return new RowGroupListSelectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_group_list_selected is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWLANGUAGESWITHFLAG: {
                    if ("layout/row_languages_with_flag_0".equals(tag)) {
                        return new RowLanguagesWithFlagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_languages_with_flag is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWMULTIUSERSLIST: {
                    if ("layout/row_multi_users_list_0".equals(tag)) {
                        return new RowMultiUsersListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_multi_users_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWTRANSLATIONSLIST: {
                    if ("layout/row_translations_list_0".equals(tag)) {
                        return new RowTranslationsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_translations_list is invalid. Received: " + tag);
                }
                // The spelling verifyed belongs to the layout name, the tag and the class name
                // alike. It must stay identical here and in the matching InnerLayoutIdLookup key.
                case  LAYOUT_TRANSLATEVERIFYEDBOTTOMSHEETLAYOUT: {
                    if ("layout/translate_verifyed_bottomsheet_layout_0".equals(tag)) {
                        return new TranslateVerifyedBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translate_verifyed_bottomsheet_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATIONITEM: {
                    if ("layout/translation_item_0".equals(tag)) {
                        return new TranslationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSLATIONPOPUPBOTTOMSHEETLAYOUT: {
                    if ("layout/translation_popup_bottomsheet_layout_0".equals(tag)) {
                        return new TranslationPopupBottomsheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for translation_popup_bottomsheet_layout is invalid. Received: " + tag);
                }
                // Last case, index 81. A new layout needs its own case with its own tag check;
                // case order inside the switch does not affect which one runs.
                case  LAYOUT_UPLOADOPTIONSBOTTOMSHEETLAYOUT: {
                    if ("layout/upload_options_bottomsheet_layout_0".equals(tag)) {
                        return new UploadOptionsBottomsheetLayoutBindingImpl(component, view);
                    }
                    // The message repeats the layout name and the tag received. For example,
                    // passing a view tagged "layout/translation_item_0" with this layout's id
                    // produces "The tag for upload_options_bottomsheet_layout is invalid.
                    // Received: layout/translation_item_0".
                    throw new IllegalArgumentException("The tag for upload_options_bottomsheet_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
        // matched case returns or throws. The null tells the caller this mapper has no binding for
        // that id.
        return null;
    }

    /**
     * Turns a root view's tag string into its layout id through InnerLayoutIdLookup, the reverse
     * of the tag checks in getDataBinder. It returns 0 for a null tag or any string that is not
     * one of the 81 known tags, so 0 means unknown. For example, "layout/fragment_home_0" yields
     * the fragment_home id, while "layout/fragment_home_1" yields 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // No null key is stored, so get(null) would also give 0 in the end. This check only skips
        // the lookup and, on a first call, avoids initializing InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys runs InnerLayoutIdLookup's static initializer, so the map is
        // filled on the first non-null tag and kept from then on. A missing key gives null, held
        // in an Integer so it can be tested before unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, which is why the null test
        // comes before the conversion to int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles a binding built from several root views, where the first view's tag is what gets
     * checked. For the layouts in this table it only checks that the first view carries a tag. No
     * branch constructs a binding, so every call that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array returns null before any lookup, so views[0] is never read out of bounds.
        // A null array throws NullPointerException at views.length.
        if(views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload: an id missing from the table yields 0 and
        // skips the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the tags of the other views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, whether or not the layout id was known.
        return null;
    }

    /**
     * Maps an index from 0 to 18 to its name in InnerBrLookup; for example, 2 gives "data" and 18
     * gives "viewModel". Any other value, including negatives and anything from 19 up, returns
     * null, since SparseArray.get yields null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call initializes InnerBrLookup, so the names are copied into sKeys only when a
        // name is first requested.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Keeping the index-to-name table in a nested class means it is filled on first use, not when
     * the outer class loads. The class is private, so only convertBrIdToString reaches it.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 19 equals the number of names put below, and the keys are dense from 0 to 18.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(19);

        static {
            // Each name's position is its key, so order matters. Inserting a name in the middle
            // shifts every later key, and convertBrIdToString would then return a different name
            // for the same number. The names are in sorted character order, with "_all" first at
            // 0.
            String[] names = {"_all", "callBack", "data", "dataThread", "fragment", "friend", "homeFragment",
                "homeViewModel", "image", "index", "language", "mThreadImage", "mThreadName", "messageData",
                "model", "position", "translation", "utils", "viewModel"};
            // Example: on the third pass i is 2 and names[2] is "data", so key 2 maps to "data".
            // Once the loop stops at i equal to 19, the local array is out of scope and only sKeys
            // remains.
            for (int i = 0; i < names.length; i++) {
                sKeys.put(i, names[i]);
            }
        }
    }

    /**
     * Unlike InnerBrLookup, this class is public, so code outside this class can read sKeys
     * directly. It maps the 81 tag strings to layout ids, the inverse of the tag checks in
     * getDataBinder. As a nested class, it is initialized on the first access to sKeys.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * HashMap rounds the initial capacity of 81 up to a table of 128, with a resize threshold
         * of 96 at the default load factor, so the 81 entries below fit without resizing. The map
         * is not synchronized. The shown code only reads it after the static initializer, which
         * the JVM completes before any thread can use the class.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

        static {
            // Keys are exactly the strings the switch in getDataBinder compares against. A view
            // whose tag maps here to an id will pass that id's tag check, so each string must stay
            // identical in both places.
            sKeys.put("layout/activity_main_0", com.syvodor.cabo.R.layout.activity_main);
            sKeys.put("layout/add_contact_bottomsheet_layout_0", com.syvodor.cabo.R.layout.add_contact_bottomsheet_layout);
            sKeys.put("layout/add_group_bottomsheet_layout_0", com.syvodor.cabo.R.layout.add_group_bottomsheet_layout);
            sKeys.put("layout/all_recogonisations_image_0", com.syvodor.cabo.R.layout.all_recogonisations_image);
            sKeys.put("layout/chat_options_bottomsheet_layout_0", com.syvodor.cabo.R.layout.chat_options_bottomsheet_layout);
            sKeys.put("layout/fragment_about_cabo_0", com.syvodor.cabo.R.layout.fragment_about_cabo);
            sKeys.put("layout/fragment_about_list_0", com.syvodor.cabo.R.layout.fragment_about_list);
            sKeys.put("layout/fragment_add_group_0", com.syvodor.cabo.R.layout.fragment_add_group);
            sKeys.put("layout/fragment_all_chats_0", com.syvodor.cabo.R.layout.fragment_all_chats);
            sKeys.put("layout/fragment_blocked_users_0", com.syvodor.cabo.R.layout.fragment_blocked_users);
            sKeys.put("layout/fragment_change_password_0", com.syvodor.cabo.R.layout.fragment_change_password);
            sKeys.put("layout/fragment_chat_list_0", com.syvodor.cabo.R.layout.fragment_chat_list);
            sKeys.put("layout/fragment_chatdetails_0", com.syvodor.cabo.R.layout.fragment_chatdetails);
            sKeys.put("layout/fragment_contact_selection_0", com.syvodor.cabo.R.layout.fragment_contact_selection);
            sKeys.put("layout/fragment_create_group_0", com.syvodor.cabo.R.layout.fragment_create_group);
            sKeys.put("layout/fragment_edit_profile_0", com.syvodor.cabo.R.layout.fragment_edit_profile);
            sKeys.put("layout/fragment_email_login_0", com.syvodor.cabo.R.layout.fragment_email_login);
            sKeys.put("layout/fragment_email_login_v2_0", com.syvodor.cabo.R.layout.fragment_email_login_v2);
            sKeys.put("layout/fragment_feedback_0", com.syvodor.cabo.R.layout.fragment_feedback);
            sKeys.put("layout/fragment_forgot_password_0", com.syvodor.cabo.R.layout.fragment_forgot_password);
            sKeys.put("layout/fragment_friend_list_0", com.syvodor.cabo.R.layout.fragment_friend_list);
            sKeys.put("layout/fragment_friend_list_contact_0", com.syvodor.cabo.R.layout.fragment_friend_list_contact);
            sKeys.put("layout/fragment_friend_profile_0", com.syvodor.cabo.R.layout.fragment_friend_profile);
            sKeys.put("layout/fragment_group_action_0", com.syvodor.cabo.R.layout.fragment_group_action);
            sKeys.put("layout/fragment_group_chats_0", com.syvodor.cabo.R.layout.fragment_group_chats);
            sKeys.put("layout/fragment_group_chats_search_0", com.syvodor.cabo.R.layout.fragment_group_chats_search);
            sKeys.put("layout/fragment_group_details_0", com.syvodor.cabo.R.layout.fragment_group_details);
            sKeys.put("layout/fragment_group_participants_0", com.syvodor.cabo.R.layout.fragment_group_participants);
            sKeys.put("layout/fragment_group_shared_content_0", com.syvodor.cabo.R.layout.fragment_group_shared_content);
            // Running example: "layout/fragment_home_0" gives the fragment_home id, which
            // INTERNAL_LAYOUT_ID_LOOKUP then turns into 30.
            sKeys.put("layout/fragment_home_0", com.syvodor.cabo.R.layout.fragment_home);
            sKeys.put("layout/fragment_invite_additional_note_0", com.syvodor.cabo.R.layout.fragment_invite_additional_note);
            sKeys.put("layout/fragment_invite_non_cabo_0", com.syvodor.cabo.R.layout.fragment_invite_non_cabo);
            sKeys.put("layout/fragment_join_signup_0", com.syvodor.cabo.R.layout.fragment_join_signup);
            sKeys.put("layout/fragment_language_selection_0", com.syvodor.cabo.R.layout.fragment_language_selection);
            sKeys.put("layout/fragment_login_0", com.syvodor.cabo.R.layout.fragment_login);
            sKeys.put("layout/fragment_permission_0", com.syvodor.cabo.R.layout.fragment_permission);
            sKeys.put("layout/fragment_profile_0", com.syvodor.cabo.R.layout.fragment_profile);
            sKeys.put("layout/fragment_profile_selection_0", com.syvodor.cabo.R.layout.fragment_profile_selection);
            sKeys.put("layout/fragment_registration_0", com.syvodor.cabo.R.layout.fragment_registration);
            sKeys.put("layout/fragment_requests_0", com.syvodor.cabo.R.layout.fragment_requests);
            sKeys.put("layout/fragment_reset_password_0", com.syvodor.cabo.R.layout.fragment_reset_password);
            sKeys.put("layout/fragment_scan_0", com.syvodor.cabo.R.layout.fragment_scan);
            sKeys.put("layout/fragment_send_invite_0", com.syvodor.cabo.R.layout.fragment_send_invite);
            sKeys.put("layout/fragment_settings_0", com.syvodor.cabo.R.layout.fragment_settings);
            sKeys.put("layout/fragment_terms_conditions_0", com.syvodor.cabo.R.layout.fragment_terms_conditions);
            sKeys.put("layout/fragment_text_translation_0", com.syvodor.cabo.R.layout.fragment_text_translation);
            sKeys.put("layout/fragment_translation_0", com.syvodor.cabo.R.layout.fragment_translation);
            sKeys.put("layout/fragment_upload_profile_picture_0", com.syvodor.cabo.R.layout.fragment_upload_profile_picture);
            sKeys.put("layout/fragment_welcome_signin_0", com.syvodor.cabo.R.layout.fragment_welcome_signin);
            sKeys.put("layout/group_image_list_0", com.syvodor.cabo.R.layout.group_image_list);
            sKeys.put("layout/item_all_chats_0", com.syvodor.cabo.R.layout.item_all_chats);
            sKeys.put("layout/item_all_chats_search_0", com.syvodor.cabo.R.layout.item_all_chats_search);
            sKeys.put("layout/item_all_chats_title_0", com.syvodor.cabo.R.layout.item_all_chats_title);
            sKeys.put("layout/item_blocked_users_0", com.syvodor.cabo.R.layout.item_blocked_users);
            sKeys.put("layout/item_chat_action_0", com.syvodor.cabo.R.layout.item_chat_action);
            sKeys.put("layout/item_chat_action_details_0", com.syvodor.cabo.R.layout.item_chat_action_details);
            sKeys.put("layout/item_chat_from_0", com.syvodor.cabo.R.layout.item_chat_from);
            sKeys.put("layout/item_chat_group_receive_0", com.syvodor.cabo.R.layout.item_chat_group_receive);
            sKeys.put("layout/item_chat_group_send_0", com.syvodor.cabo.R.layout.item_chat_group_send);
            sKeys.put("layout/item_chat_to_0", com.syvodor.cabo.R.layout.item_chat_to);
            sKeys.put("layout/item_chats_request_0", com.syvodor.cabo.R.layout.item_chats_request);
            sKeys.put("layout/item_friendlist_header_0", com.syvodor.cabo.R.layout.item_friendlist_header);
            sKeys.put("layout/item_friendlist_title_0", com.syvodor.cabo.R.layout.item_friendlist_title);
            sKeys.put("layout/item_horizontal_scan_result_0", com.syvodor.cabo.R.layout.item_horizontal_scan_result);
            sKeys.put("layout/item_test_user_0", com.syvodor.cabo.R.layout.item_test_user);
            sKeys.put("layout/join_group_bottomsheet_layout_0", com.syvodor.cabo.R.layout.join_group_bottomsheet_layout);
            sKeys.put("layout/language_bottomsheet_layout_0", com.syvodor.cabo.R.layout.language_bottomsheet_layout);
            sKeys.put("layout/password_bottomsheet_layout_0", com.syvodor.cabo.R.layout.password_bottomsheet_layout);
            sKeys.put("layout/phone_number_bottomsheet_layout_0", com.syvodor.cabo.R.layout.phone_number_bottomsheet_layout);
            sKeys.put("layout/row_cabo_friend_list_0", com.syvodor.cabo.R.layout.row_cabo_friend_list);
            sKeys.put("layout/row_cabo_invite_list_0", com.syvodor.cabo.R.layout.row_cabo_invite_list);
            sKeys.put("layout/row_friends_list_0", com.syvodor.cabo.R.layout.row_friends_list);
            sKeys.put("layout/row_group_list_0", com.syvodor.cabo.R.layout.row_group_list);
            sKeys.put("layout/row_group_list_selected_0", com.syvodor.cabo.R.layout.row_group_list_selected);
            sKeys.put("layout/row_languages_with_flag_0", com.syvodor.cabo.R.layout.row_languages_with_flag);
            sKeys.put("layout/row_multi_users_list_0", com.syvodor.cabo.R.layout.row_multi_users_list);
            sKeys.put("layout/row_translations_list_0", com.syvodor.cabo.R.layout.row_translations_list);
            sKeys.put("layout/translate_verifyed_bottomsheet_layout_0", com.syvodor.cabo.R.layout.translate_verifyed_bottomsheet_layout);
            sKeys.put("layout/translation_item_0", com.syvodor.cabo.R.layout.translation_item);
            sKeys.put("layout/translation_popup_bottomsheet_layout_0", com.syvodor.cabo.R.layout.translation_popup_bottomsheet_layout);
            // Last of the 81 entries, and each tag here has a matching put into
            // INTERNAL_LAYOUT_ID_LOOKUP. A tag added here without such a put would make
            // getLayoutId return an id for which getDataBinder gives null.
            sKeys.put("layout/upload_options_bottomsheet_layout_0", com.syvodor.cabo.R.layout.upload_options_bottomsheet_layout);
        }
    }
}
