package com.ralmetro.android.generated.callback;

/**
 * Focus-change listener that forwards the change to its binding together with the callback id
 * the binding gave it.
 */
public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
        mListener.handleFocusChange(mSourceId , callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void handleFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
