/*
 * Builds a fixed sample of portfolio rows for onboarding: Bet.Aggregation rows for four
 * instruments, plus one Bet.Header and two Bet.Item rows after the EUR/USD aggregation. Nothing is
 * fetched, because labels are string resources and values are literal strings. The current-price
 * flag read at construction decides whether each aggregation gets a third label and value. Item
 * colours come from the application's resources when createBets runs.
 */
package ua.gartevan.cosmos.data.managers

import androidx.core.content.ContextCompat
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlin.Pair
import kotlin.Triple
import ua.gartevan.cosmos.ui.bet.adapter.Bet

class OnboardingPositionsGridDataManager(
	private val application: CosmosApplication
) {

	/**
	 * Read once when the manager is built, so later changes to the property do not reach rows
	 * created afterwards.
	 */
	private val portfolioCurrentPriceEnabled = application.properties.isPortfolioCurrentPriceEnabled

	/**
	 * Returns a new list on each call. With the flag off, every aggregation's third label and
	 * third value are both null; for example, EUR/USD keeps only "Buy 3,000" and "$0.28".
	 */
	fun createBets(): List<Bet> {
		return listOf(
				Bet.Aggregation(
						"EUR/USD",
						"EUR/USD",
						Triple(
								R.string.SK,
								R.string.Ua0,
								if (portfolioCurrentPriceEnabled) R.string.LU else null
						),
						Triple(
								"Buy 3,000",
								"$0.28",
								if (portfolioCurrentPriceEnabled) "1.21019" else null
						)
				),
				Bet.Header(
						"EUR/USD",
						Triple(
								R.string.jV,
								R.string.nz,
								0
						)
				),
				Bet.Item(
						"EUR/USD",
						"EUR/USD",
						"2,000",
						false,
						Pair(
								"Bought 2,000\n@ 1.21019",
								"$0.30"
						),
						true,
						true,
						ContextCompat.getColor(application, R.color.u1),
						0
				),
				Bet.Item(
						"EUR/USD",
						"EUR/USD",
						"1,000",
						false,
						Pair(
								"Bought 1,000\n@ 1.21036",
								"-$0.02"
						),
						false,
						true,
						ContextCompat.getColor(application, R.color.v1),
						1
				),
				Bet.Aggregation(
						"Ethereum",
						"Ethereum",
						Triple(
								R.string.SK,
								R.string.Ua0,
								if (portfolioCurrentPriceEnabled) R.string.LU else null
						),
						Triple(
								"Sell 2",
								"-$4.60",
								if (portfolioCurrentPriceEnabled) "1500.53" else null
						)
				),
				Bet.Aggregation(
						"SILVER",
						"SILVER",
						Triple(
								R.string.SK,
								R.string.Ua0,
								if (portfolioCurrentPriceEnabled) R.string.LU else null
						),
						Triple(
								"Buy 400",
								"-$108.00",
								if (portfolioCurrentPriceEnabled) "25.26" else null
						)
				),
				Bet.Aggregation(
						"USD/JPY",
						"USD/JPY",
						Triple(
								R.string.SK,
								R.string.Ua0,
								if (portfolioCurrentPriceEnabled) R.string.LU else null
						),
						Triple(
								"Buy 5,000",
								"-$2.52",
								if (portfolioCurrentPriceEnabled) "133.11" else null
						)
				)
		)
	}
}
