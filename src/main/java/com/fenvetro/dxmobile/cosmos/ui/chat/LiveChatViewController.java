/*
 * Opens an in-app live chat once the network is connected. onNetworkConnected fetches a body from
 * the security service call. initChat takes the trader email from it and picks a chat group, which
 * for MARKETSX accounts happens only after an asynchronous group check. openFragment then puts a
 * ChatWindowFragment into the content container, and the library's progress bar is hidden when its
 * web view finishes a page. A shared listener base toggles the default loading indication.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.livechat.LiveChatResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.CheckLiveChatGroupEvent;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelEnum;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fullstory.FS;
import com.livechatinc.inappchat.ChatWindowFragment;
import com.ralmetro.android.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ua.gartevan.cosmos.utils.LogUtilsKt;

public class LiveChatViewController extends DetailsViewController {

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Created anew on each network connection, and dropped in onDestroy only while it is still
     * executing.
     */
    private FreeFormAction freeFormAction;
    /**
     * The constructor casts the context, so this controller must be built with an
     * AbstractActionBarActivity.
     */
    private final AbstractActionBarActivity activity;
    /**
     * The same container that openFragment fills with the chat fragment.
     */
    private final int[] contentIds = new int[] { R.id.vj };

    private static final String ACCOUNT_LEVEL_MARKETSX = "MARKETSX";
    private static final String ACCOUNT_LEVEL_KEY = "accountLevel";
    private static final String CUSTOMER_ID_KEY = "customerId";

    private final DefaultIndicationManagerImpl indicationManager;
    /**
     * Bound to the looper of the thread that builds the controller, so the delayed indicator work
     * runs on that thread.
     */
    private final Handler handler = new Handler();

    private ChatWindowFragment chatWindowFragment;

    public LiveChatViewController(Context context) {
        super(context);
        activity = (AbstractActionBarActivity) context;
        indicationManager = new DefaultIndicationManagerImpl(getContext(), this);
    }

    /**
     * Parses the localized text as an int; if it is not a number, the error is logged and an
     * integer resource is used. It reads the same text as getPremiumGroupId and differs only in
     * the fallback resource.
     */
    private int getClassicGroupId() {
        try {
            return Integer
                .parseInt(getApp().getLocalizationManager().getText(R.string.UI));
        } catch (NumberFormatException nfe) {
            LogUtilsKt.logError("", "NumberFormatException", nfe);
            return getContext().getResources().getInteger(R.integer.i);
        }
    }

    private int getPremiumGroupId() {
        try {
            return Integer.parseInt(
                getApp().getLocalizationManager().getText(R.string.UI));
        } catch (NumberFormatException nfe) {
            LogUtilsKt.logError("", "NumberFormatException", nfe);
            return getContext().getResources().getInteger(R.integer.k);
        }
    }

    /**
     * Uses the body's email field when it is present and non-empty. A missing field gives an empty
     * string through optString, and unparsable JSON also gives an empty string, so both cases fall
     * back to the cached user info email; for example, body {} returns the user data email.
     */
    private String getTraderEmail(String jsonString) {
        String email;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            email = jsonObject.optString("email");
        } catch (JSONException e) {
            e.printStackTrace();
            email = "";
        }
        UserInfoResponse userInfo =
            UserInfoLO.getInstance(((CosmosApplication) activity.getApplication()).getRegistry()).getUserInfo();
        return TextUtils.isEmpty(email) ? userInfo.getUserData().getEmail() : email;
    }

    // Hides the chat library's progress bar once its web view has finished loading a page.
    private void hideLibraryIndicator() {
        // Waits 500 ms so the chat fragment, committed just before, has time to add its views. If
        // the web view is not found by then, no client is attached.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final WebView libraryIndicator = getView().findViewById(com.livechatinc.inappchat.R.id.d);
                final ProgressBar progressBar = getView().findViewById(com.livechatinc.inappchat.R.id.b);
                // The client is set through FS, and it hides the bar only if the bar is still
                // shown when a page finishes.
                if(libraryIndicator != null)
                    FS.setWebViewClient(libraryIndicator, new WebViewClient(){
                       @Override
                       public void onPageFinished(WebView view, String url) {
                           LogUtilsKt.logDebug("", "fifi chat_window_web_view url=" + url);
                           super.onPageFinished(view, url);
                           if(progressBar != null && progressBar.isShown())
                               progressBar.setVisibility(View.GONE);
                       }
                       
                    });
            }
        }, 500);
    }

    /**
     * Only MARKETSX accounts get the premium check, and their chat opens later, from the listener,
     * rather than in this call. Every other account level opens the classic group at once.
     */
    private void initChat(String jsonString) {
        String traderEmail = getTraderEmail(jsonString);
        final UserInfoResponse userInfo =
            UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        if (userInfo.getAccountLevelState()
            .getCurrent() == AccountLevelEnum.MARKETSX) {
            CheckLiveChatGroupEvent checkLiveChatGroupEvent =
                new CheckLiveChatGroupEvent(this)
                    .withGroupId(getPremiumGroupId())
                    .withListener(new LiveChatActionsListener() {
                        @Override
                        public void dataChanged(LiveObject liveObject) {
                            LiveChatResponse chatResponse =
                                (LiveChatResponse) liveObject.getCurrent();
                            // For example, no error with an active response gives the premium
                            // group, while no error but inactive, or any error, gives the classic
                            // group.
                            if (ErrorTO.EMPTY.equals(chatResponse.getError())) {
                                int groupId;
                                if (chatResponse.isActive())
                                    groupId = getPremiumGroupId();
                                else
                                    groupId = getClassicGroupId();
                                openFragment(userInfo, traderEmail, groupId);
                            } else
                                openFragment(userInfo, traderEmail,
                                    getClassicGroupId());
                        }
                    });
            onEvent(checkLiveChatGroupEvent);
        } else {
            openFragment(userInfo, traderEmail, getClassicGroupId());
        }

    }

    /**
     * Passes the trader email for two arguments and tags the chat with the customer id. The
     * account level is added only for MARKETSX users.
     */
    private void openFragment(UserInfoResponse userInfo, String trader, int groupId) {
        int livechatLicenseId = getContext().getResources().getInteger(R.integer.j);
        HashMap<String, String> customValues = new HashMap<>();
        customValues.put(CUSTOMER_ID_KEY, userInfo.getCustomerId());
        if (userInfo.getAccountLevelState()
            .getCurrent() == AccountLevelEnum.MARKETSX) {
            customValues.put(ACCOUNT_LEVEL_KEY, ACCOUNT_LEVEL_MARKETSX);
        }
        chatWindowFragment = ChatWindowFragment.newInstance(livechatLicenseId,
            groupId, trader, trader,
            customValues);
        // Each call replaces the container content and pushes another back-stack entry under the
        // same tag. commitAllowingStateLoss avoids the exception a plain commit throws after the
        // activity has saved its state.
        activity.getFragmentManager().beginTransaction()
            .replace(R.id.vj,
                chatWindowFragment, ".live_chat")
            .addToBackStack(".live_chat")
            .commitAllowingStateLoss();
        // The transaction is only scheduled by the commit, which is why the indicator work is
        // delayed.
        hideLibraryIndicator();
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        initViewHolders(view);
        return view;
    }

    @Override
    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Tb;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        // No view holders: the screen content comes only from the chat fragment.
        return new GenericViewHolder[0];
    }

    @Override
    public void onDestroy() {
        // The chat fragment gets one last activity-result call, with fixed arguments, before this
        // controller is torn down.
        if (chatWindowFragment != null) {
            chatWindowFragment.onActivityResult(-1, -1, null);
        }
        // A finished action is left in place; only one that is still executing is stopped and
        // released.
        if (freeFormAction != null && freeFormAction.isExecuting()) {
            freeFormAction.stopAction();
            freeFormAction = null;
        }
        super.onDestroy();
    }

    /**
     * A new action is built on every connection. A successful body goes to initChat, and any error
     * is shown through the app's default message displayer.
     */
    @Override
    protected void onNetworkConnected() {
        AndroidActionData data =
            new AndroidActionData(getContext(), getPerformer());
        freeFormAction = new FreeFormAction(data, new LiveChatActionsListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                FreeFormResponse freeFormResponse =
                    (FreeFormResponse) liveObject.getCurrent();

                if (freeFormResponse
                    .getErrorTO().equals(ErrorTO.EMPTY)) {
                    initChat(freeFormResponse.getBody());
                } else {
                    getApp()
                        .getVendorFactory().newDefaultMessageDisplayer(getContext())
                        .showMessage(freeFormResponse.getErrorTO());
                }
            }
        })
            .setRequestPath("/dxmobile/securityServiceCall");
        freeFormAction.execute();
    }

    /**
     * Shared by both listeners: it shows the default indication when the data goes stale and hides
     * it when the object becomes inactive, checking the current state first so neither step
     * repeats. Becoming up to date changes nothing, so subclasses only need to implement
     * dataChanged.
     */
    private abstract class LiveChatActionsListener implements LiveObjectListener {
        @Override
        public void becomeInactive(LiveObject liveObject) {
            if (indicationManager.isIndicationShown()) {
                hideDefaultIndication();
            }
        }

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            if (!indicationManager.isIndicationShown()) {
                showDefaultIndication();
            }
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
        }
    }
}
