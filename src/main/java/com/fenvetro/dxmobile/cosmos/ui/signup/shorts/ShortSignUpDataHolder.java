/*
 * Holds the sign-up state for a single-screen short sign-up. The constructor seeds the language
 * from the device locale, sets mode SHORT and starts at step 0. Field containers are kept per step
 * in the inherited map. validate() runs the containers of the current step, remembers one failing
 * container and notifies "SCROLL". requestLogin() announces success with the social key when
 * credentials were set, otherwise with the plain key while the mode is SHORT.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.shorts;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Languages;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class ShortSignUpDataHolder extends SignUpDataHolder {
    public static final String SUCCESS_SIGN_UP = ".success_sign_up";
    public static final String SUCCESS_SOCIAL_SIGN_UP = ".success_social_sign_up";

    private SocialCredentialsTO socialCredentials = null;

    public ShortSignUpDataHolder(DXMarketApplication app) {
        super(app);
        // The language is taken from Languages.LANGUAGES_LIST at the index that
        // Languages.getPosition returns for the default locale.
        signUpTO.setLanguage(Languages.LANGUAGES_LIST.get(Languages.getPosition(Locale.getDefault())));
        signUpTO.setMode(MarketsSignUpModeEnum.SHORT);
        // Step 0 is the only step, since getViewsCount reports one view.
        signUpStep = 0;
    }

    @Override
    public void addValidationListener(int step, FieldValueContainer fieldContainer) {
        Set<FieldValueContainer> containers = validationContainers.get(step);
        // The set is created on first use. LinkedHashSet keeps registration order for validate()
        // and ignores a container added twice.
        if (containers == null) {
            containers = new LinkedHashSet<FieldValueContainer>();
        }
        containers.add(fieldContainer);
        validationContainers.put(step, containers);
    }

    @Override
    public void initScreenItems() {
    }

    public SocialCredentialsTO getSocialCredentials() {
        return socialCredentials;
    }

    @Override
    public int getViewsCount() {
        return 1;
    }

    @Override
    public void removeValidationListener(int step, FieldValueContainer fieldContainer) {
        Set<FieldValueContainer> containers = validationContainers.get(step);
        // Removing from a step with no set still stores an empty set for that step.
        if (containers == null) {
            containers = new LinkedHashSet<FieldValueContainer>();
        }
        containers.remove(fieldContainer);
        validationContainers.put(step, containers);
    }

    public void requestLogin() {
        // Social credentials win over the mode check. With no credentials and a mode other than
        // SHORT, no notification is sent.
        if (socialCredentials != null) {
            dataChanged(SUCCESS_SOCIAL_SIGN_UP);
        } else if (signUpTO.getMode() == MarketsSignUpModeEnum.SHORT) {
            dataChanged(SUCCESS_SIGN_UP);
        }
    }

    public void setSocialCredentials(SocialCredentialsTO socialCredentials) {
        this.socialCredentials = socialCredentials;
    }

    @Override
    public Boolean validate() {
        // Reset so that a container from an earlier call is not reported again.
        firstErrorContainer = null;
        Set<FieldValueContainer> containers = validationContainers.get(signUpStep);
        boolean result = true;
        if (containers != null) {
            for (FieldValueContainer container : containers) {
                // The compound &= always evaluates validate(), so every container runs even after
                // one fails.
                result &= container.validate();
                // Because result is cumulative, the first BaseFieldValueContainer reached after
                // any failure is stored, and "SCROLL" goes out at most once per call.
                if (!result && firstErrorContainer == null && container instanceof BaseFieldValueContainer) {
                    firstErrorContainer = (BaseFieldValueContainer) container;
                    dataChanged(this, "SCROLL");
                }
            }
        }
        return result;
    }
}
