package app.card.payment.sdk.client.util;

import com.telnono.lib.mpl.data.model.BankCardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the saved cards of the running card-to-card session.
 */
public final class CardStorage {
    private static List<BankCardItem> cards = new ArrayList<>();

    private CardStorage() {
    }

    public static void store(List<BankCardItem> cardList) {
        cards = cardList;
    }
}
