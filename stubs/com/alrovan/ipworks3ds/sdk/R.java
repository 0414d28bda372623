// Stand-in for the resource class (R) of the unserved 3-D Secure SDK (com.alrovan.ipworks3ds.sdk): each short name takes
// the id of the app resource that plays the same part in AppDialog and StringDecoder.
package com.alrovan.ipworks3ds.sdk;

public final class R {

    private R() {
    }

    public static final class attr {
        // the action bar height (toolbar size, margin limit)
        public static final int a = com.ralmetro.android.R.attr.actionBarSize;
        // the toolbar background and progress colour
        public static final int b = com.ralmetro.android.R.attr.colorPrimary;

        private attr() {
        }
    }

    public static final class id {
        public static final int g = com.ralmetro.android.R.id.image;
        public static final int q = com.ralmetro.android.R.id.progress_bar;
        public static final int t = com.ralmetro.android.R.id.toolbar;
        public static final int z = com.ralmetro.android.R.id.container;

        private id() {
        }
    }

    public static final class layout {
        public static final int c = com.ralmetro.android.R.layout.ipworks3ds_custom_progress_dialog;
        public static final int d = com.ralmetro.android.R.layout.ipworks3ds_progress_dialog;

        private layout() {
        }
    }

    public static final class string {
        public static final int b = com.ralmetro.android.R.string.ipworks3ds_security_event;

        private string() {
        }
    }
}
