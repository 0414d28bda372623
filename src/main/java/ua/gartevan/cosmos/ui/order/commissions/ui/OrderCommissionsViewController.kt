/*
 * Binds the order commissions section layout to its view state and forwards user input to the
 * state editor. The constructor wires everything once: LiveData observers for expansion, loading
 * and the item list, a stepper listener on the adapter, and click listeners on the footer,
 * subtitle and title. The footer click reads subtitleView's visibility to decide which way to
 * toggle. Both the expansion and loading observers write rootLayout's visibility, so whichever
 * emits last decides it.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OrderCommissionsSectionBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.gartevan.cosmos.ui.order.commissions.ui.adapter.OldOrderCommissionsAdapter

/**
 * ViewController for the order commissions section.
 */
class OrderCommissionsViewController(
    lifecycleOwner: LifecycleOwner,
    binding: OrderCommissionsSectionBinding,
    viewState: OrderCommissionsViewState,
    stateEditor: OrderCommissionsStateEditor
) : ViewController<OrderCommissionsSectionBinding, OrderCommissionsViewState, OrderCommissionsStateEditor>(
    lifecycleOwner
),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a LocalizationManager must be registered
     * before any toggle text or dialog is shown.
     */
    private val localizationManager by inject<LocalizationManager>()

    private val adapter = OldOrderCommissionsAdapter()

    init {
        // On each expansion change the footer text, the five section views and rootLayout are
        // updated together; see onExpandedChanged.
        viewState.sectionExpanded.observe(lifecycleOwner, Observer<Boolean> { showSection ->
            onExpandedChanged(this, binding, showSection)
        })
        viewState.loading.observe(lifecycleOwner, Observer<Boolean> { isVisible ->
            setProgressVisible(binding, isVisible)
        })
        binding.recyclerView.apply {
            // Stepper changes from list rows go straight to the editor's setValue; the qualified
            // this picks the controller's adapter field rather than the RecyclerView's own adapter
            // property inside apply.
            this@OrderCommissionsViewController.adapter.setStepperListener { value -> onCommissionValueChanged(stateEditor, value) }
            setAdapter(this@OrderCommissionsViewController.adapter)
        }
        // The footer flips between shown and hidden, subtitle clicks only hide, and title clicks
        // open the help dialog.
        binding.footerView.setOnClickListener { view ->
            toggleSection(binding, this, view)
        }
        binding.subtitleView.setOnClickListener { view ->
            hideSection(this, binding, view)
        }
        binding.titleView.setOnClickListener { view ->
            showHelp(this, viewState, view)
        }
        // Each emitted list replaces the adapter's contents through submitList.
        viewState.commissionItems.observe(lifecycleOwner, Observer { items ->
            adapter.submitList(items)
        })
    }


    /**
     * The application context must be a CosmosApplication, otherwise the cast throws. The message
     * id is localized and passed through Utils.fromHtml, and the dialog is cancelable, with a
     * positive button that only dismisses it.
     */
    private fun showMessageDialog(context: Context, messageStringId: Int) {
        val displayer =
            (context.applicationContext as CosmosApplication).vendorFactory.newDefaultMessageDisplayer(
                context
            )
        displayer.dialogBuilder
            .setHideTouchOutside(true)
            .setCancelable(true)
            .setMessage(Utils.fromHtml(localizationManager.getText(messageStringId)))
            .setPositiveButtonMessage(R.string.db)
            .setPositiveButtonClickHandler { dialog, _ -> dialog.dismiss() }
            .build()
            .show()
    }


    /**
     * isShowMode is true when the section is hidden, so the footer then carries the eQ text and
     * otherwise the dQ text.
     */
    private fun setToggleText(textView: TextView, isShowMode: Boolean) {
        if (isShowMode) {
            textView.text = localizationManager.getText(R.string.eQ)
        } else {
            textView.text = localizationManager.getText(R.string.dQ)
        }
    }

    /**
     * Shows or hides the five section views as a group; rootLayout is left to the expansion and
     * loading observers.
     */
    private fun setSectionVisible(binding: OrderCommissionsSectionBinding, isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.scrollView.visibility = visibility
        binding.subtitleView.visibility = visibility
        binding.firstDivider.visibility = visibility
        binding.secondDivider.visibility = visibility
        binding.titleView.visibility = visibility
    }

    companion object {

        /**
         * subtitleView's visibility serves as the current state: if it is VISIBLE, the section is
         * hidden and the footer switches to show mode, and the next click does the reverse.
         */
        private fun toggleSection(
            binding: OrderCommissionsSectionBinding,
            controller: OrderCommissionsViewController,
            view: View
        ) {
            if (binding.subtitleView.visibility == View.VISIBLE) {
                controller.setToggleText(binding.footerView, true)
                controller.setSectionVisible(binding, false)
            }else{
                controller.setToggleText(binding.footerView, false)
                controller.setSectionVisible(binding, true)
            }
        }

        private fun hideSection(
            controller: OrderCommissionsViewController,
            binding: OrderCommissionsSectionBinding,
            view: View
        ) {
            controller.setToggleText(binding.footerView, true)
            controller.setSectionVisible(binding, false)
        }

        private fun showHelp(
            controller: OrderCommissionsViewController,
            state: OrderCommissionsViewState,
            view: View
        ) {
            controller.showMessageDialog(view.context, state.messageStringId)
        }

        /**
         * The editor parameter is nullable, so with a null editor a stepper change does nothing.
         */
        private fun onCommissionValueChanged(editor: OrderCommissionsStateEditor?, value: Int) {
            editor?.setValue(value)
        }


        /**
         * Example: isExpanded=false puts the footer in show mode and hides both the five section
         * views and rootLayout; true reverses all three.
         */
        private fun onExpandedChanged(
            controller: OrderCommissionsViewController,
            binding: OrderCommissionsSectionBinding,
            isExpanded: Boolean
        ) {
            controller.setToggleText(binding.footerView, !isExpanded)
            controller.setSectionVisible(binding, isExpanded)
            binding.rootLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }

        /**
         * Loading true makes rootLayout visible and false hides it, replacing whatever
         * onExpandedChanged set last.
         */
        private fun setProgressVisible(
            binding: OrderCommissionsSectionBinding,
            isVisible : Boolean
        ) {
            binding.rootLayout.visibility = if(isVisible) View.VISIBLE else View.GONE
        }
    }
}
