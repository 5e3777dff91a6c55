/*
 * Shows each saved destination card as one text row of owner name and display text. A long press
 * sends PaymentClient a CardData holding the session token, the card's PAN and the row position,
 * with the dialog receiving the reply. getView stores the position in the row's tag so onLongClick
 * can find the item.
 */
package com.telnono.lib.mpl.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.card.payment.PaymentClient;
import com.telnono.lib.mpl.data.model.CardData;
import com.telnono.lib.mpl.data.model.DestCardItem;
import com.telnono.lib.mpl.view.CardToCardDialog;

import java.util.List;

/**
 * The saved destination cards under the destination field, by owner and formatted number. A long
 * press asks the server to remove the card; the dialog hears the answer.
 */
public final class DestBankAdapter extends ArrayAdapter<DestCardItem> implements View.OnLongClickListener {
    private String token;
    private CardToCardDialog dialog;

    public DestBankAdapter(Context context, int layout, List<DestCardItem> cards, String token, CardToCardDialog dialog) {
        super(context, layout, cards);
        this.token = token;
        this.dialog = dialog;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The row layout must itself be a TextView, because the cast takes the whole inflated row
        // as the text view.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName() + " " + getItem(position).getDisplayText());
        // Recycled rows get the tag of their new position on every bind, so a long press reads the
        // item now shown.
        row.setTag(position);
        row.setOnLongClickListener(this);
        return row;
    }

    @Override
    public final boolean onLongClick(View row) {
        int position = (Integer) row.getTag();
        PaymentClient.getInstance(getContext()).queryDestCard(new CardData(token, getItem(position).getPan(), position), dialog);
        // Returning true consumes the long press.
        return true;
    }
}
