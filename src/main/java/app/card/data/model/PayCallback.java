package app.card.data.model;

/**
 * A pending status report: the result code it reports.
 */
public interface PayCallback {
    int getResult();
}
