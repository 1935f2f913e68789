/*
 * Stand-in for the common library's password encoder (the real library is not available):
 * encodes a password with two session keys before it is written for the server.
 */
package vrts.common.server;

import java.nio.charset.StandardCharsets;

public final class VMangle {

    private VMangle() {
    }

    /**
     * XORs the input's UTF-8 bytes with the repeated bytes of {@code key1 + key2} and returns them
     * as lower-case hex (so the result never holds a quote or an equals sign).
     */
    public static String mangle(String key1, String key2, String input) {
        if (input == null) {
            return "";
        }
        byte[] key = ((key1 == null ? "" : key1) + (key2 == null ? "" : key2)).getBytes(StandardCharsets.UTF_8);
        byte[] data = input.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            int b = key.length == 0 ? data[i] : data[i] ^ key[i % key.length];
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
