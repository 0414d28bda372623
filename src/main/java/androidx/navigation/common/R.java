package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class styleable {
        public static int A = 2;
        public static int b = 0;
        public static int c = 1;
        public static int d = 2;
        public static int e = 3;
        public static int f = 4;
        public static int g = 5;
        public static int h = 6;
        public static int i = 7;
        public static int j = 8;
        public static int k = 9;
        public static int l = 10;
        public static int n = 0;
        public static int o = 1;
        public static int p = 2;
        public static int q = 3;
        public static int s = 1;
        public static int t = 2;
        public static int u = 3;
        public static int w = 0;
        public static int y = 0;
        public static int z = 1;
        public static int[] a = {16842960, 2130969328, 2130969418, 2130969454, 2130969801, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252, 2130970333};
        public static int[] m = {16842755, 16843245, 2130968696, 2130970152};
        public static int[] r = {16844014, 2130968586, 2130970062, 2130971325};
        public static int[] v = {2130970880};
        public static int[] x = {16842753, 16842960, 2130970340};

        private styleable() {
        }
    }
}
