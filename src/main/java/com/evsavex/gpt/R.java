package com.evsavex.gpt;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}
        
        public static final int activity_backward_enter = 0x7f01000c;
        public static final int activity_backward_exit = 0x7f01000d;
        public static final int activity_forward_enter = 0x7f01000e;
        public static final int activity_forward_exit = 0x7f01000f;
        public static final int game_load_mini_anim = 0x7f010021;
        public static final int in_from_bottom = 0x7f010022;
        public static final int in_from_bottom_close = 0x7f010023;
        public static final int out_to_bottom = 0x7f010027;
        public static final int out_to_bottom_close = 0x7f010028;
        public static final int slide_from_left = 0x7f010029;
        public static final int slide_from_right = 0x7f01002a;
        public static final int slide_to_left = 0x7f01002b;
        public static final int slide_to_right = 0x7f01002c;
        public static final int undo_anim = 0x7f01002d;
    }

    public static final class attr {
        private attr() {}
        
        public static final int card_backgroundColor = 0x7f0300a5;
        public static final int card_enable_loop = 0x7f0300a6;
        public static final int card_enable_rotation = 0x7f0300a7;
        public static final int card_gravity = 0x7f0300a8;
        public static final int card_margin = 0x7f0300a9;
        public static final int card_stack_size = 0x7f0300aa;
    }

    public static final class color {
        private color() {}
        
        public static final int black = 0x7f050028;
        public static final int color_0a0f2e = 0x7f050036;
        public static final int color_161c2b = 0x7f050037;
        public static final int color_162b69 = 0x7f050038;
        public static final int color_18181f = 0x7f050039;
        public static final int color_191a2e = 0x7f05003a;
        public static final int color_1a1f3b = 0x7f05003b;
        public static final int color_1d1d1f = 0x7f05003c;
        public static final int color_1f2326 = 0x7f05003d;
        public static final int color_23232d = 0x7f05003e;
        public static final int color_232946 = 0x7f05003f;
        public static final int color_262a48 = 0x7f050040;
        public static final int color_28252b = 0x7f050041;
        public static final int color_29284e99 = 0x7f050042;
        public static final int color_2cc1ca = 0x7f050043;
        public static final int color_2cc8ca = 0x7f050044;
        public static final int color_31354f = 0x7f050045;
        public static final int color_343842 = 0x7f050046;
        public static final int color_42ffffff = 0x7f050047;
        public static final int color_44455b = 0x7f050048;
        public static final int color_4cca2a = 0x7f050049;
        public static final int color_4df1f9fb = 0x7f05004a;
        public static final int color_51dbdd = 0x7f05004b;
        public static final int color_575a6f = 0x7f05004c;
        public static final int color_623800 = 0x7f05004d;
        public static final int color_666666 = 0x7f05004e;
        public static final int color_66a3a3a6 = 0x7f05004f;
        public static final int color_66ffffff = 0x7f050050;
        public static final int color_7039416f = 0x7f050051;
        public static final int color_717487 = 0x7f050052;
        public static final int color_7263f6 = 0x7f050053;
        public static final int color_7525d5 = 0x7f050054;
        public static final int color_75fbfd = 0x7f050055;
        public static final int color_763e19 = 0x7f050056;
        public static final int color_8b8c8c8c = 0x7f050057;
        public static final int color_8c4d22 = 0x7f050058;
        public static final int color_8c8c8c = 0x7f050059;
        public static final int color_8e92a7 = 0x7f05005a;
        public static final int color_999999 = 0x7f05005b;
        public static final int color_999a9b = 0x7f05005c;
        public static final int color_99ffffff = 0x7f05005d;
        public static final int color_a3a3a6 = 0x7f05005e;
        public static final int color_b07242 = 0x7f05005f;
        public static final int color_b1b8ca = 0x7f050060;
        public static final int color_ba4c4e56 = 0x7f050061;
        public static final int color_c7a965 = 0x7f050062;
        public static final int color_d5d7df = 0x7f050063;
        public static final int color_dd5384 = 0x7f050064;
        public static final int color_e6ffffff = 0x7f050065;
        public static final int color_e9eded = 0x7f050066;
        public static final int color_eeeeee = 0x7f050067;
        public static final int color_eff0f1 = 0x7f050068;
        public static final int color_f0f1f3 = 0x7f050069;
        public static final int color_f2aa2d = 0x7f05006a;
        public static final int color_f3f3f3 = 0x7f05006b;
        public static final int color_f4f4f4 = 0x7f05006c;
        public static final int color_f6f7f9 = 0x7f05006d;
        public static final int color_f7c56f = 0x7f05006e;
        public static final int color_f9ac5a = 0x7f05006f;
        public static final int color_fa9012 = 0x7f050070;
        public static final int color_fac66c = 0x7f050071;
        public static final int color_fafafc = 0x7f050072;
        public static final int color_fbe0b2 = 0x7f050073;
        public static final int color_fbfafa = 0x7f050074;
        public static final int color_fbfbfb = 0x7f050075;
        public static final int color_fcd590 = 0x7f050076;
        public static final int color_fd662f = 0x7f050077;
        public static final int color_fdae57 = 0x7f050078;
        public static final int color_ff6356 = 0x7f050079;
        public static final int color_ffc436 = 0x7f05007a;
        public static final int color_ffd133 = 0x7f05007b;
        public static final int color_ffd232 = 0x7f05007c;
        public static final int color_fff200 = 0x7f05007d;
        public static final int lucency = 0x7f0500ae;
        public static final int purple_200 = 0x7f050293;
        public static final int purple_500 = 0x7f050294;
        public static final int purple_700 = 0x7f050295;
        public static final int teal_200 = 0x7f0502a3;
        public static final int teal_700 = 0x7f0502a4;
        public static final int tv_buy_record_pay_status_color = 0x7f0502aa;
        public static final int tv_creation_top_search_color = 0x7f0502ab;
        public static final int tv_main_color = 0x7f0502ac;
        public static final int tv_package_money_color = 0x7f0502ad;
        public static final int tv_record_go_pay_color = 0x7f0502ae;
        public static final int white = 0x7f0502af;
        public static final int neutral_90 = 0x7f0502b0;
        public static final int color_178EB9 = 0x7f0502b1;
        public static final int weChat = 0x7f0502b2;
        // start and login
        public static final int auth_text = 0x7f0502c0;
        public static final int auth_hint = 0x7f0502c1;
        public static final int auth_field = 0x7f0502c2;
        public static final int auth_field_focus = 0x7f0502c3;
        public static final int auth_scrim = 0x7f0502c4;
        public static final int auth_disabled = 0x7f0502c5;
        public static final int auth_guest = 0x7f0502c6;
        // main screen
        // chat
        // creation
        public static final int creation_page_bg = 0x7f0502f0;
        public static final int creation_card = 0x7f0502f1;
        public static final int creation_text = 0x7f0502f2;
        public static final int creation_text_light = 0x7f0502f3;
        public static final int creation_dialog_dim = 0x7f0502f4;
        public static final int creation_accent = 0x7f0502f5;
        public static final int creation_accent_pressed = 0x7f0502f6;
        public static final int creation_praise = 0x7f0502f7;
        public static final int creation_step = 0x7f0502f8;
        public static final int creation_disabled = 0x7f0502f9;
        public static final int creation_grey_button = 0x7f0502fa;
        // purchases
        // settings
        public static final int set_code_text = 0x7f050310;
        public static final int set_item_text = 0x7f050311;
    }

    public static final class dimen {
        private dimen() {}
        
        public static final int dp_dimens_0 = 0x7f060096;
        public static final int dp_dimens_0_5 = 0x7f060097;
        public static final int dp_dimens_1 = 0x7f060098;
        public static final int dp_dimens_10 = 0x7f060099;
        public static final int dp_dimens_100 = 0x7f06009a;
        public static final int dp_dimens_103 = 0x7f06009b;
        public static final int dp_dimens_105 = 0x7f06009c;
        public static final int dp_dimens_106 = 0x7f06009d;
        public static final int dp_dimens_107 = 0x7f06009e;
        public static final int dp_dimens_108 = 0x7f06009f;
        public static final int dp_dimens_11 = 0x7f0600a0;
        public static final int dp_dimens_110 = 0x7f0600a1;
        public static final int dp_dimens_110_5 = 0x7f0600a2;
        public static final int dp_dimens_111 = 0x7f0600a3;
        public static final int dp_dimens_112 = 0x7f0600a4;
        public static final int dp_dimens_115 = 0x7f0600a5;
        public static final int dp_dimens_116 = 0x7f0600a6;
        public static final int dp_dimens_118 = 0x7f0600a7;
        public static final int dp_dimens_12 = 0x7f0600a8;
        public static final int dp_dimens_120 = 0x7f0600a9;
        public static final int dp_dimens_125 = 0x7f0600aa;
        public static final int dp_dimens_128 = 0x7f0600ab;
        public static final int dp_dimens_13 = 0x7f0600ac;
        public static final int dp_dimens_130 = 0x7f0600ad;
        public static final int dp_dimens_133 = 0x7f0600ae;
        public static final int dp_dimens_136 = 0x7f0600af;
        public static final int dp_dimens_14 = 0x7f0600b0;
        public static final int dp_dimens_140 = 0x7f0600b1;
        public static final int dp_dimens_15 = 0x7f0600b2;
        public static final int dp_dimens_150 = 0x7f0600b3;
        public static final int dp_dimens_152 = 0x7f0600b4;
        public static final int dp_dimens_153 = 0x7f0600b5;
        public static final int dp_dimens_155 = 0x7f0600b6;
        public static final int dp_dimens_157 = 0x7f0600b7;
        public static final int dp_dimens_16 = 0x7f0600b8;
        public static final int dp_dimens_160 = 0x7f0600b9;
        public static final int dp_dimens_163 = 0x7f0600ba;
        public static final int dp_dimens_17 = 0x7f0600bb;
        public static final int dp_dimens_170 = 0x7f0600bc;
        public static final int dp_dimens_172 = 0x7f0600bd;
        public static final int dp_dimens_18 = 0x7f0600be;
        public static final int dp_dimens_180 = 0x7f0600bf;
        public static final int dp_dimens_182 = 0x7f0600c0;
        public static final int dp_dimens_19 = 0x7f0600c1;
        public static final int dp_dimens_192 = 0x7f0600c2;
        public static final int dp_dimens_193 = 0x7f0600c3;
        public static final int dp_dimens_2 = 0x7f0600c4;
        public static final int dp_dimens_20 = 0x7f0600c5;
        public static final int dp_dimens_200 = 0x7f0600c6;
        public static final int dp_dimens_205 = 0x7f0600c7;
        public static final int dp_dimens_21 = 0x7f0600c8;
        public static final int dp_dimens_210 = 0x7f0600c9;
        public static final int dp_dimens_211 = 0x7f0600ca;
        public static final int dp_dimens_212 = 0x7f0600cb;
        public static final int dp_dimens_217 = 0x7f0600cc;
        public static final int dp_dimens_22 = 0x7f0600cd;
        public static final int dp_dimens_23 = 0x7f0600ce;
        public static final int dp_dimens_230 = 0x7f0600cf;
        public static final int dp_dimens_237 = 0x7f0600d0;
        public static final int dp_dimens_24 = 0x7f0600d1;
        public static final int dp_dimens_240 = 0x7f0600d2;
        public static final int dp_dimens_245 = 0x7f0600d3;
        public static final int dp_dimens_25 = 0x7f0600d4;
        public static final int dp_dimens_250 = 0x7f0600d5;
        public static final int dp_dimens_26 = 0x7f0600d6;
        public static final int dp_dimens_260 = 0x7f0600d7;
        public static final int dp_dimens_267 = 0x7f0600d8;
        public static final int dp_dimens_27 = 0x7f0600d9;
        public static final int dp_dimens_270 = 0x7f0600da;
        public static final int dp_dimens_273 = 0x7f0600db;
        public static final int dp_dimens_28 = 0x7f0600dc;
        public static final int dp_dimens_285 = 0x7f0600dd;
        public static final int dp_dimens_29 = 0x7f0600de;
        public static final int dp_dimens_290 = 0x7f0600df;
        public static final int dp_dimens_3 = 0x7f0600e0;
        public static final int dp_dimens_30 = 0x7f0600e1;
        public static final int dp_dimens_300 = 0x7f0600e2;
        public static final int dp_dimens_301 = 0x7f0600e3;
        public static final int dp_dimens_31 = 0x7f0600e4;
        public static final int dp_dimens_316 = 0x7f0600e5;
        public static final int dp_dimens_32 = 0x7f0600e6;
        public static final int dp_dimens_324 = 0x7f0600e7;
        public static final int dp_dimens_33 = 0x7f0600e8;
        public static final int dp_dimens_330 = 0x7f0600e9;
        public static final int dp_dimens_34 = 0x7f0600ea;
        public static final int dp_dimens_345 = 0x7f0600eb;
        public static final int dp_dimens_35 = 0x7f0600ec;
        public static final int dp_dimens_36 = 0x7f0600ed;
        public static final int dp_dimens_37 = 0x7f0600ee;
        public static final int dp_dimens_375 = 0x7f0600ef;
        public static final int dp_dimens_38 = 0x7f0600f0;
        public static final int dp_dimens_39 = 0x7f0600f1;
        public static final int dp_dimens_4 = 0x7f0600f2;
        public static final int dp_dimens_40 = 0x7f0600f3;
        public static final int dp_dimens_400 = 0x7f0600f4;
        public static final int dp_dimens_41 = 0x7f0600f5;
        public static final int dp_dimens_42 = 0x7f0600f6;
        public static final int dp_dimens_420 = 0x7f0600f7;
        public static final int dp_dimens_43 = 0x7f0600f8;
        public static final int dp_dimens_44 = 0x7f0600f9;
        public static final int dp_dimens_45 = 0x7f0600fa;
        public static final int dp_dimens_46 = 0x7f0600fb;
        public static final int dp_dimens_47 = 0x7f0600fc;
        public static final int dp_dimens_48 = 0x7f0600fd;
        public static final int dp_dimens_480 = 0x7f0600fe;
        public static final int dp_dimens_49 = 0x7f0600ff;
        public static final int dp_dimens_5 = 0x7f060100;
        public static final int dp_dimens_50 = 0x7f060101;
        public static final int dp_dimens_500 = 0x7f060102;
        public static final int dp_dimens_51 = 0x7f060103;
        public static final int dp_dimens_52 = 0x7f060104;
        public static final int dp_dimens_53 = 0x7f060105;
        public static final int dp_dimens_54 = 0x7f060106;
        public static final int dp_dimens_55 = 0x7f060107;
        public static final int dp_dimens_56 = 0x7f060108;
        public static final int dp_dimens_57 = 0x7f060109;
        public static final int dp_dimens_58 = 0x7f06010a;
        public static final int dp_dimens_59 = 0x7f06010b;
        public static final int dp_dimens_6 = 0x7f06010c;
        public static final int dp_dimens_60 = 0x7f06010d;
        public static final int dp_dimens_61 = 0x7f06010e;
        public static final int dp_dimens_62 = 0x7f06010f;
        public static final int dp_dimens_63 = 0x7f060110;
        public static final int dp_dimens_64 = 0x7f060111;
        public static final int dp_dimens_65 = 0x7f060112;
        public static final int dp_dimens_66 = 0x7f060113;
        public static final int dp_dimens_667 = 0x7f060114;
        public static final int dp_dimens_67 = 0x7f060115;
        public static final int dp_dimens_68 = 0x7f060116;
        public static final int dp_dimens_69 = 0x7f060117;
        public static final int dp_dimens_7 = 0x7f060118;
        public static final int dp_dimens_70 = 0x7f06011a;
        public static final int dp_dimens_71 = 0x7f06011b;
        public static final int dp_dimens_72 = 0x7f06011c;
        public static final int dp_dimens_73 = 0x7f06011d;
        public static final int dp_dimens_74 = 0x7f06011e;
        public static final int dp_dimens_75 = 0x7f06011f;
        public static final int dp_dimens_76 = 0x7f060120;
        public static final int dp_dimens_77 = 0x7f060121;
        public static final int dp_dimens_78 = 0x7f060122;
        public static final int dp_dimens_79 = 0x7f060123;
        public static final int dp_dimens_7_5 = 0x7f060119;
        public static final int dp_dimens_8 = 0x7f060124;
        public static final int dp_dimens_80 = 0x7f060125;
        public static final int dp_dimens_81 = 0x7f060126;
        public static final int dp_dimens_82 = 0x7f060127;
        public static final int dp_dimens_83 = 0x7f060128;
        public static final int dp_dimens_84 = 0x7f060129;
        public static final int dp_dimens_85 = 0x7f06012a;
        public static final int dp_dimens_86 = 0x7f06012b;
        public static final int dp_dimens_87 = 0x7f06012c;
        public static final int dp_dimens_88 = 0x7f06012d;
        public static final int dp_dimens_89 = 0x7f06012e;
        public static final int dp_dimens_9 = 0x7f06012f;
        public static final int dp_dimens_90 = 0x7f060130;
        public static final int dp_dimens_91 = 0x7f060131;
        public static final int dp_dimens_92 = 0x7f060132;
        public static final int dp_dimens_93 = 0x7f060133;
        public static final int dp_dimens_94 = 0x7f060134;
        public static final int dp_dimens_95 = 0x7f060135;
        public static final int dp_dimens_96 = 0x7f060136;
        public static final int dp_dimens_960 = 0x7f060137;
        public static final int dp_dimens_97 = 0x7f060138;
        public static final int dp_dimens_98 = 0x7f060139;
        public static final int dp_dimens_99 = 0x7f06013a;
        public static final int sp_dimens_10 = 0x7f0602e1;
        public static final int sp_dimens_11 = 0x7f0602e2;
        public static final int sp_dimens_12 = 0x7f0602e3;
        public static final int sp_dimens_13 = 0x7f0602e4;
        public static final int sp_dimens_14 = 0x7f0602e5;
        public static final int sp_dimens_15 = 0x7f0602e6;
        public static final int sp_dimens_16 = 0x7f0602e7;
        public static final int sp_dimens_17 = 0x7f0602e8;
        public static final int sp_dimens_18 = 0x7f0602e9;
        public static final int sp_dimens_19 = 0x7f0602ea;
        public static final int sp_dimens_20 = 0x7f0602eb;
        public static final int sp_dimens_21 = 0x7f0602ec;
        public static final int sp_dimens_22 = 0x7f0602ed;
        public static final int sp_dimens_23 = 0x7f0602ee;
        public static final int sp_dimens_24 = 0x7f0602ef;
        public static final int sp_dimens_25 = 0x7f0602f0;
        public static final int sp_dimens_26 = 0x7f0602f1;
        public static final int sp_dimens_28 = 0x7f0602f2;
        public static final int sp_dimens_29 = 0x7f0602f3;
        public static final int sp_dimens_30 = 0x7f0602f4;
        public static final int sp_dimens_32 = 0x7f0602f5;
        public static final int sp_dimens_34 = 0x7f0602f6;
        public static final int sp_dimens_35 = 0x7f0602f7;
        public static final int sp_dimens_36 = 0x7f0602f8;
        public static final int sp_dimens_37 = 0x7f0602f9;
        public static final int sp_dimens_40 = 0x7f0602fa;
        public static final int sp_dimens_42 = 0x7f0602fb;
        public static final int sp_dimens_44 = 0x7f0602fc;
        public static final int sp_dimens_45 = 0x7f0602fd;
        public static final int sp_dimens_46 = 0x7f0602fe;
        public static final int sp_dimens_55 = 0x7f0602ff;
        public static final int sp_dimens_9 = 0x7f060300;
        // start and login
        // main screen
        // chat
        // creation
        // purchases
        // settings
    }

    public static final class drawable {
        private drawable() {}
        
        public static final int ic_app_logo = 0x7f070068;
        public static final int ic_launcher_background = 0x7f07006b;
        public static final int ic_launcher_foreground = 0x7f07006c;
        public static final int view_account_agreement = 0x7f0700a4;
        public static final int view_account_send_cod = 0x7f0700a5;
        public static final int view_creation_result_praise_img = 0x7f0700a6;
        public static final int view_creation_result_step_img = 0x7f0700a7;
        public static final int view_creation_top_logo_img = 0x7f0700a8;
        public static final int view_creation_top_right_img = 0x7f0700a9;
        public static final int view_creation_top_search_bg = 0x7f0700aa;
        public static final int view_creation_top_search_img = 0x7f0700ab;
        public static final int view_login_et_bg = 0x7f0700ac;
        public static final int view_main_assistant_img = 0x7f0700ad;
        public static final int view_main_chat_img = 0x7f0700ae;
        public static final int view_main_home_img = 0x7f0700af;
        public static final int view_main_mine_img = 0x7f0700b0;
        public static final int view_package_item_bg = 0x7f0700b1;
        public static final int view_password_img = 0x7f0700b2;
        public static final int view_progress_bg = 0x7f0700b3;
        public static final int view_record_go_pay_bg = 0x7f0700b4;
        public static final int view_select_img = 0x7f0700b5;
        public static final int view_shape_account_code_select_bg = 0x7f0700b6;
        public static final int view_shape_agreement_next_bg = 0x7f0700b7;
        public static final int view_shape_assistant_dialog_et_bg = 0x7f0700b8;
        public static final int view_shape_buy_go_bg = 0x7f0700b9;
        public static final int view_shape_buy_pay_bg = 0x7f0700ba;
        public static final int view_shape_chat_et_bg = 0x7f0700bb;
        public static final int view_shape_creation_item_bg = 0x7f0700bc;
        public static final int view_shape_creation_people_bg = 0x7f0700bd;
        public static final int view_shape_creation_praise_bg = 0x7f0700be;
        public static final int view_shape_creation_top_search_select = 0x7f0700bf;
        public static final int view_shape_creation_top_search_unselect = 0x7f0700c0;
        public static final int view_shape_et_bg = 0x7f0700c1;
        public static final int view_shape_item_tag_bg = 0x7f0700c2;
        public static final int view_shape_left_txt_bg = 0x7f0700c3;
        public static final int view_shape_load_bg = 0x7f0700c4;
        public static final int view_shape_login_et_select_bg = 0x7f0700c5;
        public static final int view_shape_login_et_unselect_bg = 0x7f0700c6;
        public static final int view_shape_login_submit = 0x7f0700c7;
        public static final int view_shape_mine_bg = 0x7f0700c8;
        public static final int view_shape_mine_buy_bg = 0x7f0700c9;
        public static final int view_shape_package_select_bg = 0x7f0700ca;
        public static final int view_shape_package_unselect_bg = 0x7f0700cb;
        public static final int view_shape_record_go_pay_select_bg = 0x7f0700cc;
        public static final int view_shape_record_go_pay_unselect_bg = 0x7f0700cd;
        public static final int view_shape_right_txt_bg = 0x7f0700ce;
        public static final int view_shape_set_log_out_bg = 0x7f0700cf;
        public static final int view_start_bg = 0x7f0700d0;
        public static final int view_update_bg = 0x7f0700d1;
        public static final int view_update_max_bg = 0x7f0700d2;
        // start and login
        public static final int auth_dialog_bg = 0x7f0700e0;
        // main screen
        public static final int img_default = 0x7f0700f0;
        public static final int img_default_cover = 0x7f0700f1;
        // chat
        public static final int view_chat_send_bg = 0x7f070100;
        // creation
        public static final int view_shape_creation_card = 0x7f070110;
        public static final int view_shape_creation_button_grey = 0x7f070111;
        public static final int view_shape_creation_input = 0x7f070112;
        public static final int view_shape_creation_picker = 0x7f070113;
        public static final int view_shape_creation_sheet_bg = 0x7f070114;
        public static final int view_shape_creation_close = 0x7f070115;
        public static final int view_shape_creation_button = 0x7f070116;
        // purchases
        // settings
        public static final int set_button_bg = 0x7f070130;
        public static final int set_check = 0x7f070131;
        public static final int set_eye = 0x7f070132;
        public static final int set_input_bg = 0x7f070133;
    }

    public static final class id {
        private id() {}
        
        public static final int aprv_buy_roll = 0x7f08006f;
        public static final int b_creation_banner = 0x7f080078;
        public static final int b_creation_class = 0x7f080079;
        public static final int bottom = 0x7f080083;
        public static final int civ_assistant_avatar = 0x7f0800a3;
        public static final int civ_chat_left_avatar = 0x7f0800a4;
        public static final int civ_dialog_avatar = 0x7f0800a5;
        public static final int civ_evaluation_head = 0x7f0800a6;
        public static final int civ_mine_avatar = 0x7f0800a7;
        public static final int cl_app_bg = 0x7f0800a8;
        public static final int cl_buy_pay = 0x7f0800a9;
        public static final int cl_buy_record = 0x7f0800aa;
        public static final int cl_creation_praise = 0x7f0800ab;
        public static final int cl_creation_title = 0x7f0800ac;
        public static final int cl_creation_top = 0x7f0800ad;
        public static final int cl_home_title = 0x7f0800ae;
        public static final int cl_main_bg = 0x7f0800af;
        public static final int cl_main_et = 0x7f0800b0;
        public static final int cl_mine_chat = 0x7f0800b1;
        public static final int cl_mine_creation = 0x7f0800b2;
        public static final int cl_mine_record = 0x7f0800b3;
        public static final int cl_mine_set = 0x7f0800b4;
        public static final int cl_mine_user = 0x7f0800b5;
        public static final int cl_package_bg = 0x7f0800b6;
        public static final int cl_search_hot = 0x7f0800b7;
        public static final int cl_search_result = 0x7f0800b8;
        public static final int cl_search_title = 0x7f0800b9;
        public static final int cl_set_contact = 0x7f0800ba;
        public static final int cl_title_left = 0x7f0800bb;
        public static final int cl_title_top = 0x7f0800bc;
        public static final int et_bind_code = 0x7f08010a;
        public static final int et_bind_email = 0x7f08010b;
        public static final int et_bind_password = 0x7f08010c;
        public static final int et_chat_content = 0x7f08010d;
        public static final int et_commit_description = 0x7f08010e;
        public static final int et_commit_key = 0x7f08010f;
        public static final int et_commit_num = 0x7f080110;
        public static final int et_commit_title = 0x7f080111;
        public static final int et_creation_search = 0x7f080112;
        public static final int et_dialog_desc = 0x7f080113;
        public static final int et_dialog_name = 0x7f080114;
        public static final int et_feedback_contact = 0x7f080115;
        public static final int et_feedback_description = 0x7f080116;
        public static final int et_forget_again_password = 0x7f080117;
        public static final int et_forget_code = 0x7f080118;
        public static final int et_forget_email = 0x7f080119;
        public static final int et_forget_password = 0x7f08011a;
        public static final int et_login_email = 0x7f08011c;
        public static final int et_login_password = 0x7f08011d;
        public static final int et_register_code = 0x7f08011e;
        public static final int et_register_email = 0x7f08011f;
        public static final int et_register_password = 0x7f080120;
        public static final int fl_search_hot = 0x7f08012f;
        public static final int g_account_code = 0x7f080138;
        public static final int g_app_progress = 0x7f080139;
        public static final int g_buy = 0x7f08013a;
        public static final int g_commit_description_num = 0x7f08013b;
        public static final int g_commit_key = 0x7f08013c;
        public static final int g_commit_language = 0x7f08013d;
        public static final int g_commit_num = 0x7f08013e;
        public static final int g_commit_title = 0x7f08013f;
        public static final int g_commit_tone = 0x7f080140;
        public static final int g_set_contact = 0x7f080141;
        public static final int iv_assistant_add = 0x7f080167;
        public static final int iv_assistant_bg = 0x7f080168;
        public static final int iv_banner_img = 0x7f080169;
        public static final int iv_buy_des = 0x7f08016a;
        public static final int iv_buy_evaluation = 0x7f08016b;
        public static final int iv_buy_tip = 0x7f08016c;
        public static final int iv_chat_right_vip = 0x7f08016d;
        public static final int iv_chat_send = 0x7f08016e;
        public static final int iv_creation_buy = 0x7f08016f;
        public static final int iv_creation_img = 0x7f080170;
        public static final int iv_creation_logo = 0x7f080171;
        public static final int iv_creation_title = 0x7f080172;
        public static final int iv_dialog_close = 0x7f080173;
        public static final int iv_dialog_go = 0x7f080174;
        public static final int iv_dialog_img = 0x7f080175;
        public static final int iv_dialog_top = 0x7f080176;
        public static final int iv_et_again_password = 0x7f080177;
        public static final int iv_et_password = 0x7f080178;
        public static final int iv_login_visitor = 0x7f08017a;
        public static final int iv_mine_user_bottom = 0x7f08017b;
        public static final int iv_mine_vip = 0x7f08017c;
        public static final int iv_mine_vip_mark = 0x7f08017d;
        public static final int iv_result_praise = 0x7f08017e;
        public static final int iv_result_step = 0x7f08017f;
        public static final int iv_search_back = 0x7f080180;
        public static final int iv_search_delete = 0x7f080181;
        public static final int iv_title_back = 0x7f080183;
        public static final int iv_title_left = 0x7f080184;
        public static final int iv_title_right = 0x7f080185;
        public static final int ll_account_btn = 0x7f080194;
        public static final int ll_buy_des = 0x7f080195;
        public static final int ll_et_again_password = 0x7f080196;
        public static final int ll_et_password = 0x7f080197;
        public static final int ll_login_register = 0x7f080198;
        public static final int ll_main_assistant = 0x7f080199;
        public static final int ll_main_bottom = 0x7f08019a;
        public static final int ll_main_chat = 0x7f08019b;
        public static final int ll_main_home = 0x7f08019c;
        public static final int ll_main_mine = 0x7f08019d;
        public static final int ll_register_login = 0x7f08019e;
        public static final int ll_result_copy = 0x7f08019f;
        public static final int nsv_creation_content = 0x7f0801f6;
        public static final int nsv_dialog_content = 0x7f0801f7;
        public static final int pb_app_progress = 0x7f08020c;
        public static final int rli_creation_class_indicator = 0x7f080225;
        public static final int rli_creation_top_indicator = 0x7f080226;
        public static final int rv_assistant_info = 0x7f08022a;
        public static final int rv_buy_evaluation = 0x7f08022b;
        public static final int rv_buy_package = 0x7f08022c;
        public static final int rv_buy_record = 0x7f08022d;
        public static final int rv_creation_class = 0x7f08022e;
        public static final int rv_creation_info = 0x7f08022f;
        public static final int rv_creation_template = 0x7f080230;
        public static final int rv_dialog_condition = 0x7f080231;
        public static final int rv_mian_chat = 0x7f080232;
        public static final int rv_record_creation = 0x7f080233;
        public static final int scl_buy_bg = 0x7f080238;
        public static final int scl_chat_left_content = 0x7f080239;
        public static final int scl_chat_right_content = 0x7f08023a;
        public static final int scl_dialog_bg = 0x7f08023b;
        public static final int scl_dialog_sheet = 0x7f08023c;
        public static final int set_creation_key = 0x7f080250;
        public static final int siv_class_img = 0x7f080258;
        public static final int skv_chat_left = 0x7f08025b;
        public static final int stv_account_cancel = 0x7f080277;
        public static final int stv_account_cancellation = 0x7f080278;
        public static final int stv_creation_search = 0x7f080279;
        public static final int stv_creation_send = 0x7f08027a;
        public static final int stv_dialog_cancel = 0x7f08027b;
        public static final int stv_dialog_ok = 0x7f08027c;
        public static final int stv_dialog_submit = 0x7f08027d;
        public static final int sv_creation_refresh = 0x7f080281;
        public static final int sv_record_list = 0x7f080282;
        public static final int top = 0x7f0802ad;
        public static final int tv_account_agreement = 0x7f0802b8;
        public static final int tv_account_cancellation = 0x7f0802b9;
        public static final int tv_app_commit = 0x7f0802ba;
        public static final int tv_app_content = 0x7f0802bb;
        public static final int tv_app_progress = 0x7f0802bc;
        public static final int tv_assistant_chat = 0x7f0802bd;
        public static final int tv_assistant_title = 0x7f0802be;
        public static final int tv_bind_code = 0x7f0802bf;
        public static final int tv_bind_submit = 0x7f0802c0;
        public static final int tv_buy_agreement = 0x7f0802c1;
        public static final int tv_buy_app = 0x7f0802c2;
        public static final int tv_buy_des = 0x7f0802c3;
        public static final int tv_buy_evaluation = 0x7f0802c4;
        public static final int tv_buy_money = 0x7f0802c5;
        public static final int tv_buy_money_total = 0x7f0802c6;
        public static final int tv_buy_pay = 0x7f0802c7;
        public static final int tv_chat_left_content = 0x7f0802c9;
        public static final int tv_chat_right_content = 0x7f0802ca;
        public static final int tv_chat_right_name = 0x7f0802cb;
        public static final int tv_class_title = 0x7f0802cc;
        public static final int tv_commit_description = 0x7f0802cd;
        public static final int tv_commit_description_num = 0x7f0802ce;
        public static final int tv_commit_key = 0x7f0802cf;
        public static final int tv_commit_key_num = 0x7f0802d0;
        public static final int tv_commit_language = 0x7f0802d1;
        public static final int tv_commit_language_content = 0x7f0802d2;
        public static final int tv_commit_num = 0x7f0802d3;
        public static final int tv_commit_title = 0x7f0802d4;
        public static final int tv_commit_title_num = 0x7f0802d5;
        public static final int tv_commit_tone = 0x7f0802d6;
        public static final int tv_commit_tone_content = 0x7f0802d7;
        public static final int tv_creation_commit = 0x7f0802da;
        public static final int tv_creation_grade = 0x7f0802db;
        public static final int tv_creation_name = 0x7f0802dc;
        public static final int tv_creation_people = 0x7f0802dd;
        public static final int tv_creation_tip = 0x7f0802de;
        public static final int tv_creation_title = 0x7f0802df;
        public static final int tv_dialog_avatar = 0x7f0802e0;
        public static final int tv_dialog_content = 0x7f0802e1;
        public static final int tv_dialog_desc = 0x7f0802e2;
        public static final int tv_dialog_name = 0x7f0802e3;
        public static final int tv_dialog_title = 0x7f0802e4;
        public static final int tv_evaluation_name = 0x7f0802e5;
        public static final int tv_feedback_commit = 0x7f0802e6;
        public static final int tv_feedback_description = 0x7f0802e7;
        public static final int tv_feedback_title = 0x7f0802e8;
        public static final int tv_forget_code = 0x7f0802e9;
        public static final int tv_forget_submit = 0x7f0802ea;
        public static final int tv_home_creation_title = 0x7f0802eb;
        public static final int tv_login_app_name = 0x7f0802ec;
        public static final int tv_login_forget_password = 0x7f0802ed;
        public static final int tv_login_submit = 0x7f0802ee;
        public static final int tv_main_assistant = 0x7f0802ef;
        public static final int tv_main_chat = 0x7f0802f0;
        public static final int tv_main_home = 0x7f0802f1;
        public static final int tv_main_mine = 0x7f0802f2;
        public static final int tv_mine_buy = 0x7f0802f3;
        public static final int tv_mine_name = 0x7f0802f4;
        public static final int tv_mine_time = 0x7f0802f5;
        public static final int tv_mine_vip_status = 0x7f0802f6;
        public static final int tv_msg = 0x7f0802f7;
        public static final int tv_package_money = 0x7f0802f8;
        public static final int tv_package_original_money = 0x7f0802f9;
        public static final int tv_package_title = 0x7f0802fa;
        public static final int tv_package_total_money = 0x7f0802fb;
        public static final int tv_record_go = 0x7f0802fe;
        public static final int tv_record_money = 0x7f0802ff;
        public static final int tv_record_name = 0x7f080300;
        public static final int tv_record_result = 0x7f080301;
        public static final int tv_record_status = 0x7f080302;
        public static final int tv_record_time = 0x7f080303;
        public static final int tv_record_title = 0x7f080304;
        public static final int tv_register_code = 0x7f080305;
        public static final int tv_register_submit = 0x7f080306;
        public static final int tv_result_copy = 0x7f080307;
        public static final int tv_result_edit = 0x7f080308;
        public static final int tv_search_go = 0x7f08030a;
        public static final int tv_search_hot = 0x7f08030b;
        public static final int tv_search_result = 0x7f08030c;
        public static final int tv_set_account = 0x7f08030d;
        public static final int tv_set_bind_phone = 0x7f08030e;
        public static final int tv_set_email = 0x7f08030f;
        public static final int tv_set_log_out = 0x7f080310;
        public static final int tv_set_privacy = 0x7f080311;
        public static final int tv_set_qq = 0x7f080312;
        public static final int tv_set_service = 0x7f080313;
        public static final int tv_set_user_agreement = 0x7f080314;
        public static final int tv_title_right = 0x7f080318;
        public static final int tv_title_txt = 0x7f080319;
        public static final int tv_update_title = 0x7f08031a;
        public static final int v_main_top = 0x7f080324;
        public static final int v_mine_line = 0x7f080325;
        public static final int v_title = 0x7f080326;
        public static final int vp_main_top = 0x7f080330;
        public static final int web_html_notice = 0x7f080332;
        public static final int web_view_title = 0x7f080333;
        // start and login
        // main screen
        public static final int tv_face_back = 0x7f080360;
        // chat
        // creation
        // purchases
        // settings
        public static final int set_title = 0x7f0803e0;
    }

    public static final class layout {
        private layout() {}
        
        public static final int activity_account_cancellation = 0x7f0a002d;
        public static final int activity_bind_phone = 0x7f0a002e;
        public static final int activity_buy = 0x7f0a002f;
        public static final int activity_buy_record = 0x7f0a0030;
        public static final int activity_chat = 0x7f0a0031;
        public static final int activity_creation = 0x7f0a0032;
        public static final int activity_creation_commit = 0x7f0a0033;
        public static final int activity_creation_record = 0x7f0a0034;
        public static final int activity_creation_result = 0x7f0a0035;
        public static final int activity_faceback = 0x7f0a0036;
        public static final int activity_forget_password = 0x7f0a0037;
        public static final int activity_login = 0x7f0a0038;
        public static final int activity_main_v2 = 0x7f0a0039;
        public static final int activity_name_register = 0x7f0a003a;
        public static final int activity_search = 0x7f0a003b;
        public static final int activity_set = 0x7f0a003c;
        public static final int activity_start = 0x7f0a003d;
        public static final int activity_web = 0x7f0a003e;
        public static final int dialog_account_cancellation = 0x7f0a0053;
        public static final int dialog_add_assistant = 0x7f0a0054;
        public static final int dialog_agreement = 0x7f0a0055;
        public static final int dialog_app_update = 0x7f0a0056;
        public static final int dialog_chat_timeout = 0x7f0a0057;
        public static final int dialog_creation_condition = 0x7f0a0058;
        public static final int dialog_delete_assistant = 0x7f0a0059;
        public static final int dialog_pay_tip = 0x7f0a005a;
        public static final int dialog_record_delete = 0x7f0a005b;
        public static final int dialog_vip = 0x7f0a005c;
        public static final int fragment_assistant = 0x7f0a005d;
        public static final int fragment_chat = 0x7f0a005e;
        public static final int fragment_creation = 0x7f0a005f;
        public static final int fragment_home = 0x7f0a0060;
        public static final int fragment_mine = 0x7f0a0061;
        public static final int item_assistant = 0x7f0a0062;
        public static final int item_buy_evaluation = 0x7f0a0063;
        public static final int item_buy_record = 0x7f0a0064;
        public static final int item_chat_left = 0x7f0a0065;
        public static final int item_chat_right = 0x7f0a0066;
        public static final int item_class = 0x7f0a0067;
        public static final int item_creation = 0x7f0a0068;
        public static final int item_creation_banner = 0x7f0a0069;
        public static final int item_creation_class = 0x7f0a006a;
        public static final int item_creation_condition = 0x7f0a006b;
        public static final int item_creation_result = 0x7f0a006c;
        public static final int item_package = 0x7f0a006d;
        public static final int item_pay_roll = 0x7f0a006e;
        public static final int layout_creation_empty = 0x7f0a006f;
        public static final int layout_creation_footer = 0x7f0a0070;
        public static final int layout_dialog_load = 0x7f0a0071;
        public static final int layout_home_head = 0x7f0a0072;
        public static final int layout_record_empty = 0x7f0a0073;
        public static final int layout_title = 0x7f0a007a;
        // start and login
        // main screen
        // chat
        // creation
        public static final int dialog_two_button = 0x7f0a00b0;
        // purchases
        // settings
    }

    public static final class mipmap {
        private mipmap() {}
        
        public static final int ic_account_agreement_select = 0x7f0c0000;
        public static final int ic_account_agreement_unselect = 0x7f0c0001;
        public static final int ic_account_dialog_img = 0x7f0c0002;
        public static final int ic_account_img = 0x7f0c0003;
        public static final int ic_app_logo = 0x7f0c0004;
        public static final int ic_assistant_avatar_img = 0x7f0c0005;
        public static final int ic_assistant_bg_five = 0x7f0c0006;
        public static final int ic_assistant_bg_four = 0x7f0c0007;
        public static final int ic_assistant_bg_one = 0x7f0c0008;
        public static final int ic_assistant_bg_six = 0x7f0c0009;
        public static final int ic_assistant_bg_three = 0x7f0c000a;
        public static final int ic_assistant_bg_two = 0x7f0c000b;
        public static final int ic_assistant_dialog_close = 0x7f0c000c;
        public static final int ic_assistant_suspension_img = 0x7f0c000d;
        public static final int ic_assistant_top_img = 0x7f0c000e;
        public static final int ic_buy_des = 0x7f0c000f;
        public static final int ic_buy_des_one = 0x7f0c0010;
        public static final int ic_buy_des_three = 0x7f0c0011;
        public static final int ic_buy_des_two = 0x7f0c0012;
        public static final int ic_buy_evaluation = 0x7f0c0013;
        public static final int ic_buy_record = 0x7f0c0014;
        public static final int ic_buy_title_back = 0x7f0c0015;
        public static final int ic_buy_top_bg = 0x7f0c0016;
        public static final int ic_buy_top_tip = 0x7f0c0017;
        public static final int ic_chat_avatar = 0x7f0c0018;
        public static final int ic_chat_loading_img = 0x7f0c0019;
        public static final int ic_chat_send_img = 0x7f0c001a;
        public static final int ic_chat_title_left_img = 0x7f0c001b;
        public static final int ic_chat_title_right_img = 0x7f0c001c;
        public static final int ic_chat_top_right_more = 0x7f0c001d;
        public static final int ic_chat_user_vip = 0x7f0c001e;
        public static final int ic_creation_banner_img = 0x7f0c001f;
        public static final int ic_creation_bg = 0x7f0c0020;
        public static final int ic_creation_buy = 0x7f0c0021;
        public static final int ic_creation_default_img = 0x7f0c0022;
        public static final int ic_creation_item_praise_img = 0x7f0c0023;
        public static final int ic_creation_logo = 0x7f0c0024;
        public static final int ic_creation_logo_unselect = 0x7f0c0025;
        public static final int ic_creation_people_img = 0x7f0c0026;
        public static final int ic_creation_result_praise_select = 0x7f0c0027;
        public static final int ic_creation_result_praise_unselect = 0x7f0c0028;
        public static final int ic_creation_search_img = 0x7f0c0029;
        public static final int ic_creation_search_unselect_img = 0x7f0c002a;
        public static final int ic_creation_step_select = 0x7f0c002b;
        public static final int ic_creation_step_unselect = 0x7f0c002c;
        public static final int ic_creation_vip = 0x7f0c002d;
        public static final int ic_dialog_close_img = 0x7f0c002e;
        public static final int ic_dialog_update_app_top_img = 0x7f0c002f;
        public static final int ic_et_password_hide = 0x7f0c0030;
        public static final int ic_et_password_show = 0x7f0c0031;
        public static final int ic_evaluation_vip_bg = 0x7f0c0032;
        public static final int ic_evaluation_vip_img = 0x7f0c0033;
        public static final int ic_home_creation_img = 0x7f0c0034;
        public static final int ic_launcher = 0x7f0c0035;
        public static final int ic_launcher_round = 0x7f0c0036;
        public static final int ic_login_et_code_img = 0x7f0c0037;
        public static final int ic_login_et_email_img = 0x7f0c0038;
        public static final int ic_login_et_password_img = 0x7f0c0039;
        public static final int ic_login_visitor = 0x7f0c003a;
        public static final int ic_main_assistant_select = 0x7f0c003b;
        public static final int ic_main_assistant_unselect = 0x7f0c003c;
        public static final int ic_main_chat = 0x7f0c003d;
        public static final int ic_main_chat_select = 0x7f0c003e;
        public static final int ic_main_chat_unselect = 0x7f0c003f;
        public static final int ic_main_home_select = 0x7f0c0040;
        public static final int ic_main_home_unselect = 0x7f0c0041;
        public static final int ic_main_mine_select = 0x7f0c0042;
        public static final int ic_main_mine_unselect = 0x7f0c0043;
        public static final int ic_mine_avatar = 0x7f0c0044;
        public static final int ic_mine_chat = 0x7f0c0045;
        public static final int ic_mine_close = 0x7f0c0046;
        public static final int ic_mine_creation = 0x7f0c0047;
        public static final int ic_mine_home = 0x7f0c0048;
        public static final int ic_mine_record = 0x7f0c0049;
        public static final int ic_mine_set = 0x7f0c004a;
        public static final int ic_mine_user_bg = 0x7f0c004b;
        public static final int ic_mine_user_bottom = 0x7f0c004c;
        public static final int ic_mine_vip = 0x7f0c004d;
        public static final int ic_mine_vip_mark = 0x7f0c004e;
        public static final int ic_record_empty = 0x7f0c004f;
        public static final int ic_select_go_img = 0x7f0c0050;
        public static final int ic_select_open_img = 0x7f0c0051;
        public static final int ic_start_logo = 0x7f0c0052;
        public static final int ic_start_txt = 0x7f0c0053;
        public static final int ic_title_back_img = 0x7f0c0054;
        public static final int ic_user_avatar_default = 0x7f0c0055;
        // start and login
        // main screen
        // chat
        // creation
        // purchases
        // settings
    }

    public static final class string {
        private string() {}
        
        public static final int app_name = 0x7f0e001c;
        public static final int network_error = 0x7f0e0084;
        public static final int network_json_error = 0x7f0e0085;
        public static final int network_unknown = 0x7f0e0086;
        public static final int pay_cancel_fail = 0x7f0e008c;
        public static final int pay_fail = 0x7f0e008d;
        public static final int pay_handle_fail = 0x7f0e008e;
        public static final int pay_in = 0x7f0e008f;
        public static final int pay_network_fail = 0x7f0e0090;
        public static final int pay_other_fail = 0x7f0e0091;
        public static final int pay_success = 0x7f0e0092;
        public static final int tv_account_cancellation_agreement = 0x7f0e0095;
        public static final int tv_account_et_code = 0x7f0e0096;
        public static final int tv_account_fetch_code = 0x7f0e0097;
        public static final int tv_account_forget_password = 0x7f0e0098;
        public static final int tv_account_welcome = 0x7f0e0099;
        public static final int tv_app_agin_exit = 0x7f0e009a;
        public static final int tv_app_download_progress = 0x7f0e009b;
        public static final int tv_assistant_avatar_upload = 0x7f0e009c;
        public static final int tv_assistant_input_desc = 0x7f0e009d;
        public static final int tv_assistant_input_name = 0x7f0e009e;
        public static final int tv_bind_success = 0x7f0e009f;
        public static final int tv_bind_title = 0x7f0e00a0;
        public static final int tv_buy_agreement_content = 0x7f0e00a1;
        public static final int tv_buy_app_use = 0x7f0e00a2;
        public static final int tv_buy_app_vip = 0x7f0e00a3;
        public static final int tv_buy_chat_interaction = 0x7f0e00a4;
        public static final int tv_buy_evaluation = 0x7f0e00a5;
        public static final int tv_buy_evaluation_desc = 0x7f0e00a6;
        public static final int tv_buy_go_pay = 0x7f0e00a7;
        public static final int tv_buy_record_empty = 0x7f0e00a8;
        public static final int tv_buy_record_title = 0x7f0e00a9;
        public static final int tv_buy_roll_content = 0x7f0e00aa;
        public static final int tv_buy_title = 0x7f0e00ab;
        public static final int tv_buy_total_money = 0x7f0e00ac;
        public static final int tv_buy_use_agreement = 0x7f0e00ad;
        public static final int tv_buy_user_agreement = 0x7f0e00ae;
        public static final int tv_buy_user_privacy = 0x7f0e00af;
        public static final int tv_buy_vip_article = 0x7f0e00b0;
        public static final int tv_buy_vip_bot = 0x7f0e00b1;
        public static final int tv_buy_vip_interests = 0x7f0e00b2;
        public static final int tv_buy_vip_reply = 0x7f0e00b3;
        public static final int tv_buy_vip_reply_unlimited = 0x7f0e00b4;
        public static final int tv_buy_vip_writing = 0x7f0e00b5;
        public static final int tv_cancel = 0x7f0e00b6;
        public static final int tv_cancellation_agreement = 0x7f0e00b7;
        public static final int tv_cancellation_agreement_tip = 0x7f0e00b8;
        public static final int tv_cancellation_content = 0x7f0e00b9;
        public static final int tv_cancellation_ok = 0x7f0e00ba;
        public static final int tv_chat_assistant_delete_success = 0x7f0e00bb;
        public static final int tv_chat_delete_assistant = 0x7f0e00bc;
        public static final int tv_chat_delete_record = 0x7f0e00bd;
        public static final int tv_chat_delete_record_success = 0x7f0e00be;
        public static final int tv_chat_holle = 0x7f0e00bf;
        public static final int tv_creation_ai_commit = 0x7f0e00c0;
        public static final int tv_creation_et_hint = 0x7f0e00c1;
        public static final int tv_creation_et_input_desc = 0x7f0e00c2;
        public static final int tv_creation_et_input_key = 0x7f0e00c3;
        public static final int tv_creation_et_input_lang = 0x7f0e00c4;
        public static final int tv_creation_et_input_title = 0x7f0e00c5;
        public static final int tv_creation_et_input_tone = 0x7f0e00c6;
        public static final int tv_creation_et_input_word = 0x7f0e00c7;
        public static final int tv_creation_not = 0x7f0e00c8;
        public static final int tv_creation_record = 0x7f0e00c9;
        public static final int tv_creation_record_title = 0x7f0e00ca;
        public static final int tv_creation_result_again_edit = 0x7f0e00cb;
        public static final int tv_creation_result_copy = 0x7f0e00cc;
        public static final int tv_creation_result_cpoy = 0x7f0e00cd;
        public static final int tv_creation_result_generate_time = 0x7f0e00ce;
        public static final int tv_creation_result_generating = 0x7f0e00cf;
        public static final int tv_creation_result_title = 0x7f0e00d0;
        public static final int tv_creation_title = 0x7f0e00d1;
        public static final int tv_creation_use = 0x7f0e00d2;
        public static final int tv_creation_word_num_empty = 0x7f0e00d3;
        public static final int tv_dialog_agreement = 0x7f0e00d4;
        public static final int tv_dialog_agreement_content = 0x7f0e00d5;
        public static final int tv_dialog_agreement_title = 0x7f0e00d6;
        public static final int tv_dialog_assistant_content_tip = 0x7f0e00d7;
        public static final int tv_dialog_assistant_custom_role = 0x7f0e00d8;
        public static final int tv_dialog_assistant_delete_cancel = 0x7f0e00d9;
        public static final int tv_dialog_assistant_delete_confirm = 0x7f0e00da;
        public static final int tv_dialog_assistant_delete_tip_content = 0x7f0e00db;
        public static final int tv_dialog_assistant_role_avatar = 0x7f0e00dc;
        public static final int tv_dialog_assistant_role_desc = 0x7f0e00dd;
        public static final int tv_dialog_assistant_role_desc_tip = 0x7f0e00de;
        public static final int tv_dialog_assistant_role_name = 0x7f0e00df;
        public static final int tv_dialog_buy_go_login = 0x7f0e00e0;
        public static final int tv_dialog_cancellation_content = 0x7f0e00e1;
        public static final int tv_dialog_cancellation_success = 0x7f0e00e2;
        public static final int tv_dialog_creation_result_timeout = 0x7f0e00e3;
        public static final int tv_dialog_greement_go = 0x7f0e00e4;
        public static final int tv_dialog_ok = 0x7f0e00e5;
        public static final int tv_dialog_update_app_title = 0x7f0e00e6;
        public static final int tv_dialog_update_go = 0x7f0e00e7;
        public static final int tv_et_account_code = 0x7f0e00e8;
        public static final int tv_et_email_input = 0x7f0e00e9;
        public static final int tv_et_input_question = 0x7f0e00ea;
        public static final int tv_et_password_input = 0x7f0e00eb;
        public static final int tv_feedback_commit = 0x7f0e00ec;
        public static final int tv_feedback_contact = 0x7f0e00ed;
        public static final int tv_feedback_contact_content = 0x7f0e00ee;
        public static final int tv_feedback_contact_tip = 0x7f0e00ef;
        public static final int tv_feedback_contact_title = 0x7f0e00f0;
        public static final int tv_feedback_desc_content = 0x7f0e00f1;
        public static final int tv_feedback_desc_title = 0x7f0e00f2;
        public static final int tv_feedback_issue_desc = 0x7f0e00f3;
        public static final int tv_feedback_tell_us = 0x7f0e00f4;
        public static final int tv_feedback_title = 0x7f0e00f5;
        public static final int tv_forget_again_password = 0x7f0e00f6;
        public static final int tv_forget_ok = 0x7f0e00f7;
        public static final int tv_forget_password_modify_successful = 0x7f0e00f8;
        public static final int tv_forget_title = 0x7f0e00f9;
        public static final int tv_home_creation_more = 0x7f0e00fa;
        public static final int tv_login_name = 0x7f0e00fb;
        public static final int tv_login_not_account = 0x7f0e00fc;
        public static final int tv_login_register = 0x7f0e00fd;
        public static final int tv_login_submit = 0x7f0e00fe;
        public static final int tv_main_assistant_txt = 0x7f0e00ff;
        public static final int tv_main_chat_txt = 0x7f0e0100;
        public static final int tv_main_creation_title = 0x7f0e0101;
        public static final int tv_main_creation_txt = 0x7f0e0102;
        public static final int tv_main_mine_txt = 0x7f0e0103;
        public static final int tv_mine_create_creation = 0x7f0e0104;
        public static final int tv_mine_creation_record = 0x7f0e0105;
        public static final int tv_mine_new_chat = 0x7f0e0106;
        public static final int tv_mine_set = 0x7f0e0107;
        public static final int tv_package_money = 0x7f0e0108;
        public static final int tv_package_price = 0x7f0e0109;
        public static final int tv_package_unit = 0x7f0e010a;
        public static final int tv_password_inconsistency = 0x7f0e010b;
        public static final int tv_phone_code_success = 0x7f0e010c;
        public static final int tv_register_login = 0x7f0e010d;
        public static final int tv_register_login_go = 0x7f0e010e;
        public static final int tv_register_submit = 0x7f0e010f;
        public static final int tv_search_go = 0x7f0e0110;
        public static final int tv_search_hot_tag = 0x7f0e0111;
        public static final int tv_search_input_key = 0x7f0e0112;
        public static final int tv_search_result = 0x7f0e0113;
        public static final int tv_set_account_cancellation = 0x7f0e0114;
        public static final int tv_set_bind_phone = 0x7f0e0115;
        public static final int tv_set_contact = 0x7f0e0116;
        public static final int tv_setting_log_out = 0x7f0e0117;
        public static final int tv_setting_privacy = 0x7f0e0118;
        public static final int tv_setting_title = 0x7f0e0119;
        public static final int tv_update_app_download_url_empty = 0x7f0e011a;
        public static final int tv_user_agreement = 0x7f0e011b;
        public static final int tv_user_expire_time = 0x7f0e011c;
        public static final int tv_user_go_pay = 0x7f0e011d;
        public static final int tv_user_open_vip = 0x7f0e011e;
        public static final int tv_user_pay_agin = 0x7f0e011f;
        public static final int tv_user_pay_fail = 0x7f0e0120;
        public static final int tv_user_pay_success = 0x7f0e0121;
        public static final int tv_user_privacy = 0x7f0e0122;
        public static final int tv_user_renewal = 0x7f0e0123;
        public static final int tv_user_time = 0x7f0e0124;
        public static final int tv_user_vip = 0x7f0e0125;
        public static final int tv_user_vip_open = 0x7f0e0126;
        public static final int tv_version_no = 0x7f0e0127;
        public static final int payroll = 0x7f0e0128;
        // start and login
        public static final int please_input_account = 0x7f0e0130;
        public static final int please_input_code = 0x7f0e0131;
        public static final int input_account_hint = 0x7f0e0132;
        public static final int input_pwd_hint = 0x7f0e0133;
        public static final int set_username = 0x7f0e0134;
        public static final int wait_hint = 0x7f0e0135;
        public static final int email_is_empty_tips = 0x7f0e0136;
        public static final int confirm_password_is_empty_tips = 0x7f0e0137;
        public static final int verify_code_is_empty_tips = 0x7f0e0138;
        public static final int reset_password_success_tips = 0x7f0e0139;
        public static final int dialog_token_expired_title = 0x7f0e013a;
        public static final int dialog_token_expired_content = 0x7f0e013b;
        public static final int dialog_login_again = 0x7f0e013c;
        public static final int dialog_refused_title = 0x7f0e013d;
        public static final int dialog_refused_content = 0x7f0e013e;
        public static final int dialog_failure_title = 0x7f0e013f;
        public static final int dialog_failure_content = 0x7f0e0140;
        public static final int dialog_notice_ok = 0x7f0e0141;
        public static final int login_guest = 0x7f0e0142;
        public static final int login_show_password = 0x7f0e0143;
        public static final int login_prompt_content = 0x7f0e0144;
        public static final int login_prompt_button = 0x7f0e0145;
        // main screen
        public static final int home_tips_again_exit = 0x7f0e0170;
        public static final int lab_download_update = 0x7f0e0171;
        public static final int expect_some_examples = 0x7f0e0173;
        public static final int mine_expiry_desc = 0x7f0e0174;
        public static final int mine_expiry_default = 0x7f0e0175;
        public static final int mine_button_desc = 0x7f0e0176;
        public static final int mine_button_default = 0x7f0e0177;
        public static final int mine_vip_desc = 0x7f0e0178;
        public static final int mine_vip_default = 0x7f0e0179;
        public static final int record_header_pull = 0x7f0e017a;
        public static final int record_header_refreshing = 0x7f0e017b;
        public static final int record_footer_more = 0x7f0e017c;
        public static final int record_footer_loading = 0x7f0e017d;
        // chat
        public static final int tv_chat_send = 0x7f0e01b0;
        public static final int tv_assistant_add = 0x7f0e01b1;
        // creation
        public static final int creation_wordnum_error = 0x7f0e01f0;
        public static final int tv_creation_close = 0x7f0e01f1;
        public static final int tv_creation_record_delete = 0x7f0e01f2;
        public static final int tv_creation_delete = 0x7f0e01f3;
        public static final int tv_creation_retry = 0x7f0e01f4;
        public static final int tv_creation_cancel = 0x7f0e01f5;
        public static final int tv_creation_praise = 0x7f0e01f6;
        public static final int tv_creation_step = 0x7f0e01f7;
        // purchases
        public static final int buy_prompt_message = 0x7f0e0230;
        public static final int buy_prompt_go = 0x7f0e0231;
        public static final int buy_prompt_close = 0x7f0e0232;
        // settings
        public static final int label_resend = 0x7f0e0270;
        public static final int set_account_error = 0x7f0e0271;
        public static final int set_account_error_content = 0x7f0e0272;
        public static final int set_bind_submit = 0x7f0e0273;
        public static final int set_contact_email = 0x7f0e0274;
        public static final int set_contact_qq = 0x7f0e0275;
        public static final int str_feedback_input = 0x7f0e0276;
        public static final int str_submit_success = 0x7f0e0277;
        public static final int set_cancel_keep = 0x7f0e0278;
        public static final int str_email_input = 0x7f0e0279;
        public static final int hint_input_account = 0x7f0e027a;
        public static final int hint_code = 0x7f0e027b;
        public static final int hint_input_pwd = 0x7f0e027c;
    }

    public static final class style {
        private style() {}
        
        public static final int ActivityAnimFade = 0x7f0f0000;
        public static final int BaseDialog = 0x7f0f010f;
        public static final int CustomBottomSheetDialogTheme = 0x7f0f0113;
        public static final int CustomBottomSheetStyle = 0x7f0f0114;
        public static final int DialogFragmentAnim = 0x7f0f0115;
        public static final int Rounded10 = 0x7f0f0138;
        public static final int Rounded18 = 0x7f0f0139;
        public static final int Rounded8 = 0x7f0f013a;
        public static final int Theme_LH_GPT = 0x7f0f0252;
        public static final int UpdateApp = 0x7f0f0300;
        // start and login
        // main screen
        // chat
        // creation
        // purchases
        // settings
    }

    public static final class styleable {
        private styleable() {}
        
        public static final int[] CardStack = {
        
                2130903205, 2130903206, 2130903207,
                
                2130903208, 2130903209, 2130903210
        };
        public static final int CardStack_card_backgroundColor = 0;
        public static final int CardStack_card_enable_loop = 1;
        public static final int CardStack_card_enable_rotation = 2;
        public static final int CardStack_card_gravity = 3;
        public static final int CardStack_card_margin = 4;
        public static final int CardStack_card_stack_size = 5;
    }

    public static final class xml {
        private xml() {}
        
        public static final int backup_rules = 0x7f110000;
        public static final int data_extraction_rules = 0x7f110001;
        public static final int filepaths = 0x7f110002;
        public static final int network_security_config = 0x7f110003;
    }
}
