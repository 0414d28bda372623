/*
 * Base class for withdrawal form resolvers. It inflates field items into a container and maps each
 * input view to the container object that validates it and shows its error. Subclasses assign
 * itemsContainer and call addItem for each item; edit, phone and spinner items are wired
 * differently, but each one adds an entry to validatorMap. A text edit clears that field's error,
 * losing focus validates that field alone, and validateInput runs every registered container in
 * insertion order.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.validation.CosmosSpinnerFieldContainer;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.EditTextItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.PhoneTextItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.SpinnerItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.ralmetro.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewValidator {

    /**
     * Bounds that subclasses pass to ValueSizeValidator: 0 to 1000 for comments and 0 to 50 for
     * other text fields.
     */
    public static final int MIN_COMMENT_SIZE = 0;
    public static final int MAX_COMMENT_SIZE = 1000;
    public static final int DEFAULT_MAX_FIELD_SIZE = 50;
    public static final int DEFAULT_MIN_FIELD_SIZE = 0;

    /**
     * Keyed by the input view itself, so text and focus listeners can find their own container.
     * LinkedHashMap keeps validation in the order the fields were added.
     */
    protected final Map<View, FieldValueContainer> validatorMap
            = new LinkedHashMap<View, FieldValueContainer>();
    /**
     * Subclasses must assign this before adding phone items, whose error view is looked up here.
     */
    protected ViewGroup itemsContainer;

    protected void addItem(LinearLayout itemsContainer, LayoutInflater inflater, ValidationItem item) {

        // Dispatches to the typed overload; an item of any other type is skipped, and neither a
        // view nor a validator is added for it.
        if (item instanceof EditTextItem) {
            addItem(itemsContainer, inflater, (EditTextItem) item);
        } else if (item instanceof PhoneTextItem) {
            addItem(itemsContainer, inflater, (PhoneTextItem) item);
        } else if (item instanceof SpinnerItem) {
            addItem(itemsContainer, inflater, (SpinnerItem) item);
        }
    }

    private void addItem(LinearLayout itemsContainer, LayoutInflater inflater, final EditTextItem item) {
        // Inflated without a parent and then added, so it goes to the end of the container.
        View containerView = inflater.inflate(item.getContainerId(), null);
        itemsContainer.addView(containerView);
        // A tag of 0 means none, and the view's tag is then left unset.
        if (item.getTag() != 0) {
            containerView.setTag(item.getTag());
        }

        final EditText inputView = (EditText) containerView.findViewById(item.getInputId());
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the error first and then forwards to the item's own watcher. The map
                // entry this needs is added a few lines below, before the user can type.
                validatorMap.get(inputView).clearError();
                item.getTextWatcher().afterTextChanged(editable);
            }
        };
        // The hint and input type are applied only when the item specifies them; otherwise the
        // inflated layout's own values stay.
        if (!TextUtils.isEmpty(item.getHintText())) {
            inputView.setHint(item.getHintText());
        }
        if (item.getInputType() != EditTextItem.NON_SPECIFIED_INPUT_TYPE) {
            inputView.setInputType(item.getInputType());
        }
        // Attaches the watcher and focus listener, then registers the container that both of them
        // look up in validatorMap.
        addEditTextField(inputView, textWatcher);
        addEditTextFieldValidator(containerView, inputView, item.getErrorId(), item.getValidators());
    }

    private void addItem(LinearLayout itemsContainer, LayoutInflater inflater, final SpinnerItem item) {
        View containerView = inflater.inflate(item.getContainerId(), null);
        // Spinner fields get no focus listener, so they are checked only by validateInput or
        // cleared on selection.
        final Spinner spinner = (Spinner) containerView.findViewById(item.getInputId());
        final TextView errorView = (TextView) containerView.findViewById(item.getErrorId());

        itemsContainer.addView(containerView);
        final SpinnerController spinnerController =
                new SpinnerController<String>(itemsContainer.getContext());
        spinnerController.setSpinner(spinner);
        // The controller shows the item's unselected text until a value is chosen.
        spinnerController.setHintTextId(item.getUnselectedTextId());

        final CosmosSpinnerFieldContainer cont =
                new CosmosSpinnerFieldContainer(spinner, errorView, item.getTitle());

        SpinnerSelectCallBack spinnerCallBacks = new SpinnerSelectCallBack() {

            @Override
            public void onItemSelected(Object selectedItem) {
                // The item's own callback always runs, even for a null selection.
                item.getCallbacks().onItemSelected(selectedItem);
                // A null selection leaves any shown error in place; only an actual choice clears
                // it.
                if (selectedItem != null) {
                    cont.clearError();
                }
            }

            @Override
            public String getTitle(Object value) {
                // Display titles come from the item's callbacks.
                return item.getCallbacks().getTitle(value);
            }

        };
        // Populates the spinner and preselects the item's default selection.
        spinnerController.applyData(item.getItemsList(),
                spinnerCallBacks,
                item.getDefaultSelection());

        validatorMap.put(spinnerController.getSpinner(), cont);
    }

    private void addItem(LinearLayout itemsContainer, LayoutInflater inflater, final PhoneTextItem item) {

        View containerView = inflater.inflate(item.getContainerId(), null);
        itemsContainer.addView(containerView);

        // The code and phone EditTexts each get a wrapper watcher that clears the shared error
        // before forwarding to the item's matching watcher.
        final EditText inputCodeView = (EditText) containerView.findViewById(item.getCodeInputId());
        SimpleTextWatcher codeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validatorMap.get(inputCodeView).clearError();
                item.getCodeWatcher().afterTextChanged(editable);
            }
        };

        final EditText inputPhoneView = (EditText) containerView.findViewById(item.getInputId());
        SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validatorMap.get(inputPhoneView).clearError();
                item.getPhoneWatcher().afterTextChanged(editable);
            }
        };
        if (!TextUtils.isEmpty(item.getCodeHintText())) {
            // The code hint is wrapped in a small HTML tag so it renders at a reduced size.
            inputCodeView.setHint(Html.fromHtml("<small>" +  item.getCodeHintText() + "</small>"));
        }
        if (!TextUtils.isEmpty(item.getPhoneHintText())) {
            inputPhoneView.setHint(item.getPhoneHintText());
        }

        // Each field gets its own watcher and focus listener, but both share one container, so
        // leaving either field validates the whole number.
        addEditTextField(inputCodeView, codeWatcher);
        addEditTextField(inputPhoneView, phoneWatcher);
        addPhoneItemValidator(inputCodeView, inputPhoneView, item.getErrorId(), item.getValidators());
    }

    /**
     * The focus listener replaces any earlier one on the field. On focus loss it validates that
     * field's own container, which shows or clears the error.
     */
    private void addEditTextField(EditText editTextField, SimpleTextWatcher watcher) {

        editTextField.addTextChangedListener(watcher);
        editTextField.setOnFocusChangeListener(
                (view, hasFocus) -> {
                    if (!hasFocus) {
                        validatorMap.get(view).validate();
                    }
                }
        );
    }

    private void addEditTextFieldValidator(View containerView, EditText inputField, int errorFieldId, final FieldValueValidator[] validators) {
        // The error TextView is searched only within this item's own inflated view.
        TextView errorEditTextField = (TextView) containerView.findViewById(errorFieldId);
        FieldValueContainer container = new CosmosEditTextFieldContainer(inputField, errorEditTextField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return validators;
            }
        };
        validatorMap.put(inputField, container);
    }

    private void addPhoneItemValidator(final EditText countryCodeTextField,
                                       final EditText phoneTextField,
                                       int errorFieldId,
                                       final FieldValueValidator[] validators) {

        // Searched across the whole itemsContainer rather than the item's view, so itemsContainer
        // must already be set, and the first view with this id is used.
        final TextView errorPhoneTextField = (TextView) itemsContainer.findViewById(errorFieldId);

        FieldValueContainer container = new BaseFieldValueContainer<View>() {
            public String getValue() {
                // The full number is a plus sign followed by the code and the phone; for example,
                // code 44 and phone 123 give +44123.
                return "+" + countryCodeTextField.getText().toString()
                        + phoneTextField.getText().toString();
            }

            public View getView() {
                // The code field stands as the container's view.
                return countryCodeTextField;
            }

            public void clearError() {
                // Resets both fields' backgrounds and hides the message, so one error covers the
                // pair.
                phoneTextField.setBackgroundResource(R.drawable.G0);
                countryCodeTextField.setBackgroundResource(R.drawable.G0);
                errorPhoneTextField.setVisibility(View.GONE);
            }

            public void showError(String errorString) {
                // Marks both fields and shows the message in the shared error view.
                countryCodeTextField.setBackgroundResource(R.drawable.q);
                phoneTextField.setBackgroundResource(R.drawable.q);
                errorPhoneTextField.setText(errorString);
                errorPhoneTextField.setVisibility(View.VISIBLE);
            }

            public FieldValueValidator[] getValidators() {
                return validators;
            }

            public boolean validate() {

                // validators are applied in order to the code, the phone and the full number
                final String[] values = new String[]{
                        countryCodeTextField.getText().toString(),
                        phoneTextField.getText().toString(),
                        getValue()
                };
                // Validator i receives values[i], so at most three validators fit: index 0 checks
                // the code, 1 the phone and 2 the full number. With code 44 and phone 123 they see
                // 44, 123 and +44123. The first failure shows its message and returns false, and
                // each passing validator clears the error.
                int i = 0;
                for (FieldValueValidator validator : getValidators()) {

                    if (!validator.validateValue(values[i++])) {
                        showError(validator.getErrorString());
                        return false;
                    } else {
                        clearError();
                    }
                }
                return true;
            }
        };

        // The same container is stored under both keys, so iterating values() in validateInput
        // runs it twice per call.
        validatorMap.put(countryCodeTextField, container);
        validatorMap.put(phoneTextField, container);
    }

    /**
     * Returns true only if every registered container validates; an empty map gives true.
     */
    public boolean validateInput() {
        boolean result = true;
        for (FieldValueContainer validator : validatorMap.values()) {
            // validate() is called before the && so that every field runs and shows its own error;
            // if two fields fail, both messages appear and the result is false.
            result = validator.validate() && result;
        }

        return result;
    }
}
