// Stand-in for the resource class (R) of the unserved Zendesk UI SDK: its one field, the conversation title view, takes
// the id of the app's title view.
package zendesk.ui.android;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int t0 = com.ralmetro.android.R.id.title;

        private id() {
        }
    }
}
