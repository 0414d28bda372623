/*
 * RecyclerView adapter that shows each BasketItem as a row with a colour view painted in the
 * item's colour and a text view holding the instrument name. It keeps the caller's list by
 * reference, so any change to that list must be followed by a notify call before rows reflect it.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import java.util.List;

public class BasketItemAdapter extends RecyclerView.Adapter<BasketItemAdapter.BasketViewHolder> {

    private final List<BasketItem> basketItems;

    public BasketItemAdapter(List<BasketItem> basketItems) {
        this.basketItems = basketItems;
    }

    @NonNull
    @Override
    public BasketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.k0, parent, false);
        return new BasketViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BasketViewHolder holder, int position) {
        // The position indexes the list directly, so it must stay within the current size.
        holder.basketItemColor.setBackgroundColor(basketItems.get(position).getBasketColor());
        holder.basketItemName.setText(basketItems.get(position).getBasketInstrumentName());
    }

    @Override
    public int getItemCount() {
        return basketItems.size();
    }

    /**
     * Looks up the colour view and the name view once for each inflated row, so binding does no
     * view lookups.
     */
    public class BasketViewHolder extends RecyclerView.ViewHolder {

        private final View basketItemColor;
        private final TextView basketItemName;

        public BasketViewHolder(View itemView) {
            super(itemView);
            this.basketItemColor = itemView.findViewById(R.id.F2);
            this.basketItemName = (TextView) itemView.findViewById(R.id.G2);
        }
    }
}
