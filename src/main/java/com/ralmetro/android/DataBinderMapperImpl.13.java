package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.FragmentFeedDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentFeedbackBindingImpl;
import com.ralmetro.android.databinding.FragmentFeedsBindingImpl;
import com.ralmetro.android.databinding.FragmentFinishAllToursBindingImpl;
import com.ralmetro.android.databinding.FragmentFinishOneTourBindingImpl;
import com.ralmetro.android.databinding.FragmentForceChangePasswordBindingImpl;
import com.ralmetro.android.databinding.FragmentForgetPasswordInputBindingImpl;
import com.ralmetro.android.databinding.FragmentForgotPasswordBindingImpl;
import com.ralmetro.android.databinding.FragmentFullscreenLoadingBindingImpl;
import com.ralmetro.android.databinding.FragmentFundHistoryBindingImpl;
import com.ralmetro.android.databinding.FragmentFundTransferBindingImpl;
import com.ralmetro.android.databinding.FragmentGeneralWebviewBindingImpl;
import com.ralmetro.android.databinding.FragmentGenericErrorBindingImpl;
import com.ralmetro.android.databinding.FragmentGraphBindingImpl;
import com.ralmetro.android.databinding.FragmentHistoryBindingImpl;
import com.ralmetro.android.databinding.FragmentHistoryFundDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentHistoryTradeDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentHomeBindingImpl;
import com.ralmetro.android.databinding.FragmentHomeOldBindingImpl;
import com.ralmetro.android.databinding.FragmentHomeTabBindingImpl;
import com.ralmetro.android.databinding.FragmentInsightsBindingImpl;
import com.ralmetro.android.databinding.FragmentInstrumentChartBindingImpl;
import com.ralmetro.android.databinding.FragmentInstrumentDetailsBindingImpl;
import com.ralmetro.android.databinding.FragmentInstrumentDetailsOldBindingImpl;
import com.ralmetro.android.databinding.FragmentInstrumentDetailsTradeBindingImpl;
import com.ralmetro.android.databinding.FragmentInstrumentListBindingImpl;
import com.ralmetro.android.databinding.FragmentInstrumentTradingChartBindingImpl;
import com.ralmetro.android.databinding.FragmentKycStartBindingImpl;
import com.ralmetro.android.databinding.FragmentLanguageSelectionBindingImpl;
import com.ralmetro.android.databinding.FragmentLanguagesBindingImpl;
import com.ralmetro.android.databinding.FragmentListSelectionBindingImpl;
import com.ralmetro.android.databinding.FragmentLiveBonusesBindingImpl;
import com.ralmetro.android.databinding.FragmentLocalizationLogsBindingImpl;
import com.ralmetro.android.databinding.FragmentLogInBindingImpl;
import com.ralmetro.android.databinding.FragmentLowMarginBindingImpl;
import com.ralmetro.android.databinding.FragmentMainSearchBindingImpl;
import com.ralmetro.android.databinding.FragmentManagePaymentMethodDetailBindingImpl;
import com.ralmetro.android.databinding.FragmentManagePaymentMethodsListBindingImpl;
import com.ralmetro.android.databinding.FragmentMarketClubBindingImpl;
import com.ralmetro.android.databinding.FragmentMenuBindingImpl;
import com.ralmetro.android.databinding.FragmentMessageCenterBindingImpl;
import com.ralmetro.android.databinding.FragmentMessageListBindingImpl;
import com.ralmetro.android.databinding.FragmentModifyPositionBindingImpl;
import com.ralmetro.android.databinding.FragmentMyAccountsBindingImpl;
import com.ralmetro.android.databinding.FragmentMyProfileBindingImpl;
import com.ralmetro.android.databinding.FragmentMyRewardsBindingImpl;
import com.ralmetro.android.databinding.FragmentNewAccountBindingImpl;
import com.ralmetro.android.databinding.FragmentNewVerificationCenterBindingImpl;
import com.ralmetro.android.databinding.FragmentNewsBindingImpl;
import com.ralmetro.android.databinding.FragmentNewsOldBindingImpl;

/**
 * Mapper from numeric layout ids to binding instances. Each id is paired with exactly one expected
 * tag string and one binding class. Renaming a layout means changing its tag literal, its class
 * and its error message together, or the tag check will throw for views from that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Maps a layout id plus the root view's tag to the binding class for that layout. The id must
	 * be in 251 to 300, and the tag must equal the exact string its case expects. Returns null for
	 * any other id, and throws IllegalArgumentException for a known id with a non-matching or null
	 * tag. The component and view are not checked here; they go straight to the binding
	 * constructor.
	 */
	private final ViewDataBinding createLayoutBinding5(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
		// Ids run without gaps from 251 to 300, one layout per id, in the same alphabetical order
		// as the layout names. Every call that matches builds a new binding object, so nothing is
		// reused between calls.
		switch (localizedLayoutId) {
			
			// Each case is a closed block that either returns or throws, so no case ever falls
			// through into the next one.
			case 251: {
				// The literal is the receiver of equals, so a null tag gives false and reaches the
				// throw instead of causing a NullPointerException. The match is exact and
				// case-sensitive, and every case below uses the same pattern.
				if ("layout/fragment_feed_details_0".equals(tag)) {
					return new FragmentFeedDetailsBindingImpl(component, view);
				}
				// A matching id with a different tag is treated as an error, not a miss. The view
				// was not inflated from this layout, and there is no fallback to another id.
				// String concatenation prints a null tag as "null".
				throw new IllegalArgumentException("The tag for fragment_feed_details is invalid. Received: " + tag);
			}
			
			case 252: {
				if ("layout/fragment_feedback_0".equals(tag)) {
					return new FragmentFeedbackBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
			}
			
			case 253: {
				if ("layout/fragment_feeds_0".equals(tag)) {
					return new FragmentFeedsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_feeds is invalid. Received: " + tag);
			}
			
			case 254: {
				if ("layout/fragment_finish_all_tours_0".equals(tag)) {
					return new FragmentFinishAllToursBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_finish_all_tours is invalid. Received: " + tag);
			}
			
			case 255: {
				if ("layout/fragment_finish_one_tour_0".equals(tag)) {
					return new FragmentFinishOneTourBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_finish_one_tour is invalid. Received: " + tag);
			}
			
			case 256: {
				if ("layout/fragment_force_change_password_0".equals(tag)) {
					return new FragmentForceChangePasswordBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_force_change_password is invalid. Received: " + tag);
			}
			
			case 257: {
				if ("layout/fragment_forget_password_input_0".equals(tag)) {
					return new FragmentForgetPasswordInputBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_forget_password_input is invalid. Received: " + tag);
			}
			
			case 258: {
				if ("layout/fragment_forgot_password_0".equals(tag)) {
					return new FragmentForgotPasswordBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
			}
			
			case 259: {
				if ("layout/fragment_fullscreen_loading_0".equals(tag)) {
					return new FragmentFullscreenLoadingBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_fullscreen_loading is invalid. Received: " + tag);
			}
			
			case 260: {
				if ("layout/fragment_fund_history_0".equals(tag)) {
					return new FragmentFundHistoryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_fund_history is invalid. Received: " + tag);
			}
			
			case 261: {
				if ("layout/fragment_fund_transfer_0".equals(tag)) {
					return new FragmentFundTransferBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_fund_transfer is invalid. Received: " + tag);
			}
			
			case 262: {
				if ("layout/fragment_general_webview_0".equals(tag)) {
					return new FragmentGeneralWebviewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_general_webview is invalid. Received: " + tag);
			}
			
			case 263: {
				if ("layout/fragment_generic_error_0".equals(tag)) {
					return new FragmentGenericErrorBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_generic_error is invalid. Received: " + tag);
			}
			
			case 264: {
				if ("layout/fragment_graph_0".equals(tag)) {
					return new FragmentGraphBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_graph is invalid. Received: " + tag);
			}
			
			case 265: {
				if ("layout/fragment_history_0".equals(tag)) {
					return new FragmentHistoryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
			}
			
			case 266: {
				if ("layout/fragment_history_fund_details_0".equals(tag)) {
					return new FragmentHistoryFundDetailsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_history_fund_details is invalid. Received: " + tag);
			}
			
			case 267: {
				if ("layout/fragment_history_trade_details_0".equals(tag)) {
					return new FragmentHistoryTradeDetailsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_history_trade_details is invalid. Received: " + tag);
			}
			
			// Exact matching matters here. "layout/fragment_home_old_0" and
			// "layout/fragment_home_tab_0" both start with "layout/fragment_home", so a prefix
			// test would bind those views with this class.
			case 268: {
				if ("layout/fragment_home_0".equals(tag)) {
					return new FragmentHomeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
			}
			
			// The old and current home layouts have separate ids (268, 269) and separate binding
			// classes. Neither case accepts the other's tag.
			case 269: {
				if ("layout/fragment_home_old_0".equals(tag)) {
					return new FragmentHomeOldBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_home_old is invalid. Received: " + tag);
			}
			
			case 270: {
				if ("layout/fragment_home_tab_0".equals(tag)) {
					return new FragmentHomeTabBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
			}
			
			case 271: {
				if ("layout/fragment_insights_0".equals(tag)) {
					return new FragmentInsightsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_insights is invalid. Received: " + tag);
			}
			
			case 272: {
				if ("layout/fragment_instrument_chart_0".equals(tag)) {
					return new FragmentInstrumentChartBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_instrument_chart is invalid. Received: " + tag);
			}
			
			case 273: {
				if ("layout/fragment_instrument_details_0".equals(tag)) {
					return new FragmentInstrumentDetailsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_instrument_details is invalid. Received: " + tag);
			}
			
			// This is the same split as the home layouts. fragment_instrument_details (273) and
			// fragment_instrument_details_old (274) never share a binding class, and the _trade
			// variant at 275 is separate again.
			case 274: {
				if ("layout/fragment_instrument_details_old_0".equals(tag)) {
					return new FragmentInstrumentDetailsOldBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_instrument_details_old is invalid. Received: " + tag);
			}
			
			case 275: {
				if ("layout/fragment_instrument_details_trade_0".equals(tag)) {
					return new FragmentInstrumentDetailsTradeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_instrument_details_trade is invalid. Received: " + tag);
			}
			
			case 276: {
				if ("layout/fragment_instrument_list_0".equals(tag)) {
					return new FragmentInstrumentListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_instrument_list is invalid. Received: " + tag);
			}
			
			case 277: {
				if ("layout/fragment_instrument_trading_chart_0".equals(tag)) {
					return new FragmentInstrumentTradingChartBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_instrument_trading_chart is invalid. Received: " + tag);
			}
			
			case 278: {
				if ("layout/fragment_kyc_start_0".equals(tag)) {
					return new FragmentKycStartBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_kyc_start is invalid. Received: " + tag);
			}
			
			case 279: {
				if ("layout/fragment_language_selection_0".equals(tag)) {
					return new FragmentLanguageSelectionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
			}
			
			case 280: {
				if ("layout/fragment_languages_0".equals(tag)) {
					return new FragmentLanguagesBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
			}
			
			case 281: {
				if ("layout/fragment_list_selection_0".equals(tag)) {
					return new FragmentListSelectionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_list_selection is invalid. Received: " + tag);
			}
			
			case 282: {
				if ("layout/fragment_live_bonuses_0".equals(tag)) {
					return new FragmentLiveBonusesBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_live_bonuses is invalid. Received: " + tag);
			}
			
			case 283: {
				if ("layout/fragment_localization_logs_0".equals(tag)) {
					return new FragmentLocalizationLogsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_localization_logs is invalid. Received: " + tag);
			}
			
			case 284: {
				if ("layout/fragment_log_in_0".equals(tag)) {
					return new FragmentLogInBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_log_in is invalid. Received: " + tag);
			}
			
			case 285: {
				if ("layout/fragment_low_margin_0".equals(tag)) {
					return new FragmentLowMarginBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_low_margin is invalid. Received: " + tag);
			}
			
			case 286: {
				if ("layout/fragment_main_search_0".equals(tag)) {
					return new FragmentMainSearchBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_main_search is invalid. Received: " + tag);
			}
			
			case 287: {
				if ("layout/fragment_manage_payment_method_detail_0".equals(tag)) {
					return new FragmentManagePaymentMethodDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_manage_payment_method_detail is invalid. Received: " + tag);
			}
			
			case 288: {
				if ("layout/fragment_manage_payment_methods_list_0".equals(tag)) {
					return new FragmentManagePaymentMethodsListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_manage_payment_methods_list is invalid. Received: " + tag);
			}
			
			case 289: {
				if ("layout/fragment_market_club_0".equals(tag)) {
					return new FragmentMarketClubBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_market_club is invalid. Received: " + tag);
			}
			
			case 290: {
				if ("layout/fragment_menu_0".equals(tag)) {
					return new FragmentMenuBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
			}
			
			case 291: {
				if ("layout/fragment_message_center_0".equals(tag)) {
					return new FragmentMessageCenterBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
			}
			
			case 292: {
				if ("layout/fragment_message_list_0".equals(tag)) {
					return new FragmentMessageListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
			}
			
			case 293: {
				if ("layout/fragment_modify_position_0".equals(tag)) {
					return new FragmentModifyPositionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_modify_position is invalid. Received: " + tag);
			}
			
			case 294: {
				if ("layout/fragment_my_accounts_0".equals(tag)) {
					return new FragmentMyAccountsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_my_accounts is invalid. Received: " + tag);
			}
			
			case 295: {
				if ("layout/fragment_my_profile_0".equals(tag)) {
					return new FragmentMyProfileBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
			}
			
			case 296: {
				if ("layout/fragment_my_rewards_0".equals(tag)) {
					return new FragmentMyRewardsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_my_rewards is invalid. Received: " + tag);
			}
			
			case 297: {
				if ("layout/fragment_new_account_0".equals(tag)) {
					return new FragmentNewAccountBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_new_account is invalid. Received: " + tag);
			}
			
			case 298: {
				if ("layout/fragment_new_verification_center_0".equals(tag)) {
					return new FragmentNewVerificationCenterBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_new_verification_center is invalid. Received: " + tag);
			}
			
			case 299: {
				if ("layout/fragment_news_0".equals(tag)) {
					return new FragmentNewsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
			}
			
			// This is the highest id handled here. 300 pairs with fragment_news_old, while 299
			// pairs with fragment_news.
			case 300: {
				if ("layout/fragment_news_old_0".equals(tag)) {
					return new FragmentNewsOldBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_news_old is invalid. Received: " + tag);
			}
			
		}
		// Reached only when the id is outside 251 through 300. Returning null instead of throwing
		// signals that no binding applies here. An unknown id and a known id with a wrong tag
		// therefore fail in different ways.
		return null;
	}

}
