package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that opens a popup; it stays selected while its popup is shown.
 */
public class PopupImageButton extends AppCompatImageButton {
    private PopupWindow popupWindow;

    public PopupImageButton(Context context) {
        super(context);
    }

    public PopupImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The popup now shown from this button, or null once it is gone.
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        setSelected(popupWindow != null);
    }
}
