package com.ralmetro.android.generated.callback;

/**
 * Click listener that forwards a view's click to its binding together with the callback id the
 * binding gave it, so one binding can serve several views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * The bindings name their click handler _internalCallbackOnClick, handleClick or
     * onCallbackClick; each name forwards to the next, so the one a binding overrides is the one
     * that runs.
     */
    public interface Listener {
        default void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        default void handleClick(int sourceId , android.view.View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        }
    }
}
