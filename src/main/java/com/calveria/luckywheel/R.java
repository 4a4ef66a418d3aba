package com.calveria.luckywheel;

public final class R {

    public static final class attr {
        public static final int adSize=0x7f010001;
        public static final int adSizes=0x7f010002;
        public static final int adUnitId=0x7f010003;
        public static final int buttonSize=0x7f010039;
        public static final int circleCrop=0x7f010025;
        public static final int colorScheme=0x7f01003a;
        public static final int imageAspectRatio=0x7f010024;
        public static final int imageAspectRatioAdjust=0x7f010023;
        public static final int layoutManager=0x7f010026;
        public static final int reverseLayout=0x7f010028;
        public static final int scopeUris=0x7f01003b;
        public static final int spanCount=0x7f010027;
        public static final int stackFromEnd=0x7f010029;
    }
    public static final class anim {
        public static final int star_twinkle=0x7f040008;
    }
    public static final class bool {
    }
    public static final class color {

        public static final int common_google_signin_btn_text_dark=0x7f07004e;
        public static final int common_google_signin_btn_text_dark_default=0x7f07001d;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f07001e;
        public static final int common_google_signin_btn_text_dark_focused=0x7f07001f;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f070020;
        public static final int common_google_signin_btn_text_light=0x7f07004f;
        public static final int common_google_signin_btn_text_light_default=0x7f070021;
        public static final int common_google_signin_btn_text_light_disabled=0x7f070022;
        public static final int common_google_signin_btn_text_light_focused=0x7f070023;
        public static final int common_google_signin_btn_text_light_pressed=0x7f070024;
        public static final int transparent=0x7f07004a;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f06007d;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f06007e;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f06007f;
    }
    public static final class drawable {
        public static final int award_head=0x7f02000a;
        public static final int back_arrow=0x7f02000b;
        public static final int background=0x7f02000c;
        public static final int bg_circle_gray=0x7f020015;
        public static final int bg_cm_btn_green_ad_invite=0x7f020016;
        public static final int cancel_btn_bg=0x7f020037;
        public static final int cancel_selector_dialog=0x7f020038;
        public static final int common_full_open_on_phone=0x7f02007D;
        public static final int common_google_signin_btn_icon_dark=0x7f02007E;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f02007F;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020080;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020081;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020082;
        public static final int common_google_signin_btn_icon_light=0x7f020083;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020084;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020085;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020086;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f020087;
        public static final int common_google_signin_btn_text_dark=0x7f020088;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020089;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02008A;
        public static final int common_google_signin_btn_text_dark_normal=0x7f02008B;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f02008C;
        public static final int common_google_signin_btn_text_light=0x7f02008D;
        public static final int common_google_signin_btn_text_light_disabled=0x7f02008E;
        public static final int common_google_signin_btn_text_light_focused=0x7f02008F;
        public static final int common_google_signin_btn_text_light_normal=0x7f020090;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020091;
        public static final int credit_bg=0x7f0200AC;
        public static final int credits_icon=0x7f0200AD;
        public static final int diamond=0x7f0200B9;
        public static final int finish=0x7f0200C4;
        public static final int go=0x7f0200CD;
        public static final int go_back=0x7f0200CE;
        public static final int go_star_1=0x7f0200CF;
        public static final int go_star_2=0x7f0200D0;
        public static final int go_star_3=0x7f0200D1;
        public static final int go_star_4=0x7f0200D2;
        public static final int go_star_5=0x7f0200D3;
        public static final int ic_ad_choice=0x7f0200D5;
        public static final int icon_call_dialog_cancel=0x7f0200D6;
        public static final int icon_call_dialog_cancel_pressed=0x7f0200D7;
        public static final int item_call_darkgreen=0x7f0200E7;
        public static final int item_call_littlegreen=0x7f0200E8;
        public static final int minus=0x7f02011C;
        public static final int minus_background=0x7f02011D;
        public static final int native_fullscreen_ad_background=0x7f020134;
        public static final int plus=0x7f020138;
        public static final int plus_background=0x7f020139;
        public static final int redeem_btn_bg=0x7f02013D;
        public static final int redeem_btn_normal=0x7f02013E;
        public static final int redeem_btn_pressed=0x7f02013F;
        public static final int redeem_btn_text_color=0x7f020140;
        public static final int redeem_unable=0x7f020141;
        public static final int retry_btn_bg=0x7f020146;
        public static final int round_bg=0x7f020149;
        public static final int star_empty=0x7f02015A;
        public static final int star_filled=0x7f02015B;
    }
    public static final class id {
        public static final int ad_action_btn=0x7f08012c;
        public static final int ad_content_layout=0x7f080126;
        public static final int ad_cover_image=0x7f08012a;
        public static final int ad_description=0x7f08012b;
        public static final int ad_icon=0x7f080128;
        public static final int ad_install_layout=0x7f080127;
        public static final int ad_title=0x7f080129;
        public static final int adjust_height=0x7f080004;
        public static final int adjust_width=0x7f080005;
        public static final int always=0x7f080001;
        public static final int auto=0x7f080012;
        public static final int award_credits=0x7f080146;
        public static final int award_credits_tips=0x7f08011a;
        public static final int back_arrow=0x7f080118;
        public static final int balance=0x7f080119;
        public static final int bottom=0x7f08001a;
        public static final int cancel_btn=0x7f08014d;
        public static final int content_view=0x7f080145;
        public static final int dark=0x7f080013;
        public static final int go_image_view=0x7f080114;
        public static final int go_star_image_view=0x7f080115;
        public static final int gray_image_view=0x7f080116;
        public static final int head_img=0x7f080148;
        public static final int icon=0x7f0800f1;
        public static final int icon_only=0x7f08000f;
        public static final int image=0x7f080104;
        public static final int index=0x7f080147;
        public static final int item_touch_helper_previous_elevation=0x7f080000;
        public static final int iv_ad_fb_icon=0x7f08012d;
        public static final int iv_ad_inmobi_dialog_close=0x7f08012e;
        public static final int light=0x7f080014;
        public static final int lucky_panel_view=0x7f080113;
        public static final int lucky_wheel_view=0x7f08011c;
        public static final int main_layout=0x7f080117;
        public static final int minus_btn=0x7f08011f;
        public static final int never=0x7f080003;
        public static final int none=0x7f080006;
        public static final int normal=0x7f080024;
        public static final int plus_btn=0x7f080121;
        public static final int price_tv=0x7f08011e;
        public static final int redeem_btn=0x7f080122;
        public static final int redeem_content=0x7f08014c;
        public static final int redeem_gift_img=0x7f08011d;
        public static final int redeem_icon=0x7f08014a;
        public static final int redeem_num=0x7f08014b;
        public static final int redeem_number_tv=0x7f080120;
        public static final int redeem_title=0x7f080149;
        public static final int request_progress_bar=0x7f08014f;
        public static final int request_success_img=0x7f080150;
        public static final int request_title=0x7f08014e;
        public static final int retry_btn=0x7f080151;
        public static final int rl_lucky_panel=0x7f080112;
        public static final int scale_star_text_view=0x7f0800b2;
        public static final int score_star_1=0x7f0800b4;
        public static final int score_star_2=0x7f0800b5;
        public static final int score_star_3=0x7f0800b6;
        public static final int score_star_4=0x7f0800b7;
        public static final int score_star_5=0x7f0800b8;
        public static final int score_star_layout=0x7f0800b3;
        public static final int standard=0x7f080010;
        public static final int sub_title=0x7f08011b;
        public static final int title=0x7f08002e;
        public static final int top=0x7f08001c;
        public static final int wide=0x7f080011;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int dialog_five_star=0x7f030034;
        public static final int lucky_wheel_layout=0x7f03004e;
        public static final int main_layout=0x7f03004f;
        public static final int native_ad_full_screen_layout=0x7f03005e;
        public static final int red_pocket_layout=0x7f030064;
        public static final int redeem_confirm_dialog=0x7f030065;
        public static final int request_dialog=0x7f030066;
        public static final int sync_fail_dialog=0x7f030067;
    }
    public static final class string {

        public static final int accept=0x7f050092;
        public static final int app_name=0x7f050026;
        public static final int award_credits=0x7f05004e;
        public static final int award_credits_reach_max=0x7f05004f;
        public static final int balance=0x7f050050;
        public static final int cancel_btn=0x7f050051;
        public static final int common_google_play_services_enable_button=0x7f050011;
        public static final int common_google_play_services_enable_text=0x7f050012;
        public static final int common_google_play_services_enable_title=0x7f050013;
        public static final int common_google_play_services_install_button=0x7f050014;
        public static final int common_google_play_services_install_title=0x7f050017;
        public static final int common_google_play_services_notification_ticker=0x7f050018;
        public static final int common_google_play_services_unknown_issue=0x7f050019;
        public static final int common_google_play_services_unsupported_text=0x7f05001a;
        public static final int common_google_play_services_update_button=0x7f05001c;
        public static final int common_google_play_services_update_text=0x7f05001d;
        public static final int common_google_play_services_update_title=0x7f05001e;
        public static final int common_google_play_services_updating_text=0x7f05001f;
        public static final int common_google_play_services_wear_update_text=0x7f050021;
        public static final int common_open_on_phone=0x7f050022;
        public static final int common_signin_button_text=0x7f050023;
        public static final int common_signin_button_text_long=0x7f050024;
        public static final int create_calendar_message=0x7f050099;
        public static final int create_calendar_title=0x7f05009a;
        public static final int credits=0x7f050052;
        public static final int decline=0x7f05009c;
        public static final int lucky_wheel_title=0x7f050054;
        public static final int no_ad_tips=0x7f050055;
        public static final int nonetwork=0x7f050056;
        public static final int price_unit=0x7f050057;
        public static final int redeem_confirm_text=0x7f050058;
        public static final int redeem_normal_text=0x7f050059;
        public static final int redeem_price=0x7f05005a;
        public static final int redeem_request=0x7f05005b;
        public static final int redeem_success=0x7f05005c;
        public static final int redeem_unable_text=0x7f05005d;
        public static final int redeem_zone=0x7f05005e;
        public static final int request_exception=0x7f05005f;
        public static final int retry_btn=0x7f050060;
        public static final int sdk_main_title=0x7f050061;
        public static final int stars_tips=0x7f050062;
        public static final int store_picture_message=0x7f0500af;
        public static final int store_picture_title=0x7f0500b0;
        public static final int sync_fail=0x7f050063;
        public static final int sync_info=0x7f050064;
        public static final int try_again_1=0x7f050065;
        public static final int zone_gift=0x7f050066;
        public static final int zone_number=0x7f050067;
        public static final int zone_price=0x7f050068;
    }
    public static final class style {

        public static final int Theme_IAPTheme=0x7f0a001a;
        public static final int common_dialog=0x7f0a0023;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={0x7f010001, 0x7f010002, 0x7f010003};
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView={0x7f010023, 0x7f010024, 0x7f010025};
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] RecyclerView={0x010100c4, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029};
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_layoutManager=1;
        public static final int RecyclerView_reverseLayout=3;
        public static final int RecyclerView_spanCount=2;
        public static final int RecyclerView_stackFromEnd=4;
        public static final int[] SignInButton={0x7f010039, 0x7f01003a, 0x7f01003b};
        public static final int SignInButton_buttonSize=0;
        public static final int SignInButton_colorScheme=1;
        public static final int SignInButton_scopeUris=2;
    }
}
