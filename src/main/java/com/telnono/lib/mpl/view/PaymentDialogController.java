package com.telnono.lib.mpl.view;

/**
 * Holds the card entry whose context the start-intent dialog buttons use.
 */
final class PaymentDialogController {
    CardEntryFragment host;

    PaymentDialogController(CardEntryFragment host) {
        this.host = host;
    }
}
