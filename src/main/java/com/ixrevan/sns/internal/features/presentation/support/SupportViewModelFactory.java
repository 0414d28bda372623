/*
 * Creates a SupportViewModel from four repositories that DomainContext provides at each create
 * call; modelClass is not checked, so every request gets a SupportViewModel.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixrevan.sns.internal.core.domain.DomainContext;

public final class SupportViewModelFactory implements ViewModelProvider.Factory {

    public final DomainContext dependencies;

    public SupportViewModelFactory(DomainContext dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return new SupportViewModel(
            dependencies.getCommonRepository(),
            dependencies.getSupportRepository(),
            dependencies.getDataRepository(),
            dependencies.getSettingsRepository()
        );
    }

}
