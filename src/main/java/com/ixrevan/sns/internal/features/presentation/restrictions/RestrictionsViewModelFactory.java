/*
 * Builds the RestrictionsViewModel with saved-state support. create reads an optional initial
 * RestrictionsResponse from the saved arguments and takes three repositories from DomainContext
 * and settings from SessionConfig. It also wires in a new interactor and a RestrictionsAnalytics
 * keyed by the restriction code. The same Bundle is also given to the superclass as default
 * arguments. Because key and modelClass are ignored, every request yields a RestrictionsViewModel.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.SessionConfig;
import com.ixrevan.sns.internal.core.domain.DomainContext;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse;

public final class RestrictionsViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final DomainContext dependencies;
    public final Bundle savedArgs;
    public final SessionConfig sessionConfig;
    public final String restrictionCode;

    public RestrictionsViewModelFactory(
        SavedStateRegistryOwner owner,
        DomainContext dependencies,
        Bundle savedArgs,
        SessionConfig sessionConfig,
        String restrictionCode
    ) {
        super(owner, savedArgs);
        this.dependencies = dependencies;
        this.savedArgs = savedArgs;
        this.sessionConfig = sessionConfig;
        this.restrictionCode = restrictionCode;
    }

    @Override
    public ViewModel create(
        String key,
        Class modelClass,
        SavedStateHandle handle
    ) {
        RestrictionsResponse initialState = null;
        // If there are no saved args, or nothing is stored under arg_initial_state, the view model
        // starts with a null initial state.
        if (savedArgs != null) {
            initialState = (RestrictionsResponse) BundleCompat.getParcelable(savedArgs, "arg_initial_state", RestrictionsResponse.class);
        }
        return new RestrictionsViewModel(
            initialState,
            dependencies.getCommonRepository(),
            dependencies.getDataRepository(),
            dependencies.getSettingsRepository(),
            new RestrictionsInteractor(dependencies.getDataRepository()),
            sessionConfig.getSettings(),
            new RestrictionsAnalytics(restrictionCode)
        );
    }

}
