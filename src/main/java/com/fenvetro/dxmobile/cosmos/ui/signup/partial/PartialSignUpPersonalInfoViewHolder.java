/*
 * Builds the personal-info page of the partial sign-up flow, and adds a citizenship question only
 * when the partial registration model has none. The constructor creates the items first, then
 * applies defaults, then loads values from the model. That order matters: setDefaultValues may
 * write the user's country into the registration model, and setDataFromTO then reads it back into
 * the spinner. Item creation reads getPartialRegistrationModel, while the other two steps read and
 * write getRegistrationModel, so two models are involved.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.Languages;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPersonalInfoViewHolder;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import java.util.Locale;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PartialSignUpPersonalInfoViewHolder extends SignUpPersonalInfoViewHolder {
    @Override
    protected PartialSignUpDataHolder getDataHolder() {
       // The holder is fetched through the helper on every call rather than kept in a field, and
       // every getDataHolder override in these files makes the same call.
       return DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp());
    }

    public PartialSignUpPersonalInfoViewHolder(Context context, View rootView,
                                               UIEventListener performer, SignUpNextBtnInterface nextBtnInterface) {
        super(context, rootView, performer, nextBtnInterface);
        initSignUpStepItems();
        setDefaultValues();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is this page's position among the data holder's screen items, not a
        // fixed index.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RegistrationModel registrationModel = getDataHolder().getPartialRegistrationModel();
        // The citizenship spinner is inflated only while citizenship is still UNKNOWN; otherwise
        // this method leaves citizenshipSpinner unset, which is why the later steps test it for
        // null.
        if (registrationModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN)) {
            initCitizenshipItem(inflater);
        }
    }

    @Override
    protected void setDataFromTO() {
        // Every page of the flow marks the shared sign-up TO as PARTIAL before loading its values.
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

        // An UNKNOWN citizenship leaves the spinner on whatever it currently shows.
        if (citizenshipSpinner != null && !registrationModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(citizenshipSpinner, registrationModel.getCitizenship());
        }
    }

    protected void setDefaultValues(){
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        UserDataTO userDataTO = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getUserData();
        // The language is overwritten from the device locale each time this page is built,
        // whatever value was stored before.
        registrationModel.setLanguage(Languages.LANGUAGES_LIST.get(Languages.getPosition(Locale.getDefault())));
        //Получение инфы о местонахождении
        MarketsCountryEnum userCountry = Countries.getCountry(userDataTO.getCountry());
        // A null country is skipped, and the country is stored in the model only when the spinner
        // exists to show it.
        if (userCountry != null && citizenshipSpinner != null) {
            MarketsTextFieldUtils.selectSpinnerItem(citizenshipSpinner, userCountry);
            registrationModel.setCitizenship(userCountry);
        }
    }
}
