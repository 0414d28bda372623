/*
 * Renders one step of a dynamic registration form into a vertical container and rebuilds it
 * whenever the registration model, a reload trigger or certain answers change. onViewCreated reads
 * the step index, fetches the activity-scoped view model and installs observers. The localization
 * observer builds the form generator, and the model observer renders the step. Rendering therefore
 * needs localizations delivered first, because formGenerator is only assigned there. Each render
 * turns the step into UserInput items, draws one component per input, and registers each
 * component's root view with the view model under its key. Component edits flow back through
 * onUserInput into the shared answers map, and navigation and validation events lead to validating
 * the step and posting the answers as JSON.
 */
package ua.gartevan.dynamicregistration.ui.linear

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fullstory.FS
import org.json.JSONObject
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.CheckBoxComponent
import ua.gartevan.dynamicregistration.components.DropDownExposedComponent
import ua.gartevan.dynamicregistration.components.MultiSelectComponent
import ua.gartevan.dynamicregistration.components.SingleDropDownComponent
import ua.gartevan.dynamicregistration.components.TextLabelComponent
import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.components.core.OnActivityResultListener
import ua.gartevan.dynamicregistration.components.filled.FilledDateComponent
import ua.gartevan.dynamicregistration.components.filled.FilledDropDownComponent
import ua.gartevan.dynamicregistration.components.filled.FilledPhoneComponent
import ua.gartevan.dynamicregistration.components.filled.FilledRadioComponent
import ua.gartevan.dynamicregistration.components.filled.FilledTextEditAreaComponent
import ua.gartevan.dynamicregistration.components.filled.FilledTextEditComponent
import ua.gartevan.dynamicregistration.components.thirdparty.GooglePlacesTextEditComponent
import ua.gartevan.dynamicregistration.databinding.LinearRegistrationFragmentBinding
import ua.gartevan.dynamicregistration.generator.DynamicFormGenerator
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel
import ua.gartevan.dynamicregistration.registrationmodel.Step
import ua.gartevan.dynamicregistration.text.LocalizedTextProvider
import ua.gartevan.dynamicregistration.ui.DynamicRegistrationViewModel

class LinearRegistrationFragment : Fragment() {

    /**
     * Shared with other fragments of the same activity, so answers, registered views and events
     * are seen by every step fragment; assigned in onViewCreated before any observer can fire.
     */
    private lateinit var viewModel: DynamicRegistrationViewModel

    private lateinit var binding: LinearRegistrationFragmentBinding
    /**
     * Zero-based index into the visible steps, read from the "registration.step" argument; it
     * stays 0 when no arguments were set.
     */
    private var stepIndex: Int = 0

    /**
     * Components whose onActivityResult must be forwarded; cleared on every render, and in the
     * shown code only the places search component is added.
     */
    private val components: MutableList<OnActivityResultListener> = mutableListOf()
    /**
     * Replaced each time the localizations emit, so later renders use the newest texts.
     */
    private lateinit var formGenerator: DynamicFormGenerator

    /**
     * Clears the field's error and stores the value under its key, then reacts by type. LIST and
     * COUNTRY re-render the whole step from the model's current value, so the generator sees the
     * new answer. SINGLE_LIST calls the completion callback when one is set. An EDIT_TEXT with key
     * "google_places_address" observes the model and re-renders on each emission. Any other type
     * only updates the answers.
     */
    private fun onUserInput(questionType: String, key: String, value: String) {
        viewModel.clearFieldError(key)
        viewModel.getAnswers()[key] = value
        when (questionType) {
            ComponentsEnum.LIST.type,
            ComponentsEnum.COUNTRY.type -> {
                viewModel.loadRegistrationModel().value?.let {
                    renderOnListChange(it)
                }
            }
            ComponentsEnum.SINGLE_LIST.type -> {
                viewModel.getCompletionCallback()?.invoke()
            }
            ComponentsEnum.EDIT_TEXT.type -> {
                if (key == "google_places_address") {
                    viewModel.loadRegistrationModel().observe(viewLifecycleOwner) {
                        renderOnPlacesChange(it)
                    }
                }
            }
        }
    }

    /**
     * Passes the result to every component from the latest render before the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        components.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An empty or null category hides the icon; otherwise the category string is used as a
     * drawable name.
     */
    private fun updateCategoryIcon(category: String) {
        val isEmpty = TextUtils.isEmpty(category)
        binding.imageView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (!isEmpty) {
            binding.imageView.setImageResourceSafely(resolveDrawableId(category))
        }
    }

    /**
     * Clears the container, then fetches the visible step and generates its inputs from the step,
     * the country list and the current answers. The inputs are stored, and old registered views
     * are cleared before new ones are registered, so stale views of this step are dropped.
     * singleQuestion is true only when the step has exactly one question.
     */
    private fun renderRegistrationStepsScreenUI(model: RegistrationModel) {
        binding.linearLayout.removeAllViews()
        val step = viewModel.stepsUtils.getVisibleStep(stepIndex)
        val singleQuestion = step.questions.size == 1
        val inputs: List<UserInput> = formGenerator.generate(
            step,
            model.registrationForm.countries,
            viewModel.getAnswers(),
            singleQuestion
        )
        viewModel.setPhoneRegexByCountry(model.registrationForm.tinValidationRules)
        viewModel.storeUserInputs(stepIndex, inputs)
        viewModel.clearStepViews(stepIndex)
        viewModel.initializeAnswers(stepIndex, step.questions)
        // A single question that is not a checkbox or label puts its own title in the header; for
        // example, a step whose one LIST input is titled "Country" shows "Country". Otherwise the
        // header is the localized step name.
        val title: String = when {
            singleQuestion && inputs.isNotEmpty()
                    && (inputs[0].type != ComponentsEnum.CHECKBOX.type
                    && inputs[0].type != ComponentsEnum.LABEL.type)
            -> {
                inputs[0].title
            }
            else -> localizeStepName(step.name)
        }
        // The title is parsed as HTML, and the movement method makes any links in it clickable.
        binding.textView.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        updateCategoryIcon(step.category)
        components.clear()

        // Labelled so that branches which draw the whole step in one component can stop the loop.
        loop@ for (userInput: UserInput in inputs) {
            when (userInput.type) {
                ComponentsEnum.EDIT_TEXT.type -> {
                    // An untouched residence address step starts with the places search field
                    if (step.name == "residence_address"
                        && step.questions.any { it.name == "city" }
                    ) {
                        // The search field appears only while none of the four address answers
                        // exist; once any is set, the normal text fields render instead.
                        if (viewModel.getAnswers()["address_1"] == null
                            && viewModel.getAnswers()["city"] == null
                            && viewModel.getAnswers()["zip_code"] == null
                            && viewModel.getAnswers()["google_places_address"] == null
                        ) {
                            val component = GooglePlacesTextEditComponent(binding.linearLayout, this)
                            // Falls back to "Enter manually" when localizations are not loaded or
                            // lack the key.
                            val enterManuallyText = viewModel.getLocalizationsLive().value
                                ?.get("registration_enter_manually") ?: "Enter manually"
                            component.bind(inputs, enterManuallyText) { type, key, value ->
                                onUserInput(type, key, value)
                            }
                            viewModel.registerView(
                                stepIndex,
                                "google_places_address",
                                component.view.binding.root
                            )
                            components.add(component)
                            // The places component was bound to all inputs, so no other input of
                            // the step is drawn separately.
                            break@loop
                        }
                    }
                    // The IME action is set after render, and it depends on where this field sits
                    // among the step's text questions.
                    val component = FilledTextEditComponent(binding.linearLayout)
                    component.render(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    setImeOptionsSafely(component.view.binding.editText, step, userInput)
                    viewModel.registerView(stepIndex, userInput.uniqueKey, component.view.binding.root)
                }
                ComponentsEnum.EDIT_TEXT_AREA.type -> {
                    val component = FilledTextEditAreaComponent(binding.linearLayout)
                    component.render(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    viewModel.registerView(stepIndex, userInput.uniqueKey, component.view.binding.root)
                }
                ComponentsEnum.LIST.type -> {
                    // With several questions each list gets its own exposed drop-down; a
                    // single-question step uses one drop-down bound to the whole input list.
                    if (!singleQuestion) {
                        val component = DropDownExposedComponent(binding.linearLayout)
                        component.bind(userInput) { type, key, value ->
                            onUserInput(type, key, value)
                        }
                        viewModel.registerView(
                            stepIndex,
                            userInput.uniqueKey,
                            component.dropDownExposedView.binding.root
                        )
                    } else {
                        val component = SingleDropDownComponent(binding.linearLayout)
                        component.bind(inputs) { type, key, value ->
                            onUserInput(type, key, value)
                        }
                        viewModel.registerView(
                            stepIndex,
                            userInput.uniqueKey,
                            component.view.binding.root
                        )
                        // When the generator produced exactly two inputs, the second key is mapped
                        // to the same root view as the first.
                        if (inputs.size == 2) {
                            viewModel.registerView(
                                stepIndex,
                                inputs[1].uniqueKey,
                                component.view.binding.root
                            )
                        }
                        // The single drop down renders all inputs of the step itself
                        break@loop
                    }
                }
                ComponentsEnum.COUNTRY.type,
                ComponentsEnum.ALLOWED_COUNTRIES.type -> {
                    val component = FilledDropDownComponent(binding.linearLayout)
                    component.render(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    viewModel.registerView(stepIndex, userInput.uniqueKey, component.view.binding.root)
                }
                ComponentsEnum.RADIO.type,
                ComponentsEnum.HORIZONTAL_RADIO.type -> {
                    val component = FilledRadioComponent(binding.linearLayout)
                    component.render(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    viewModel.registerView(stepIndex, userInput.uniqueKey, component.view.binding.root)
                }
                ComponentsEnum.PHONE.type -> {
                    val component = FilledPhoneComponent(binding.linearLayout)
                    // The pending text is handed over as the selected key before render.
                    component.setSelectedKey(viewModel.getPendingText())
                    component.render(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    // The hint is applied after render and uses the input's title.
                    component.view.setHint(userInput.title)
                    // IME_NULL is 0, so the result is simply IME_ACTION_DONE.
                    component.view.binding.phoneNumberEditText.imeOptions =
                        EditorInfo.IME_NULL or EditorInfo.IME_ACTION_DONE
                    viewModel.registerView(stepIndex, userInput.uniqueKey, component.view.binding.root)
                }
                ComponentsEnum.DATE.type -> {
                    val component = FilledDateComponent(binding.linearLayout)
                    // The date component receives the activity before it renders.
                    component.setActivity(requireActivity())
                    component.render(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    viewModel.registerView(stepIndex, userInput.uniqueKey, component.view.binding.root)
                }
                ComponentsEnum.CHECKBOX.type -> {
                    val component = CheckBoxComponent(binding.linearLayout, R.layout.l)
                    component.bind(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    viewModel.registerView(
                        stepIndex,
                        userInput.uniqueKey,
                        component.checkBoxView.root
                    )
                }
                ComponentsEnum.MULTI_CHECKBOX.type,
                ComponentsEnum.MULTISELECT_ALL.type -> {
                    val component = MultiSelectComponent(binding.linearLayout)
                    component.bind(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                    viewModel.registerView(stepIndex, userInput.uniqueKey, component.view.binding.root)
                }
                else -> { // any other type is shown as a text label
                    // Labels are not registered with the view model, so no view is mapped for
                    // their key.
                    val component = TextLabelComponent(binding.linearLayout, R.layout.r)
                    component.bind(userInput) { type, key, value ->
                        onUserInput(type, key, value)
                    }
                }
            }
        }
    }

    /**
     * Looks up a drawable by name in the app's own package. A RuntimeException is logged through
     * FS and replaced by R.drawable.a.
     */
    private fun resolveDrawableId(resourceName: String): Int {
        return try {
            requireContext().resources.getIdentifier(
                resourceName,
                "drawable",
                requireContext().packageName
            )
        } catch (e: RuntimeException) {
            FS.log_e(this::class.java.simpleName, e.message, e)
            R.drawable.a
        }
    }

    /**
     * Builds the key "registration.step.<name>" and returns its translation; for
     * "residence_address" it looks up "registration.step.residence_address". The raw key is
     * returned when localizations are missing or lack it.
     */
    private fun localizeStepName(key: String): String {
        var result = "registration.step.$key"
        viewModel.getLocalizationsLive().value?.get(result)?.let {
            result = it
        }
        return result
    }

    /**
     * ImageView instances have their image set through FS.Resources_setImageResource, other
     * instances through setImageResource.
     */
    private fun AppCompatImageView.setImageResourceSafely(resId: Int) {
        if (this is ImageView) {
            FS.Resources_setImageResource(this, resId)
        } else {
            this.setImageResource(resId)
        }
    }

    private fun setImeOptionsSafely(
        editText: TextView,
        step: Step,
        userInput: UserInput
    ) {
        // Counts EDIT_TEXT questions. With more than one, every field except the last EDIT_TEXT
        // question gets NEXT and the last gets DONE, matching the input's uniqueKey against the
        // question name. For questions first_name and last_name, first_name gets NEXT and
        // last_name gets DONE. With one or none the field gets DONE.
        val stepEditTextsQuestionsCount = step.questions.count {
            it.type == ComponentsEnum.EDIT_TEXT.type
        }
        if (stepEditTextsQuestionsCount > 1) {
            val lastEditTextQuestion = step.questions.lastOrNull {
                it.type == ComponentsEnum.EDIT_TEXT.type
            }
            editText.imeOptions = if (userInput.uniqueKey != lastEditTextQuestion?.name) {
                EditorInfo.IME_ACTION_NEXT
            } else {
                EditorInfo.IME_ACTION_DONE
            }
        } else {
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * Redraws the whole step; no partial update is done.
     */
    private fun renderOnPlacesChange(model: RegistrationModel) {
        renderRegistrationStepsScreenUI(model)
    }

    private fun renderOnListChange(model: RegistrationModel) {
        renderRegistrationStepsScreenUI(model)
    }

    companion object {
        /**
         * Stores the step under the same key that onViewCreated reads back.
         */
        fun newInstance(step: Int) = LinearRegistrationFragment().apply {
            arguments = Bundle(1).apply {
                putInt("registration.step", step)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the returned root is attached by the fragment
        // machinery.
        binding = LinearRegistrationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Combines the view model's editability flag, the activity and a text provider over the given
     * localization map.
     */
    private fun initFormGenerator(localizations: Map<String, String>) {
        formGenerator = DynamicFormGenerator(
            viewModel.isEditable(),
            requireActivity(),
            LocalizedTextProvider(localizations),
        )
    }

    private fun initObservers() {
        // Every observer is tied to viewLifecycleOwner, so callbacks stop when this fragment's
        // view is destroyed.
        viewModel.getLocalizationsLive().observe(viewLifecycleOwner, ::initFormGenerator)
        viewModel.loadRegistrationModel().observe(viewLifecycleOwner) {
            // Only the first step merges prefilled account data into the answers, so it happens
            // once rather than once per step fragment.
            if (stepIndex == 0) {
                viewModel.mergeAnswers(it.accountData.values)
            }
            renderRegistrationStepsScreenUI(it)
        }
        // Every step fragment receives navigation events; only the one matching the current step
        // validates.
        viewModel.getNavigationEvents().observe(viewLifecycleOwner) {
            if (viewModel.getCurrentStep() == stepIndex) {
                viewModel.validateStep(stepIndex)
            }
        }
        viewModel.getReloadTrigger().observe(viewLifecycleOwner) {
            // Re-renders only while this index is still below the visible step count.
            if (stepIndex < viewModel.stepsUtils.visibleStepCount) {
                viewModel.loadRegistrationModel().value?.let {
                    renderRegistrationStepsScreenUI(it)
                }
            }
        }
        viewModel.getValidationResult().observe(viewLifecycleOwner) {
            // All fragments observe the same result, so the current-step check stops other steps
            // from posting too; empty answers are never sent. The answers map is serialized with
            // JSONObject into one JSON string.
            if (it && viewModel.getAnswers().isNotEmpty()
                && viewModel.getCurrentStep() == stepIndex
            ) {
                val postAnswers = JSONObject(viewModel.getAnswers()).toString()
                viewModel.postAnswers(postAnswers)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the index keeps its default of 0.
        arguments?.run {
            stepIndex = getInt("registration.step")
        }

        // Scoped to the activity, so all step fragments of that activity get the same instance.
        viewModel =
            ViewModelProviders.of(requireActivity()).get(DynamicRegistrationViewModel::class.java)

        // Observers are installed last because their callbacks read both stepIndex and viewModel.
        initObservers()
    }
}
