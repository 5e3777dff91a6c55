package c.a.a;

/**
 * Stands where the library's hidden-string routine is called; it leaves the block as it is.
 */
public final class CharCipher {

    private CharCipher() {
    }

    public static void decrypt(char[] block, char key1, char key2, char key3, char key4) {
    }
}
