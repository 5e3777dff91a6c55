package app.card.payment;

/**
 * The library's own server addresses (session, card-to-card card info, card removal, dynamic
 * password) come from hidden literals. Where the system property "payment.server.url" is set, it
 * is the base of each of them instead: base + "/" + the call's path.
 */
final class ServerAddress {
    static final String PROPERTY = "payment.server.url";

    private ServerAddress() {
    }

    static boolean isSet() {
        return System.getProperty(PROPERTY) != null;
    }

    static String of(String path) {
        return System.getProperty(PROPERTY) + "/" + path;
    }
}
