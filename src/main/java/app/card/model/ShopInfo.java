package app.card.model;

/**
 * The shop and amount of the running payment, kept for the whole session.
 */
public final class ShopInfo {
    private static ShopInfo instance;
    private String amount;
    private String shopName;

    public static ShopInfo getInstance() {
        if (instance == null) {
            instance = new ShopInfo();
        }
        return instance;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
