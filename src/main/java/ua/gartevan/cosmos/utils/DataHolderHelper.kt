/*
 * Gives callers one shared instance per data-holder type, cached in the application's
 * savedDataHolders map and keyed by the holder's class. Every method takes the same steps. It
 * looks up the class key, builds and registers the holder through addDataHolder only when the key
 * is absent, then reads the entry back and casts it to the requested type. The first call for a
 * type creates the holder, and later calls with the same application return that same object. The
 * read-back assumes addDataHolder stores the new holder under its class key; otherwise the final
 * cast fails.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder
import com.fenvetro.dxmarket.client.util.OpenPositionSourceDataHolder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositStateDataHolder
import com.fenvetro.dxmobile.cosmos.common.docs.DocumentsDataHolder
import com.fenvetro.dxmobile.cosmos.feeds.commentary.CommentaryFeedDataHolder
import com.fenvetro.dxmobile.cosmos.feeds.news.NewsFeedDataHolder
import com.fenvetro.dxmobile.cosmos.platform.timezones.data.TimeZonesDataHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.DepositBonusDataHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.deposit.signup.DepositSignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.CategoriesNavigationStateDataHolder
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.NavigationItemsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.BasketInstrumentsDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.DemoInfoPopupDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingDataHolder
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.partial.PartialSignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.shorts.ShortSignUpDataHolder

/**
 * Holds no state. All methods live in the companion object and are called as
 * DataHolderHelper.getOrCreate…(app), as resolveCurrentTimeZone does for the time-zone holder.
 */
class DataHolderHelper {
    companion object {
        /**
         * Inside run, this is the passed application, so the map lookup, addDataHolder and the new
         * holder's constructor argument all use that one instance.
         */
        fun getOrCreateBasketInstrumentsDataHolder(marketsApplication: MarketsApplication): BasketInstrumentsDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(BasketInstrumentsDataHolder::class.java)) {
                    addDataHolder(BasketInstrumentsDataHolder(this))
                }
                // The method reads the entry back instead of returning the new object, so an
                // existing holder always wins. The constructor runs only on a call that finds no
                // entry.
                savedDataHolders[BasketInstrumentsDataHolder::class.java] as BasketInstrumentsDataHolder
            }
        }

        /**
         * Takes a DXMarketApplication rather than a MarketsApplication, and the holder is built
         * with that type. The same map and addDataHolder are reached through it.
         */
        fun getOrCreateCategoriesNavigationStateDataHolder(application: DXMarketApplication): CategoriesNavigationStateDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(CategoriesNavigationStateDataHolder::class.java)) {
                    addDataHolder(CategoriesNavigationStateDataHolder(this))
                }
                savedDataHolders[CategoriesNavigationStateDataHolder::class.java] as CategoriesNavigationStateDataHolder
            }
        }

        /**
         * ChartDataHolder and FullscreenChartDataHolder are cached under separate class keys, so
         * the two charts never share a holder instance.
         */
        fun getOrCreateChartDataHolder(marketsApplication: MarketsApplication): ChartDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(ChartDataHolder::class.java)) {
                    addDataHolder(ChartDataHolder(this))
                }
                savedDataHolders[ChartDataHolder::class.java] as ChartDataHolder
            }
        }

        /**
         * Repeated calls with the same application return the one CommentaryFeedDataHolder built
         * on the first call.
         */
        fun getOrCreateCommentaryFeedDataHolder(application: MarketsApplication): CommentaryFeedDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(CommentaryFeedDataHolder::class.java)) {
                    addDataHolder(CommentaryFeedDataHolder(this))
                }
                savedDataHolders[CommentaryFeedDataHolder::class.java] as CommentaryFeedDataHolder
            }
        }

        /**
         * A holder created here stays in the map after the caller is done, so state kept in it
         * outlives the screen that asked for it until something removes the entry.
         */
        fun getOrCreateDemoInfoPopupDataHolder(marketsApplication: MarketsApplication): DemoInfoPopupDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(DemoInfoPopupDataHolder::class.java)) {
                    addDataHolder(DemoInfoPopupDataHolder(this))
                }
                savedDataHolders[DemoInfoPopupDataHolder::class.java] as DemoInfoPopupDataHolder
            }
        }

        /**
         * The closing cast throws ClassCastException if other code stored a different object under
         * DepositAmountsDataHolder's key.
         */
        fun getOrCreateDepositAmountsDataHolder(application: MarketsApplication): DepositAmountsDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(DepositAmountsDataHolder::class.java)) {
                    addDataHolder(DepositAmountsDataHolder(this))
                }
                savedDataHolders[DepositAmountsDataHolder::class.java] as DepositAmountsDataHolder
            }

        }

        /**
         * As in every method here except the full sign-up one, the holder is built by its own
         * constructor with the application as its only argument.
         */
        fun getOrCreateDepositBonusDataHolder(application: MarketsApplication): DepositBonusDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(DepositBonusDataHolder::class.java)) {
                    addDataHolder(DepositBonusDataHolder(this))
                }
                savedDataHolders[DepositBonusDataHolder::class.java] as DepositBonusDataHolder
            }
        }

        /**
         * Receives a DXMarketApplication, while the deposit amounts and bonus holders are fetched
         * with a MarketsApplication.
         */
        fun getOrCreateDepositSignUpDataHolder(application: DXMarketApplication): DepositSignUpDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(DepositSignUpDataHolder::class.java)) {
                    addDataHolder(DepositSignUpDataHolder(this))
                }
                savedDataHolders[DepositSignUpDataHolder::class.java] as DepositSignUpDataHolder
            }
        }

        /**
         * The same class literal is used for containsKey and for the read. It must match the type
         * constructed, or the check would miss and a new holder would be built on every call.
         */
        fun getOrCreateDepositStateDataHolder(application: DXMarketApplication): DepositStateDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(DepositStateDataHolder::class.java)) {
                    addDataHolder(DepositStateDataHolder(this))
                }
                savedDataHolders[DepositStateDataHolder::class.java] as DepositStateDataHolder
            }
        }

        /**
         * On first use this creates the documents holder with the application. Later calls skip
         * construction.
         */
        fun getOrCreateDocumentsDataHolder(marketsApplication: MarketsApplication): DocumentsDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(DocumentsDataHolder::class.java)) {
                    addDataHolder(DocumentsDataHolder(this))
                }
                savedDataHolders[DocumentsDataHolder::class.java] as DocumentsDataHolder
            }
        }

        /**
         * Unlike the rest, the holder comes from brandSignUpDataProvider instead of a constructor
         * and is registered with the two-argument addDataHolder under the FullSignUpDataHolder
         * key. The explicit key lets the lookup below find it even if the provider returns a
         * subclass. A CosmosApplication is required because brandSignUpDataProvider is read from
         * it.
         */
        fun getOrCreateFullSignUpDataHolder(cosmosApplication: CosmosApplication): FullSignUpDataHolder {
            return cosmosApplication.run {
                if (!savedDataHolders.containsKey(FullSignUpDataHolder::class.java)) {
                    addDataHolder(
                        FullSignUpDataHolder::class.java,
                        brandSignUpDataProvider.getFullSignUpDataHolder(this)
                    )
                }
                savedDataHolders[FullSignUpDataHolder::class.java] as FullSignUpDataHolder
            }
        }

        /**
         * The first call for an application constructs the fullscreen chart holder, and later
         * calls reuse it without rebuilding.
         */
        fun getOrCreateFullscreenChartDataHolder(marketsApplication: MarketsApplication): FullscreenChartDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(FullscreenChartDataHolder::class.java)) {
                    addDataHolder(FullscreenChartDataHolder(this))
                }
                savedDataHolders[FullscreenChartDataHolder::class.java] as FullscreenChartDataHolder
            }
        }

        fun getOrCreateManageAccountsDataHolder(marketsApplication: MarketsApplication): ManageAccountsDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(ManageAccountsDataHolder::class.java)) {
                    addDataHolder(ManageAccountsDataHolder(this))
                }
                // Casting through DataHolder first gives the same result as casting straight to
                // ManageAccountsDataHolder. The entry must still be of that type or a
                // ClassCastException is thrown.
                savedDataHolders[ManageAccountsDataHolder::class.java] as DataHolder as ManageAccountsDataHolder
            }
        }

        /**
         * Passes application instead of this to the constructor. Inside run they are the same
         * object, so the holder is built with the caller's application.
         */
        fun getOrCreateMyTradingDataHolder(application: DXMarketApplication): MyTradingDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(MyTradingDataHolder::class.java)) {
                    addDataHolder(MyTradingDataHolder(application))
                }
                savedDataHolders[MyTradingDataHolder::class.java] as MyTradingDataHolder
            }
        }

        /**
         * As with MyTradingDataHolder, application and this are the same object here.
         */
        fun getOrCreateNavigationItemsDataHolder(application: DXMarketApplication): NavigationItemsDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(NavigationItemsDataHolder::class.java)) {
                    addDataHolder(NavigationItemsDataHolder(application))
                }
                savedDataHolders[NavigationItemsDataHolder::class.java] as NavigationItemsDataHolder
            }
        }

        /**
         * Again application is passed explicitly, which is the same object as the run receiver.
         */
        fun getOrCreateNewsFeedDataHolder(application: MarketsApplication): NewsFeedDataHolder {
            return application.run {
                if (!savedDataHolders.containsKey(NewsFeedDataHolder::class.java)) {
                    addDataHolder(NewsFeedDataHolder(application))
                }
                savedDataHolders[NewsFeedDataHolder::class.java] as NewsFeedDataHolder
            }
        }

        /**
         * The double cast through DataHolder behaves exactly like a single cast to
         * OpenPositionSourceDataHolder.
         */
        fun getOrCreateOpenPositionSourceDataHolder(marketsApplication: MarketsApplication): OpenPositionSourceDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(OpenPositionSourceDataHolder::class.java)) {
                    addDataHolder(OpenPositionSourceDataHolder(this))
                }
                savedDataHolders[OpenPositionSourceDataHolder::class.java] as DataHolder as OpenPositionSourceDataHolder
            }
        }

        /**
         * One order-editor holder is shared by every caller that passes the same application.
         */
        fun getOrCreateOrderEditorDataHolder(marketsApplication: MarketsApplication): OrderEditorDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(OrderEditorDataHolder::class.java)) {
                    addDataHolder(OrderEditorDataHolder(this))
                }
                savedDataHolders[OrderEditorDataHolder::class.java] as OrderEditorDataHolder
            }
        }

        /**
         * Built with the application on the first call only, like the short sign-up holder below.
         * Each sign-up variant has its own key.
         */
        fun getOrCreatePartialSignUpDataHolder(marketsApplication: MarketsApplication): PartialSignUpDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(PartialSignUpDataHolder::class.java)) {
                    addDataHolder(PartialSignUpDataHolder(this))
                }
                savedDataHolders[PartialSignUpDataHolder::class.java] as PartialSignUpDataHolder
            }
        }

        /**
         * The properties holder is created lazily here on first request rather than up front.
         */
        fun getOrCreatePropertiesDataHolder(marketsApplication: MarketsApplication): PropertiesDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(PropertiesDataHolder::class.java)) {
                    addDataHolder(PropertiesDataHolder(this))
                }
                savedDataHolders[PropertiesDataHolder::class.java] as PropertiesDataHolder
            }
        }

        /**
         * A questionnaire holder created here is reused by later calls.
         */
        fun getOrCreateQuestionnaireDataHolder(marketsApplication: MarketsApplication): QuestionnaireDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(QuestionnaireDataHolder::class.java)) {
                    addDataHolder(QuestionnaireDataHolder(this))
                }
                savedDataHolders[QuestionnaireDataHolder::class.java] as QuestionnaireDataHolder
            }
        }

        /**
         * The cast through DataHolder adds no check beyond the final ShortSignUpDataHolder cast.
         */
        fun getOrCreateShortSignUpDataHolder(marketsApplication: MarketsApplication): ShortSignUpDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(ShortSignUpDataHolder::class.java)) {
                    addDataHolder(ShortSignUpDataHolder(this))
                }
                savedDataHolders[ShortSignUpDataHolder::class.java] as DataHolder as ShortSignUpDataHolder
            }
        }

        /**
         * resolveCurrentTimeZone reads this holder on every time-zone lookup, so after the first
         * call it reuses one cached holder and its currentTimeZone.
         */
        fun getOrCreateTimeZonesDataHolder(marketsApplication: MarketsApplication): TimeZonesDataHolder {
            return marketsApplication.run {
                if (!savedDataHolders.containsKey(TimeZonesDataHolder::class.java)) {
                    addDataHolder(TimeZonesDataHolder(this))
                }
                savedDataHolders[TimeZonesDataHolder::class.java] as TimeZonesDataHolder
            }
        }

    }
}
