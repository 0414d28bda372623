/*
 * Serves as the shared base for withdrawal method forms: a subclass lists its ValidationItems in
 * initItems, which runs once during construction, and initMethodView then inflates them into a
 * container. Edit text and email items carry text watchers that push each change to subclass hooks
 * and then call onDataSetChanged on the listener. restoreInput walks the container afterwards and
 * refills fields from those same hooks, matching views by the title string id used as their tag.
 * initMethodView must run before restoreInput, because restoreInput reads the container that
 * initMethodView stores.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import android.text.Editable
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodRestoreDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.CosmosTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.EditTextItem
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalMethodViewResolver
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator
import com.ralmetro.android.R

abstract class WithdrawalViewResolver(
    private val listener: CosmosTabViewHolder<GetWithdrawalInfoResponse, AddMethodRestoreDataHolder>
) : ViewValidator(), WithdrawalMethodViewResolver {

    /**
     * Holds the title string ids of every item made by newEditTextItem; restoreInput uses them to
     * tell which container children hold a plain text input.
     */
    private val editTextItems = mutableListOf<Int>()
    /**
     * Declared with its initializer above the init block, so the list assigned by initItems is not
     * reset to null afterwards.
     */
    protected var items: MutableList<ValidationItem<*>>? = null
    private val validationErrorProvider = MarketsFieldValidationErrorStringProvider()
    protected val context = listener.context
    private var emailET: EditText? = null

    abstract fun initItems(provider: MarketsFieldValidationErrorStringProvider)

    /**
     * Runs inside the base constructor, before any subclass property is assigned, so initItems may
     * use only base members declared above, and subclass state must be read lazily inside
     * watchers.
     */
    init {
        initItems(validationErrorProvider)
    }

    /**
     * Clears the container first, so a second call rebuilds the views rather than duplicating
     * them. The email lookup yields null when no email item was added, which turns the email
     * restore into a no-op.
     */
    override fun initMethodView(container: LinearLayout, callbacks: WithdrawalMethodViewResolver.ViewResolveCallbacks?) {
        itemsContainer = container
        container.removeAllViews()

        val inflater = LayoutInflater.from(container.context)
        items?.run {
            forEach { addItem(container, inflater, it) }

            val localizationManager = (context.applicationContext as CosmosApplication).localizationManager
            emailET = container.findViewById(R.id.k9)
            emailET?.setHint(localizationManager.getText(R.string.Xc))

            // Reached only when items is set; with a null list the container is just cleared and
            // no callback fires.
            callbacks?.onMethodViewReady()
        }
    }

    override fun setDefaultInput() {
    }

    override fun restoreInput() {
        emailET?.setText(getEmail())
        // Children whose tag is not a registered title id are skipped; newEmailItem sets no tag,
        // so the email field is restored by the line above instead.
        for (i in 0 until itemsContainer.childCount) {
            val child = itemsContainer.getChildAt(i)
            if (editTextItems.contains(child.tag)) {
                child.findViewById<EditText>(R.id.H8)
                    .setText(getEditTextValue(child.tag as Int))
            }
        }
    }

    internal fun createPhoneNumberItem(
        onCountryCodeChanged: (String) -> Unit,
        onPhoneNumberChanged: (String) -> Unit,
    ): ValidationItem<*> =
        createPhoneNumberItem(validationErrorProvider, context, onCountryCodeChanged, onPhoneNumberChanged)

    protected fun newEditTextItem(
        provider: MarketsFieldValidationErrorStringProvider,
        titleId: Int,
        mandatory: Boolean = true,
        inputType: Int = EditTextItem.NON_SPECIFIED_INPUT_TYPE
    ): ValidationItem<*> {
        val title = (context.applicationContext as CosmosApplication).localizationManager.getText(titleId)
        // The title id is both the hint key and the view tag, so two fields sharing a title would
        // also share one stored value.
        editTextItems.add(titleId)
        val validators = mutableListOf<FieldValueValidator>()
        if (mandatory) {
            validators.add(EmptyValueValidator(provider, title))
        }
        // Added to every field, mandatory or not, with bounds 0 and 50.
        validators.add(ValueSizeValidator(provider, 0, 50))
        return EditTextItem()
            .setLayoutId(R.layout.Cj)
            .setInputId(R.id.H8)
            .setErrorId(R.id.F8)
            .setHintText(title)
            .setTag(titleId)
            .setInputType(inputType)
            .setValidators(*validators.toTypedArray())
            .setTextWatcher(object : SimpleTextWatcher() {
                // Stores the text before notifying, so the listener sees the updated holder.
                override fun afterTextChanged(s: Editable) {
                    setEditTextValue(s.toString(), titleId)
                    listener.onDataSetChanged()
                }
            })
    }

    /**
     * These default hooks suit forms without such fields: reads return an empty string and writes
     * are ignored.
     */
    open protected fun getEditTextValue(tag: Int): String = ""

    open protected fun setEditTextValue(value: String, tag: Int) {}

    open protected fun getEmail(): String = ""

    open protected fun setEmail(email: String) {}

    /**
     * Builds the required email field; initMethodView looks up its input id to set the localized
     * hint, and its text goes to setEmail.
     */
    protected fun newEmailItem(provider: MarketsFieldValidationErrorStringProvider): ValidationItem<*> {
        return EditTextItem()
            .setLayoutId(R.layout.Dj)
            .setInputId(R.id.k9)
            .setErrorId(R.id.j9)
            .setValidators(
                EmptyValueValidator(provider, (context.applicationContext as CosmosApplication).localizationManager.getText(R.string.Xc)),
                EmailPatternValidator(provider)
            )
            .setTextWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    setEmail(s.toString())
                    listener.onDataSetChanged()
                }
            })
    }
}
