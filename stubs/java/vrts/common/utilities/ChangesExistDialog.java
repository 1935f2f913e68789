/*
 * Stand-in for the common library's "changes exist" dialog (the real library is not available).
 * The project only declares fields of this type and never creates one.
 */
package vrts.common.utilities;

public class ChangesExistDialog {
}
