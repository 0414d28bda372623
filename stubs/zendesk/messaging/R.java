// Stand-in for the resource class (R) of the unserved Zendesk messaging SDK: its one field, the container that the
// messaging screen's fragments go into, takes the id of the app's fragment container.
package zendesk.messaging;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int n = com.ralmetro.android.R.id.fragment_container;

        private id() {
        }
    }
}
