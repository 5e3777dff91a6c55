package app.card.model;

/**
 * One row of a payment receipt: a title and its value.
 */
public final class PayItem {
    private final String title;
    private final String value;

    public PayItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }
}
