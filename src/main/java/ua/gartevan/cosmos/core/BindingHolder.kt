package ua.gartevan.cosmos.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder's itemView is always the binding's root view.
 */
class BindingHolder<B: ViewDataBinding>(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): ViewDataBinding {
        return binding
    }
}
