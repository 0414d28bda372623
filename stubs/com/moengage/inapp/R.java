// Stand-in for the resource class (R) of the unserved MoEngage in-app SDK: each field takes the id of the app resource
// of the same name.
package com.moengage.inapp;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int moe_inapp_controller_hide = com.ralmetro.android.R.anim.moe_inapp_controller_hide;
        public static final int moe_inapp_controller_show = com.ralmetro.android.R.anim.moe_inapp_controller_show;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int close_icon = com.ralmetro.android.R.drawable.close_icon;
        public static final int moe_inapp_full_screen = com.ralmetro.android.R.drawable.moe_inapp_full_screen;
        public static final int moe_inapp_minimize = com.ralmetro.android.R.drawable.moe_inapp_minimize;

        private drawable() {
        }
    }
}
