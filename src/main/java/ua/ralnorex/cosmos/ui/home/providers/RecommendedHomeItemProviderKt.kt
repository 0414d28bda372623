/*
 * Builds the home screen's recommended section. An outer delegate shows a RecommendedHomeItem as a
 * horizontal RecyclerView, and each bind gives that list a new async-diffing adapter with two
 * delegates: one for instrument cards and one for a trailing view-more card. Instrument cards fill
 * their text, colour, chart image and tag badges from LiveData observed on the given lifecycle
 * owner. They also flash a fading background whenever the price moves up or down. Each view holder
 * keeps state across binds: the card's running flash animator, and whether the row's offset-saving
 * scroll listener is attached.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.HomeItem
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeRecommendedItemBinding
import com.ralmetro.android.databinding.HomeRecommendedSingleItemBinding
import com.ralmetro.android.databinding.HomeRecommendedViewMoreItemBinding
import kotlin.jvm.internal.Ref
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.OpenHomeCrypto
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.home.items.RecommendedHomeItem
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

private fun createInstrumentsAdapter(
    lifecycleOwner: LifecycleOwner,
    app: CosmosApplication,
    navAssistant: NavAssistant
): AsyncListDifferDelegationAdapter<RecommendedCarouselItem> {
    return AsyncListDifferDelegationAdapter(
        object : DiffUtil.ItemCallback<RecommendedCarouselItem>() {
            // Instruments with equal itemId count as the same entry and any two ViewMore entries
            // always match, so the trailing card is kept rather than recreated; an instrument
            // never matches a ViewMore.
            override fun areItemsTheSame(oldItem: RecommendedCarouselItem, newItem: RecommendedCarouselItem): Boolean {
                if (oldItem is RecommendedCarouselItem.RecommendInstrument && newItem is RecommendedCarouselItem.RecommendInstrument) {
                    return oldItem.item.itemId == newItem.item.itemId
                }
                if (oldItem is RecommendedCarouselItem.ViewMore && newItem is RecommendedCarouselItem.ViewMore) {
                    return true
                }
                return false
            }

            override fun areContentsTheSame(oldItem: RecommendedCarouselItem, newItem: RecommendedCarouselItem): Boolean {
                // Contents compare with ==, so a changed instrument model is rebound in place.
                return oldItem == newItem
            }
        },
        createInstrumentItemDelegate(lifecycleOwner, app),
        createViewMoreDelegate(app, navAssistant)
    )
}

private fun createInstrumentItemDelegate(
    lifecycleOwner: LifecycleOwner,
    app: CosmosApplication
): AdapterDelegate<List<RecommendedCarouselItem>> {
    // The arguments are, in order, the binding inflater, the check that claims RecommendInstrument
    // entries, the LayoutInflater provider and the holder setup, which runs once per created view
    // holder.
    return adapterDelegateViewBinding<RecommendedCarouselItem.RecommendInstrument, RecommendedCarouselItem, HomeRecommendedSingleItemBinding>(
        ::inflateInstrumentBinding,
        { item, _, _ -> item is RecommendedCarouselItem.RecommendInstrument },
        { parent -> LayoutInflater.from(parent.context) },
        {
            setupInstrumentHolder(
                lifecycleOwner
            )
        }
    )
}

private fun inflateInstrumentBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
): HomeRecommendedSingleItemBinding {
    return HomeRecommendedSingleItemBinding.inflate(inflater, parent, false)
}

private fun AdapterDelegateViewBindingViewHolder<RecommendedCarouselItem.RecommendInstrument, HomeRecommendedSingleItemBinding>.setupInstrumentHolder(
    lifecycleOwner: LifecycleOwner
) {
    // Holds the animator currently flashing this card so a rebind or a newer price move can cancel
    // it; it lives as long as the view holder, not the bound item.
    val animatorRef = Ref.ObjectRef<ValueAnimator?>()

    bind {
        val instrument = item.item
        // Stopping any flash left from the item this card showed before, and clearing the
        // background, keeps a recycled card from showing another instrument's highlight.
        animatorRef.element?.cancel()
        animatorRef.element = null

        binding.textView3.background = null

        instrument.title.observe(lifecycleOwner) { text ->
            binding.textView5.text = text
        }

        instrument.price.observe(lifecycleOwner) { text ->
            binding.textView4.text = text
        }

        // diffText carries a deferred value that is resolved to text only when it is displayed.
        instrument.diffText.observe(lifecycleOwner) { lazy ->
            binding.textView3.text = lazy.resolve()
        }

        instrument.diff.observe(lifecycleOwner) { change ->
            binding.textView3.setPriceChangeColor(change)

            // UP and DOWN each pick a flash drawable; any other direction clears the background
            // with no animation.
            val drawableRes = when (change) {
                PriceChangeDirection.UP -> R.drawable.bg_price_up_flash
                PriceChangeDirection.DOWN -> R.drawable.bg_price_down_flash
                else -> null
            }

            if (drawableRes != null) {
                // Cancelling first matters: the old animator's cancel callback sets the background
                // to null, so doing it after installing the new drawable would wipe the new one
                // out.
                animatorRef.element?.cancel()

                // Fade in the up/down highlight behind the price change; it is cleared when the animation stops
                val wrapped = AppCompatResources.getDrawable(binding.textView3.context, drawableRes)?.mutate()
                if (wrapped != null) {
                    wrapped.alpha = 0
                    binding.textView3.background = wrapped

                    // Alpha rises from 0 to 255 over 800 ms, so the highlight reaches full opacity
                    // just as it is removed when the animation ends.
                    val animator = ValueAnimator.ofInt(0, 255).apply {
                        duration = 800
                        addUpdateListener {
                            val alpha = it.animatedValue as Int
                            wrapped.alpha = alpha
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                binding.textView3.background = null
                            }

                            override fun onAnimationCancel(animation: android.animation.Animator) {
                                binding.textView3.background = null
                            }
                        })
                        start()
                    }
                    animatorRef.element = animator
                }
            } else {
                binding.textView3.background = null
            }
        }

        instrument.chartImageUrl.observe(lifecycleOwner) { url ->
            Glide.with(binding.imageView2)
                .load(url)
                .into(binding.imageView2)
        }
        // Example: tags ["Trending", "24/7"] show the trending icon and the label "24/7 Trading";
        // tags ["Trending"] show the icon but leave no label.
        val tag = instrument.tags.firstOrNull { tag -> tag == "Trending" }
        val remainedTag =
            instrument.tags.filter { tag -> tag != "Trending" }.firstOrNull().let {
                if (it == "24/7") {
                    "24/7 Trading"
                } else {
                    it
                }
            }

        // A null tag and an empty-string tag both count as no tag, hiding both the container and
        // the label.
        val isTagsEmpty = remainedTag.isNullOrEmpty()

        // The trending icon depends only on whether "Trending" is present, not on the other tag.
        binding.imageView1.visibility = if (tag != null) View.VISIBLE else View.GONE
        binding.container.isVisible = !isTagsEmpty
        binding.textView1.text = remainedTag ?: ""
        binding.textView1.isGone = isTagsEmpty
        binding.textView2.isVisible = false


        // When imageView3 holds an animatable drawable, it is stopped if no tag shows; otherwise
        // stopping before starting restarts it on every bind.
        val drawable = binding.imageView3.drawable
        val animatable = drawable as? android.graphics.drawable.Animatable

        if (isTagsEmpty) {
            animatable?.stop()
        } else {
            animatable?.stop()
            animatable?.start()
        }
        binding.root.setOnClickListener {
            // The listener is replaced on each bind, so a click always runs the onClick of the
            // instrument bound at that time.
            instrument.onClick.invoke()
        }
    }
}

private fun createViewMoreDelegate(
    app: CosmosApplication,
    navAssistant: NavAssistant
): AdapterDelegate<List<RecommendedCarouselItem>> {
    return adapterDelegateViewBinding<RecommendedCarouselItem.ViewMore, RecommendedCarouselItem, HomeRecommendedViewMoreItemBinding>(
        ::inflateViewMoreBinding,
        { item, _, _ -> item is RecommendedCarouselItem.ViewMore },
        { parent -> LayoutInflater.from(parent.context) },
        { setupViewMoreHolder(app, navAssistant, this) }
    )
}

private fun inflateViewMoreBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
): HomeRecommendedViewMoreItemBinding {
    return HomeRecommendedViewMoreItemBinding.inflate(inflater, parent, false)
}

private fun setupViewMoreHolder(
    app: CosmosApplication,
    navAssistant: NavAssistant,
    holder: AdapterDelegateViewBindingViewHolder<RecommendedCarouselItem.ViewMore, HomeRecommendedViewMoreItemBinding>
) {
    holder.bind {
        // The label is fetched from the application's localization manager on every bind instead
        // of coming from the layout.
        holder.binding.textView.text = app.localizationManager.getText(R.string.home_recommended_view_more)

        holder.binding.root.setOnClickListener {
            // Each tap issues a fresh OpenHomeCrypto navigation action.
            navAssistant.navigate(OpenHomeCrypto())
        }
    }
}

/**
 * This is the public entry point; it claims RecommendedHomeItem entries from the home list and
 * wires each one to its own inner carousel.
 */
fun createRecommendedDelegate(
    lifecycleOwner: LifecycleOwner,
    app: CosmosApplication,
    navAssistant: NavAssistant
): AdapterDelegate<List<HomeItem>> {
    return adapterDelegateViewBinding<RecommendedHomeItem, HomeItem, HomeRecommendedItemBinding>(
        ::inflateRecommendedBinding,
        { item, _, _ -> item is RecommendedHomeItem },
        { parent -> LayoutInflater.from(parent.context) },
        {
            setupRecommendedHolder(
                lifecycleOwner,
                app,
                navAssistant
            )
        }
    )
}

private fun inflateRecommendedBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
): HomeRecommendedItemBinding {
    return HomeRecommendedItemBinding.inflate(inflater, parent, false)
}

private fun AdapterDelegateViewBindingViewHolder<RecommendedHomeItem, HomeRecommendedItemBinding>.setupRecommendedHolder(
    lifecycleOwner: LifecycleOwner,
    app: CosmosApplication,
    navAssistant: NavAssistant
) {
    // The value stays false until this holder's RecyclerView has its scroll listener, and it is
    // true for every later bind of the same holder.
    val isFirstBind = Ref.BooleanRef()

    bind {
        binding.lifecycleOwner = lifecycleOwner

        // Each bind builds a new inner adapter, so the row starts unscrolled and the previous
        // adapter's list is dropped.
        val adapter = createInstrumentsAdapter(lifecycleOwner, app, navAssistant)

        binding.recyclerView.adapter = adapter

        // Example: three models become four entries, namely three instrument cards followed by the
        // view-more card, which is always last.
        item.items.observe(lifecycleOwner) { items ->
            adapter.setItems(
                items.map { model ->
                    RecommendedCarouselItem.RecommendInstrument(model)
                } + RecommendedCarouselItem.ViewMore
            )
        }
        // The scroll listener is attached once and saves the offset; later binds restore it
        if (!isFirstBind.element) {
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Here item reads the holder's current item at the moment scrolling stops,
                        // so the offset is saved on whichever RecommendedHomeItem is bound then.
                        val scrollX = recyclerView.computeHorizontalScrollOffset()
                        item.offset = scrollX
                    }
                }
            })
            isFirstBind.element = true
        } else {
            // scrollBy is relative, so it moves the newly attached list from its start by the
            // saved pixel offset.
            binding.recyclerView.scrollBy(item.offset, 0)
        }
    }
}
