// Stand-in for the resource class (R) of the unserved MoEngage core SDK: its one field takes the id of the app resource
// of the same name.
package com.moengage.core;

public final class R {

    private R() {
    }

    public static final class xml {
        public static final int file_provider_paths = com.ralmetro.android.R.xml.file_provider_paths;

        private xml() {
        }
    }
}
