package com.BriveTro.the_names_of_god;

public final class R {
    public static final class anim {
        public static final int flip_horizontal_in=0x7f030000;
        public static final int flip_horizontal_out=0x7f030001;
        public static final int overlap_up_in=0x7f030002;
        public static final int overlap_up_out=0x7f030003;
        public static final int separate_down_in=0x7f030004;
        public static final int separate_down_out=0x7f030005;
        public static final int slide_left_in=0x7f030006;
        public static final int slide_left_out=0x7f030007;
        public static final int slide_right_in=0x7f030008;
        public static final int slide_right_out=0x7f030009;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int aide_2=0x7f020000;
        public static final int allumer_3=0x7f020001;
        public static final int ameri_12_selector=0x7f020002;
        public static final int ameri_12_selectordisabled=0x7f020003;
        public static final int ameri_12_selectorfocus=0x7f020004;
        public static final int ameri_12_selectornormal=0x7f020005;
        public static final int ameri_12_selectorpressed=0x7f020006;
        public static final int biblearrierplan1_4_5=0x7f020007;
        public static final int biblearrierplan1_5_1=0x7f020008;
        public static final int english1_4=0x7f020009;
        public static final int france1_6=0x7f02000a;
        public static final int france_13_selector=0x7f02000b;
        public static final int france_13_selectordisabled=0x7f02000c;
        public static final int france_13_selectorfocus=0x7f02000d;
        public static final int france_13_selectornormal=0x7f02000e;
        public static final int france_13_selectorpressed=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int menu_7_selector=0x7f020011;
        public static final int menu_7_selectordisabled=0x7f020012;
        public static final int menu_7_selectorfocus=0x7f020013;
        public static final int menu_7_selectornormal=0x7f020014;
        public static final int menu_7_selectorpressed=0x7f020015;
        public static final int nomdedieu_0=0x7f020016;
        public static final int retour_8_selector=0x7f020017;
        public static final int retour_8_selectordisabled=0x7f020018;
        public static final int retour_8_selectorfocus=0x7f020019;
        public static final int retour_8_selectornormal=0x7f02001a;
        public static final int retour_8_selectorpressed=0x7f02001b;
        public static final int son_9_selector=0x7f02001c;
        public static final int son_9_selectordisabled=0x7f02001d;
        public static final int son_9_selectorfocus=0x7f02001e;
        public static final int son_9_selectornormal=0x7f02001f;
        public static final int son_9_selectorpressed=0x7f020020;
        public static final int soncouper_10_selector=0x7f020021;
        public static final int soncouper_10_selectordisabled=0x7f020022;
        public static final int soncouper_10_selectorfocus=0x7f020023;
        public static final int soncouper_10_selectornormal=0x7f020024;
        public static final int soncouper_10_selectorpressed=0x7f020025;
        public static final int suivant2_11=0x7f020026;
        public static final int wm_rupture_off=0x7f020027;
        public static final int wm_rupture_on=0x7f020028;
    }
    public static final class raw {
        public static final int build_info=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int splashscreen_message=0x7f050002;
        public static final int splashscreen_title=0x7f050001;
        public static final int splashscreen_version=0x7f050003;
    }
    public static final class style {
        public static final int Holo_Dark_NoActionBar=0x7f060002;
        public static final int Holo_Light_NoActionBar=0x7f060001;
        public static final int Holo_Light_TitleBarText=0x7f060000;
    }
}
