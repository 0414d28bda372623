/*
 * Shows a withdrawal form whose layout and main view holder are both picked from the method stored
 * in the shared WithdrawalDataHolder, with a footer holder added after it. UI events from the
 * holders reach onEvent, which hands them to a processor that submits the withdrawal, validates
 * the form, or requests the user's credit cards. Cards are only loaded for CREDIT_CARD. The
 * request is sent from onStart when the network is already connected, or later from stateChanged.
 * The controller is the fragment's liveObjectListener only between onStart and onStop, and
 * analytics record the screen opening and each withdrawal result.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent
import com.fenvetro.dxmobile.cosmos.common.creditcard.action.CreditCardVerificationAction
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.CreditCardRequestEvent
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor
import com.fenvetro.dxmobile.cosmos.common.withdrawal.action.WithdrawalAction
import com.fenvetro.dxmobile.cosmos.common.withdrawal.event.WithdrawalRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalCreditCardViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalCryptoViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalFooterViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalGlobepayViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalMoneyBookersViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalNetellerViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalPayPalViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalSeaSolutionViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalUPIViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalUnionPayViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalWebMoneyViewHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder.WithdrawalWireTransferViewHolder
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO
import com.fenvetro.dxmobile.markets.model.lo.WithdrawalLO
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import com.ralmetro.android.R

import ua.ralnorex.cosmos.analytics.events.GAWithdrawalInfoEvent
import ua.ralnorex.cosmos.analytics.events.GAWithdrawalResultEvent

class WithdrawalFragment : ViewControllerFragment() {

    /**
     * Holds the controller from onStart until onStop and is null otherwise. It is passed to
     * CreditCardVerificationAction, so a card request made outside that window carries a null
     * listener.
     */
    private var liveObjectListener: LiveObjectListener? = null

    override fun getActionBarTitleId(): Int {
        return R.string.pI
    }

    override fun newViewController(): ViewController {
        // activity!! throws if the fragment is not attached. The fragment's lifecycle is handed on
        // to every view holder the controller creates.
        return WithdrawalViewController(activity!!, lifecycle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the superclass setup, once per onActivityCreated call, so an activity
        // recreated later tracks the info event again.
        baseAnalyticsManager.value.trackEvent(GAWithdrawalInfoEvent)
    }

    /**
     * Inner so it can reach the fragment's liveObjectListener and analytics manager, and pass the
     * fragment to CloseFragmentEvent. It is also the ApplicationStateListener that onStart
     * registers while the network is not connected.
     */
    private inner class WithdrawalViewController(
        context: Context,
        private val fragmentLifecycle: Lifecycle
    ) : DetailsViewController(context), ApplicationStateListener {

        /**
         * Each override here returns true, marking the event handled so onEvent skips
         * super.onEvent. Other event types go to the base processor's handlers.
         */
        private val processor: MarketsUIEventProcessor = object : DefaultMarketsUIEventProcessor() {

            override fun process(event: WithdrawalRequestedEvent): Boolean {
                // The withdrawal data is read when the event arrives, so it holds whatever the
                // view holders have written into the data holder by then.
                val withdrawal = getDataHolder(WithdrawalDataHolder::class.java).withdrawalTO
                WithdrawalAction(this@WithdrawalViewController.context, performer, object : SimpleIndicationActionListener() {

                    override fun dataChanged(liveObject: LiveObject) {
                        // The live object is cast to WithdrawalLO, and an empty error string is
                        // taken as success.
                        val error = (liveObject as WithdrawalLO).withdrawal.error
                        if (error.isEmpty()) {
                            baseAnalyticsManager.value.trackEvent(GAWithdrawalResultEvent(true))
                            // On success the fragment is closed before the success message is
                            // shown. The message uses the controller's context, not the
                            // fragment's.
                            performer.fireEvent(CloseFragmentEvent(this@WithdrawalFragment, "default"))
                            app.vendorFactory.newDefaultMessageDisplayer(this@WithdrawalViewController.context).showMessage(
                                app.localizationManager.getText(R.string.uo0)
                            )
                        } else {
                            baseAnalyticsManager.value.trackEvent(GAWithdrawalResultEvent(false))
                            // On failure the fragment stays open and the server's error text is
                            // shown as it is.
                            app.vendorFactory.newDefaultMessageDisplayer(this@WithdrawalViewController.context).showMessage(error)
                        }
                    }
                }, withdrawal).execute()
                // Returns true once the action is started, whatever the result. The outcome is
                // reported only through dataChanged.
                return true
            }

            override fun process(event: MarketsValidateEvent): Boolean {
                // Only the first element of the pair from validate() decides success; the second
                // is ignored here.
                event.setValidationSuccess(getDataHolder(WithdrawalDataHolder::class.java).validate().first)
                return true
            }

            override fun process(event: CreditCardRequestEvent): Boolean {
                // Uses the current liveObjectListener, which is null if this runs after onStop.
                CreditCardVerificationAction(this@WithdrawalViewController.context, performer, liveObjectListener, 0L).execute()
                return true
            }
        }

        /**
         * Built with this controller. becomeInactive and becomeNotUpToDate check isIndicationShown
         * first, so the indication is never hidden or shown twice in a row.
         */
        private val mIndicationManager: IndicationManager = DefaultIndicationManagerImpl(context, this)
        /**
         * Hides the loading indication when the live object goes inactive, but only if it is
         * showing.
         */
        override fun becomeInactive(liveObject: LiveObject) {
            if (mIndicationManager.isIndicationShown) {
                hideDefaultIndication()
            }
        }

        /**
         * Shows the loading indication while the live object is out of date, unless it is already
         * showing.
         */
        override fun becomeNotUpToDate(liveObject: LiveObject) {
            if (!mIndicationManager.isIndicationShown) {
                showDefaultIndication()
            }
        }

        override fun getIndicationManager(): IndicationManager {
            return mIndicationManager
        }

        override fun getLayoutId(): Int {
            // Must stay in step with createViewHolderByMethod. For example, UPI maps to
            // R.layout.Wj here and to WithdrawalUPIViewHolder there. Any method not listed falls
            // to the last branch in both chains.
            val method: WithdrawalMethodEnum = getDataHolder(WithdrawalDataHolder::class.java).method
            return if (method == WithdrawalMethodEnum.CREDIT_CARD) {
                R.layout.zj
            } else if (method == WithdrawalMethodEnum.PAY_PAL) {
                R.layout.Mj
            } else if (method == WithdrawalMethodEnum.MONEY_BOOKERS) {
                R.layout.Jj
            } else if (method == WithdrawalMethodEnum.NETELLER) {
                R.layout.Kj
            } else if (method == WithdrawalMethodEnum.WEB_MONEY) {
                R.layout.Xj
            } else if (method == WithdrawalMethodEnum.WIRE_TRANSFER) {
                R.layout.Yj
            } else if (method == WithdrawalMethodEnum.GLOBEPAY) {
                R.layout.Ej
            } else if (method == WithdrawalMethodEnum.SEA_SOLUTION) {
                R.layout.Sj
            } else if (method == WithdrawalMethodEnum.CRYPTO) {
                R.layout.Aj
            } else if (method == WithdrawalMethodEnum.UPI) {
                R.layout.Wj
            } else {
                R.layout.Vj
            }
        }

        override fun getLiveObject(): LiveObject? {
            // Only the CREDIT_CARD method has a live object; every other method returns null.
            return if (isNeedUserCreditCards) {
                UserCreditCardsLO.getInstance(app.registry)
            } else null
        }

        private val isNeedUserCreditCards: Boolean
            /**
             * The method is read again from the data holder on each access rather than cached.
             */
            private get() = getDataHolder(WithdrawalDataHolder::class.java).method == WithdrawalMethodEnum.CREDIT_CARD

        override fun newViewHolders(rootView: View): Array<GenericViewHolder<*>> {
            val method: WithdrawalMethodEnum = getDataHolder(WithdrawalDataHolder::class.java).method
            // Two holders: the method-specific one first, then the footer. Both send their events
            // to this controller.
            return arrayOf<GenericViewHolder<*>>(
                createViewHolderByMethod(method, rootView, this),
                WithdrawalFooterViewHolder(context, fragmentLifecycle, rootView, this)
            )
        }

        override fun onEvent(event: UIEvent?): Boolean {
            // The processor sees the event first. super.onEvent runs only for a null event or when
            // the processor returns false.
            return event != null && event.processBy(processor) || super.onEvent(event)
        }

        override fun onStart() {
            super.onStart()
            // Set before any card request below, so the request carries this controller as its
            // listener.
            liveObjectListener = this
            // If the net state already equals NET_CONNECTED here, cards are requested at once and no state
            // listener is added. Otherwise the request waits for stateChanged to report a net
            // state of NET_CONNECTED.
            if (app.state.currentNetState == ApplicationStateHolder.NET_CONNECTED) {
                // When connected but the method is not CREDIT_CARD, nothing is requested and no
                // state listener is added.
                if (isNeedUserCreditCards) {
                    onEvent(CreditCardRequestEvent(this@WithdrawalFragment, 0L))
                }
            } else {
                app.state.addStateListener(this)
            }
        }

        override fun onStop() {
            super.onStop()
            liveObjectListener = null
            // removeStateListener is called even when onStart never added the listener because the
            // network was already connected.
            app.state.removeStateListener(this)
        }

        override fun onViewCreated(rootView: View) {
            // Calls clear() on the shared WithdrawalDataHolder each time a view is created. This
            // is the same holder that getLayoutId, newViewHolders and isNeedUserCreditCards read
            // the method from.
            getDataHolder(WithdrawalDataHolder::class.java).clear()
        }

        private fun createViewHolderByMethod(
            method: WithdrawalMethodEnum, rootView: View,
            listener: UIEventListener
        ): GenericViewHolder<*> {
            // Same order and fallback as getLayoutId. Every holder gets the fragment lifecycle and
            // the given listener.
            return if (method == WithdrawalMethodEnum.CREDIT_CARD) {
                WithdrawalCreditCardViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.PAY_PAL) {
                WithdrawalPayPalViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.MONEY_BOOKERS) {
                WithdrawalMoneyBookersViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.NETELLER) {
                WithdrawalNetellerViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.WEB_MONEY) {
                WithdrawalWebMoneyViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.WIRE_TRANSFER) {
                WithdrawalWireTransferViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.GLOBEPAY) {
                WithdrawalGlobepayViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.SEA_SOLUTION) {
                WithdrawalSeaSolutionViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.CRYPTO) {
                WithdrawalCryptoViewHolder(context, fragmentLifecycle, rootView, listener)
            } else if (method == WithdrawalMethodEnum.UPI) {
                WithdrawalUPIViewHolder(context, fragmentLifecycle, rootView, listener)
            } else {
                WithdrawalUnionPayViewHolder(context, fragmentLifecycle, rootView, listener)
            }
        }

        override fun stateChanged(oldState: Int, newState: Int) {
            // Only newState is checked, not oldState. So every state change whose net state is
            // NET_CONNECTED sends another card request while the listener stays registered until
            // onStop.
            if (ApplicationStateHolder.getNetState(newState) == ApplicationStateHolder.NET_CONNECTED && isNeedUserCreditCards) {
                onEvent(CreditCardRequestEvent(this@WithdrawalFragment, 0L))
            }
        }
    }
}
