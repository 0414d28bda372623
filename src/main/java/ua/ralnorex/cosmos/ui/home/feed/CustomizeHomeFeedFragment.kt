/*
 * Shows a bottom sheet where the user reorders home feed options by dragging, then hands the new
 * order back to the caller. Callers use show, which puts the options in the arguments and
 * registers a result listener on the caller's child fragment manager before showing the sheet
 * there. The view model receives the options on view creation and every drag move. Its change
 * flag, option list and apply events drive the apply button, the adapter and the result. On apply,
 * the list is posted under the request key and the sheet closes itself.
 */
package ua.ralnorex.cosmos.ui.home.feed

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentCustomizeHomeFeedBinding
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class CustomizeHomeFeedFragment : BottomSheetDialogFragment() {

	private lateinit var binding: FragmentCustomizeHomeFeedBinding
	private val viewModel by viewModels<CustomizeHomeFeedViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, com.ralmetro.android.R.style.i)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = FragmentCustomizeHomeFeedBinding.inflate(layoutInflater, container, false)
		// This runs before the view exists, so the view model already holds the options when the
		// observers in onViewCreated attach.
		loadOptions()

		return binding.root
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		setupEdge(view)
		expandSheet(view)
		setHalfScreenHeight()

		// Each drag step passes both adapter positions straight to moveOption, so the view model's
		// list is reordered while the drag is still going.
		val itemTouchHelper = ItemTouchHelper(createItemTouchCallback(viewModel::moveOption))
		val adapter = CustomizeHomeFeedAdapter(itemTouchHelper::startDrag)

		binding.secondaryButton.setOnClickListener(::onCloseClicked)
		binding.primaryButton.setOnClickListener(::onApplyClicked)
		binding.feedList.adapter = adapter
		itemTouchHelper.attachToRecyclerView(binding.feedList)

		// Apply can be pressed only while the view model reports a change from the loaded order.
		watchInViewLifecycle(viewModel.hasChanges) { binding.primaryButton.isEnabled = it }
		watchInViewLifecycle(viewModel.options) { adapter.items = it }
		watchInViewLifecycle(viewModel.applyEvents) { onOptionSelected(it) }
	}

	private fun loadOptions() {
		// Elements that are not CustomFeedOption are dropped, and a missing array becomes an empty
		// list.
		val options = arguments?.getParcelableArray(ITEMS_KEY)?.filterIsInstance<CustomFeedOption>()
		viewModel.loadOptions(options?.toList().orEmpty())
	}

	private fun onCloseClicked(view: View) {
		// Closing sends no result, so the caller's callback does not run.
		dismissAllowingStateLoss()
	}

	private fun onApplyClicked(view: View) {
		viewModel.onApplyClick()
	}

	private fun onOptionSelected(options: List<CustomFeedOption>) {
		// When the sheet was opened through show, this manager is the caller's child fragment
		// manager, which is where the listener waits.
		parentFragmentManager.setFragmentResult(
			APPLIED_OPTIONS_REQUEST_KEY,
			bundleOf(APPLIED_OPTIONS_RESULT_KEY to options),
		)
		dismissAllowingStateLoss()
	}

	private fun expandSheet(view: View) {
		view.viewTreeObserver.run {
			addOnGlobalLayoutListener(
				object : ViewTreeObserver.OnGlobalLayoutListener {

					override fun onGlobalLayout() {
						// The Material container view holds the sheet behavior; skipping the
						// collapsed state means a downward drag hides the sheet instead of
						// shrinking it.
						dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
							BottomSheetBehavior.from(it).apply {
								skipCollapsed = true
								state = BottomSheetBehavior.STATE_EXPANDED
							}
						}

						// The listener only needs to run once, after the first layout. The observer
						// seen before attach may no longer be alive, so the removal goes through
						// the view's current observer.
						view.viewTreeObserver.removeOnGlobalLayoutListener(this)
					}
				},
			)
		}
	}

	private fun setHalfScreenHeight() {
		// The full display height is used, so a 2400 pixel screen gives a 1200 pixel list.
		val halfHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.5).toInt()
		binding.feedList.layoutParams.height = halfHeight
	}

	private fun setupEdge(view: View) {
		view.applyWindowInsetsPadding(false, true, false, 0, null)
	}

	companion object {

		private const val ITEMS_KEY = "ITEMS_KEY"
		private const val APPLIED_OPTIONS_RESULT_KEY = "APPLIED_OPTIONS_RESULT_KEY"
		const val APPLIED_OPTIONS_REQUEST_KEY = "APPLIED_OPTIONS_REQUEST_KEY"

		fun show(
			fragment: Fragment,
			options: List<CustomFeedOption>,
			onApplied: (List<CustomFeedOption>?) -> Unit,
		) {
			CustomizeHomeFeedFragment().apply {
				this.arguments = bundleOf(ITEMS_KEY to options.toTypedArray())
			}.also { dialogFragment ->
				with(fragment) {
					// Binding the listener to the caller's view lifecycle means results are only
					// delivered while that view is started, and the listener is removed when the
					// view is destroyed.
					childFragmentManager.setFragmentResultListener(
						APPLIED_OPTIONS_REQUEST_KEY,
						viewLifecycleOwner,
					) { _, bundle ->
						val selected =
							bundle.getParcelableArrayList<CustomFeedOption>(APPLIED_OPTIONS_RESULT_KEY)
						// The list read back can be null, so the callback accepts a nullable list.
						onApplied(selected)
					}
					dialogFragment.show(childFragmentManager, CustomizeHomeFeedFragment::class.java.simpleName)
				}
			}
		}
	}
}

/**
 * Rows are reordered by dragging up or down; swiping is off. Every move is handed on at once, so
 * the list follows the finger.
 */
private fun createItemTouchCallback(onMove: (from: Int, to: Int) -> Unit) =
	object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
		override fun onMove(
			recyclerView: RecyclerView,
			viewHolder: RecyclerView.ViewHolder,
			target: RecyclerView.ViewHolder,
		): Boolean {
			// Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
			// dragged row from its new position.
			onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
			return true
		}

		// The swipe directions are 0, so this callback never fires.
		override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

		// Dragging starts from the handle through startDrag, not from a long press.
		override fun isLongPressDragEnabled(): Boolean = false
	}
