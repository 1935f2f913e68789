/*
 * Stand-in for the common library's general helpers (the real library is not available):
 * message formats, class-path resources, owner windows, help, random ids, and the "Label|M"
 * mnemonic convention shared by the library's labels and buttons.
 */
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.net.URL;
import java.security.SecureRandom;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public final class Util {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Util() {
    }

    /** MessageFormat with one argument for {0}. */
    public static String format(String pattern, String arg) {
        return format(pattern, new String[] {arg});
    }

    /** MessageFormat with the arguments for {0}, {1}, ... */
    public static String format(String pattern, String[] args) {
        return MessageFormat.format(pattern, (Object[]) args);
    }

    /** The URL of a class-path resource such as "vrts/dbext/images/oracle-16.gif", or null if missing. */
    public static URL getURL(String resourcePath, String bundleName) {
        if (resourcePath == null) {
            return null;
        }
        String path = resourcePath.startsWith("/") ? resourcePath.substring(1) : resourcePath;
        return Util.class.getClassLoader().getResource(path);
    }

    /** The loaded image, or null for a null URL. */
    public static Image getImage(URL url) {
        return url == null ? null : new ImageIcon(url).getImage();
    }

    /** The nearest Frame containing or owning the component (or the component itself). */
    public static Frame getFrame(Component c) {
        return ancestor(Frame.class, c);
    }

    /** The nearest Dialog containing or owning the component (or the component itself). */
    public static Dialog getDialog(Component c) {
        return ancestor(Dialog.class, c);
    }

    /** The nearest Window containing the component (or the component itself). */
    public static Window getWindow(Component c) {
        return ancestor(Window.class, c);
    }

    private static <T> T ancestor(Class<T> type, Component c) {
        for (Component x = c; x != null; x = x.getParent()) {
            if (type.isInstance(x)) {
                return type.cast(x);
            }
        }
        return null;
    }

    /** There is no help system here: names the help set and topic in a message box. */
    public static void showHelpTopic(String helpSet, String topicId, Window owner) {
        JOptionPane.showMessageDialog(owner, "No help viewer is available.\nHelp set: " + helpSet
                + "\nTopic: " + topicId, "Help", JOptionPane.INFORMATION_MESSAGE);
    }

    /** A random 64-bit number as 16 hex digits. */
    public static String generateRandomNumInHex() {
        return String.format("%016x", RANDOM.nextLong());
    }

    /** The value without its surrounding double quotes. */
    public static String removeQuotes(String s) {
        if (s == null) {
            return null;
        }
        int from = s.startsWith("\"") ? 1 : 0;
        int to = s.length() > from && s.endsWith("\"") ? s.length() - 1 : s.length();
        return s.substring(from, to);
    }

    /** A label such as "View|V" without its "|V" mnemonic suffix. */
    public static String stripMnemonic(String label) {
        return mnemonicOf(label) == 0 ? label : label.substring(0, label.length() - 2);
    }

    /** The mnemonic letter of a label such as "View|V", or 0 if it has none. */
    public static char mnemonicOf(String label) {
        int n = label == null ? 0 : label.length();
        return n >= 2 && label.charAt(n - 2) == '|' ? label.charAt(n - 1) : 0;
    }
}
