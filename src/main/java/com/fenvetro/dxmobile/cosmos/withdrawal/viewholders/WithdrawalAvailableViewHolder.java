/*
 * Drives the withdrawal form shown when withdrawal info arrives. setDataFromObject inflates the
 * layout into container, builds the account and method choosers and hands them the trading
 * accounts. The choosers call back onAccountChanged and onMethodChanged, which rebuild the
 * currency buttons, amount input and validators. All form state (account, method, current
 * currency, per-currency amounts) lives in MakeWithdrawalDataHolder, which validate reads to
 * enable the withdraw button. Amount edits schedule a delayed fee lookup on a main-looper Handler,
 * whose text is cached per currency and amount; pressing withdraw checks funds and bonuses, then
 * fires a submit event whose response opens a result popup.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalRepository;
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalFee;
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestParams;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.withdrawal.DataHolderAware;
import com.fenvetro.dxmobile.cosmos.withdrawal.ManageWithdrawalViewHolderProvider;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.AccountChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.MakeWithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenManageWithdrawalEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.others.DoubleValidator;
import com.fenvetro.dxmobile.cosmos.withdrawal.others.MinAmountValidator;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AccountChooseHandler;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.MethodChooseHandler;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldWithdrawalScreenEvent;
import ua.ralnorex.cosmos.core.dialog.alert.AlertDialogKt;
import ua.ralnorex.cosmos.core.dialog.alert.DialogButton;
import ua.ralnorex.cosmos.core.dialog.alert.DialogParams;
import ua.ralnorex.cosmos.data.bonus.BonusRepository;
import ua.ralnorex.cosmos.data.bonus.KotlinJavaHelper;
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager;
import ua.ralnorex.cosmos.ui.utils.UtilsKt;
import ua.gartevan.cosmos.utils.LogUtilsKt;

/**
 * Serves as the callback target for the AccountChooseHandler and MethodChooseHandler it creates in
 * setDataFromObject, passing itself to both.
 */
public class WithdrawalAvailableViewHolder extends GenericViewHolder<GetWithdrawalInfoResponse> implements AccountChooserCallbacks, MethodChooserCallbacks, DataHolderAware {

    /**
     * Koin lazies resolve on the first getValue(), so nothing is looked up until a fee query, an
     * analytics event or a bonus check runs.
     */
    private final Lazy<WithdrawalRepository> withdrawalRepository = KoinJavaComponent.inject(WithdrawalRepository.class);
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    private final Lazy<BonusRepository> bonusRepositoryLazy = KoinJavaComponent.inject(BonusRepository.class);

    private final Lazy<TradingAccountsDataManager> tradingAccountsDataManager = KoinJavaComponent.inject(TradingAccountsDataManager.class);

    private TextView addMethodButton;
    private EditText amountInputView;
    private TextView currencySignView;
    private TextView amountDescriptionView;
    private TextView defaultPaymentDescriptionView;
    private Button withdrawButton;
    private LinearLayout convertCurrencyLayout;
    private final LinearLayout container;
    private TextView convertAmountTv;
    private TextView tvWithdrawalFee;
    private ImageView questionMark;
    private MethodChooseHandler methodChooser;
    private AccountChooseHandler accountChooser;
    private RadioGroup radioGroup;
    private CosmosEditTextFieldContainer currentContainer;
    private TextView errorInputField;
    /**
     * Bound to the main looper, so the fee lookup and the label updates it makes run on the UI
     * thread; the callback ignores the message contents.
     */
    private final Handler handler;
    /**
     * Maps "currency_amount" keys to formatted fee text; only eligible results are put here, so an
     * amount with no commission is queried again each time.
     */
    private final HashMap<String, String> withdrawalFeeMap = new HashMap<>();
    private ProgressBar progressLoading;
    /**
     * Kept so initInputView can remove the previous watcher before adding a new one; without that,
     * every account change would stack another watcher on the same field.
     */
    private TextWatcher amountTextWatcher;

    public WithdrawalAvailableViewHolder(Context context, View rowView, UIEventListener performer) {
        super(context, rowView, performer);
        // Resolves the fee for the current amount and currency, cached by "currency_amount"
        handler = new Handler(Looper.getMainLooper(), msg -> {

            // Account data is read before the amount check, so the holder must already have an
            // account whenever a fee message fires.
            String accountId = getDataHolder().getAccount().getAccountId();
            String platformType = getDataHolder().getAccount().getPlatformType();

            double currentAmount = getDataHolder().getСurrentCurrencyAmount();
            String currentCurrency = getDataHolder().getCurrentCurrency().getCurrencyName();

            // A zero amount, which onAmountChanged stores for cleared or invalid input, hides the
            // fee label without a request.
            if (currentAmount <= 0 || TextUtils.isEmpty(currentCurrency)) {
                setWithdrawalFee("");
                return true;
            }

            String amount = String.valueOf(currentAmount);
            String currency = currentCurrency;
            // String.valueOf on a double always keeps a decimal part, so currency "EUR" with
            // amount 250 gives the key "EUR_250.0" and 250.5 gives "EUR_250.5".
            String fee = currentCurrency + "_" + amount;

            if (withdrawalFeeMap.containsKey(fee)) {
                setWithdrawalFee(withdrawalFeeMap.get(fee));
            } else {
                // Inside this lambda `this` is still the view holder, because lambdas do not
                // rebind it.
                WithdrawalFeeRequestParams params = new WithdrawalFeeRequestParams(amount,accountId, platformType,this, false);
                KotlinJavaHelper.queryWithdrawalFeeAsync(withdrawalRepository.getValue(), params, withdrawalFee -> {
                    // Null or non-eligible results clear the label and return before caching, so
                    // the next lookup for the same key asks again.
                    if (withdrawalFee == null || !withdrawalFee.getEligibleForCommission()) {
                        setWithdrawalFee("");
                        return;
                    }

                    // The commission value gets a percent sign appended and the commission amount
                    // is formatted for the currency captured when the message ran; both fill the
                    // placeholders of the localized template.
                    Object[] arguments = {withdrawalFee.getWithdrawalCommission() + "%",
                            UtilsKt.formatPrice(currency, withdrawalFee.getCommissionAmount())};
                    String text = MessageFormat.format(getLocalizationManager().getText(com.ralmetro.android.R.string.D5),
                            arguments);

                    withdrawalFeeMap.put(fee, text);
                    setWithdrawalFee(text);
                });
            }

            // Returning true marks the message as handled, so Handler.handleMessage is not also
            // invoked.
            return true;
        }) {
        };
        // The only view found in the constructor; setDataFromObject later fills this container
        // with the form layout.
        container = rowView.findViewById(com.ralmetro.android.R.id.P1);
    }

    /**
     * Clears the field, sets the base currency and seeds per-currency amounts from the account;
     * with a pending deposit it also forces the account currency and writes the deposit amount to
     * every currency, showing the explanatory text.
     */
    private void checkDefaultAmountValue(final TradingAccountTO account) {
        resetPreviousAmountInput();
        double  pendingDepositAmount = LongDecimal.toDouble(account.getPendingDepositAmount());
        getDataHolder().setBaseCurrency(account.getCurrency());
        getDataHolder().updateAmountForEachCurrencies(account.getWithdrawalCurrencies());
        if (pendingDepositAmount > 0) {
            getDataHolder().setCurrentCurrency(account.getCurrency());
            getDataHolder().updateAmountForEachCurrencies(pendingDepositAmount);
            amountDescriptionView.setVisibility(View.VISIBLE);
        } else {
            amountDescriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Dropping all queued messages before posting makes this a one-second debounce: typing "1",
     * "10", "100" quickly results in one lookup, for 100.
     */
    private void fetchWithdrawalFee() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Trims whole numbers and blanks zero: 0 gives "", 100.0 gives "100", 100.5 gives "100.5"; for
     * 3e9 the int cast saturates at 2147483647, the comparison fails and the result is "3.0E9".
     */
    private String getAmountDisplayValue() {
        double amount = getDataHolder().getAmountForCurrentCurrency();
        if (amount == 0)
            return "";
        int amountAsInt = (int) amount;
        if (amount == amountAsInt)
            return String.valueOf(amountAsInt);
        return String.valueOf(amount);
    }

    /**
     * When the method withdraws the last money and the app account's available amount is below the
     * method minimum, the minimum check is dropped so that remaining balance can still be entered;
     * otherwise both number and minimum validators apply.
     */
    private FieldValueValidator[] getFieldValidators(final WithdrawalMethodTO method) {
        final double minAmount = LongDecimal.toDouble(getMinAmount(method));
        double amountAvailableForWithdrawal = LongDecimal.toDouble(getApp().getAccount().getAvailableForWithdrawal());
        if (method.isWithdrawLastMoney() && amountAvailableForWithdrawal < minAmount) {
            return new FieldValueValidator[]{new DoubleValidator()};
        }

        return new FieldValueValidator[]{new DoubleValidator(), new MinAmountValidator(getContext(), getMinAmount(method))};
    }

    private long getMinAmount(final WithdrawalMethodTO method) {
        CurrencyTO cur = getDataHolder().getCurrentCurrency();
        if (cur != null) {
            final LongTO to = (LongTO) method.getMinAmountByCurrency().get(cur.getCurrencyName());
            if (to != null) {
                return to.getValue();
            }
        }
        return LongDecimal.compose(0);
    }

    /**
     * Positions form a list of lists; true only when the outer list is non-empty and its first
     * inner list is non-empty.
     */
    private boolean hasOpenPositions() {
        final ListTO positions = PositionsLO.getInstance(getApp().getRegistry()).getPositions().getPositions();
        if (positions.isEmpty()) {
            return false;
        } else {
            return !((ListTO) positions.get(0)).isEmpty();
        }
    }

    /**
     * A default selection is made only for exactly one method; zero or several leave the chooser
     * unselected.
     */
    private boolean haveDefaultSelection(List<WithdrawalMethodTO> methods) {
        return methods.size() == 1;
    }

    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Copies the raw ListTO into a typed list, because the chooser takes List<TradingAccountTO>.
     */
    private void initAccountsSpinner(GetWithdrawalInfoResponse data) {
        List<TradingAccountTO> accounts = new ArrayList<>();
        for (TradingAccountTO account : (Iterable<TradingAccountTO>) data.getTradingAccounts()) {
            accounts.add(account);
        }
        accountChooser.applyData(accounts);
    }

    /**
     * The add-method button is shown only when the account has modifiable method types.
     */
    private void initAddNewMethodButton(ListTO modifiableTypes) {
        addMethodButton.setVisibility(modifiableTypes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Old buttons are removed and the listener installed before new buttons are added; each button
     * is tagged with its CurrencyTO, which the listener casts back. Calling updateCurrency with a
     * null method hides the chooser and selects the account currency.
     */
    private void initCurrencyView(TradingAccountTO account) {
        radioGroup.removeAllViews();
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton radioButton = radioGroup.findViewById(checkedId);
            if (radioButton != null) {
                onConvertCurrencyChanged((CurrencyTO) radioButton.getTag());
            }
        });
        for (Object currency : account.getWithdrawalCurrencies()) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setDuplicateParentStateEnabled(true);
            radioButton.setText(((CurrencyTO) currency).getCurrencyName());
            radioButton.setTag(currency);
            radioGroup.addView(radioButton);
        }
        resetCurrencyCache(account);
        updateCurrency(account, null);
    }

    /**
     * Until a method is picked, this container only checks that the text is a number;
     * onMethodChanged swaps in method-specific validators.
     */
    private void initInputView(final TradingAccountTO selectedAccount) {

        currentContainer = new CosmosEditTextFieldContainer(amountInputView, errorInputField, true, com.ralmetro.android.R.drawable.Nf) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new DoubleValidator()};
            }
        };

        if (amountTextWatcher != null) {
            amountInputView.removeTextChangedListener(amountTextWatcher);
        }
        amountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stays -1 when validation or parsing fails, which onAmountChanged turns into a
                // stored amount of 0.
                double amount = -1;
                if (currentContainer != null && currentContainer.validate()) {
                    try {
                        String input = String.valueOf(s);
                        amount = Double.parseDouble(input);
                        withdrawButton.setEnabled(true);
                    } catch (NumberFormatException e) {
                        withdrawButton.setEnabled(false);
                        e.getMessage();
                    }
                } else {
                    withdrawButton.setEnabled(false);
                }
                // When getRoundedDownValue changes the value, the field is rewritten instead; that
                // setText runs this watcher again with the rounded text, which then passes the
                // check and reaches onAmountChanged. The cursor is moved to the end of the
                // rewritten text.
                if (amount == WithdrawalUtils.getRoundedDownValue(amount)) {
                    onAmountChanged(amount);
                } else {
                    amountInputView.setText(String.valueOf(WithdrawalUtils.getRoundedDownValue(amount)));
                    amountInputView.setSelection(amountInputView.getText().length());
                }
            }
        };
        amountInputView.addTextChangedListener(amountTextWatcher);

        // currentContainer was just assigned, so the reset inside always clears the field. The
        // stored amount is then shown, and input stays disabled until onMethodChanged enables it.
        checkDefaultAmountValue(selectedAccount);
        amountInputView.setEnabled(false);
        amountInputView.setText(getAmountDisplayValue());
    }

    private void initQuestionMark(final LinearLayout rowView) {
        questionMark = rowView.findViewById(R.id.cO);
        // The info dialog opens only when MessageDisplayer allows dialogs for this context.
        questionMark.setOnClickListener(v -> {
            if (MessageDisplayer.isDisplayAllowed(getContext())) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setMessage(getApp().getLocalizationManager().getText(R.string.Ll0))
                        .setDefaultPositiveButton()
                        .build()
                        .show();
            }
        });
    }

    private void initViews(final LinearLayout layout) {
        progressLoading = layout.findViewById(R.id.pq);
        amountInputView = layout.findViewById(R.id.O1);
        amountInputView.setHint(getApp().getLocalizationManager().getText(com.ralmetro.android.R.string.lm0));
        amountDescriptionView = layout.findViewById(R.id.N1);
        amountDescriptionView.setText(getApp().getLocalizationManager().getText(R.string.kl0));
        currencySignView = layout.findViewById(R.id.eO);
        errorInputField = layout.findViewById(R.id.IN);
        defaultPaymentDescriptionView = layout.findViewById(R.id.w7);
        defaultPaymentDescriptionView.setText(getApp().getLocalizationManager().getText(R.string.In0));
        WithdrawalUtils.initNoteView(layout, WithdrawalAvailableViewHolder.this, getApp());
        withdrawButton = layout.findViewById(R.id.MO);
        withdrawButton.setText(getApp().getLocalizationManager().getText(com.ralmetro.android.R.string.oI));
        withdrawButton.setOnClickListener(buttonView -> {
            // With a pending deposit, validate can enable the button while no method is set, so
            // this branch picks the pending-deposit message in that case and the generic one
            // otherwise.
            if (getDataHolder().getMethod() == null) {
                if (MessageDisplayer.isDisplayAllowed(getContext())) {
                    int errorCustomMessage = WithdrawalUtils.havePendingDeposit(getDataHolder().getAccount()) ?
                            R.string.zn0 : R.string.Jn0;
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showErrorMessage(errorCustomMessage);
                }
            } else {
                hideKeyboard(amountInputView);
                currentContainer.clearError();
                // Funds are checked against the chosen method and the amount in the current
                // currency; on failure the fee label is hidden and the error shows under the
                // field.
                if (WithdrawalUtils.isEnoughFundsForWithdraw(getDataHolder().getMethod(),
                        getDataHolder().getСurrentCurrencyAmount())) {
                    errorInputField.setVisibility(View.GONE);
                    String accountId = getDataHolder().getAccount().getAccountId();

                    // The spinner covers the asynchronous bonus query; its callback hides it, then
                    // either asks for confirmation when a bonus is active or submits directly.
                    progressLoading.setVisibility(View.VISIBLE);
                    LogUtilsKt.logDebug("", "dev123 queryAnyBonusesAmountAsync start");
                    KotlinJavaHelper.queryAnyBonusesAmountAsync(
                            tradingAccountsDataManager.getValue(),
                            accountId,
                            (isAnyBonusActive) -> {
                                LogUtilsKt.logDebug("", "dev123 queryAnyBonusesAmountAsync=" + isAnyBonusActive);
                                progressLoading.setVisibility(View.GONE);
                                if (isAnyBonusActive) {
                                    showActiveCashBonusNewPopup();
                                } else {
                                    sendSubmitWithdrawalEvent();
                                }
                            }
                    );

                } else {
                    tvWithdrawalFee.setVisibility(View.GONE);
                    currentContainer.showError(getApp().getLocalizationManager().getText(R.string.Xl0));
                }
            }
        });
        convertCurrencyLayout = layout.findViewById(R.id.bO);
        convertAmountTv = layout.findViewById(R.id.E6);
        tvWithdrawalFee = layout.findViewById(R.id.TH);
        convertAmountTv.setText(getApp().getLocalizationManager().getText(R.string.Hl0));
        initQuestionMark(convertCurrencyLayout);
        radioGroup = layout.findViewById(R.id.dO);
        addMethodButton = layout.findViewById(R.id.M1);
        addMethodButton.setText(getApp().getLocalizationManager().getText(R.string.cl0));
        // Opens the manage-withdrawal screen on its ADD tab.
        addMethodButton.setOnClickListener(v -> getPerformer().fireEvent(
                new OpenManageWithdrawalEvent(WithdrawalAvailableViewHolder.this)
                        .setDefaultOpenTab(ManageWithdrawalViewHolderProvider.ManageWithdrawalTabEnum.ADD)));
    }

    /**
     * The currency chooser appears only for wire transfers on an account with more than one
     * withdrawal currency.
     */
    private boolean isCurrencyChooserVisible(WithdrawalMethodTO method) {
        return method != null && WithdrawalMethodEnum.WIRE_TRANSFER.equals(method.getType())
                && getDataHolder().getAccount() != null && getDataHolder().getAccount().getWithdrawalCurrencies().size() > 1;
    }

    /**
     * Positive values are written to all currencies only when isAmountValid rejects them; zero or
     * negative input, including the -1 for invalid text, stores 0. The fee lookup is rescheduled
     * and the button state refreshed in every case.
     */
    private void onAmountChanged(double value) {
        if (value > 0) {
            if (!getDataHolder().isAmountValid(value)) {
                getDataHolder().updateAmountForEachCurrencies(value);
            }
        } else {
            getDataHolder().updateAmountForEachCurrencies(0);
        }
        fetchWithdrawalFee();
        onDataSetChanged();
    }

    /**
     * Setting the text fires the amount watcher, so the amount kept for the new currency flows
     * back through onAmountChanged and a fresh fee lookup.
     */
    private void onConvertCurrencyChanged(CurrencyTO currencyTO) {
        getDataHolder().setCurrentCurrency(currencyTO);
        currencySignView.setText(currencyTO.getCurrencySign());
        amountInputView.setText(getAmountDisplayValue());
    }

    /**
     * Button state depends only on the holder, not on the validators of currentContainer.
     */
    private void onDataSetChanged() {
        withdrawButton.setEnabled(validate());
    }

    private void resetCurrencyCache(TradingAccountTO account) {
        getDataHolder().updateAmountForEachCurrencies(account.getWithdrawalCurrencies());
    }

    private void resetPreviousAmountInput() {

        if (currentContainer != null) {
            amountInputView.setText("");
            currentContainer.clearError();
        }
    }

    /**
     * The available-amount error is worded differently depending on whether open positions exist;
     * every other error code goes through DynamicStringResourceSupplier.
     */
    private String resolveErrorMessage(final ErrorTO error) {
        if (error.getErrorCode().equals("error_withdrawal_available_amount")) {
            if (hasOpenPositions()) {
                return getApp().getLocalizationManager().getText(R.string.B5);
            } else {
                return getApp().getLocalizationManager().getText(R.string.A5);
            }
        }
        return DynamicStringResourceSupplier.getErrorString(getApp(), error);
    }

    /**
     * Two error codes get plain titles; any other error uses the generic title parsed as HTML in
     * legacy mode.
     */
    private Spanned resolveErrorTitle(final ErrorTO error) {
        if (error.getErrorCode().equals("error_withdrawal_profit_refunds")) {
            return new SpannedString(getApp().getLocalizationManager().getText(R.string.Nn0));
        } else if (error.getErrorCode().equals("error_withdrawal_available_amount")) {
            return new SpannedString(getApp().getLocalizationManager().getText(R.string.C5));
        }
        return HtmlCompat.fromHtml(getApp().getLocalizationManager().getText(R.string.Jn0), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Lowercasing with Locale.ROOT keeps the method name independent of the device locale; the
     * flag is true when the error equals ErrorTO.EMPTY, the same test showSubmitResultPopup uses
     * for success. getMethod() must be non-null here.
     */
    private void sendAnalyticsEvent(ErrorTO errorTO) {
        if (getDataHolder().getMethod().getType() != null)
            baseAnalyticsManager.getValue().trackEvent(new OldWithdrawalScreenEvent(
                                    getDataHolder().getMethod().getType().name().toLowerCase(Locale.ROOT),
                                    errorTO.equals(ErrorTO.EMPTY)
                            )
            );
    }

    /**
     * Copies account, method, amount and target currency from the holder; when the live object
     * changes, the result popup is shown before the analytics event is sent.
     */
    private void sendSubmitWithdrawalEvent() {
        SubmitWithdrawalRequestEvent ev = new SubmitWithdrawalRequestEvent(this);
        ev.setAccount(getDataHolder().getAccount());
        ev.setMethod(getDataHolder().getMethod());
        ev.setAmount(getDataHolder().getСurrentCurrencyAmount());
        ev.setTargetCurrencyCode(getDataHolder().getCurrentCurrency().getCurrencyName());
        ev.setLoListener(new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                SubmitWithdrawalResponse response = (SubmitWithdrawalResponse) liveObject.getCurrent();
                showSubmitResultPopup(response);
                sendAnalyticsEvent(response.getError());
            }
        });
        onEvent(ev);
    }

    /**
     * Any call, even with an empty value, also hides the input error line.
     */
    private void setWithdrawalFee(String value) {
        tvWithdrawalFee.setText(value);
        tvWithdrawalFee.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        errorInputField.setVisibility(View.GONE);
    }

    /**
     * Uses the container's context. The confirm action must return a value, hence return null
     * after submitting; the second button has no action.
     */
    private void showActiveCashBonusNewPopup() {
        LocalizationManager manager = getApp().getLocalizationManager();
        AlertDialogKt.showAlertDialog(container.getContext(),
                new DialogParams(
                        manager.getText(R.string.ve0),
                        manager.getText(R.string.ue0),
                        new DialogButton(
                                getApp().getLocalizationManager().getText(R.string.Tc),
                                () -> {
                                    sendSubmitWithdrawalEvent();
                                    return null;
                                }
                        ),
                        new DialogButton(
                                getApp().getLocalizationManager().getText(R.string.Lc),
                                null
                        )
                )
        );
    }

    /**
     * Builder-based form of the bonus confirmation: the positive button submits, the negative one
     * only closes the dialog.
     */
    private void showActiveCashBonusPopup() {
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                .getDialogBuilder()
                .setTitle(getApp().getLocalizationManager().getText(R.string.ve0))
                .setMessage(getApp().getLocalizationManager().getText(R.string.ue0))
                .setPositiveButtonMessage(getApp().getLocalizationManager().getText(com.ralmetro.android.R.string.oI))
                .setPositiveButtonClickHandler((dialog, which) -> sendSubmitWithdrawalEvent())
                .setNegativeButtonMessage(getApp().getLocalizationManager().getText(R.string.Lc))
                .build()
                .show();
    }

    private void showSubmitResultPopup(SubmitWithdrawalResponse resp) {
        // Nothing is shown, and nothing after the popup happens, when dialogs are not allowed for
        // this context.
        if (!MessageDisplayer.isDisplayAllowed(getContext())) {
            return;
        }
        DialogBuilder builder = getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder();
        if (resp.getError().equals(ErrorTO.EMPTY)) {
            builder.setTitle(getApp().getLocalizationManager().getText(R.string.Pn0))
                    .setMessage(getApp().getLocalizationManager().getText(R.string.On0))
                    .setDefaultPositiveButton()
                    .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Inside this anonymous listener `this` is the listener itself, so the
                            // qualified outer reference marks the view holder as event source for
                            // closing the fragment.
                            getPerformer().fireEvent(new CloseFragmentEvent(WithdrawalAvailableViewHolder.this, true));
                            getPerformer().fireEvent(new UpdateUserInfoRequestEvent(this));
                        }
                    });

        } else {
            builder.setTitle(resolveErrorTitle(resp.getError()));
            builder.setMessage(resolveErrorMessage(resp.getError())).setDefaultPositiveButton();
        }
        builder.build().show();
    }

    /**
     * When the chooser is visible the first button is checked; if it is already checked,
     * setChecked fires no change callback, so the first currency is applied directly. Otherwise
     * the account's own currency is used.
     */
    private void updateCurrency(TradingAccountTO account, WithdrawalMethodTO method) {
        convertCurrencyLayout.setVisibility(isCurrencyChooserVisible(method) ? View.VISIBLE : View.GONE);
        if (isCurrencyChooserVisible(method)) {
            RadioButton defaultCurrencyButton = (RadioButton) radioGroup.getChildAt(0);
            if (defaultCurrencyButton != null) {
                if (defaultCurrencyButton.isChecked()) {
                    onConvertCurrencyChanged((CurrencyTO) account.getWithdrawalCurrencies().get(0));
                }
                defaultCurrencyButton.setChecked(true);
            }
        } else {
            onConvertCurrencyChanged(account.getCurrency());
        }
    }

    /**
     * Enabled only with an account, either a pending deposit or a chosen method, a current
     * currency and a positive amount.
     */
    private boolean validate() {
        MakeWithdrawalDataHolder holder = getDataHolder();
        return holder.getAccount() != null
                && (WithdrawalUtils.havePendingDeposit(holder.getAccount()) || holder.getMethod() != null)
                && holder.getCurrentCurrency() != null && holder.getСurrentCurrencyAmount() > 0;
    }

    private MakeWithdrawalDataHolder getDataHolder() {
        return getDataHolder(MakeWithdrawalDataHolder.class);
    }

    protected LocalizationManager getLocalizationManager() {
        return getApp().getLocalizationManager();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> clazz) {
        return super.getDataHolder(clazz);
    }

    /**
     * The account is stored first because the currency and input setup below read it from the
     * holder; currencies are built before the input so the amount shown matches the selected
     * currency. With a pending deposit the method chooser is hidden.
     */
    @Override
    public void onAccountChanged(final TradingAccountTO account) {
        List<WithdrawalMethodTO> methods = new ArrayList<>();

        getDataHolder().setAccount(account);
        if (account != null) {
            for (WithdrawalMethodTO method : (Iterable<WithdrawalMethodTO>) account.getMethods()) {
                methods.add(method);
            }
        }
        initCurrencyView(account);
        initInputView(account);
        initAddNewMethodButton(account.getModifiableTypes());

        methodChooser.setHaveDefaultSelection(haveDefaultSelection(methods));
        methodChooser.setDisabledIfEmpty();
        methodChooser.applyData(methods);
        onDataSetChanged();
        methodChooser.changeVisibility(!WithdrawalUtils.havePendingDeposit(account));
    }

    @Override
    public void onMethodChanged(final WithdrawalMethodTO method) {
        getDataHolder().setMethod(method);
        // With a pending deposit the prefilled amount and currency are kept and the field stays
        // disabled; otherwise input is cleared and the currency chooser re-evaluated for this
        // method.
        if (!WithdrawalUtils.havePendingDeposit(getDataHolder().getAccount())) {
            resetPreviousAmountInput();
            updateCurrency(getDataHolder().getAccount(), method);
        }
        amountInputView.setEnabled(!WithdrawalUtils.havePendingDeposit(getDataHolder().getAccount()) && method != null);
        // A null method keeps the previous container and its validators.
        if (method != null) {
            currentContainer = new CosmosEditTextFieldContainer(amountInputView, errorInputField, true, com.ralmetro.android.R.drawable.Nf) {
                @Override
                public FieldValueValidator[] getValidators() {
                    return getFieldValidators(method);
                }
            };
        }
        onDataSetChanged();
    }

    @Override
    protected GetWithdrawalInfoResponse getObjectFromUpdate(Object source) {
        // Any other update type yields null.
        if (source instanceof GetWithdrawalInfoResponse) {
            return (GetWithdrawalInfoResponse) source;
        }
        return null;
    }

    @Override
    public void setDataFromObject(GetWithdrawalInfoResponse data) {
        // The whole form is rebuilt on each available response; the choosers are created after
        // initViews because they look up views in the freshly inflated container. When withdrawal
        // is not available, the container is left as it was.
        if (WithdrawalUtils.isWithdrawalAvailable(data)) {
            container.removeAllViews();
            LayoutInflater.from(getContext()).inflate(com.ralmetro.android.R.layout.wj, container).setVisibility(View.VISIBLE);
            initViews(container);
            accountChooser = new AccountChooseHandler(this, container, getApp());
            methodChooser = new MethodChooseHandler(this, container);
            initAccountsSpinner(data);
        }
    }

    /**
     * Single-method callback delivering a WithdrawalFee result.
     */
    public interface CallbackWithDrawalFee {
        void onResult(WithdrawalFee fee);
    }
    /**
     * Single-method callback reporting whether a bonus exists.
     */
    public interface CallbackBonusAmount {
        void onResult(boolean hasBonus);
    }

}
