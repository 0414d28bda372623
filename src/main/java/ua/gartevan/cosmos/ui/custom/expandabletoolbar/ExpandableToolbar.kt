package ua.gartevan.cosmos.ui.custom.expandabletoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.databinding.ExpandableToolbarBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter.AccountInfoAdapter

/**
 * The old design's account toolbar: a header with the account equity that expands into the list
 * of account values (ExpandableToolbarViewModel) and collapses again on a tap on the header or the
 * overlay.
 */
class ExpandableToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A screen holding the toolbar, for child screens that read its state.
     */
    interface ExpandableToolbarViewProvider {
        val toolbar: ExpandableToolbar
    }

    private val binding = ExpandableToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: ExpandableToolbarViewModel? = null

    private val adapter = AccountInfoAdapter(context) { labelId -> viewModel?.trackPromptEvent(labelId) }

    var isExpanded: Boolean = false
        private set

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.headerLayout.setOnClickListener { setExpanded(!isExpanded) }
        binding.overlayView.setOnClickListener { setExpanded(false) }
        applyExpanded()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewModel != null || isInEditMode) return
        // The view model lives as long as the screen holding the toolbar.
        val fragment = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull() ?: return
        val model = fragment.getViewModel<ExpandableToolbarViewModel>()
        viewModel = model
        binding.setViewModel(model)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        adapter.setLifecycleOwner(fragment.viewLifecycleOwner)
        model.accountsLiveData.observe(fragment.viewLifecycleOwner) { adapter.submitList(it) }
    }

    /**
     * Shows a fixed balance text in the header, for screens without an account.
     */
    fun setBalance(balance: String) {
        binding.titleText.text = balance
    }

    fun setExpanded(expanded: Boolean) {
        if (isExpanded == expanded) return
        isExpanded = expanded
        applyExpanded()
    }

    private fun applyExpanded() {
        val visibility = if (isExpanded) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = visibility
        binding.recyclerView.visibility = visibility
        binding.overlayView.visibility = visibility
        binding.arrowImage.rotation = if (isExpanded) 180f else 0f
    }
}
