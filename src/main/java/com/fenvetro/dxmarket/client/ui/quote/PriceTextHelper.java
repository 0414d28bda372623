/*
 * Formats prices as styled text in three parts (pre-pips, pips and fractional pips), each with its
 * own text appearance chosen from the price's movement direction. PriceUtils.split cuts the value
 * into these parts, and the part lengths, offset by the prefix, mark the span ranges. The quote
 * path reads the value and direction through QuoteValue; the other paths use direction 0.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.util.PriceUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

/**
 * Instances are context-specific.
 */
public class PriceTextHelper {

	/**
	 * These constants index styleProviders, so they must match the constructor's argument order.
	 */
	private static final int PRE_PIPS = 0;
	private static final int PIPS = 1;
	private static final int FRAC_PIPS = 2;

	private final StyleProvider[] styleProviders;

	private final Context context;

	public interface StyleProvider {

		int resolveAppearance(int direction);

	}

	/**
	 * Each constant reads its own value and direction from a quote; the base methods throw, so any
	 * new constant must override both.
	 */
	public static enum QuoteValue {
		BID {
			@Override
			public int direction(QuoteTO quote) {
				return quote.getBidDirection();
			}

			@Override
			public int value(QuoteTO quote) {
				return quote.getBid();
			}
		}, ASK {
			@Override
			public int direction(QuoteTO quote) {
				return quote.getAskDirection();
			}

			@Override
			public int value(QuoteTO quote) {
				return quote.getAsk();
			}
		}, LAST {
			@Override
			public int direction(QuoteTO quote) {
				return quote.getLastDirection();
			}

			@Override
			public int value(QuoteTO quote) {
				return quote.getLast();
			}
		};

		public int direction(QuoteTO quote) {
			throw new UnsupportedOperationException();
		}

		public int value(QuoteTO quote) {
			throw new UnsupportedOperationException();
		}

	}

	/**
	 * Maps direction 1, direction 2 and every other value (including 0) to three styles per price
	 * part.
	 */
	private static enum DefaultStyle implements StyleProvider {

		PRE_PIPS {
			@Override
			public int resolveAppearance(int direction) {
				switch(direction) {
				case 1:
					return R.style.x;
				case 2:
					return R.style.w;
				default:
					return R.style.v;
				}
			}
		}, PIPS {
			@Override
			public int resolveAppearance(int direction) {
				switch(direction) {
				case 1:
					return R.style.u;
				case 2:
					return R.style.t;
				default:
					return R.style.s;
				}
			}
		}, FRAC_PIPS {
			@Override
			public int resolveAppearance(int direction) {
				switch(direction) {
				case 1:
					return R.style.r;
				case 2:
					return R.style.q;
				default:
					return R.style.p;
				}
			}
		};

		@Override
		public int resolveAppearance(int direction) {
			throw new UnsupportedOperationException();
		}
	}

	public PriceTextHelper(Context context) {
		this(context, DefaultStyle.PRE_PIPS, DefaultStyle.PIPS, DefaultStyle.FRAC_PIPS);
	}

	/**
	 * Providers are stored in the order pre-pips, pips, fractional pips, matching the index
	 * constants.
	 */
	public PriceTextHelper(Context context, StyleProvider forPrePips, StyleProvider forPips, StyleProvider forFracPips) {
		this.context = context;
		this.styleProviders = new StyleProvider[] { forPrePips, forPips, forFracPips };
	}

	public CharSequence getPriceString(InstrumentTO instrument, String prefix, long decimalValue, String suffix) {
		return getPriceString(decimalValue, 0, instrument.getPipCount(), prefix, suffix);
	}

	/**
	 * NaN and infinite values skip the spans and are returned as plain formatted text.
	 */
	protected CharSequence getPriceString(long value, int direction, int pipCount, String prefix, String suffix) {
		if(LongDecimal.isNaN(value) || LongDecimal.isInfinite(value))
			return Utils.formatDecimalValue(value);

		if(prefix == null)
			prefix = "";
		if(suffix == null)
			suffix = "";

		// The spans assume the three parts joined equal LongDecimal.toString(value). For example,
		// with prefix "@" and parts "1.23", "45" and "6", the spans cover 1–5, 5–7 and 7–8.
		String[] split = PriceUtils.split(value, pipCount);

		int decimalOffset = prefix.length();
		SpannableString spannableString = new SpannableString(prefix + LongDecimal.toString(value) + suffix);

		TextAppearanceSpan preSpan = new TextAppearanceSpan(context, styleProviders[PRE_PIPS].resolveAppearance(direction));
		int pipsOffset = decimalOffset + split[0].length();
		spannableString.setSpan(preSpan, decimalOffset, pipsOffset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		TextAppearanceSpan pipsSpan = new TextAppearanceSpan(context, styleProviders[PIPS].resolveAppearance(direction));
		int fracPipsOffset = pipsOffset + split[1].length();
		spannableString.setSpan(pipsSpan, pipsOffset, fracPipsOffset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// An empty fractional part gets no span, which avoids a zero-length range.
		if(split[2].length() > 0) {
			TextAppearanceSpan fracPipsSpan = new TextAppearanceSpan(context, styleProviders[FRAC_PIPS].resolveAppearance(direction));
			int end = fracPipsOffset + split[2].length();
			spannableString.setSpan(fracPipsSpan, fracPipsOffset, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		return spannableString;
	}

	public void updatePrice(TextView textView, InstrumentTO instrument, String prefix, long decimalValue, String suffix) {
		// Direction 0 here always takes the default style branch.
		CharSequence priceText = getPriceString(decimalValue, 0, instrument.getPipCount(), prefix, suffix);
		textView.setText(priceText);
	}

	public void updateQuote(TextView textView, QuoteValue which, QuoteTO quote) {
		CharSequence priceText = getPriceString(which.value(quote), which.direction(quote), quote.getInstrument().getPipCount(), null, null);
		textView.setText(priceText);
	}

}
