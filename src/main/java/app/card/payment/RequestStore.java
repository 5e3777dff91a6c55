package app.card.payment;

/**
 * Made by each client when it gets its request queue; it holds nothing.
 */
final class RequestStore {
}
