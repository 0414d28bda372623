/*
 * On every drawable state change, such as a press or focus, the button detaches and reattaches its
 * own background so that the background's padding is applied again for the new state.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonWhichChangesItsBackgroundPaddingsEveryTimeDrawableStateChanges extends androidx.appcompat.widget.AppCompatButton {

	public ButtonWhichChangesItsBackgroundPaddingsEveryTimeDrawableStateChanges(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		Drawable background = getBackground();
		// re-set the background so its paddings are applied again
		setBackgroundDrawable(null);
		setBackgroundDrawable(background); 
	}

}
