/*
 * Stand-in for the common library's character validator (the real library is not available):
 * the set of characters a CommonTextField accepts.
 */
package vrts.common.utilities;

public class CharValidator {

    private final String allowed;

    public CharValidator(String allowedChars) {
        allowed = allowedChars;
    }

    /** Whether the character may be typed or inserted. */
    boolean isAllowed(char c) {
        return allowed.indexOf(c) >= 0;
    }
}
