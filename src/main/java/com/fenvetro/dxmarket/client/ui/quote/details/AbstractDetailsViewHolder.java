/*
 * Binds a symbol-details result to a view holder used on two page sides. The constructor finds the
 * bid and ask price views and the direction arrows, keeps one arrow according to isLeftPage, and
 * hides the other side's arrow and rectangle. setDataFromObject then writes both prices through
 * the vendor price helper, sets the arrow from the quote's bid direction, and finally passes the
 * same data to the subclass hook setDataInternal.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fullstory.FS;
import com.ralmetro.android.R;

public abstract class AbstractDetailsViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {

    private final PriceTextHelper priceHelper;

    private final TextView quoteBidPrice;
    private final TextView quoteAskPrice;

    private final ImageView quoteDirectionImage;
    /**
     * Shared by every instance and loaded only on the first construction, guarded by the null
     * check on drawableQuoteDown.
     */
    private static Drawable drawableQuoteUp;
    private static Drawable drawableQuoteDown;

    /**
     * These defaults hold until the first instance is built; the constructor then replaces both
     * with resource colors for all instances.
     */
    protected static int colorRed = 0xFFCC3300;
    protected static int colorGreen = 0xFF3D9D02;

    public AbstractDetailsViewHolder(Context context, View convertView, UIEventListener listener) {
        super(context, convertView, listener);
        priceHelper = getApp().getVendorFactory().newPriceTextHelper(context);
        if (drawableQuoteDown == null) {
            drawableQuoteDown = FS.Resources_getDrawable(getApp().getResources(), R.drawable.bb);
            drawableQuoteUp = FS.Resources_getDrawable(getApp().getResources(), R.drawable.cb);
            colorRed = context.getResources().getColor(R.color.v1);
            colorGreen = context.getResources().getColor(R.color.u1);
        }

        quoteBidPrice = (TextView)convertView.findViewById(R.id.er);
        quoteAskPrice = (TextView)convertView.findViewById(R.id.dr);
        ImageView quoteBidDirectionView = (ImageView)convertView.findViewById(R.id.ir);
        ImageView quoteAskDirectionView = (ImageView)convertView.findViewById(R.id.jr);
        ImageView rectRed = (ImageView)convertView.findViewById(R.id.s1);
        ImageView rectGreen = (ImageView)convertView.findViewById(R.id.t1);

        // The arrow is kept only when all four views exist; if any is missing, quoteDirectionImage
        // stays null and setDataFromObject skips the arrow.
        if (null != quoteBidDirectionView && null != quoteAskDirectionView &&
            null != rectRed && null != rectGreen) {
            // only one direction image is used, depending on the page side
            if (isLeftPage()) {
                quoteDirectionImage = quoteBidDirectionView;
                quoteAskDirectionView.setVisibility(View.GONE);
                rectRed.setVisibility(View.GONE);
                return;
            }
            quoteDirectionImage = quoteAskDirectionView;
            quoteBidDirectionView.setVisibility(View.GONE);
            rectGreen.setVisibility(View.GONE);
        } else {
            quoteDirectionImage = null;
        }
    }

    protected abstract void setDataInternal(final SymbolDetailsResultTO data);

    protected abstract boolean isLeftPage();

    protected PriceTextHelper getPriceHelper() {
        return priceHelper;
    }

    @Override
    public final void setDataFromObject(final SymbolDetailsResultTO data) {
        if (data == null) {
            return;
        }

        final QuoteTO quote = data.getQuote();

        if (quoteBidPrice != null) {
            priceHelper.updateQuote(quoteBidPrice, PriceTextHelper.QuoteValue.BID, quote);
        }

        if (quoteAskPrice != null) {
            priceHelper.updateQuote(quoteAskPrice, PriceTextHelper.QuoteValue.ASK, quote);
        }

        if (quoteDirectionImage != null) {
            // Both sides read the bid direction, even when the arrow shown is the ask one; any
            // value other than 1 or 2 leaves the previous image in place.
            final int direction = quote.getBidDirection();
            // 2 - down, 1 - up
            if (2 == direction) {
                quoteDirectionImage.setImageDrawable(drawableQuoteDown);
            } else if (1 == direction) {
                quoteDirectionImage.setImageDrawable(drawableQuoteUp);
            }
        }

        // The subclass hook runs last, after the shared price and arrow views are updated, and
        // never with null data.
        setDataInternal(data);
    }
}
