/*
 * Builds the form for one registration step from a registration model that a view model shared
 * across the activity supplies, and keeps the answers in that view model. onActivityCreated reads
 * the step index and subscribes to localizations, the model, navigation events and validation
 * results. renderRegistrationStepsScreenUI turns each generated component into a view and
 * registers its input field under the component's unique key. Each input goes back through
 * onUserInput, which stores the answer; for choice-type fields it also reloads the model and
 * redraws the step. The localizations observer must have set formGenerator before any render runs.
 */
package ua.gartevan.dynamicregistration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import org.json.JSONObject
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.CheckBoxComponent
import ua.gartevan.dynamicregistration.components.DateComponent
import ua.gartevan.dynamicregistration.components.DropDownComponent
import ua.gartevan.dynamicregistration.components.DropDownExposedComponent
import ua.gartevan.dynamicregistration.components.MultiSelectComponent
import ua.gartevan.dynamicregistration.components.PhoneComponent
import ua.gartevan.dynamicregistration.components.TextEditAreaComponent
import ua.gartevan.dynamicregistration.components.TextEditComponent
import ua.gartevan.dynamicregistration.components.TextLabelComponent
import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.databinding.RegistrationFragmentBinding
import ua.gartevan.dynamicregistration.generator.DynamicFormGenerator
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel
import ua.gartevan.dynamicregistration.registrationmodel.Step
import ua.gartevan.dynamicregistration.text.LocalizedTextProvider

/**
 * Renders the questions of one registration step.
 */

class RegistrationFragment : Fragment() {

    companion object {
        /**
         * The fragment argument holding the index of the registration step.
         */
        private const val ARG_SECTION_NUMBER = "registration_step"

        /**
         * Stores the step index in the arguments bundle so that it survives the fragment being
         * recreated; onActivityCreated reads it back into stepIndex.
         */
        fun newInstance(sectionNumber: Int): RegistrationFragment {
            return RegistrationFragment().apply {
                arguments = Bundle(1).apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    /**
     * Position of this fragment's step in registrationForm.steps; it stays 0 if no arguments are
     * set.
     */
    private var stepIndex = 0
    private lateinit var viewModel: DynamicRegistrationViewModel

    /**
     * Assigned only in the localizations observer; any render before that observer has fired
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var formGenerator: DynamicFormGenerator
    private lateinit var binding: RegistrationFragmentBinding

    /**
     * Shared callback for every bound component: it clears the field's error, then writes the raw
     * input into the shared answers map under the field's key, replacing any earlier value.
     */
    private fun onUserInput(_type: String, _uniqueKey: String, _userInput: String) {
        viewModel.clearFieldError(_uniqueKey)
        viewModel.getAnswers()[_uniqueKey] = _userInput
        // Only these four choice types trigger a redraw, since a choice can change what the
        // generator produces for this step; ALLOWED_COUNTRIES, multi-select and text inputs just
        // store the answer.
        if (_type == ComponentsEnum.LIST.type || _type == ComponentsEnum.COUNTRY.type || _type == ComponentsEnum.RADIO.type || _type == ComponentsEnum.HORIZONTAL_RADIO.type) {
            val liveModel = viewModel.loadRegistrationModel()
            // A one-shot observer: it removes itself on the first delivery, so each choice causes
            // exactly one re-render rather than piling up observers that would redraw on every
            // later model update.
            liveModel.observe(this, object : Observer<RegistrationModel> {
                override fun onChanged(registrationModel: RegistrationModel) {
                    liveModel.removeObserver(this)
                    this@RegistrationFragment.renderRegistrationStepsScreenUI(registrationModel)
                }
            })
        }
    }

    //Render registration screen
    private fun renderRegistrationStepsScreenUI(registrationModel: RegistrationModel) {
        // Clears the previous components first, because this method runs again after choice inputs
        // and would otherwise stack duplicate fields.
        binding.linearLayout.removeAllViews()
        val step = registrationModel.registrationForm.steps.get(this.stepIndex)
        // Passes the current answers to the generator, so a redraw is built around values the user
        // has already entered.
        val components =
            formGenerator.generate(step, registrationModel.registrationForm.countries, viewModel.getAnswers())
        viewModel.setPhoneRegexByCountry(registrationModel.registrationForm.tinValidationRules)
        // These view-model calls run before the loop, so clearStepViews has already run for this
        // step index when the loop's registerView calls add the new input fields.
        viewModel.storeUserInputs(this.stepIndex, components)
        viewModel.clearStepViews(this.stepIndex)
        viewModel.initializeAnswers(this.stepIndex, step.questions)

        for (i in components.indices) {
            val registrationBodyData = components.get(i)

            // Dispatch compares type strings in order; any type that no branch matches falls
            // through to a text label.
            if (registrationBodyData.type == ComponentsEnum.EDIT_TEXT.type) {
                //TextEditComponent
                val componentEditText = TextEditComponent(binding.linearLayout)
                componentEditText.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                // Registers the inner input field under the component's unique key; it is the same
                // key onUserInput uses to clear that field's error.
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentEditText.view.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.EDIT_TEXT_AREA.type) {
                //TextEditTextArea
                val componentEditTextArea = TextEditAreaComponent(binding.linearLayout)
                componentEditTextArea.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentEditTextArea.view.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.LIST.type) {
                //DropDownExposed
                val componentDropDownExposed = DropDownExposedComponent(binding.linearLayout)
                componentDropDownExposed.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentDropDownExposed.dropDownExposedView.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.RADIO.type || registrationBodyData.type == ComponentsEnum.HORIZONTAL_RADIO.type) {
                val componentDropDown = DropDownComponent(binding.linearLayout)
                componentDropDown.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentDropDown.dropDownView.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.COUNTRY.type || registrationBodyData.type == ComponentsEnum.ALLOWED_COUNTRIES.type) {
                //Country DropDown
                val componentDropDown = DropDownComponent(binding.linearLayout)
                componentDropDown.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentDropDown.dropDownView.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.PHONE.type) {
                //Phone
                val componentPhone = PhoneComponent(binding.linearLayout)
                // Set before bind so that the component already holds the pending value when it
                // binds its data.
                componentPhone.selectedKey = viewModel.getPendingText()
                componentPhone.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentPhone.view.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.DATE.type) {
                //date
                val componentDate = DateComponent(binding.linearLayout)

                // The date component gets the activity before bind, as a host for anything it
                // shows above the fragment.
                componentDate.setActivity(requireActivity())
                componentDate.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentDate.dateView.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.CHECKBOX.type) {
                //check box
                val checkBoxComponent =
                    CheckBoxComponent(binding.linearLayout, R.layout.componentCheckBox)
                checkBoxComponent.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, checkBoxComponent.checkBoxView.inputField)
            } else if (registrationBodyData.type == ComponentsEnum.MULTI_CHECKBOX.type || registrationBodyData.type == ComponentsEnum.MULTISELECT_ALL.type) {
                val componentMultiSelect = MultiSelectComponent(binding.linearLayout)
                componentMultiSelect.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
                viewModel.registerView(this.stepIndex, registrationBodyData.uniqueKey, componentMultiSelect.view.inputField)
            } else {
                //TextLabel as default
                val componentTextLabel =
                    TextLabelComponent(binding.linearLayout, R.layout.componentTextLabel)
                // Labels are bound but never registered with the view model.
                componentTextLabel.bind(registrationBodyData) { _type, _uniqueKey, _userInput ->
                    onUserInput(
                        _type,
                        _uniqueKey,
                        _userInput
                    )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //argument number of step
        arguments?.let {
            // Read before any observer is attached, because every observer below compares against
            // stepIndex.
            this.stepIndex = it.getInt(ARG_SECTION_NUMBER)
        }

        // Scoped to the activity, so every step fragment shares one view model and therefore one
        // answers map, navigation stream and validation result.
        viewModel = ViewModelProviders.of(requireActivity()).get(DynamicRegistrationViewModel::class.java)
        // Registered before the model observer so that formGenerator can exist by the time the
        // first render needs it; a new localization value replaces the generator, which later
        // renders then use.
        viewModel.getLocalizationsLive().observe(viewLifecycleOwner) { localizations ->
            formGenerator = DynamicFormGenerator(
                viewModel.isEditable(),
                requireActivity(),
                LocalizedTextProvider(localizations)
            )
        }
        viewModel.loadRegistrationModel().observe(viewLifecycleOwner) { registrationModel: RegistrationModel ->
            if (this.stepIndex == 0) {
                // Only step 0 merges existing account values into the answers, before its first
                // render, so the generated fields can start with those values.
                viewModel.mergeAnswers(registrationModel.accountData.values)
            }
            this.renderRegistrationStepsScreenUI(
                registrationModel
            )
        }
        viewModel.getNavigationEvents().observe(viewLifecycleOwner) {
            // Every step fragment hears each navigation event; only the one matching the current
            // step validates.
            if (viewModel.getCurrentStep() == this.stepIndex) {
                viewModel.validateStep(this.stepIndex)
            }
        }

        viewModel.getValidationResult().observe(viewLifecycleOwner) { result ->
            if (result && !viewModel.getAnswers().isEmpty() && viewModel.getCurrentStep() == this.stepIndex) {
                // JSONObject serialises the whole shared map, so answers from earlier steps are
                // sent with this step's answers.
                val jsonParams = JSONObject(viewModel.getAnswers())
                viewModel.postAnswers(jsonParams.toString());
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RegistrationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
