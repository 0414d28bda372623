/*
 * Binds the quick onboarding quiz list, choosing one of five row layouts per item from the item's
 * own itemType: a header, a tappable answer, two tappable-answer variants and a free-text answer.
 * Each bind handler casts the item to Header, ItemClick or ItemOther and returns early on a
 * mismatch, so a wrong type leaves the recycled row showing its old content. Question and answer
 * text are looked up by enum name through the injected LocalizationManager. The free-text row
 * writes typed text back into its model item, so the value comes back on every rebind.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemQuizQuickClickAnswerBinding
import com.ralmetro.android.databinding.ItemQuizQuickClickAnswerTk2YearsBinding
import com.ralmetro.android.databinding.ItemQuizQuickClickAnswerTkNoneFeb2022Binding
import com.ralmetro.android.databinding.ItemQuizQuickHeadBinding
import com.ralmetro.android.databinding.ItemQuizQuickOtherAnswerBinding
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuizQuickModel
import ua.ralnorex.cosmos.ui.onboarding.getAnswerText
import ua.ralnorex.cosmos.ui.onboarding.getQuestionIconRes
import ua.ralnorex.cosmos.ui.onboarding.getQuestionText

@SuppressLint("ALL")
internal class OnboardingQuizQuickItemAdapter : BaseMultiItemAdapter<OnboardingQuizQuickModel>() {

	companion object

	class ItemQuizQuickHeadBindingVH(
		val binding: ItemQuizQuickHeadBinding
	) : RecyclerView.ViewHolder(binding.root)

	class ItemQuizQuickClickAnswerBindingVH(
		val binding: ItemQuizQuickClickAnswerBinding
	) : RecyclerView.ViewHolder(binding.root)

	class ItemQuizQuickOtherAnswerBindingVH(
		val binding: ItemQuizQuickOtherAnswerBinding
	) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * Holds the watcher attached on the last bind so the next bind can detach it; otherwise a
		 * recycled holder would keep writing input into the item it showed before.
		 */
		var textWatcher: TextWatcher? = null
	}

	class ItemQuizQuickClickAnswerTk2YearsBindingVH(
		val binding: ItemQuizQuickClickAnswerTk2YearsBinding
	) : RecyclerView.ViewHolder(binding.root)

	class ItemQuizQuickClickAnswerTkNoneFeb2022BindingVH(
		val binding: ItemQuizQuickClickAnswerTkNoneFeb2022Binding
	) : RecyclerView.ViewHolder(binding.root)

	/**
	 * Resolved from Koin lazily, on first use, which is the first bind that needs localized text.
	 */
	private val localizationManager: LocalizationManager by KoinJavaComponent.inject<LocalizationManager>(LocalizationManager::class.java)

	init {
		addItemType(0, object : OnMultiItemAdapterListener<OnboardingQuizQuickModel, ItemQuizQuickHeadBindingVH> {

			// The header always spans the whole row
			override fun isFullSpanItem(itemType: Int) = true

			override fun onBind(holder: ItemQuizQuickHeadBindingVH, position: Int, baseItem: OnboardingQuizQuickModel?) {
				val item = baseItem as? OnboardingQuizQuickModel.Header ?: return
				// The icon and the title are both keyed by the question enum's name, not by the
				// enum itself.
				val iconRes = getQuestionIconRes(item.question.name)
				val text = localizationManager.getQuestionText(item.question.name)
				holder.binding.run {
					iconView.setImageResource(iconRes)
					// showImage is assigned straight to visibility, so it holds a View visibility
					// constant rather than a boolean.
					iconView.visibility = item.showImage
					titleText.text = text
				}
			}

			override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemQuizQuickHeadBindingVH {
				return ItemQuizQuickHeadBindingVH(
					ItemQuizQuickHeadBinding.inflate(LayoutInflater.from(context), parent, false)
				)
			}
		})

		addItemType(1, object : OnMultiItemAdapterListener<OnboardingQuizQuickModel, ItemQuizQuickClickAnswerBindingVH> {

			override fun onBind(
				holder: ItemQuizQuickClickAnswerBindingVH,
				position: Int,
				baseItem: OnboardingQuizQuickModel?,
			) {
				val item = baseItem as? OnboardingQuizQuickModel.ItemClick ?: return
				val text = localizationManager.getAnswerText(item.question.name, item.answer.name)
				// The selected look is hidden while the keyboard is open: select=true with
				// keyboardOpen=true renders as unselected in font, state and icon.
				val select = item.select && !item.keyboardOpen
				holder.binding.run {
					answerText.text = text
					answerText.typeface = ResourcesCompat.getFont(context, if (select) R.font.answer_selected else R.font.answer_unselected)
					answerText.isSelected = select
					answerLayout.isSelected = select
					answerIcon.setSelectionIcon(select = select)
				}
			}

			override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemQuizQuickClickAnswerBindingVH {
				return ItemQuizQuickClickAnswerBindingVH(
					ItemQuizQuickClickAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
				)
			}
		})

		/**
		 * This variant shows selection only through the icon and ignores keyboardOpen.
		 */
		addItemType(2, object : OnMultiItemAdapterListener<OnboardingQuizQuickModel, ItemQuizQuickClickAnswerTk2YearsBindingVH> {

			override fun onBind(
				holder: ItemQuizQuickClickAnswerTk2YearsBindingVH,
				position: Int,
				baseItem: OnboardingQuizQuickModel?,
			) {
				val item = baseItem as? OnboardingQuizQuickModel.ItemClick ?: return
				val text = localizationManager.getAnswerText(item.question.name, item.answer.name)
				holder.binding.run {
					answerText.text = text
					answerIcon.setSelectionIcon(select = item.select)
				}
			}

			override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemQuizQuickClickAnswerTk2YearsBindingVH {
				return ItemQuizQuickClickAnswerTk2YearsBindingVH(
					ItemQuizQuickClickAnswerTk2YearsBinding.inflate(LayoutInflater.from(context), parent, false)
				)
			}
		})

		addItemType(3, object : OnMultiItemAdapterListener<OnboardingQuizQuickModel, ItemQuizQuickClickAnswerTkNoneFeb2022BindingVH> {

			override fun onBind(
				holder: ItemQuizQuickClickAnswerTkNoneFeb2022BindingVH,
				position: Int,
				baseItem: OnboardingQuizQuickModel?,
			) {
				val item = baseItem as? OnboardingQuizQuickModel.ItemClick ?: return
				val text = localizationManager.getAnswerText(item.question.name, item.answer.name)
				holder.binding.run {
					textView.text = SpannableString(text).apply {
						// The span covers the whole string, from 0 to its length, so the entire
						// answer text is underlined.
						setSpan(UnderlineSpan(), 0, length, 0)
					}
				}
			}

			override fun onCreate(
				context: Context,
				parent: ViewGroup,
				viewType: Int,
			): ItemQuizQuickClickAnswerTkNoneFeb2022BindingVH {
				return ItemQuizQuickClickAnswerTkNoneFeb2022BindingVH(
					ItemQuizQuickClickAnswerTkNoneFeb2022Binding.inflate(LayoutInflater.from(context), parent, false)
				)
			}
		})

			addItemType(4, object : OnMultiItemAdapterListener<OnboardingQuizQuickModel, ItemQuizQuickOtherAnswerBindingVH> {

				override fun onBind(
					holder: ItemQuizQuickOtherAnswerBindingVH,
					position: Int,
					baseItem: OnboardingQuizQuickModel?,
				) {
					val item = baseItem as? OnboardingQuizQuickModel.ItemOther ?: return
					holder.binding.run {
						answerInput.hint = localizationManager.getText(R.string.quiz_other_answer_hint)
						// The old watcher must be removed before a new one is added, since the
						// EditText keeps every listener it is given.
						holder.textWatcher?.let { answerInput.removeTextChangedListener(it) }
						holder.textWatcher = answerInput.doAfterTextChanged { input ->
							item.inputAnswer = input.toString()
						}
						iconView.setSelectionIcon(select = item.select)
						// setText runs after the new watcher is attached, so it fires once and
						// writes the same text back into item.inputAnswer.
						answerInput.setText(item.inputAnswer)
						// Same rule as the tappable answer row: the selected background is shown
						// only while the keyboard is closed.
						answerLayout.isSelected = !item.keyboardOpen && item.select

						// The keyboard opens by itself only for a selected row with no text yet.
						// The request is posted so that it runs after this bind returns, not
						// during it.
						if (item.select && answerInput.text.isEmpty()) {
							answerInput.post {
								KeyboardUtils.showSoftInput(answerInput)
							}
						}

						answerInput.setOnFocusChangeListener { view, hasFocus ->
							if (hasFocus && answerInput.text.isNotEmpty()) {
								// Moves the cursor to the end of existing text when the field
								// gains focus.
								answerInput.setSelection(answerInput.text.length)
							}
						}

						// Any editor action hides the keyboard, and returning true consumes the
						// event.
						answerInput.setOnEditorActionListener { view, actionId, event ->
							KeyboardUtils.hideSoftInput(answerInput)
							true
						}
					}
				}

				override fun onCreate(
					context: Context,
					parent: ViewGroup,
					viewType: Int,
				): ItemQuizQuickOtherAnswerBindingVH {
					return ItemQuizQuickOtherAnswerBindingVH(
						ItemQuizQuickOtherAnswerBinding.inflate(LayoutInflater.from(context), parent, false)
					)
				}
			})

		/**
		 * Each item's itemType must be one of the registered keys 0 to 4, and it must match the
		 * model class that handler casts to.
		 */
		onItemViewType { position, list -> list[position].itemType }
	}

	/**
	 * Shared by the tappable answer row, the two-years variant and the free-text row, so all three
	 * swap between the same pair of drawables.
	 */
	private fun ImageView.setSelectionIcon(select: Boolean) {
		setImageResource(if (select) R.drawable.ic_answer_selected else R.drawable.ic_answer_unselected)
	}
}
