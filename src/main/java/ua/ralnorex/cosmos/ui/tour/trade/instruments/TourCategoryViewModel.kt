/*
 * Supplies a CategoryViewModel for the tour that runs entirely on fixed, in-memory data and makes
 * no other calls. It holds eleven instrument rows with preset names, prices and percentage
 * changes, an empty subcategory list, a flag stuck at false and an event LiveData that this class
 * never posts to. Every method that takes a category or subcategory path ignores it, so all
 * callers receive the same shared LiveData instances. Action methods such as trading, selecting,
 * loading and showing a dialog do nothing. Lookups either return false or build a new placeholder
 * object on each call.
 */
package ua.ralnorex.cosmos.ui.tour.trade.instruments

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.ralnorex.cosmos.ui.banner.BannerViewState
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsStateEditor
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.TradeAmountValues
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.category.CategoryViewModel
import ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController

/**
 * The app instance is used only to build instrumentTransformations, which styles the demo trade
 * buttons.
 */
class TourCategoryViewModel(app: CosmosApplication) : CosmosViewModel(), CategoryViewModel {

    /**
     * This is a getter that returns null on every read, so the tour screen gets no finish-trade
     * controller.
     */
    override val finishTradeController: FinishTradeController? get() = null

    /**
     * No banner is shown in the tour, because this getter always returns null.
     */
    override val bannerState: BannerViewState? get() = null

    /**
     * Property initializers run in declaration order, and the instrumentItems initializer below
     * reads this field through createTradeAmountValues. If this line moved below instrumentItems,
     * that initializer would run while this field is still unset.
     */
    private val instrumentTransformations = InstrumentTransformations(app)

    /**
     * The rows are built once, when the view model is constructed. Every view state returned by
     * getInstrumentsViewState exposes this same instance.
     */
    private val instrumentItems = CosmosLiveData(createInstrumentItems())
    /**
     * This list starts empty and nothing in this class ever fills it.
     */
    private val subCategories = CosmosLiveData(createEmptyList<SubCategoriesItem>())
    /**
     * This flag is served to every caller of getInstrumentsLiveData, and this class never changes
     * it from false.
     */
    private val expandedFlag = CosmosLiveData(false)
    /**
     * It is created with no initial value and never set here, so observers of selectedSubCategory
     * receive no event from this class.
     */
    private val triggerLiveData = CosmosLiveData<Event<Boolean>>()

    // Static demo instruments shown during the tour
    private fun createInstrumentItems(): List<InstrumentInfoItem> {
        // Each call takes the sell price first and the buy price second, as display strings that
        // are never parsed. For Apple, "149.51" becomes the sell button text and "149.58" the buy
        // button text.
        val aapl = createTradeAmountValues("149.51", "149.58")
        val tsla = createTradeAmountValues("173.09", "173.16")
        val googl = createTradeAmountValues("99.62", "100.03")
        val msft = createTradeAmountValues("247.37", "247.53")
        val nflx = createTradeAmountValues("353.53", "353.95")
        val amzn = createTradeAmountValues("102.99", "103.14")
        val v = createTradeAmountValues("230.15", "231.32")
        val nke = createTradeAmountValues("127.13", "127.65")
        val amd = createTradeAmountValues("74.97", "75.15")
        val sbux = createTradeAmountValues("108.81", "109.27")
        val ibm = createTradeAmountValues("134.50", "135.05")
        // Every row is built positionally with id 0L and AVAILABLE status. The change string is
        // passed twice, once as plain text and once as a LazyString. Each resolve() runs here, at
        // construction, so the rows hold fixed values. The last-button text becomes an empty
        // string when tradeLastBtnTxt is null. The sell and buy buttons get their background and
        // colour from the same transformer and the same input true, so both sides are styled
        // alike.
        return listOf(
            InstrumentInfoItem(
                0L, "Apple", "", R.drawable.C2, PriceChangeDirection.UP, "+0.70%", 0, LazyString("+0.70%"),
                true, true, PriceChangeDirection.UP, PriceChangeDirection.UP, "AAPL", "", true, true, "",
                R.drawable.ee, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                aapl.tradeSellBtnTxt.resolve(), aapl.tradeSellBtnBg.resolve(), aapl.tradeSellBtnTxtColor.resolve(),
                aapl.tradeBuyBtnTxt.resolve(), aapl.tradeBuyBtnBg.resolve(), aapl.tradeBuyBtnTxtColor.resolve(),
                aapl.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "Tesla", "", R.drawable.C2, PriceChangeDirection.UP, "+2.36%", 0, LazyString("+2.36%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "Tesla", "", true, true, "",
                R.drawable.ke, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                tsla.tradeSellBtnTxt.resolve(), tsla.tradeSellBtnBg.resolve(), tsla.tradeSellBtnTxtColor.resolve(),
                tsla.tradeBuyBtnTxt.resolve(), tsla.tradeBuyBtnBg.resolve(), tsla.tradeBuyBtnTxtColor.resolve(),
                tsla.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "Alphabet", "", R.drawable.C2, PriceChangeDirection.UP, "+4.75%", 0, LazyString("+4.75%"),
                true, true, PriceChangeDirection.DOWN, PriceChangeDirection.DOWN, "Alphabet", "", true, true, "",
                R.drawable.be, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                googl.tradeSellBtnTxt.resolve(), googl.tradeSellBtnBg.resolve(), googl.tradeSellBtnTxtColor.resolve(),
                googl.tradeBuyBtnTxt.resolve(), googl.tradeBuyBtnBg.resolve(), googl.tradeBuyBtnTxtColor.resolve(),
                googl.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "Microsoft", "", R.drawable.C2, PriceChangeDirection.DOWN, "-1.17%", 0, LazyString("-1.17%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "Microsoft", "", true, true, "",
                R.drawable.ge, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                msft.tradeSellBtnTxt.resolve(), msft.tradeSellBtnBg.resolve(), msft.tradeSellBtnTxtColor.resolve(),
                msft.tradeBuyBtnTxt.resolve(), msft.tradeBuyBtnBg.resolve(), msft.tradeBuyBtnTxtColor.resolve(),
                msft.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "Netflix", "", R.drawable.C2, PriceChangeDirection.UP, "+0.25%", 0, LazyString("+0.25%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "Netflix", "", true, true, "",
                R.drawable.he, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                nflx.tradeSellBtnTxt.resolve(), nflx.tradeSellBtnBg.resolve(), nflx.tradeSellBtnTxtColor.resolve(),
                nflx.tradeBuyBtnTxt.resolve(), nflx.tradeBuyBtnBg.resolve(), nflx.tradeBuyBtnTxtColor.resolve(),
                nflx.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "AMZN", "", R.drawable.C2, PriceChangeDirection.UP, "+0.98%", 0, LazyString("+0.98%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "AMZN", "", true, true, "",
                R.drawable.ce, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                amzn.tradeSellBtnTxt.resolve(), amzn.tradeSellBtnBg.resolve(), amzn.tradeSellBtnTxtColor.resolve(),
                amzn.tradeBuyBtnTxt.resolve(), amzn.tradeBuyBtnBg.resolve(), amzn.tradeBuyBtnTxtColor.resolve(),
                amzn.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "Visa", "", R.drawable.C2, PriceChangeDirection.UP, "+0.31%", 0, LazyString("+0.31%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "Visa", "", true, true, "",
                R.drawable.le, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                v.tradeSellBtnTxt.resolve(), v.tradeSellBtnBg.resolve(), v.tradeSellBtnTxtColor.resolve(),
                v.tradeBuyBtnTxt.resolve(), v.tradeBuyBtnBg.resolve(), v.tradeBuyBtnTxtColor.resolve(),
                v.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "Nike", "", R.drawable.C2, PriceChangeDirection.UP, "+0.61%", 0, LazyString("+0.61%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "Nike", "", true, true, "",
                R.drawable.ie, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                nke.tradeSellBtnTxt.resolve(), nke.tradeSellBtnBg.resolve(), nke.tradeSellBtnTxtColor.resolve(),
                nke.tradeBuyBtnTxt.resolve(), nke.tradeBuyBtnBg.resolve(), nke.tradeBuyBtnTxtColor.resolve(),
                nke.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "AMD", "", R.drawable.C2, PriceChangeDirection.DOWN, "-0.24%", 0, LazyString("-0.24%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "AMD", "", true, true, "",
                R.drawable.de, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                amd.tradeSellBtnTxt.resolve(), amd.tradeSellBtnBg.resolve(), amd.tradeSellBtnTxtColor.resolve(),
                amd.tradeBuyBtnTxt.resolve(), amd.tradeBuyBtnBg.resolve(), amd.tradeBuyBtnTxtColor.resolve(),
                amd.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "Starbucks", "", R.drawable.C2, PriceChangeDirection.UP, "+0.51%", 0, LazyString("+0.51%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "Starbucks", "", true, true, "",
                R.drawable.je, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                sbux.tradeSellBtnTxt.resolve(), sbux.tradeSellBtnBg.resolve(), sbux.tradeSellBtnTxtColor.resolve(),
                sbux.tradeBuyBtnTxt.resolve(), sbux.tradeBuyBtnBg.resolve(), sbux.tradeBuyBtnTxtColor.resolve(),
                sbux.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            ),
            InstrumentInfoItem(
                0L, "IBM", "", R.drawable.C2, PriceChangeDirection.DOWN, "-0.42%", 0, LazyString("-0.42%"),
                true, true, PriceChangeDirection.NONE, PriceChangeDirection.NONE, "IBM", "", true, true, "",
                R.drawable.fe, AvailabilityStatus.AVAILABLE, Empty, Empty, Empty,
                ibm.tradeSellBtnTxt.resolve(), ibm.tradeSellBtnBg.resolve(), ibm.tradeSellBtnTxtColor.resolve(),
                ibm.tradeBuyBtnTxt.resolve(), ibm.tradeBuyBtnBg.resolve(), ibm.tradeBuyBtnTxtColor.resolve(),
                ibm.tradeLastBtnTxt?.resolve() ?: "", false, "", ""
            )
        )
    }

    /**
     * This generic wrapper only fixes the element type for the CosmosLiveData initializer. The
     * list it returns is empty and immutable.
     */
    private fun <T> createEmptyList(): List<T> {
        return emptyList()
    }

    /**
     * Only the two prices vary between rows. Both buttons use the input true with the shared
     * transformations, and the trade amount values are left at their defaults because they are not
     * passed.
     */
    fun createTradeAmountValues(sellPrice: String, buyPrice: String): TradeAmountValues {
        return TradeAmountValues(
            tradeSellBtnTxt = LazyString(sellPrice),
            tradeSellBtnBg = LazyInt(
                value = true,
                transformer = instrumentTransformations.tradeInstrumentButtonBackgroundTransformation

            ),
            tradeSellBtnTxtColor = LazyInt(
                value = true,
                transformer = instrumentTransformations.tradeInstrumentButtonTxtTransformation
            ),
            tradeBuyBtnTxt = LazyString(buyPrice),
            tradeBuyBtnBg = LazyInt(
                value = true,
                transformer = instrumentTransformations.tradeInstrumentButtonBackgroundTransformation
            ),
            tradeBuyBtnTxtColor = LazyInt(
                value = true,
                transformer = instrumentTransformations.tradeInstrumentButtonTxtTransformation
            )
        )
    }

    /**
     * Showing the position dialog does nothing here, so tapping a position in the tour opens no
     * dialog.
     */
    override fun showPositionDialog(item: PositionTO, fm: FragmentManager) {}

    /**
     * The path is ignored, and every category shares the same false flag.
     */
    override fun getInstrumentsLiveData(categoryRootPath: String): CosmosLiveData<Boolean> {
        return expandedFlag
    }

    /**
     * The same empty subcategory list is returned for every path, so the tour never shows sort or
     * subcategory entries.
     */
    override fun getInstrumentsSortState(categoryRootPath: String): CosmosLiveData<List<SubCategoriesItem>> {
        return subCategories
    }

    /**
     * Enabling or disabling instruments has no effect here.
     */
    override fun setInstrumentsEnabled(enabled: Boolean) {}
    /**
     * A new TriggerLiveData is created on every call, so two calls never share a trigger.
     */
    override fun getControllerTrigger(parentCategoryRootPath: String): TriggerLiveData {
        return TriggerLiveData()
    }

    /**
     * A new editor is created on each call, and both of its methods ignore their arguments, so
     * visible-range changes and expand toggles are dropped.
     */
    override fun getInstrumentsEditor(rootCategoryPath: String): InstrumentsStateEditor {
        return object : InstrumentsStateEditor {
            override fun changeRange(first: Int, last: Int) {}

            override fun dispatchToggleExpanded(action: ToggleExpandedInstrument) {}
        }
    }

    /**
     * A new view state object is created on each call, but its selected list always points to the
     * shared instrumentItems, so the demo rows reach the screen through
     * selectedInstrumentsLiveData.
     */
    override fun getInstrumentsViewState(parentCategoryPath: String): InstrumentsViewState {
        return object : InstrumentsViewState {
            override val selectedInstrumentsLiveData get() = instrumentItems
            /**
             * This getter creates a new MutableLiveData with no value on every read, so each
             * reader gets its own empty holder.
             */
            override val instrumentsLiveData get() = MutableLiveData<List<InstrumentInfoItem>>()
            /**
             * No symbol is ever reported as present, whatever string is passed.
             */
            override fun containsSymbol(symbol: String): Boolean {
                return false
            }

        }
    }

    /**
     * Refreshing subcategories does nothing and never touches subCategoryPath.
     */
    override fun refreshSubcategories(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>) {}
    /**
     * Loading subcategories is also a no-op, so subCategories keeps its empty list.
     */
    override fun loadSubcategories(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>) {}

    /**
     * Selecting a subcategory does nothing and posts nothing to triggerLiveData.
     */
    override fun selectSubCategory(rootCategoryPath: String, subCategoryPath: String) {}

    /**
     * The path holder passed in is left unchanged.
     */
    override fun applySubCategoryPath(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>) {}
    /**
     * This exposes the shared event LiveData, which stays without a value because nothing in this
     * class sets it.
     */
    override val selectedSubCategory: CosmosLiveData<Event<Boolean>> get() = triggerLiveData
    /**
     * Category membership checks return false for every path and symbol.
     */
    override fun isSymbolInCategory(categoryPath: String, symbol: String): Boolean {
        return false
    }

    /**
     * Trade requests do nothing in the tour, whatever isBuy holds, including null.
     */
    override fun tradeSymbol(categoryPath: String, symbol: String, isBuy: Boolean?) {}
}
