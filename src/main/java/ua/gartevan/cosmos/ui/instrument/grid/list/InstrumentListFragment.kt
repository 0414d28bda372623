/*
 * Shows the instrument list for one trading type, optionally limited to given symbols and a path.
 * newInstance writes these into the fragment arguments, and createParameters reads them back as
 * Koin parameters when the view model is first used. The adapter has stable ids and is detached
 * from the RecyclerView when the view is destroyed.
 */
package ua.gartevan.cosmos.ui.instrument.grid.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentListBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListFragment
import ua.gartevan.cosmos.ui.instrument.grid.adapter.BaseInstrumentListAdapter

class InstrumentListFragment :
	BaseInstrumentListFragment<FragmentInstrumentListBinding>(),
	BaseInstrumentListAdapter.InstrumentItemClickListener {

	companion object {

		private const val TITTLE_TYPE = "type_payload"
		private const val INSTRUMENT_SYMBOLS = "instrument_symbols_payload"
		private const val INSTRUMENT_PATH = "instrument_path"

		/**
		 * The type is stored as its ordinal() number; an empty symbol list is stored as an empty
		 * array, not null.
		 */
		fun newInstance(
			type: TradingInstrumentsTypeEnum,
			instrumentSymbols: List<String> = emptyList(),
			path: String? = null
		): Fragment = InstrumentListFragment().apply {
			arguments = Bundle().apply {
				putInt(TITTLE_TYPE, type.ordinal())
				putStringArray(INSTRUMENT_SYMBOLS, instrumentSymbols.toTypedArray())
				putString(INSTRUMENT_PATH, path)
			}
		}
	}

	/**
	 * Throws if the fragment was not given arguments. Koin parametersOf is positional, so the
	 * order type, symbols, path must match the order the view model definition reads them in.
	 */
	private fun createParameters(fragment: InstrumentListFragment) =
		(fragment.arguments ?: throw NullPointerException("Arguments cannot be null")).run {
			val typeOrdinal = getInt(TITTLE_TYPE, -1)
			parametersOf(
				TradingInstrumentsTypeEnum.valueOf(typeOrdinal),
				getStringArray(INSTRUMENT_SYMBOLS)?.toList(),
				getString(INSTRUMENT_PATH)
			)
		}

	/**
	 * The view model is created on first access, which is also when the arguments are read.
	 */
	override val viewModel: InstrumentListViewModel by viewModel { createParameters(fragment = this) }

	fun updateInstruments(instrumentSymbols: Collection<String>) {
		viewModel.reloadInstruments(instrumentSymbols)
	}

	/**
	 * Stable ids rely on getItemId returning the instrument id.
	 */
	override val adapter by lazy {
		BaseInstrumentListAdapter().apply {
			setHasStableIds(true)
		}
	}

	override fun getLayoutId() = R.layout.fragment_instrument_list

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onDestroyView() {
		// The lazy adapter lives as long as the fragment, so it is detached first to stop it
		// keeping the destroyed RecyclerView reachable.
		binding.recyclerView.adapter = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupRecyclerView(binding.recyclerView)
		binding.instrumentListViewModel = viewModel
	}
}
