/*
 * Shows the VIP tier screen. A horizontal, snapping carousel of tier cards sits on top, with
 * benefit sections below whose images, tints, texts and click actions are restyled for the tier
 * currently centered. Data arrives through the view model's LiveData. onVipLevelLoaded keeps the
 * response, sets both the customer's own tier and the viewed tier on the adapter, and submits the
 * tier configs. After the next layout it scrolls to the customer's tier and refreshes the views
 * 300 ms later. When a carousel scroll comes to rest it changes the viewed tier and calls
 * updateVipViews again, and page scrolling fades the header image and recolors the top bar. Info
 * popups and the category and accounts actions are intercepted in handle before the base
 * navigation sees them.
 */
package ua.ralnorex.cosmos.ui.account

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMarketClubBinding

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccounts
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.account.adapter.MarketClubHeadAdapter
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.dialog.SpreadRebateDialogFragment
import ua.ralnorex.cosmos.utils.toRoundedBitmap
import ua.ralnorex.cosmos.utils.events.enums.VipLevel
import ua.gartevan.cosmos.request.subscription.account.VipLevelResponse
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.getColor
import ua.gartevan.cosmos.utils.getDrawable
import ua.gartevan.cosmos.utils.shouldShowBackButton
import ua.gartevan.cosmos.utils.tintDrawable

/**
 * Open so subclasses can override initViews and initObservers. onBindingCreated runs initViews
 * before initObservers, so headAdapter is assigned before any observer callback uses it.
 */
open class MarketClubFragment : NavigationFragment<FragmentMarketClubBinding>() {

  protected val marketClubViewModel: MarketClubViewModel by viewModel()
  /**
   * Lazy because requireContext needs an attached fragment, so the manager is built on the first
   * popup, not at construction.
   */
  private val infoPopupManager: InfoPopupManager by lazy { InfoPopupManager(requireContext(), lifecycle) }
  override val layoutId: Int
    get() = R.layout.C5

  /**
   * The adapter carries two levels. vipLevel is the customer's own tier, fixed per response, and
   * currentLevel is the tier being viewed, which follows the carousel.
   */
  private lateinit var headAdapter: MarketClubHeadAdapter
  /**
   * Stays null until the first response arrives; updateVipViews does nothing while it is null.
   */
  private var vipResponse: VipLevelResponse? = null

  override fun onBindingCreated(binding: FragmentMarketClubBinding, savedInstanceState: Bundle?) {
    initViews()
    initObservers()
  }


  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupEdge(view)
  }

  open fun initObservers() {
    marketClubViewModel.loadingData().observe(viewLifecycleOwner) { onLoadingChanged(it) }
    marketClubViewModel.vipLevelData().observe(viewLifecycleOwner) { onVipLevelLoaded(it) }
  }

  open fun initViews() {
    headAdapter = MarketClubHeadAdapter()
    binding.imageView4.setOnClickListener { onBackClicked(it) }
    binding.textView6.text = localizationManager.getText(R.string.U)
    binding.imageView3.setOnClickListener { onChatClicked(it) }
    binding.imageView5.setOnClickListener { toggleInfoPanel(it) }
    binding.view.setOnClickListener { hideAllPanels(it) }
    binding.textView18.setOnClickListener { hideInfoPanel(it) }
    headAdapter.setOnItemClickListener { adapter, _, position -> onItemClicked(adapter, position) }
    val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    binding.recyclerView.apply {
      this.adapter = headAdapter
      this.layoutManager = layoutManager
      PagerSnapHelper().attachToRecyclerView(this)
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // After a snap settles, the first fully visible card is taken as the viewed tier. If
            // it is -1 (no card fully visible), the level is left unchanged but the scales are
            // still refreshed.
            val centerPos = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (centerPos > -1) {
              // A position with no item, or no matching tier, falls back to BASIC.
              headAdapter.currentLevel = headAdapter.getItem(centerPos)?.toVipLevel() ?: VipLevel.BASIC
              updateVipViews()
            }
            updateItemScales()
          }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // Runs on every scroll step, so the card heights shrink and grow continuously while
          // dragging, not only when the scroll stops.
          updateItemScales()
        }

      })
    }

    binding.scrollView.setOnScrollChangeListener(
        View.OnScrollChangeListener { _, _, y, _, _ ->
          val progress = (y.coerceAtMost(200) / 200f).coerceIn(0f, 1f)
          binding.imageView.alpha = 1f - progress
          // Past half of the fade (y over 100) the top bar takes the viewed tier's color; above
          // that it uses the neutral color.
          if (progress > 0.5f) {
            binding.relativeLayout4.setBackground(
                app.getColor(when (headAdapter.currentLevel) {
                  VipLevel.GOLD -> R.color.U0
                  VipLevel.PLATINUM -> R.color.V0
                  VipLevel.DIAMOND -> R.color.T0
                  else -> R.color.W0
                }
                ).toDrawable()
            )
          } else {
            binding.relativeLayout4.setBackground(app.getColor(R.color.a2).toDrawable())
          }
        }
    )
  }

  private fun setupEdge(view: View) {
    view.applyWindowInsetsPaddingDefaults(false, shouldShowBackButton())
  }

  private fun onBackClicked(view: View) {
    navigateBack()
  }

  private fun onChatClicked(view: View) {
    openChat()
  }

  /**
   * The separator view is shown and hidden together with the panel, and tapping it closes both.
   */
  private fun toggleInfoPanel(view: View) {
    val isVisible = binding.linearLayout.visibility == View.VISIBLE
    binding.linearLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
    binding.view.visibility = if (isVisible) View.GONE else View.VISIBLE
  }

  private fun hideAllPanels(view: View) {
    // Called from the separator tap; closes the panel and the separator together.
    binding.linearLayout.visibility = View.GONE
    binding.view.visibility = View.GONE
  }

  private fun hideInfoPanel(view: View) {
    binding.linearLayout.visibility = View.GONE
    binding.view.visibility = View.GONE
  }

  private fun onLoadingChanged(isLoading: Boolean) {
    binding.setLoading(isLoading)
  }

  private fun onVipLevelLoaded(response: VipLevelResponse) {
    vipResponse = response
    // Both fields start at the customer's tier, so the first render shows their own card; only
    // currentLevel changes later, as the carousel moves.
    headAdapter.vipLevel = VipLevel.fromValue(response.customer.currentVipLevel)
    headAdapter.currentLevel = VipLevel.fromValue(response.customer.currentVipLevel)
    headAdapter.submitList(response.config.vipConfigs)
    // This waits for the list's next layout, so the scroll runs once the new items are laid out
    // (the content is hidden while loading), not inside this callback.
    binding.recyclerView.doOnLayout { scrollToCurrentVipLevel() }
    // The listeners are rebound with each response so that they build their URLs from the latest
    // config.
    binding.textView19.setOnClickListener { openHelper(response, it) }
    binding.textView.setOnClickListener { openRules(response, it) }
  }

  private fun scrollToCurrentVipLevel() {
    // The layout callback can fire after the view is gone, so it bails out when there is no
    // binding.
    if (bindingOrNull == null) return
    when (headAdapter.currentLevel) {
      // BASIC goes straight to the first card. Other tiers scroll to the first config whose tier
      // matches, and nothing scrolls if none matches.
      VipLevel.BASIC -> binding.recyclerView.smoothScrollToPosition(0)
      else -> {
        for ((index, config) in headAdapter.items.withIndex()) {
          if (headAdapter.currentLevel == config.toVipLevel()) {
            binding.recyclerView.smoothScrollToPosition(index)
            break
          }
        }
      }
    }
    // The 300 ms delay gives the smooth scroll time to move before the views are restyled; the
    // idle scroll listener may also refresh them.
    binding.recyclerView.postDelayed({ refreshVipViewsAfterScroll() }, 300)
  }

  private fun refreshVipViewsAfterScroll() {
    if (bindingOrNull == null) return
    updateVipViews()
    updateItemScales()
    // Rebinds every card after the level fields changed, since submitList alone does not know the
    // levels moved.
    headAdapter.notifyDataSetChanged()
  }

  private fun openHelper(response: VipLevelResponse, view: View) {
    // Closes the info panel so it is not still open when the user returns from the help page.
    binding.linearLayout.visibility = View.GONE

    // Help and rules open the same destination and differ only in URL, title and chatDirection.
    findNavController()
      .navigate(
        R.id.b5,
        bundleOf(
          "url" to buildHelpUrl(response.config.helperUrl),
          "titleId" to R.string.bK,
          "toolbarVisible" to true,
          "chatDirection" to "BOTTOM"
        )
      )
  }

  private fun openRules(response: VipLevelResponse, view: View) {
    binding.linearLayout.visibility = View.GONE

    findNavController()
      .navigate(
        R.id.b5,
        bundleOf(
          "url" to buildHelpUrl(response.config.ruleUrl),
          "titleId" to R.string.sK,
          "toolbarVisible" to true,
          "chatDirection" to "LEFT"
        )
      )
  }

  /**
   * Appends the language and theme as query parameters, adding "?" or "&" only when needed. "help"
   * becomes "help?lang=L&theme=T", "help?a=1" becomes "help?a=1&lang=L&theme=T", and "help?a=1&"
   * gets no extra separator. The values are appended as they are, without encoding.
   */
  fun buildHelpUrl(url: String): String {
    var result = url

    if (!result.contains("?")) {
      result += "?"
    }

    if (!result.endsWith("&") && !result.endsWith("?")) {
      result += "&"
    }

    result += "lang=${localizationManager.getCurrentConfigLanguage()}"
    result += "&theme=${uiConfigManager.getCurrentTheme()}"

    return result
  }

  private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, position: Int) {

  }

  private fun applyBackgroundToLayouts(backgroundResId: Int, vararg layouts: RelativeLayout) {
    // The drawable is turned into a bitmap and passed through toRoundedBitmap with 24 dp. If the
    // drawable cannot be loaded, the layouts keep their old backgrounds.
    val topPadding = SizeUtils.dp2px(24f)
    val bitmap = getDrawable(requireContext(), backgroundResId)
      ?.toBitmap()
      ?.toRoundedBitmap(topPadding)
      ?: return

    // Each layout gets its own BitmapDrawable, but all of them wrap the same bitmap.
    layouts.forEach { layout ->
      layout.background = bitmap.toDrawable(resources)
    }
  }

  private fun isRtlLayout(): Boolean {
    // Direction comes from the default locale, not from the view's resolved layout direction.
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
  }

  /**
   * Restyles every tier-dependent view for currentLevel. Each when maps GOLD, PLATINUM and
   * DIAMOND, and any other tier, including BASIC and SILVER, uses the else resource. The
   * customer's own tier (vipLevel) only decides which rows are shown or enabled.
   */
  fun updateVipViews() {
    val response = vipResponse ?: return
    val currentVipLevel = headAdapter.vipLevel
    val level = headAdapter.currentLevel
    FS.Resources_setImageResource(
        binding.imageView, when (level) {
      VipLevel.GOLD -> R.drawable.c9
      VipLevel.PLATINUM -> R.drawable.t9
      VipLevel.DIAMOND -> R.drawable.O8
      else -> R.drawable.H9
    }
    )

    FS.Resources_setImageResource(
        binding.imageView8, when (level) {
      VipLevel.GOLD -> R.drawable.l9
      VipLevel.PLATINUM -> R.drawable.C9
      VipLevel.DIAMOND -> R.drawable.X8
      else -> R.drawable.Q9
    }
    )

    FS.Resources_setImageResource(
        binding.imageView9, when (level) {
      VipLevel.GOLD -> R.drawable.k9
      VipLevel.PLATINUM -> R.drawable.B9
      VipLevel.DIAMOND -> R.drawable.W8
      else -> R.drawable.P9
    }
    )

    FS.Resources_setImageResource(
        binding.imageView2, when (level) {
      VipLevel.GOLD -> R.drawable.h9
      VipLevel.PLATINUM -> R.drawable.y9
      VipLevel.DIAMOND -> R.drawable.T8
      else -> R.drawable.M9
    }
    )

    FS.Resources_setImageResource(
        binding.imageView6, when (level) {
      VipLevel.GOLD -> R.drawable.i9
      VipLevel.PLATINUM -> R.drawable.z9
      VipLevel.DIAMOND -> R.drawable.U8
      else -> R.drawable.N9
    }
    )

    // Skipped when the fragment has no context, in which case these rows keep whatever icon and
    // visibility they had.
    context?.let { getDrawable(it, R.drawable.o9) }?.let {
      val drawableCheckAndTenStyle = tintDrawable(it, app.getColor(when (level) {
        VipLevel.GOLD -> R.color.c1
        VipLevel.PLATINUM -> R.color.d1
        VipLevel.DIAMOND -> R.color.b1
        else -> R.color.e1
      }))
      listOf(
        binding.textView8,
        binding.textView9,
        binding.textView7,
        binding.textView10
      ).forEach { view ->
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableCheckAndTenStyle, null, null, null)
        // A row is shown if the customer is BASIC or the viewed tier has a higher index than
        // theirs. For example, a GOLD customer sees the rows on PLATINUM but not on SILVER or
        // GOLD.
        view.visibility = if (currentVipLevel == VipLevel.BASIC || level.index > currentVipLevel.index) View.VISIBLE else View.GONE
      }
    }

    binding.textView11.setCompoundDrawablesRelativeWithIntrinsicBounds(
      0,
      when (level) {
        VipLevel.GOLD -> R.drawable.b9
        VipLevel.PLATINUM -> R.drawable.s9
        VipLevel.DIAMOND -> R.drawable.N8
        else -> R.drawable.G9
      },
      0,
      0
    )

    binding.textView12.setCompoundDrawablesRelativeWithIntrinsicBounds(
      0,
      when (level) {
        VipLevel.GOLD -> R.drawable.Z8
        VipLevel.PLATINUM -> R.drawable.q9
        VipLevel.DIAMOND -> R.drawable.L8
        else -> R.drawable.E9
      },
      0,
      0
    )

    binding.textView13.setCompoundDrawablesRelativeWithIntrinsicBounds(
      0,
      when (level) {
        VipLevel.GOLD -> R.drawable.a9
        VipLevel.PLATINUM -> R.drawable.r9
        VipLevel.DIAMOND -> R.drawable.M8
        else -> R.drawable.F9
      },
      0,
      0
    )

    binding.textView14.setCompoundDrawablesRelativeWithIntrinsicBounds(
      0,
      when (level) {
        VipLevel.GOLD -> R.drawable.Y8
        VipLevel.PLATINUM -> R.drawable.p9
        VipLevel.DIAMOND -> R.drawable.K8
        else -> R.drawable.D9
      },
      0,
      0
    )

    binding.relativeLayout3.setBackground(
        app.getColor(when (level) {
          VipLevel.GOLD -> R.color.U0
          VipLevel.PLATINUM -> R.color.V0
          VipLevel.DIAMOND -> R.color.T0
          else -> R.color.W0
        }
        ).toDrawable()
    )


    // Every TextView under relativeLayout3 whose tag equals this string is recolored; views
    // without the tag are untouched.
    setTextColorByTag(
        binding.relativeLayout3, app, "MARKET_CLUB_TEXT_1", when (level) {
      VipLevel.GOLD -> R.color.Y0
      VipLevel.PLATINUM -> R.color.Z0
      VipLevel.DIAMOND -> R.color.X0
      else -> R.color.a1
    }
    )
    setTextColorByTag(
        binding.relativeLayout3, app, "MARKET_CLUB_TEXT_2", when (level) {
      VipLevel.GOLD -> R.color.c1
      VipLevel.PLATINUM -> R.color.d1
      VipLevel.DIAMOND -> R.color.b1
      else -> R.color.e1
    }
    )
    setTextColorByTag(
        binding.relativeLayout3, app, "MARKET_CLUB_TEXT_3", when (level) {
      VipLevel.GOLD -> R.color.g1
      VipLevel.PLATINUM -> R.color.h1
      VipLevel.DIAMOND -> R.color.f1
      else -> R.color.i1
    }
    )

    setBackgroundByTag(
        binding.relativeLayout3, app, "MARKET_CLUB_DIVIDER", when (level) {
      VipLevel.GOLD -> R.drawable.Wd
      VipLevel.PLATINUM -> R.drawable.Yd
      VipLevel.DIAMOND -> R.drawable.Ud
      else -> R.drawable.ae
    }
    )
    setBackgroundByTag(
        binding.relativeLayout3, app, "MARKET_CLUB_DIVIDER", when (level) {
      VipLevel.GOLD -> R.drawable.Wd
      VipLevel.PLATINUM -> R.drawable.Yd
      VipLevel.DIAMOND -> R.drawable.Ud
      else -> R.drawable.ae
    }
    )

    // The button is visible only on the customer's own tier, and never for BASIC. It is enabled
    // only when the response marks the birthday claim and the viewed tier is their own.
    binding.textView15.visibility = if (currentVipLevel == level && level != VipLevel.BASIC) View.VISIBLE else View.GONE
    binding.textView15.isEnabled = response.customer.isBirthDayClaim && currentVipLevel == level

    // The click listener is replaced on every update; its click opens the chat.
    binding.textView15.setOnClickListener {
      openChat()
    }

    binding.textView15.setBackground(
        getDrawable(
            app, when (level) {
          VipLevel.GOLD -> R.drawable.Vd
          VipLevel.PLATINUM -> R.drawable.Xd
          VipLevel.DIAMOND -> R.drawable.Td
          else -> R.drawable.Zd
        }
        )
    )


    binding.textView15.setTextColor(
        app.getColor(when (level) {
          VipLevel.GOLD -> R.color.k1
          VipLevel.PLATINUM -> R.color.l1
          VipLevel.DIAMOND -> R.color.j1
          else -> R.color.m1
        }
        )
    )

    // Both cards get the same tier background bitmap, prepared by applyBackgroundToLayouts.
    applyBackgroundToLayouts(
        when (level) {
          VipLevel.GOLD -> R.drawable.j9
          VipLevel.PLATINUM -> R.drawable.A9
          VipLevel.DIAMOND -> R.drawable.V8
          else -> R.drawable.O9
        }, binding.relativeLayout, binding.relativeLayout2
    )

    val newImage = when (level) {
      VipLevel.GOLD -> R.drawable.g9
      VipLevel.PLATINUM -> R.drawable.x9
      VipLevel.DIAMOND -> R.drawable.S8
      else -> R.drawable.L9
    }

    // Two sections share one background resource; the third uses its own.
    binding.linearLayout2.setBackgroundResource(newImage)
    binding.linearLayout3.setBackgroundResource(newImage)
    binding.linearLayout4.setBackgroundResource(
        when (level) {
          VipLevel.GOLD -> R.drawable.e9
          VipLevel.PLATINUM -> R.drawable.v9
          VipLevel.DIAMOND -> R.drawable.Q8
          else -> R.drawable.J9
        }
    )

    FS.Resources_setImageResource(
        binding.imageView7, when (level) {
      VipLevel.GOLD -> R.drawable.d9
      VipLevel.PLATINUM -> R.drawable.u9
      VipLevel.DIAMOND -> R.drawable.P8
      else -> R.drawable.I9
    }
    )

    // Viewing BASIC shows SILVER's numbers. If no config matches, these four texts keep their
    // previous values.
    response.config.vipConfigs
      .firstOrNull {
        it.toVipLevel() == if (level == VipLevel.BASIC) VipLevel.SILVER else level
      }?.let {
        binding.textView16.text = localizationManager.getText(
          R.string.RJ,
          "${it.currencySign}${it.birthdayCardAmount.stripTrailingZeros().toPlainString()}"
        )
        binding.textView17.text =
          localizationManager.getText(R.string.PJ, it.activeBonusQuantity.stripTrailingZeros().toPlainString())
        binding.textView5.text = formatPercent(it.stopUpLevel)
        binding.textView3.text = formatPercent(it.spreadRebate)
      }

    // True only for tiers whose index is above SILVER's; it gates textView5's icon and popup,
    // while textView17 and textView3 always get the icon.
    val isEnabled = level.index > VipLevel.SILVER.index
    context?.let { getDrawable(it, R.drawable.m9) }?.let {
      val drawable = tintDrawable(it, app.getColor(when (level) {
        VipLevel.GOLD -> R.color.c1
        VipLevel.PLATINUM -> R.color.d1
        VipLevel.DIAMOND -> R.color.b1
        else -> R.color.e1
      }))

      binding.textView5.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, if (isEnabled) drawable else null, null
      )

      binding.textView17.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, drawable, null
      )

      binding.textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, drawable, null
      )
    }

    // Without isEnabled the listener is still set, but the tap does nothing.
    binding.textView5.setOnClickListener {
      if (isEnabled) {
        handle(
          OpenInfoPopup(
            binding.textView5, InfoAlertDto(
              titleText = "",
              descriptionText = localizationManager.getText(
                R.string.wK
              ), positiveButtonRes = R.string.HN
            )
          )
        )
      }
    }

    binding.textView17.setOnClickListener {
      handle(
        OpenInfoPopup(
          binding.textView17, InfoAlertDto(
            titleText = "",
            descriptionText = localizationManager.getText(
              R.string.OJ
            ), positiveButtonRes = R.string.HN
          )
        )
      )
    }

    binding.textView3.setOnClickListener {
      // The dialog receives every tier config, not only the viewed one.
      SpreadRebateDialogFragment.show(this, response.config.vipConfigs)
    }
    context?.let { getDrawable(it, R.drawable.Sa) }?.let {
      val drawable = tintDrawable(it, app.getColor(when (level) {
        VipLevel.GOLD -> R.color.c1
        VipLevel.PLATINUM -> R.color.d1
        VipLevel.DIAMOND -> R.color.b1
        else -> R.color.e1
      }))

      // Shows the arrows and enables the two shortcuts only when viewing one's own tier above
      // BASIC. For other tiers the icons are cleared and the taps are ignored.
      val showHiddenCategory = currentVipLevel == level && currentVipLevel.index > VipLevel.BASIC.index
      binding.appCompatImageView.setImageDrawable(if (showHiddenCategory) drawable else null)
      binding.appCompatImageView2.setImageDrawable(if (showHiddenCategory) drawable else null)
      binding.textView2.setOnClickListener {
        if (showHiddenCategory) {
          handle(OpenCategory())
        }
      }
      binding.textView4.setOnClickListener {
        if (showHiddenCategory) {
          handle(OpenMyAccounts())
        }
      }
      // Mirrors the arrow icons in right-to-left locales so they point along the reading
      // direction.
      binding.appCompatImageView.rotationY = if (isRtlLayout()) 180f else 0f
      binding.appCompatImageView2.rotationY = if (isRtlLayout()) 180f else 0f
    }

    // Runs last, so the height sync measures the cards after all the backgrounds and texts above
    // have been set.
    scheduleHeightSync()
  }

  private fun scheduleHeightSync() {
    // Captures the binding now, so the posted work uses this instance rather than reading the
    // fragment property later.
    val binding = binding
    binding.relativeLayout.post { binding.equalizeHeights() }
  }

  /**
   * Posts twice (once on relativeLayout, then once on relativeLayout2) so measuring happens after
   * a layout pass for the new content. Both cards then get the larger height; for example, 300 and
   * 340 px make both 340.
   */
  private fun FragmentMarketClubBinding.equalizeHeights() {
    relativeLayout2.post {
      val maxHeight = max(
          relativeLayout.measuredHeight, relativeLayout2.measuredHeight
      )
      relativeLayout2.layoutParams = relativeLayout2.layoutParams.apply { height = maxHeight }
      relativeLayout.layoutParams = relativeLayout.layoutParams.apply { height = maxHeight }
    }
  }

  /**
   * OpenInfoPopup replaces any open popup and returns FINISH without reaching the base handler.
   * OpenCategory and OpenMyAccounts first call exitAccount and then fall through to super.handle,
   * as every other action does.
   */
  override fun handle(action: NavAction): NavResult {
    when (action) {
      is OpenInfoPopup -> {
        infoPopupManager.dismiss()
        infoPopupManager.show(action.view, action.dto.titleText, action.dto.descriptionText)
        return NavResult.FINISH
      }

      is OpenCategory -> exitAccount()
      is OpenMyAccounts -> exitAccount()
      else -> {}
    }

    return super.handle(action)
  }

  /**
   * Loads the drawable once and assigns that single instance to all matched views.
   */
  fun setBackgroundByTag(root: View, context: Context, tag: String, @DrawableRes backgroundRes: Int) {
    val views = mutableListOf<View>()

    collectViewsByTag(root, tag, views)

    val backgroundDrawable = getDrawable(context, backgroundRes)

    views.forEach { view ->
      view.background = backgroundDrawable
    }
  }

  fun setTextColorByTag(root: View, context: Context, tag: String, @ColorRes colorRes: Int) {
    val views = mutableListOf<View>()

    collectViewsByTag(root, tag, views)

    // Non-TextViews that carry the tag are collected but skipped when setting the color.
    val colorInt = context.getColor(colorRes)

    views.forEach { view ->
      if (view is TextView) {
        view.setTextColor(colorInt)
      }
    }
  }

  /**
   * Depth-first, pre-order walk that includes the root. A match needs a tag equal to the given
   * string, so views with no tag or a non-string tag never match.
   */
  fun collectViewsByTag(view: View, tag: String, views: MutableList<View>) {
    if (tag == view.tag) {
      views.add(view)
    }

    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        collectViewsByTag(view.getChildAt(i), tag, views)
      }
    }
  }

  private fun updateItemScales() {
    val centerX = binding.recyclerView.width / 2f
    // Width is 0 before the first layout; returning here also avoids dividing by zero.
    if (centerX == 0f) return

    for (i in 0 until binding.recyclerView.childCount) {
      val child = binding.recyclerView.getChildAt(i)
      val childCenterX = (child.left + child.right) / 2f
      val distance = abs(childCenterX - centerX)

      val scaleRange = 0.08f
      // Shrinks by up to 8% with distance from the center. With a width of 1000, centerX is 500; a
      // child centered at 750 gives 0.5 × 0.08 and a scale of 0.96, and any child 500 px or more
      // away bottoms out at 0.92. Only the height is scaled.
      val scale = 1f - (distance / centerX).coerceAtMost(1f) * scaleRange

      child.scaleY = scale
    }
  }
}

/**
 * Turns a fraction into a percent string with at most two decimals, rounding half up. 0.125 gives
 * "12.5%", 0.1 gives "10%" (toPlainString avoids the 1E+1 form), and 0.12345 gives "12.35%".
 */
fun formatPercent(value: BigDecimal): String {
  val percent = value.multiply(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
  return percent.toPlainString() + "%"
}
