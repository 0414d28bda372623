// Stand-in for androidx.emoji:emoji's androidx.emoji.text.EmojiCompat (not served): no bundled
// emoji font; process() returns the text as it is and the platform font draws the emoji.
package androidx.emoji.text;

public class EmojiCompat {

    public static final int LOAD_STATE_DEFAULT = 3;
    public static final int LOAD_STATE_SUCCEEDED = 1;

    private static final EmojiCompat INSTANCE = new EmojiCompat();

    private volatile int loadState = LOAD_STATE_DEFAULT;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        INSTANCE.loadState = LOAD_STATE_SUCCEEDED;
        return INSTANCE;
    }

    public static EmojiCompat get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    public abstract static class Config {
        private boolean replaceAll;

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }
    }
}
