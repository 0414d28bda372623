/*
 * Builds and maintains the trading-experience step of sign-up as a column of question spinners
 * inside itemsContainer, filling in the hooks of NewSignUpTradingExperienceViewHolder. Each
 * question is inflated and given a SpinnerSelectCallBack that maps enum options to string
 * resources. The callback writes the choice into dataHolder.registrationModel and then clears that
 * field's validator error. Questions depend on one another: a total-volume answer can rebuild the
 * matching with-leverage spinner, and when isTradetechAlphaCompany is set, a with-leverage answer
 * can rebuild the total-volume spinner, in both cases at the old view index. Several add methods
 * do nothing while their spinner field is still set, so every rebuild terminates the old field
 * first; a policy check box may also be placed after the past-two-years spinner.
 */
package com.galravan.androidmobile.ui.signup

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import com.galravan.androidmobile.ui.signup.questions.MarketsCommoditiesWithLeverage
import com.galravan.androidmobile.ui.signup.questions.MarketsFieldOfEducation
import com.galravan.androidmobile.ui.signup.questions.MarketsForexWithLeverage
import com.galravan.androidmobile.ui.signup.questions.MarketsLevelOfEducation
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.common.util.CommoditiesTotalVolume2Years
import com.fenvetro.dxmobile.cosmos.common.util.ForexTotalVolume2Years
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils.SpinnerSelectCallBack
import com.fenvetro.dxmobile.cosmos.common.util.Past2YearsExperience
import com.fenvetro.dxmobile.cosmos.ui.signup.NewSignUpTradingExperienceViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer
import com.fenvetro.mobtr.api.BaseEnum
import com.ralmetro.android.R

/**
 * [NewSignUpTradingExperienceViewHolder] implementation for the trading experience step.
 */
class MarketsSignUpTradingExperienceViewHolder(context: Context, view: View?, listener: UIEventListener?, nextBtnListener: SignUpNextBtnInterface?) : NewSignUpTradingExperienceViewHolder(context, view, listener, nextBtnListener) {

    /**
     * Title view of the forex total-volume question; reassigned each time addForexVolume2YearsItem
     * inflates a new item.
     */
    private var forexVolume2YearsTitleView: TextView? = null
    /**
     * Title view of the forex with-leverage question; replaced on every rebuild by
     * addForexWithLeverageItem.
     */
    private var forexWithLeverageTitleView: TextView? = null

    /**
     * Root of the inflated policy row; passed together with policyCheckBox to
     * terminateCheckBoxField when the row is removed.
     */
    private var policyItemView: View? = null
    /**
     * Set by addPolicyItem and cleared by terminatePolicyItem, which treats null as meaning there
     * is no row to remove.
     */
    private var policyCheckBox: CheckBox? = null
    private var policyTextView: TextView? = null
    /**
     * Parent index the commodities total-volume spinner had when
     * terminateCommoditiesVolume2YearsSpinnerKeepPosition last removed it; -1 makes
     * addCommoditiesVolume2YearsItem use the addSpinnerField overload without a position. A call
     * made while the spinner is already null leaves the previous value untouched.
     */
    private var savedCommoditiesVolumePosition: Int = -1

    /**
     * Decides whether the commodities with-leverage options start with the none choice: always
     * true for isTradetechAlphaCompany, otherwise taken from the model's
     * commoditiesTimesNoneVisible().
     */
    private fun isCommoditiesWithLeverageVisible() = dataHolder.isTradetechAlphaCompany || dataHolder.registrationModel.commoditiesTimesNoneVisible()

    /**
     * Forex counterpart of isCommoditiesWithLeverageVisible: true for isTradetechAlphaCompany,
     * otherwise the model's forexTimesNoneVisible().
     */
    private fun isForexWithLeverageVisible() = dataHolder.isTradetechAlphaCompany || dataHolder.registrationModel.forexTimesNoneVisible()

    /**
     * Opposite shape to the leverage checks: when isTradetechAlphaCompany is set, the model's
     * isSBCTotalVolumeOfTransactionNoneVisible decides, and every other company always gets the
     * none option.
     */
    private fun isCommoditiesTotalVolumeVisible(): Boolean =
        if (dataHolder.isTradetechAlphaCompany) {
            dataHolder.registrationModel.isSBCTotalVolumeOfTransactionNoneVisible
        } else {
            true
        }

    /**
     * Forex counterpart of isCommoditiesTotalVolumeVisible: reads
     * isFxTotalVolumeOfTransactionNoneVisible for isTradetechAlphaCompany and returns true
     * otherwise.
     */
    private fun isForexTotalVolumeVisible(): Boolean =
        if (dataHolder.isTradetechAlphaCompany) {
            dataHolder.registrationModel.isFxTotalVolumeOfTransactionNoneVisible
        } else {
            true
        }

    /**
     * Removes any existing policy row first, so repeated calls never stack two check boxes.
     */
    private fun refreshPolicyItem() {
        terminatePolicyItem()

        // The row is added only when partnerCompanyName is non-empty and neither
        // isSTAGlobalCompany() nor isPreliumLtdCompany holds; otherwise the step is left with no
        // policy row.
        if (!TextUtils.isEmpty(dataHolder.partnerCompanyName)
            && (!dataHolder.isSTAGlobalCompany()
                    && !TextUtils.isEmpty(dataHolder.partnerCompanyName)
                    && !dataHolder.isPreliumLtdCompany)
        ) {

            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Index + 1 places the row directly below the past-two-years spinner; for example, a
            // spinner at index 4 puts the policy row at index 5.
            addPolicyItem(layoutInflater, getViewParentPosition(past2YearsHaveSpinner) + 1)

        }
    }

    /**
     * Removes the commodities total-volume spinner but records its parent index first, so a later
     * rebuild can reinsert it in the same slot; a null spinner makes this a no-op.
     */
    private fun terminateCommoditiesVolume2YearsSpinnerKeepPosition() {
        if (commoditiesVolume2YearsSpinner == null) {
            return
        }

        // Read before terminateSpinnerField runs, because the slot to keep is the one the view
        // occupies now.
        savedCommoditiesVolumePosition = getViewParentPosition(commoditiesVolume2YearsSpinner)
        terminateSpinnerField(commoditiesVolume2YearsSpinner)
        // Clearing the field lets addCommoditiesVolume2YearsItem, which returns early while the
        // field is set, build a new spinner.
        commoditiesVolume2YearsSpinner = null
    }

    private fun terminatePolicyItem() {
        if (policyCheckBox == null) {
            return
        }

        terminateCheckBoxField(policyCheckBox, policyItemView)
        policyCheckBox = null
    }

    /**
     * Recreates the commodities total-volume spinner in its saved slot, with the none option
     * decided by isCommoditiesTotalVolumeVisible().
     */
    private fun rebuildCommoditiesVolume2YearsItem() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Must run before the add call; otherwise the add would return early on the still-set
        // field.
        terminateCommoditiesVolume2YearsSpinnerKeepPosition()
        addCommoditiesVolume2YearsItem(layoutInflater, isCommoditiesTotalVolumeVisible(), savedCommoditiesVolumePosition)
    }

    /**
     * The second terminate call, inside rebuildCommoditiesVolume2YearsItem, finds the field
     * already null and returns at once, so the slot saved by the first call is the one used.
     */
    private fun terminateAndRebuildCommoditiesVolume2YearsItem() {
        terminateCommoditiesVolume2YearsSpinnerKeepPosition()
        rebuildCommoditiesVolume2YearsItem()
    }

    /**
     * Builds the commodities with-leverage question. Position -1 means no explicit slot, and any
     * other value reinserts the question at that parent index. isStartingNoneAvailable picks both
     * the option list and the label map, so the two stay matched.
     */
    private fun addCommoditiesWithLeverageItem(inflater: LayoutInflater, isStartingNoneAvailable: Boolean, position: Int) {
        val commoditiesWithLeverageQuestionRoot = inflater.inflate(R.layout.qf, null)
        val commoditiesWithLeverageTextView = commoditiesWithLeverageQuestionRoot.findViewById<TextView>(R.id.Yu)
        commoditiesWithLeverageTextView.setText(app.localizationManager.getText(R.string.J00))

        val spinnerId = R.id.Xu
        val validatorId = R.id.Wu
        val callback: SpinnerSelectCallBack<BaseEnum> = object : SpinnerSelectCallBack<BaseEnum> {

            override fun getTitleId(item: BaseEnum?): Int {
                // Labels are looked up on each call using the same flag as the option list; a null
                // map, or an option missing from it, yields 0.
                val labelMap: Map<*, *>? = MarketsCommoditiesWithLeverage.getAmountLabels(isStartingNoneAvailable)

                if (labelMap != null) {
                    val stringResId = labelMap.get(item) as Int?
                    if (stringResId != null) {
                        return stringResId
                    }
                }

                return 0
            }

            override fun onItemSelected(selectedValue: BaseEnum?) {
                // Stores the choice; the cast relies on the options coming from
                // MarketsCommoditiesWithLeverage.getAmountOptions.
                dataHolder.registrationModel.setCommoditiesWithLeverage(selectedValue as MarketsTradeAmountBelowLeverageCommoditiesEnum?)

                // Only for isTradetechAlphaCompany does this answer feed back into other
                // questions: a visibility change rebuilds the total-volume spinner in place, and
                // the frequency-of-trading question is re-evaluated with false.
                if (dataHolder.isTradetechAlphaCompany) {
                    if (dataHolder.registrationModel.cbsWithLeverageVisibilityChanged()) {
                        refreshCommoditiesVolume2YearsItem()
                    }

                    onFrequencyOfTradingLeveragedProductsChanged(false)
                }

                // Runs for every company after the model update, in place of the plain sync() used
                // by the education and total-volume callbacks.
                on2YearsPostUpdateAndSync()

                val validatorsMap = validatorMap
                // Validator entries are keyed by the spinner's view id; the error is dropped as
                // soon as any value is picked.
                val errorContainer = validatorsMap.get(commoditiesWithLeverageSpinner.id)

                if (errorContainer != null) {
                    // Clear validation error message on change
                    errorContainer.clearError()
                }
            }
        }

        // -1 selects the addSpinnerField overload without a position, as on the first build from
        // initCommoditiesWithLeverageItem.
        if (position == -1) {
            commoditiesWithLeverageSpinner = addSpinnerField(commoditiesWithLeverageQuestionRoot, spinnerId, MarketsCommoditiesWithLeverage.getAmountOptions(isStartingNoneAvailable), callback)
        } else {
            commoditiesWithLeverageSpinner = addSpinnerField(commoditiesWithLeverageQuestionRoot, spinnerId, MarketsCommoditiesWithLeverage.getAmountOptions(isStartingNoneAvailable), position, callback)
        }

        // -1 is passed as the error text here, as for every total-volume and with-leverage
        // spinner; the education spinners pass a string resource instead.
        addSpinnerFieldValidator(commoditiesWithLeverageSpinner, validatorId, -1)
    }

    /**
     * Adds "Forex with leverege" field and validator to UI.
     */
    private fun addForexWithLeverageItem(inflater: LayoutInflater, isStartingNoneAvailable: Boolean, position: Int) {
        // Unlike the commodities version, this keeps the title view in a field.
        val forexWithLeverageQuestionRoot = inflater.inflate(R.layout.Jf, null)
        forexWithLeverageTitleView = forexWithLeverageQuestionRoot.findViewById<TextView?>(R.id.cw)
        forexWithLeverageTitleView?.text = app.localizationManager.getText(R.string.M00)

        val spinnerId = R.id.bw
        val validatorId = R.id.aw
        val callback: SpinnerSelectCallBack<BaseEnum> = object : SpinnerSelectCallBack<BaseEnum> {
            override fun getTitleId(spinnerOption: BaseEnum?): Int {
                val labelMap: Map<*, *>? = MarketsForexWithLeverage.getAmountLabels(isStartingNoneAvailable)

                if (labelMap != null) {
                    val stringResId = labelMap.get(spinnerOption) as Int?
                    if (stringResId != null) {
                        return stringResId
                    }
                }

                return 0
            }

            override fun onItemSelected(selectedValue: BaseEnum?) {
                // Same flow as the commodities callback, except that the isTradetechAlphaCompany
                // branch checks forexWithLeverageVisibilityChanged() and rebuilds the forex
                // total-volume spinner.
                dataHolder.registrationModel.setForexWithLeverage(selectedValue as MarketsTradeAmountBelowLeverageForexEnum?)

                if (dataHolder.isTradetechAlphaCompany) {
                    if (dataHolder.registrationModel.forexWithLeverageVisibilityChanged()) {
                        refreshForexVolume2YearsItem()
                    }

                    onFrequencyOfTradingLeveragedProductsChanged(false)
                }

                on2YearsPostUpdateAndSync()

                val validatorsMap = validatorMap
                val errorContainer = validatorsMap.get(forexWithLeverageSpinner.id)

                if (errorContainer != null) {
                    // Clear validation error message on change
                    errorContainer.clearError()
                }
            }
        }

        // -1 on the first build from initForexWithLeverageItem; a real index when
        // onForexTotalVolumeChanged rebuilds the question in place.
        if (position == -1) {
            forexWithLeverageSpinner = addSpinnerField(forexWithLeverageQuestionRoot, spinnerId, MarketsForexWithLeverage.getAmountOptions(isStartingNoneAvailable), callback)
        } else {
            forexWithLeverageSpinner = addSpinnerField(forexWithLeverageQuestionRoot, spinnerId, MarketsForexWithLeverage.getAmountOptions(isStartingNoneAvailable), position, callback)
        }

        addSpinnerFieldValidator(forexWithLeverageSpinner, validatorId, -1)
    }

    /**
     * Adds the policy acceptance check box section.
     * @param inflater [LayoutInflater]
     * @param itemIndex position at which to insert the item
     */
    protected fun addPolicyItem(inflater: LayoutInflater, itemIndex: Int) {
        // The inflated row is inserted into itemsContainer at itemIndex, and only then are its
        // listener, text and validator wired up.
        policyItemView = inflater.inflate(R.layout.kg, null)

        val policyCbId = R.id.Ix
        val policyTextViewId = R.id.Jx
        val policyCbValidatorId = R.id.Lx

        itemsContainer.addView(policyItemView, itemIndex)

        // Policy checkBox
        policyCheckBox = policyItemView?.findViewById<CheckBox>(policyCbId)
        // Each toggle is forwarded to onPolicyCheckedChanged, which records the accepted state in
        // dataHolder.
        policyCheckBox?.setOnCheckedChangeListener { cb: CompoundButton?, checked: Boolean -> onPolicyCheckedChanged(cb, checked) }

        policyTextView = policyItemView?.findViewById<TextView?>(policyTextViewId)
        // The policy text is HTML from the localization manager; LinkMovementMethod makes its
        // links respond to taps.
        policyTextView?.text = Utils.fromHtml(app.localizationManager.signUpPolicyText)
        policyTextView?.movementMethod = LinkMovementMethod.getInstance()

        // Registers the box with a validator that carries errorProvider.getAcceptTermsError() as
        // its message.
        addCheckBoxFieldValidator(policyCheckBox, policyCbValidatorId, errorProvider.getAcceptTermsError())
    }

    /**
     * Re-creates the commodities total volume item at its current position.
     */
    protected fun refreshCommoditiesVolume2YearsItem() {
        // Unlike rebuildCommoditiesVolume2YearsItem, this keeps the slot in a local and tears the
        // field down with terminateCommoditiesTotalVolumeItemSpinner, so
        // savedCommoditiesVolumePosition is not changed.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val commoditiesTotalVolumePosition = getViewParentPosition(commoditiesVolume2YearsSpinner)

        // The add call returns early while commoditiesVolume2YearsSpinner is set, so this rebuild
        // relies on the terminate step clearing that field.
        terminateCommoditiesTotalVolumeItemSpinner()
        addCommoditiesVolume2YearsItem(layoutInflater, isCommoditiesTotalVolumeVisible(), commoditiesTotalVolumePosition)
    }

    /**
     * Re-creates the forex total volume item at its current position.
     */
    protected fun refreshForexVolume2YearsItem() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Slot is read before the forex spinner is torn down; the add call below returns early
        // while forexVolume2YearsSpinner is still set.
        val forexTotalVolumePosition = getViewParentPosition(forexVolume2YearsSpinner)

        terminateForexTotalVolumeItemSpinner()
        addForexVolume2YearsItem(layoutInflater, isForexTotalVolumeVisible(), forexTotalVolumePosition)
    }

    /**
     * Options of the past two years experience spinner.
     */
    override fun getPast2YearsList(allExperienceIsNone: Boolean, transactionVolumeIsNone: Boolean): List<MarketsPast2YearsExperienceEnum>  {
        // The choice follows allExperienceIsNone: true gives the no-trading list, false the list
        // without the none entry.
        return if (allExperienceIsNone) {
            Past2YearsExperience.PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST_EXT
        } else {
            Past2YearsExperience.PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_LIST
        }
    }

    /**
     * Labels of the past two years experience spinner options.
     */
    override fun getPast2YearsMap(allExperienceIsNone: Boolean, transactionVolumeIsNone: Boolean): Map<MarketsPast2YearsExperienceEnum, Int> {
        // Uses the same branch as getPast2YearsList, so each option listed for a given flag has a
        // label in the matching map.
        return if (allExperienceIsNone) {
            Past2YearsExperience.PAST_2YEARS_NO_TRADING_EXPERIENCE_EXT
        } else {
            Past2YearsExperience.PAST_2YEARS_TRADING_EXPERIENCE_HIDE_NONE_MAP
        }
    }

    /**
     * The first build passes -1, which selects the addSpinnerField overload without a position.
     */
    override fun initCommoditiesTotalVolumeItem(layoutInflater: LayoutInflater) {
        addCommoditiesVolume2YearsItem(layoutInflater, isCommoditiesTotalVolumeVisible(), -1)
    }

    override fun initCommoditiesWithLeverageItem(layoutInflater: LayoutInflater) {
        addCommoditiesWithLeverageItem(layoutInflater, isCommoditiesWithLeverageVisible(), -1)
    }

    /**
     * Guard keeps a second call from adding a duplicate field-of-study spinner while one already
     * exists.
     */
    override fun initFieldOfStudyItem(layoutInflater: LayoutInflater, addPosition: Int) {
        if (fieldOfStudySpinner != null) {
            return
        }

        val fieldOfStudyRoot = layoutInflater.inflate(R.layout.Gf, null)

        val spinnerId = R.id.Rv
        val spinnerValidatorId = R.id.Qv
        val fieldEmptyErrorText = R.string.J40
        val callback: SpinnerSelectCallBack<BaseEnum> = object : SpinnerSelectCallBack<BaseEnum> {

            override fun getTitleId(item: BaseEnum?): Int {
                val labelMap: Map<*, *>? = MarketsFieldOfEducation.labels

                if (labelMap != null) {
                    val stringResId = labelMap.get(item) as Int?
                    if (stringResId != null) {
                        return stringResId
                    }
                }

                return 0
            }

            override fun onItemSelected(selectedValue: BaseEnum?) {
                dataHolder.registrationModel.setFieldOfEducation(selectedValue as MarketsEducationFieldEnum?)
                onFieldOfEducationChanged()
                dataHolder.registrationModel.sync()

                val validatorsMap = validatorMap
                val errorContainer = validatorsMap.get(fieldOfStudySpinner.id)

                if (errorContainer != null) {
                    // Clear validation error message on change
                    errorContainer.clearError()
                }
            }
        }

        // Inserted at addPosition, which initSignUpStepItems sets to just below the
        // level-of-education spinner.
        fieldOfStudySpinner = addSpinnerField(fieldOfStudyRoot, spinnerId, MarketsFieldOfEducation.options, addPosition, callback)

        addSpinnerFieldValidator(fieldOfStudySpinner, spinnerValidatorId, fieldEmptyErrorText)

        // Restores the model's stored fieldOfEducation into the new spinner, so a rebuild keeps
        // the earlier answer.
        selectSpinnerItem(fieldOfStudySpinner, dataHolder.registrationModel.fieldOfEducation)
    }

    override fun initForexTotalVolumeItem(inflater: LayoutInflater) {
        addForexVolume2YearsItem(inflater, isForexTotalVolumeVisible(), -1)
    }

    override fun initForexWithLeverageItem(inflater: LayoutInflater) {
        addForexWithLeverageItem(inflater, isForexWithLeverageVisible(), -1)
    }

    override fun initLevelOfEducationItem(layoutInflater: LayoutInflater) {
        val levelOfEducationRoot = layoutInflater.inflate(R.layout.Rf, null)

        val spinnerId = R.id.Dw
        val spinnerValidatorId = R.id.Cw
        val errorTextResId = R.string.j50
        val callback: SpinnerSelectCallBack<BaseEnum> = object : SpinnerSelectCallBack<BaseEnum> {

            override fun getTitleId(item: BaseEnum?): Int {
                val labelMap: Map<*, *>? = MarketsLevelOfEducation.labels

                if (labelMap != null) {
                    val stringResId = labelMap.get(item) as Int?
                    if (stringResId != null) {
                        return stringResId
                    }
                }

                return 0
            }

            override fun onItemSelected(selectedValue: BaseEnum?) {
                // Runs both change hooks, level first and then field of education, before sync()
                // and before the error is cleared.
                dataHolder.registrationModel.setLevelOfEducation(selectedValue as MarketsLevelOfEducationEnum?)
                onLevelOfEducationChanged()
                onFieldOfEducationChanged()
                dataHolder.registrationModel.sync()

                val validatorsMap = validatorMap
                val errorContainer = validatorsMap.get(levelOfEducationSpinner.id)

                if (errorContainer != null) {
                    // Clear validation error message on change
                    errorContainer.clearError()
                }
            }
        }

        // Added without a position; initSignUpStepItems calls this before the field-of-study item,
        // so that item can be placed after it.
        levelOfEducationSpinner = addSpinnerField(levelOfEducationRoot, spinnerId, MarketsLevelOfEducation.options, callback)

        addSpinnerFieldValidator(levelOfEducationSpinner, spinnerValidatorId, errorTextResId)
    }

    override fun initRegistrationMode() {
        // Only sign-up step 0 rebuilds; any other step leaves the current views as they are.
        if (dataHolder.signUpStep != 0) {
            return
        }

        // Every field is released before removeAllViews, because several add methods and
        // initFieldOfStudyItem return early while their field is still set and would otherwise
        // skip the rebuild.
        terminatePolicyItem()

        terminateLevelOfEducationSpinner()

        terminateFieldOfStudySpinner()
        terminateFieldOfStudyDetailsView()

        terminateTotalVolumeQuestionItem()

        terminateForexTotalVolumeItemSpinner()
        terminateForexTotalVolumeDetailsItem()

        terminateCommoditiesTotalVolumeItemSpinner()
        terminateCommoditiesTotalVolumeDetailsItem()

        terminateForexWithLeverageSpinner()
        terminateCommoditiesWithLeverageSpinner()

        terminateFrequencyOfTradingLeveragedProductsSpinner()

        terminatePast2yearsSpinner()

        // Drops every child view still left in the container before the fresh set is added.
        itemsContainer.removeAllViews()

        initSignUpStepItems()

        // super runs last, after this class has rebuilt its items.
        super.initRegistrationMode()
    }

    override fun initSignUpStepItems() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val registrationModel = dataHolder.registrationModel
        // Score information is added only when this feature flag is enabled.
        if (app.properties.isFeatureEnabled("full_registration.low_score_disclaimer.enabled")) {
            initScoreInformation(layoutInflater)
        }


        // Level of education must exist before the field-of-study item, whose slot is its parent
        // index + 1; field of study is built only when isFieldOfEducationVisible is set.
        initLevelOfEducationItem(layoutInflater)
        if (dataHolder.registrationModel.isFieldOfEducationVisible) {
            initFieldOfStudyItem(layoutInflater, getViewParentPosition(levelOfEducationSpinner) + 1)
        }

        // Call order sets the column: forex total volume, then commodities total volume, then the
        // two with-leverage spinners, each added with -1.
        initForexTotalVolumeItem(layoutInflater)
        initCommoditiesTotalVolumeItem(layoutInflater)

        initForexWithLeverageItem(layoutInflater)
        initCommoditiesWithLeverageItem(layoutInflater)

        // The frequency-of-trading item goes right after the commodities total-volume spinner, and
        // only for isTradetechAlphaCompany when the model's visibility flag is set.
        if (dataHolder.isTradetechAlphaCompany &&  dataHolder.registrationModel.isfrequencyOfTradingLeveragedProductsVisibile()) {
            initFrequencyOfTradingLeveragedProductsItem(layoutInflater, getViewParentPosition(commoditiesVolume2YearsSpinner) + 1)
        }

        // The past-two-years question is added last; its option set comes from getPast2YearsList,
        // and refreshPolicyItem later inserts the policy row directly after it.
        initPast2YearsItem(layoutInflater, registrationModel.allExperienceIsNone(), registrationModel.allVolumeIsNone())
    }

    override fun on2YearsChanged() {
        // Base handling runs first; the policy refresh is then skipped for isSafecapCompany and
        // isTradetechAlphaCompany.
        super.on2YearsChanged()

        if (dataHolder.isSafecapCompany || dataHolder.isTradetechAlphaCompany) {
            return
        }

        refreshPolicyItem()
    }

    /**
     * Callback invoked as user selects one of "total volume" spinner options.
     */
    override fun onCommoditiesTotalVolumeChanged() {
        // Rebuilds the commodities with-leverage spinner in its current slot, so its none option
        // follows isCommoditiesWithLeverageVisible(). It is called from the total-volume callback
        // for companies without isTradetechAlphaCompany, and from setDataFromTO.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val commoditiesWithLeveragePosition = getViewParentPosition(commoditiesWithLeverageSpinner)

        // The old spinner is removed before the new one is inserted at the index read above.
        terminateCommoditiesWithLeverageSpinner()
        addCommoditiesWithLeverageItem(layoutInflater, isCommoditiesWithLeverageVisible(), commoditiesWithLeveragePosition)
    }

    /**
     * Callback invoked as user selects one of "total volume" spinner options.
     */
    override fun onForexTotalVolumeChanged() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Forex counterpart: the slot of forexWithLeverageSpinner is read before it is terminated
        // and rebuilt with isForexWithLeverageVisible().
        val commoditiesWithLeveragePosition = getViewParentPosition(forexWithLeverageSpinner)

        terminateForexWithLeverageSpinner()
        addForexWithLeverageItem(layoutInflater, isForexWithLeverageVisible(), commoditiesWithLeveragePosition)
    }


    /**
     * Empty override: any call to this hook, or to the forex one below, does nothing in this
     * class.
     */
    override fun updateCommoditiesVolume2Years() {}

    override fun updateForexVolume2Years() {}

    override fun setDataFromTO() {
        // For isSafecapCompany or isTradetechAlphaCompany, the leverage and total-volume spinners
        // are rebuilt and the policy row is removed before super loads the stored data.
        if (dataHolder.isSafecapCompany || dataHolder.isTradetechAlphaCompany) {

            onForexTotalVolumeChanged()
            onCommoditiesTotalVolumeChanged()

            // Rebuilt in its saved slot, so its none option reflects the current model.
            terminateAndRebuildCommoditiesVolume2YearsItem()

            terminatePolicyItem()

            // This is the only call in this file that passes true. Afterwards the frequency
            // spinner, if present, is set to the stored frequencyTradingLeveragedProducts.
            onFrequencyOfTradingLeveragedProductsChanged(true)

            if (frequencyOfTradingLeveragedProductsSpinner != null) {
                selectSpinnerItem(frequencyOfTradingLeveragedProductsSpinner, dataHolder.registrationModel.frequencyTradingLeveragedProducts)
            }
        }

        // super runs for every company; the lines after it apply only to the remaining companies.
        super.setDataFromTO()

        if (dataHolder.isSafecapCompany || dataHolder.isTradetechAlphaCompany) {
            return
        }

        // Other companies end with the commodities with-leverage and total-volume spinners
        // removed, the latter's slot kept in savedCommoditiesVolumePosition, and the policy row
        // refreshed.
        terminateCommoditiesWithLeverageSpinner()
        terminateCommoditiesVolume2YearsSpinnerKeepPosition()

        refreshPolicyItem()
    }

    /**
     * Adds "Commodities total volume" field and validator to UI.
     */
    protected fun addCommoditiesVolume2YearsItem(inflater: LayoutInflater, isStartingNoneAvailable: Boolean, position: Int) {
        // Returns early while a spinner exists, so callers must terminate it first in order to
        // rebuild.
        if (commoditiesVolume2YearsSpinner != null) {
            return
        }

        val commoditiesVolumeQuestionRoot = inflater.inflate(R.layout.pf, null)
        val commoditiesVolumeTextView = commoditiesVolumeQuestionRoot.findViewById<TextView>(R.id.Vu)
        commoditiesVolumeTextView.setText(app.localizationManager.getText(R.string.K00))

        val spinnerId = R.id.Uu
        val validatorId = R.id.Tu
        val callback: SpinnerSelectCallBack<BaseEnum> = object : SpinnerSelectCallBack<BaseEnum> {

            override fun getTitleId(item: BaseEnum?): Int {
                // Labels come from the map that matches isStartingNoneAvailable; an unmapped
                // option gives 0.
                val stringResId = CommoditiesTotalVolume2Years.getCBSTotalaVolume2YearsMap(isStartingNoneAvailable).get(item)
                if (stringResId != null) {
                    return stringResId
                }

                return 0
            }

            override fun onItemSelected(selectedValue: BaseEnum?) {
                // The answer is stored first, so the change checks below read the new value.
                dataHolder.registrationModel.setCommoditiesVolume2YearsForMarkets(selectedValue as MarketsTotalTransactionsVolumeCommoditiesEnum?)

                // When the model reports a past-two-years change, on2YearsChanged runs, and that
                // may refresh the policy row.
                if (dataHolder.registrationModel.past2YearsChanged()) {
                    on2YearsChanged()
                }

                // Without isTradetechAlphaCompany, a change in commodities times visibility
                // rebuilds the with-leverage spinner in place; with it, the frequency item is
                // re-evaluated instead.
                if (!dataHolder.isTradetechAlphaCompany && dataHolder.registrationModel.commoditiesTimesVisibilityChanged()) {
                    onCommoditiesTotalVolumeChanged()
                }

                if (dataHolder.isTradetechAlphaCompany) {
                    onFrequencyOfTradingLeveragedProductsChanged(false)
                }

                // sync() runs after all the dependent rebuilds.
                dataHolder.registrationModel.sync()

                val validatorsMap = validatorMap
                val errorContainer = validatorsMap.get(commoditiesVolume2YearsSpinner.id)

                if (errorContainer != null) {
                    // Clear validation error message on change
                    errorContainer.clearError()
                }
            }
        }

        // -1 comes from the first build in initCommoditiesTotalVolumeItem or from an unset
        // savedCommoditiesVolumePosition.
        if (position == -1) {
            commoditiesVolume2YearsSpinner = addSpinnerField(commoditiesVolumeQuestionRoot, spinnerId, CommoditiesTotalVolume2Years.getCBSTotlaVolume2YearsList(isStartingNoneAvailable), callback)
        } else {
            commoditiesVolume2YearsSpinner = addSpinnerField(commoditiesVolumeQuestionRoot, spinnerId, CommoditiesTotalVolume2Years.getCBSTotlaVolume2YearsList(isStartingNoneAvailable), position, callback)
        }

        addSpinnerFieldValidator(commoditiesVolume2YearsSpinner, validatorId, -1)
    }

    /**
     * Adds "Forex total volume" field and validator to UI.
     */
    protected fun addForexVolume2YearsItem(inflater: LayoutInflater, isStartingNoneAvailable: Boolean, position: Int) {
        // Returns early while a forex spinner exists; refreshForexVolume2YearsItem terminates it
        // first.
        if (forexVolume2YearsSpinner != null) {
            return
        }

        val forexVolumeQuestionRoot = inflater.inflate(R.layout.If, null)
        forexVolume2YearsTitleView = forexVolumeQuestionRoot.findViewById<TextView?>(R.id.Zv)
        forexVolume2YearsTitleView?.text = app.localizationManager.getText(R.string.N00)

        val spinnerId = R.id.Yv
        val validatorId = R.id.Xv
        val callback: SpinnerSelectCallBack<BaseEnum> = object : SpinnerSelectCallBack<BaseEnum> {

            override fun getTitleId(item: BaseEnum?): Int {
                // Same lookup as the commodities label, but using the forex map for
                // isStartingNoneAvailable.
                val stringResId = ForexTotalVolume2Years.getForexTotalaVolume2YearsMap(isStartingNoneAvailable).get(item)
                if (stringResId != null) {
                    return stringResId
                }

                return 0
            }

            override fun onItemSelected(selectedValue: BaseEnum?) {
                // Mirrors the commodities callback: store the value, run the past-two-years check,
                // then either rebuild for forex visibility or re-evaluate the frequency item, then
                // sync and clear the error.
                dataHolder.registrationModel.setForexVolume2YearsForMarkets(selectedValue as MarketsTotalTransactionsVolumeForexEnum?)

                if (dataHolder.registrationModel.past2YearsChanged()) {
                    on2YearsChanged()
                }

                if (!dataHolder.isTradetechAlphaCompany && dataHolder.registrationModel.forexTimesVisibilityChanged()) {
                    onForexTotalVolumeChanged()
                }

                if (dataHolder.isTradetechAlphaCompany) {
                    onFrequencyOfTradingLeveragedProductsChanged(false)
                }

                dataHolder.registrationModel.sync()

                val validatorsMap = validatorMap
                val errorContainer = validatorsMap.get(forexVolume2YearsSpinner.id)

                if (errorContainer != null) {
                    // Clear validation error message on change
                    errorContainer.clearError()
                }
            }
        }

        if (position == -1) {
            forexVolume2YearsSpinner = addSpinnerField(forexVolumeQuestionRoot, spinnerId, ForexTotalVolume2Years.getForexTotlaVolume2YearsList(isStartingNoneAvailable), callback)
        } else {
            forexVolume2YearsSpinner = addSpinnerField(forexVolumeQuestionRoot, spinnerId, ForexTotalVolume2Years.getForexTotlaVolume2YearsList(isStartingNoneAvailable), position, callback)
        }

        addSpinnerFieldValidator(forexVolume2YearsSpinner, validatorId, -1)
    }

    /**
     * Every toggle is written to dataHolder.setPolicyAccepted. The error is cleared only when the
     * box becomes checked, looked up by the check box itself rather than by a view id, so
     * unchecking leaves any shown error in place.
     */
    private fun onPolicyCheckedChanged(cb: CompoundButton?, checked: Boolean) {
        dataHolder.setPolicyAccepted(checked)

        if (checked) {
            // Clear validation error message on change
            val errorContainer = validatorMap.get(policyCheckBox)

            if (errorContainer != null) {
                errorContainer.clearError()
            }
        }
    }
}
