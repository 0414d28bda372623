/*
 * Base view holder for sign-up pages. It keeps a map from each form field to the validation
 * container that checks it, and registers every container with the shared sign-up data holder
 * under this page's step number. Subclasses build fields with the add methods and remove them with
 * the matching terminate methods, which undo both the map entry and the data-holder registration.
 * Edit texts and checkboxes are keyed by the view object, while spinners and text input layouts
 * are keyed by their view id. Data-holder events drive scrolling to the first error, refreshing
 * the footer button and reloading page content, and keyboard changes show or hide the footer.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.CheckboxFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosSpinnerFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosTextInputFieldContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * Base class for SignUp pages view holders
 */
public abstract class SignUpPageViewHolder extends SimpleViewHolder implements DXMarketApplication.KeyboardListener {

    /**
     * Error strings for this page; the risk-warning error fills the localized message with the
     * text from the overridable getRiskWarningTypeStatementText hook.
     */
    protected final MarketsFieldValidationErrorStringProvider errorProvider;
    private final SignUpNextBtnInterface nextBtnListener;

    /**
     * Insertion-ordered map from field key to its validation container; the key is either the view
     * itself or a boxed view id, so lookups must use the same kind of key that was used to
     * register the field.
     */
    protected final Map<Object, FieldValueContainer> validatorMap;
    protected final LinearLayout itemsContainer;
    protected final ScrollView scrollView;

    private final View footerButtonContainer;
    private final Button footerButton;
    /**
     * Plain stored value with no other use in this class; it stays 0 until setScreenTitleId is
     * called.
     */
    private int screenTitleId;


    public SignUpPageViewHolder(Context context, View view, UIEventListener eventListener, SignUpNextBtnInterface nextBtnListener) {
        super(context, view, eventListener);
        getApp().addKeyboardListener(this);

        // Created first because the callbacks and hooks set up later in the constructor read this
        // map.
        validatorMap = new LinkedHashMap<>();

        errorProvider = new MarketsFieldValidationErrorStringProvider() {
            @Override
            public String getRiskWarningTypeStatementError() {
                return getApp().getLocalizationManager().getText(ErrorMessageProviderKt.getErrorMessage(context, R.string.E20),
                        getRiskWarningTypeStatementText()
                );
            }
        };

        this.nextBtnListener = nextBtnListener;

        itemsContainer = view.findViewById(R.id.Oy);
        scrollView = view.findViewById(R.id.Py);

        footerButtonContainer = view.findViewById(R.id.ry);
        footerButton = view.findViewById(R.id.sy);
        if (footerButton != null) {
            // The footer is optional in the layout; when present, its title and click handling
            // both come from the next-button listener.
            footerButton.setText(nextBtnListener.getFooterButtonTitle());
            nextBtnListener.addNextButtonListener(footerButton);
        }
        // Subscribes this holder to data-holder events, which are handled in onEvent.
        getDataHolder().addListener(this);

        getApp().addKeyboardListener(this);
        // Runs a subclass hook from the base constructor, so an override executes before the
        // subclass's own field initializers have run.
        checkSignUpData();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    protected abstract int getSignUpStepNumber();

    protected abstract void initSignUpStepItems();

    protected void checkSignUpData() {
    }

    protected void initRegistrationMode() {
    }

    protected SignUpDataHolder getDataHolder() {
        // The holder is fetched through DataHolderHelper on every call rather than stored in a
        // field.
        return DataHolderHelper.Companion.getOrCreateFullSignUpDataHolder(getApp());
    }

    protected void addQuestionMarkListener(int id, int titleId, int message) {
        itemsContainer.findViewById(id).setOnClickListener(v -> showMessage(titleId, message));
    }

    protected void addQuestionMarkListener(int id, int titleId, CharSequence message) {
        itemsContainer.findViewById(id).setOnClickListener(v -> getApp().getVendorFactory()
            .newDefaultMessageDisplayer(getContext()).showMessage(getContext().getString(titleId), message));
    }

    protected void addQuestionMarkListener(int id, String message) {
        itemsContainer.findViewById(id).setOnClickListener(v ->
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                .setMessage(message)
                .setDefaultPositiveButton()
                .build().show());
    }

    protected <T extends BaseEnum> Spinner addSpinnerField(
        View field,
        int spinnerId,
        List<T> selectList,
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack) {
        // A position of -1 makes LinearLayout.addView append the field after the existing rows.
        return addSpinnerField(field, spinnerId, selectList, -1, callBack);
    }

    protected <T extends BaseEnum> Spinner addSpinnerField(
        View field,
        int spinnerId,
        List<T> selectList,
        int position,
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack) {
        itemsContainer.addView(field, position);
        // The selection callback is wrapped so that every selection also revalidates the spinner.
        return MarketsTextFieldUtils.initSpinnerField(getContext(), field, spinnerId, selectList,
            getCallBackListener(callBack, spinnerId), true);
    }

    /**
     * Wraps the caller's callback while keeping its runtime type: a string-title callback is
     * wrapped in the string-title subtype, so code testing for that subtype still sees it.
     */
    private MarketsTextFieldUtils.SpinnerSelectCallBack getCallBackListener(
        final MarketsTextFieldUtils.SpinnerSelectCallBack listener,
        final int spinnerId) {
        if (listener instanceof MarketsTextFieldUtils.SpinnerSelectStringCallBack) {
            return new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {
                @Override
                public String getTitle(BaseEnum value) {
                    return ((MarketsTextFieldUtils.SpinnerSelectStringCallBack) listener).getTitle(value);
                }

                @Override
                public int getTitleId(BaseEnum value) {
                    return listener.getTitleId(value);
                }

                @Override
                public void onItemSelected(BaseEnum value) {
                    listener.onItemSelected(value);
                    // Looks up the container by the spinner id, so addSpinnerFieldValidator must
                    // have registered this id before any selection happens, otherwise get returns
                    // null. The error is cleared before validating so the result reflects only the
                    // new value.
                    validatorMap.get(spinnerId).clearError();
                    validatorMap.get(spinnerId).validate();
                }
            };
        } else {
            return new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                @Override
                public int getTitleId(BaseEnum value) {
                    return listener.getTitleId(value);
                }

                @Override
                public void onItemSelected(BaseEnum value) {
                    listener.onItemSelected(value);
                    validatorMap.get(spinnerId).clearError();
                    validatorMap.get(spinnerId).validate();
                }
            };
        }
    }

    /**
     * Registers a checkbox with a fixed error text shown in the description view found by id
     * inside the items container.
     */
    protected void addCheckBoxFieldValidator(final CheckBox checkbox, int checkboxDescrId, final String error) {
        TextView descrField = itemsContainer.findViewById(checkboxDescrId);
        CheckboxFieldContainer checkboxFieldContainer = new CheckboxFieldContainer(checkbox, descrField) {
            @Override
            protected String getError() {
                return error;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), checkboxFieldContainer);
        validatorMap.put(checkbox, checkboxFieldContainer);
    }

    /**
     * Replaces the validators of an already registered edit text. The old container is looked up
     * before it is removed from the map, because the map lookup supplies the object to deregister
     * and to clear.
     */
    protected void updateValidators(final EditText editText, int fieldDescrTxtViewId, final FieldValueValidator validators[]) {
        if (editText == null) {
            return;
        }
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(editText));
        validatorMap.get(editText).clearError();
        validatorMap.remove(editText);
        addEditTextFieldValidator(editText, fieldDescrTxtViewId, validators);
    }

    protected void addEditTextFieldValidator(final EditText editText, int fieldDescrTxtViewId,
                                             final FieldValueValidator validators[]) {
        // The description view is searched only inside the items container, so the id must belong
        // to a row that has already been added.
        TextView descrField = itemsContainer.findViewById(fieldDescrTxtViewId);
        CosmosEditTextFieldContainer fieldContainer = new CosmosEditTextFieldContainer(
            editText, descrField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return validators;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldContainer);
        validatorMap.put(editText, fieldContainer);
    }

    /**
     * Attaches the watcher and validates the field when it loses focus; fields not in the
     * validator map are skipped. The same watcher instance must later be passed to
     * terminateEditTextField to detach it.
     */
    protected void addEditTextField(final EditText editText,
                                    final SimpleTextWatcher textWathcer) {
        editText.addTextChangedListener(textWathcer);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && validatorMap.containsKey(v)) {
                validatorMap.get(v).validate();
            }
        });
    }

    /**
     * editValue must not be null. Empty values are set without validating so a blank prefill shows
     * no error, while a non-empty value requires the field to be registered.
     */
    protected void setEditTextFieldValue(EditText field, String editValue) {
        field.setText(editValue);
        if (!editValue.isEmpty()) {
            validatorMap.get(field).validate();
        }
    }


    /**
     * Get focused EditText and scroll to it
     */
    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent changedEvent = (DataHolderChangedEvent) event;
            // Scroll requests are handled only by the page whose step number matches the data
            // holder's current step.
            if ("SCROLL".equals(changedEvent.getDataName()) && getDataHolder().getSignUpStep() == getSignUpStepNumber()) {
                final View view = getDataHolder().getFirstErrorContainer().getView();

                if (view instanceof EditText) { // use simple scrolling to error for EdiText
                    // Clearing focus first makes requestFocus move focus again even when the field
                    // already had it, so the view is brought into view and the keyboard is shown.
                    if (view.isFocused()) {
                        view.clearFocus();
                    }
                    view.requestFocus();
                    getApp().showKeyboard(view);
                } else {
                    scrollView.post(() -> {
                        int scrollViewHeight = scrollView.getHeight();
                        Rect childRect = UIUtils.getHitRect(view, scrollView);
                        // Scrolls so the child's vertical center lands mid-viewport: for a height
                        // of 800 and a center at 1500, the target is 1500 - 800 + 400 = 1100.
                        scrollView.smoothScrollTo(0, childRect.centerY() - scrollViewHeight + scrollViewHeight / 2);
                    });
                }

                // Scroll events are consumed here; the other two event names fall through to the
                // superclass handler after their work.
                return true;

            } else if ("sign_up_page_number_property".equals(changedEvent.getDataName())) {
                // Re-applies the footer title and listener, since they depend on the current
                // sign-up page.
                footerButton.setText(nextBtnListener.getFooterButtonTitle());
                nextBtnListener.addNextButtonListener(footerButton);
            } else if ("UpdatePageContentEvent".equals(changedEvent.getDataName())) {
                // Reloading content first re-initializes the registration mode and then refills
                // the fields from the stored data.
                initRegistrationMode();
                setDataFromTO();
            }
        }
        return super.onEvent(event);
    }

    /**
     * If field descriptions are too long, then there can be two top parents,
     * and it is necessarily to find first common parent
     */
    protected int getViewParentPosition(View v) {
        if (v == null) {
            // Returns -1 both for a null view and when no direct child of the items container
            // shares the parent's id.
            return -1;
        }

        // Get parent of target
        View viewParent = (View) v.getParent();

        // For all the container items
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            // If found corresponding parent item, return this position
            if (viewParent.getId() == itemsContainer.getChildAt(i).getId()) {
                // Matching is by id, not identity, so the first child with an equal id wins.
                return i;
            }
        }

        return -1;
    }

    protected void selectSpinnerItem(Spinner spinner, BaseEnum enumItem) {
        if (spinner == null) {
            return;
        }
        // Selection is delegated to MarketsTextFieldUtils; validation afterwards uses the spinner
        // id key from addSpinnerFieldValidator.
        MarketsTextFieldUtils.selectSpinnerItem(spinner, enumItem);
        // Validate only if not default is selected
        if (spinner.getSelectedItemPosition() != spinner.getAdapter().getCount()) {
            int spinnerId = spinner.getId();
            validatorMap.get(spinnerId).validate();
        }
    }

    protected void openUrl(String adres) {
        // Opens the address with an ACTION_VIEW intent started from the holder's context.
        Intent OpenurlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adres));
        getContext().startActivity(OpenurlIntent);
    }

    protected void showMessage(int title, int message) {
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(title, message);
    }

    /**
     * Fully removes a checkbox row: it is unchecked, deregistered from the data holder and the
     * map, its parent row is detached from the container, and the checkbox is hidden.
     */
    protected void terminateCheckBoxField(final CheckBox field, View parent) {
        if (field == null) {
            return;
        }
        field.setChecked(false);
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field));
        validatorMap.remove(field);
        itemsContainer.removeView(parent);
        itemsContainer.requestLayout();
        field.setVisibility(View.GONE);
    }

    /**
     * Empties and hides the edit text but leaves it in the layout. Removing the focus listener
     * stops the validation on focus loss that addEditTextField set up, and the error is cleared
     * before the container is dropped.
     */
    protected void terminateEditTextField(EditText field, TextWatcher textWatcher) {
        if (field == null) {
            return;
        }
        field.getText().clear();
        field.setOnFocusChangeListener(null);
        field.removeTextChangedListener(textWatcher);
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field));
        validatorMap.get(field).clearError();
        validatorMap.remove(field);
        field.setVisibility(View.GONE);
    }


    protected void terminateSpinnerField(Spinner field) {
        if (field == null) {
            return;
        }
        // The spinner is deregistered by its id key, matching how addSpinnerFieldValidator stored
        // it.
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field.getId()));
        validatorMap.remove(field.getId());
        // Removes the spinner's parent row from the items container instead of just hiding the
        // spinner.
        itemsContainer.removeView((View) field.getParent());
        itemsContainer.requestLayout();
    }

    /**
     * The container is keyed by the spinner's id, as addSpinnerField's callback and
     * terminateSpinnerField look it up. A title id of -1 gives the generic empty-selection message.
     */
    protected void addSpinnerFieldValidator(Spinner spinner, int errorViewId, int titleId) {
        TextView errorView = itemsContainer.findViewById(errorViewId);
        String title = titleId == -1 ? null : getApp().getLocalizationManager().getText(titleId);
        CosmosSpinnerFieldContainer spinnerContainer = new CosmosSpinnerFieldContainer(spinner, errorView, title);
        getDataHolder().addValidationListener(getSignUpStepNumber(), spinnerContainer);
        validatorMap.put(spinner.getId(), spinnerContainer);
    }

    protected void addTextInputLayoutValidator(TextInputLayout field, FieldValueValidator[] validators) {
        // Validators are supplied by the caller; the container is keyed by the layout's id.
        CosmosTextInputFieldContainer signUpContainer = new CosmosTextInputFieldContainer(getContext(), field) {
            @Override
            public FieldValueValidator[] getValidators() {
                return validators;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), signUpContainer);
        validatorMap.put(field.getId(), signUpContainer);
    }

    protected void setTextInputLayoutValue(TextInputLayout view, String value) {
        // TextUtils.isEmpty treats null as empty, so a null value clears the text without
        // validation; a non-empty value is set and then validated through the id key.
        if (!TextUtils.isEmpty(value)) {
            view.getEditText().setText(value);
            validatorMap.get(view.getId()).validate();
        } else {
            view.getEditText().setText("");
        }
    }

    /**
     * Removal counterpart for fields registered with addTextInputLayoutValidator: deregisters by
     * layout id and detaches the layout's parent row.
     */
    protected void terminateMultiselectField(TextInputLayout field) {
        if (field == null) {
            return;
        }
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(field.getId()));
        validatorMap.remove(field.getId());
        itemsContainer.removeView((View) field.getParent());
        itemsContainer.requestLayout();
    }

    protected void terminateQuestionMarkListener(int resId) {
        // Detaches the click handler set by addQuestionMarkListener; the id must still resolve
        // inside the items container.
        itemsContainer.findViewById(resId).setOnClickListener(null);
    }

    /**
     * Subclass hook feeding the risk-warning error message; by default it supplies an empty
     * string.
     */
    protected String getRiskWarningTypeStatementText() {
        return "";
    }

    /**
     * Fill user data from TO. Refresh the screen.
     */
    protected abstract void setDataFromTO();

    @Override
    public void onKeyboardStateChanged(boolean isVisible, int receivedKeyboardHeight) {
        if (footerButtonContainer != null) {
            // The footer is shown while the keyboard is visible and hidden while it is closed.
            footerButtonContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setScreenTitleId(int screenTitleId) {
        this.screenTitleId = screenTitleId;
    }

    public int getScreenTitleId() {
        return screenTitleId;
    }
}
