/*
 * Stand-in for the common library's resource translator (the real library is not available):
 * looks a key up in a resource bundle and falls back to the given text.
 */
package vrts.common.utilities;

import java.util.ResourceBundle;

public final class ResourceTranslator {

    /** The library's own bundle; none ships here, so its lookups fall back to the given text. */
    private static final String DEFAULT_BUNDLE = "vrts.common.utilities.commoni18n";

    private ResourceTranslator() {
    }

    /**
     * Returns the bundle's text for the key, or {@code text} when the bundle or the key is missing.
     * Never throws: it runs in static initialisers.
     */
    public static String translateBundle(String key, String text, String bundleName) {
        try {
            return ResourceBundle.getBundle(bundleName).getString(key);
        } catch (RuntimeException e) { // MissingResourceException, or a null name
            return text;
        }
    }

    /** The same lookup in the library's default bundle. */
    public static String translateDefaultBundle(String key, String text) {
        return translateBundle(key, text, DEFAULT_BUNDLE);
    }
}
