/*
 * Adds six ViewModel implementations to one Dagger multibound map through @IntoMap, each keyed by
 * its own class via ViewModelKey. Anything that injects that map can then find a ViewModel by its
 * class.
 */
package co.evvalio.android_sdk.di.module.presentation

import androidx.lifecycle.ViewModel
import co.evvalio.android_sdk.di.viewmodel.ViewModelKey
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel
import co.evvalio.android_sdk.presentation.google_pay.GooglePayButtonViewModel
import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface InitialScreenBindingModule {

    /**
     * Each ViewModelKey value must be unique in this map, because Dagger rejects duplicate map
     * keys at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentMethodViewModel::class)
    fun bindsPaymentMethodViewModel(
        viewModel: PaymentMethodViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PayByCardViewModel::class)
    fun bindsPayByCardViewModel(
        viewModel: PayByCardViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InstantBankTransferViewModel::class)
    fun bindsInstantBankTransferViewModel(
        viewModel: InstantBankTransferViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GooglePayButtonViewModel::class)
    fun bindsGooglePayButtonViewModel(
        viewModel: GooglePayButtonViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CvvViewModel::class)
    fun bindsCvvViewModel(
        viewModel: CvvViewModel
    ): ViewModel


    /**
     * The method name says Screen, but lookup goes only by the key MockThreeDSViewModel::class,
     * not by the method name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MockThreeDSViewModel::class)
    fun bindsMockThreeDSScreenViewModel(
        viewModel: MockThreeDSViewModel
    ): ViewModel
}
