// Stand-in for androidx.emoji:emoji-bundled's androidx.emoji.bundled.BundledEmojiCompatConfig
// (not served).
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
        // The context is ignored and no emoji font is loaded, unlike the androidx class, which
        // loads its bundled font through the context.
        super();
    }
}
