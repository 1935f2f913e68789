/*
 * Stand-in for the host client's policy ("class") name check (the real host is not available):
 * letters, digits, '-', '_', '+' and '.', not starting with '-'.
 */
package vrts.nbu.admin.policymgmt.common;

public class ClassNameValidator {

    public void validate(String name) throws NodeNameException {
        check(name, "policy");
    }

    /** Throws for an empty name, a leading '-', or the first run of characters not allowed. */
    static void check(String name, String kind) throws NodeNameException {
        if (name == null || name.isEmpty()) {
            throw new NodeNameException("The " + kind + " name must not be empty.", 0, 0);
        }
        if (name.charAt(0) == '-') {
            throw new NodeNameException("The " + kind + " name must not start with '-'.", 0, 1);
        }
        for (int i = 0; i < name.length(); i++) {
            if (!allowed(name.charAt(i))) {
                int end = i;
                while (end < name.length() && !allowed(name.charAt(end))) {
                    end++;
                }
                throw new NodeNameException("The " + kind + " name may contain only letters, digits, "
                        + "'-', '_', '+' and '.' (no spaces): \"" + name.substring(i, end) + "\".", i, end);
            }
        }
    }

    private static boolean allowed(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                || c == '-' || c == '_' || c == '+' || c == '.';
    }
}
