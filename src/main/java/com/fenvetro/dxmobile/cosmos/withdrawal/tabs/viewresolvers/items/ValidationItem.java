/*
 * Base class for the form item descriptors, holding a layout id, an input view id, an error view
 * id and validators. The self-referencing type parameter lets every setter return the subclass
 * type, so chains such as setLayoutId followed by setTextWatcher compile without casts. Each
 * subclass shown passes itself as T, which keeps the unchecked (T) this casts correct.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public abstract class ValidationItem<T extends ValidationItem> {

    private int containerId;

    private int inputId;

    private int errorId;

    /**
     * Starts as an empty array, so an item that never calls setValidators, such as the bank
     * country spinner, has zero validators rather than null.
     */
    private FieldValueValidator[] validators;

    public ValidationItem() {
        validators = new FieldValueValidator[0];
    }
    
    public int getContainerId() {
        return containerId;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getInputId() {
        return inputId;
    }

    public FieldValueValidator[] getValidators() {
        return validators;
    }

    public T setErrorId(int errorId) {
        this.errorId = errorId;
        return (T) this;
    }

    public T setInputId(int inputId) {
        this.inputId = inputId;
        return (T) this;
    }

    /**
     * Stores into containerId, the field that getContainerId returns; there is no separate layout
     * field.
     */
    public T setLayoutId(int containerId) {
        this.containerId = containerId;
        return (T) this;
    }

    /**
     * The array is stored as given, so when an explicit array is passed, as
     * WireTransferViewResolver does, the item holds that same array.
     */
    public T setValidators(FieldValueValidator... validators) {
        this.validators = validators;
        return (T) this;
    }
}
