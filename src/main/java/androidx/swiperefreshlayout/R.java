package androidx.swiperefreshlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        // Read by CircleImageView under these names; the app table's values (aapt1 gives attrs other ids).
        public static int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = com.ralmetro.android.R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor;
        public static int[] a = {16843173, 16843551, 16844359, 2130968680, 2130969783};
        public static int[] b = {2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587};
        public static int[] c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969578, 2130969588, 2130969589, 2130969590, 2130971292};
        public static int[] d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] e = {16843173, 16844052};
        public static int[] SwipeRefreshLayout = com.ralmetro.android.R.styleable.SwipeRefreshLayout;

        private styleable() {
        }
    }
}
