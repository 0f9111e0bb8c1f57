/*
 * Holds a string's UTF-8 bytes together with a count that the constructor stores as given, not
 * derived from the text.
 */
package app.widget.support;

import java.nio.charset.StandardCharsets;

public final class EncodedText {
    public final byte[] utf8Bytes;
    public final int count;

    public EncodedText(String text, int bytes) {
        byte[] bytes2 = text.getBytes(StandardCharsets.UTF_8);
        this.utf8Bytes = bytes2;
        this.count = bytes;
    }
}
