/*
 * Holds the currently selected position as three values (account id, instrument symbol and
 * position code), each in its own ValueWrapper. setPositionData and clear change them and then
 * report the change through the inherited dataChanged with the key POSITION_DETAILS. save and
 * restore carry the three values through a Bundle as strings. getFromResponse uses the stored
 * values to find the matching account and position pair in a PositionsResponseTO, through
 * SectionedResponseHelper and PositionUtils.equals.
 */
package com.fenvetro.dxmarket.client.util;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ActionDataHolder;

public class PositionDetailsDataHolder extends ActionDataHolder {

    /**
     * Key passed to dataChanged whenever the selection is set to new values or cleared.
     */
    public static final String POSITION_DETAILS = "position_details";

    /**
     * Bundle keys shared by save and restore; renaming one breaks restoring state written under
     * the old name.
     */
    public static final String
        SELECTED_POSITION_INSTRUMENT = "selected_position_instrument",
        SELECTED_POSITION_ACCOUNT = "selected_position_account",
        SELECTED_POSITION_CODE = "selected_position_code";

    /**
     * Starts at account id 0 and empty strings until setPositionData or restore supplies values.
     */
    private final ValueWrapper<Integer> accountIdWrapper = new ValueWrapper<>(0);
    private final ValueWrapper<String> instrumentWrapper = new ValueWrapper<>("");
    private final ValueWrapper<String> positionCodeWrapper =  new ValueWrapper<>("");


    public PositionDetailsDataHolder(DXMarketApplication app) {
        super(app);
    }


    @Override
    public void clear() {
        instrumentWrapper.setEmpty();
        accountIdWrapper.setEmpty();
        positionCodeWrapper.setEmpty();

        // Sent after all three wrappers are reset, so anything reacting to the change sees a fully
        // cleared selection.
        dataChanged(POSITION_DETAILS);
    }


    @Override
    public Bundle save() {
        Bundle outState = super.save();

        // The integer id is stored as a string; restore depends on this and parses it back.
        outState.putString(SELECTED_POSITION_ACCOUNT, accountIdWrapper.getValue().toString());
        outState.putString(SELECTED_POSITION_CODE, positionCodeWrapper.getValue());
        outState.putString(SELECTED_POSITION_INSTRUMENT, instrumentWrapper.getValue());
        return outState;
    }

    @Override
    public void restore(Bundle savedInstanceState) {
        // The base class is restored first, matching save, which starts from super.save().
        super.restore(savedInstanceState);

        positionCodeWrapper.updateValue(savedInstanceState.getString(SELECTED_POSITION_CODE));
        // Requires a bundle written by save: if the key is missing, getString returns null and
        // Integer.parseInt throws NumberFormatException. Unlike setPositionData, this method does
        // not call dataChanged.
        accountIdWrapper.updateValue(Integer.parseInt(savedInstanceState.getString(SELECTED_POSITION_ACCOUNT)));
        instrumentWrapper.updateValue(savedInstanceState.getString(SELECTED_POSITION_INSTRUMENT));
    }

    public int getAccountId() {
        return accountIdWrapper.getValue();
    }

    public String getPositionCode() {
        return positionCodeWrapper.getValue();
    }

    public String getSymbol() {
        return instrumentWrapper.getValue();
    }

    /**
     *  set values
     * @return true if some data has been changed
     */
    public boolean setPositionData(int accountId, InstrumentTO instrumentTo, String positionCode) {
        // The non-short-circuit | makes all three updateValue calls run even after the first one
        // reports a change; with || a changed symbol would skip the account and code updates. Only
        // the instrument's symbol is kept.
        boolean isDataChanged = instrumentWrapper.updateValue(instrumentTo.getSymbol()) |
                accountIdWrapper.updateValue(accountId) |
                positionCodeWrapper.updateValue(positionCode);

        if (isDataChanged) {
            dataChanged(POSITION_DETAILS);
        }

        return isDataChanged;
    }

    public SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> getFromResponse(PositionsResponseTO response) {
        // The current values are copied into final locals so the anonymous Condition below can
        // capture them.
        final int accountId = getAccountId();
        final String symbol = getSymbol();
        final String positionCode = getPositionCode();

        // Returns a SectionedItem with null section and item when no position matches; callers
        // must check for that.
        return SectionedResponseHelper.getSectionedItem(
                response.getAccounts(), response.getPositions(),
                new SectionedResponseHelper.Condition<AccountTO, PositionTO>() {
                    @Override
                    public boolean satisfiedBy(AccountTO section, PositionTO item) {
                        // The account section is ignored; a match rests only on the position's own
                        // account id, code and symbol.
                        return PositionUtils.equals(item, accountId, positionCode, symbol);
                    }
                });
    }
}
