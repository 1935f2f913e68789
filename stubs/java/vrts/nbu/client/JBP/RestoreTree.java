/*
 * Stand-in for the host client's restore tree panel (the real host is not available):
 * the tree panel of the restore view; nodes browse backed-up objects when they see one.
 */
package vrts.nbu.client.JBP;

public class RestoreTree extends BaseTree {

    public RestoreTree(BasePanel panel) {
        super(panel);
    }
}
