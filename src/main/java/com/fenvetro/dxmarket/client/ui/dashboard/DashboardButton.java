/*
 * Button that, whenever its locked flag is set, paints a banner drawable over its top compound
 * icon after the normal button drawing. Both setters call invalidate() so that onDraw runs again
 * with the new state.
 */
package com.fenvetro.dxmarket.client.ui.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.fullstory.FS;
import com.ralmetro.android.R;

/**
 * Dashboard button control. Allows displaying lock banner on demand
 */
public class DashboardButton extends AppCompatButton {

    private boolean locked;
    private String message;

    public DashboardButton(Context context, AttributeSet set) {
        super(context, set);
    }

    public String getMessage() {
        return message;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing happens after super.onDraw so that the banner sits on top of the button's own
        // content.
        if (locked) {
            Drawable banner = FS.Resources_getDrawable(
                    getContext().getResources(),
                    R.drawable.G8);

            int bannerWidth = banner.getIntrinsicWidth();
            int bannerHeight = banner.getIntrinsicHeight();

            // Index 1 is the top compound drawable, and the code expects one to be set whenever
            // the button is locked.
            Drawable iconDrawable = getCompoundDrawables()[1];
            Rect bounds = iconDrawable.getBounds();

            // This puts the banner's right edge at the right edge of an icon centred horizontally:
            // for a width of 200, icon bounds 0..48 and a banner 20 wide, x = 100 + 24 - 20 = 104.
            int x = getWidth() / 2 + (bounds.right - bounds.left) / 2 - bannerWidth;
            // This puts the banner's bottom on the icon bounds' bottom: for bounds.bottom 48 and a
            // banner 16 high, y = 32.
            int y = bounds.bottom - bannerHeight;

            banner.setBounds(x, y, x + bannerWidth, y + bannerHeight);

            banner.draw(canvas);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setMessage(String text) {
        this.message = text;
        invalidate();
    }
}
