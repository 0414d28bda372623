/*
 * Shows a full-window referral dialog with an invite text, a code, a QR image built from a URL and
 * a horizontal list of share options. Callers must call setData and setListener before the view is
 * created, because onViewCreated reads the stored fields only once, through bindContent and
 * setupRecyclerView. An item click is passed to the listener, along with the card view when the
 * item carries the save-poster icon. showIfNotShown adds the dialog under a tag in the given
 * fragment's child manager.
 */
package ua.ralnorex.cosmos.ui.referral.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogReferralBinding
import ua.ralnorex.cosmos.ui.payment.common.Utils
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.enableEdgeToEdge

class ReferralDialog : DialogFragment() {
    private var binding: DialogReferralBinding? = null
    private var listener: OnItemInvitedFriendsListener? = null

    private var content: CharSequence = ""
    private var code: CharSequence = ""
    private var url: String = ""

    private val invitedFriends = mutableListOf<InvitedFriendsModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is built, so that the theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.ReferralDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogReferralBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Together with the edge-to-edge window below, this keeps content clear of the system bars
        // while the window draws behind them.
        view.applyWindowInsetsPadding(true, true)
        dialog?.window?.apply {
            enableEdgeToEdge()
            navigationBarColor = ContextCompat.getColor(requireContext(), R.color.navigation_bar)
        }

        bindContent()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val adapter = InvitedFriendsAdapter()

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item?.let {
                // Only the Eb icon passes the card view as the poster view to capture; every other
                // item passes null.
                val targetView = when (it.icon) {
                    R.drawable.Eb -> binding!!.cardView
                    else -> null
                }
                listener?.onInvitedFriendClick(item, targetView)
            }
        }

        binding!!.referralList.apply {
            layoutManager = LinearLayoutManager(this@ReferralDialog.context, LinearLayoutManager.HORIZONTAL, false)
            // This gives a 20dp inset at both ends of the list and no gap between items.
            addItemDecoration(
                HorizontalMarginItemDecoration(
                    20, 0
                )
            )
            this.adapter = adapter
        }

        // The list shown is whatever setData stored before the view was created.
        adapter.submitList(invitedFriends)
    }

    private fun bindContent() {
        binding!!.apply {
            subtitleView.text = content
            titleView.text = code
            // If generateQrCode returns null, the image view keeps its layout default.
            val bitmap = Utils.generateQrCode(url)
            bitmap?.let {
                logoImage.setImageBitmap(it)
            }
            // The icon only closes the dialog; the listener is not called.
            iconImage.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setData(
        content: CharSequence,
        code: CharSequence,
        url: String,
        items: List<InvitedFriendsModel>
    ) {
        this.content = content
        this.code = code
        this.url = url
        // Clearing first means each call replaces the previous items instead of adding to them.
        invitedFriends.clear()
        invitedFriends.addAll(items)
    }

    fun setListener(listener: OnItemInvitedFriendsListener?) {
        this.listener = listener
    }

    fun showIfNotShown(fragment: Fragment, tag: String) {
        val fm = fragment.childFragmentManager
        val existingFragment = fm.findFragmentByTag(tag)
        val isSaved = fm.isStateSaved
        // The dialog is shown only when no added fragment holds the tag, which prevents
        // duplicates. It is also skipped once state is saved, because committing after that point
        // throws IllegalStateException.
        if ((existingFragment == null || !existingFragment.isAdded) && !isSaved) {
            show(fm, tag)
        }
    }

    /**
     * As a fun interface, the listener can be passed as a Kotlin lambda.
     */
    fun interface OnItemInvitedFriendsListener {
        fun onInvitedFriendClick(item: InvitedFriendsModel, posterView: View?)
    }
}
