package vrts.dbext;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.nbu.admin.icache.TemplateStore;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

/** Drives the host window as a user does: tabs, tree nodes, check boxes, buttons and dialogs. */
public final class GuiTestSupport {

    /**
     * Bound on every waitUntil. A load slower than 20 s fails the test with "timed out waiting for
     * ...".
     */
    private static final long TIMEOUT_MS = 20000;

    private GuiTestSupport() {
    }

    /** Opens the host window with an empty template store of its own. */
    public static HostMain startHost() throws Exception {
        // Each host gets a fresh directory, so templates and jobs from an earlier test are never
        // seen. Tests find the store again through the property.
        File store = Files.createTempDirectory("dbext-store").toFile();
        System.setProperty("dbext.store", store.getPath());
        return onEdt(() -> {
            HostMain host = new HostMain();
            host.setVisible(true);
            return host;
        });
    }

    /** The lines of the jobs log of the host's store. */
    public static List<String> jobs() throws Exception {
        File log = TemplateStore.jobsLog();
        // No log file yet means no job has run, so the result is an empty list rather than an
        // error.
        return log.isFile() ? Files.readAllLines(log.toPath()) : List.of();
    }

    /** The stored template of the kind ("oracle" or "db2"), read as the server stand-in reads it; null if none. */
    public static TemplateStore.Template stored(String kind, String name) throws Exception {
        // Reads the store directly, not through the GUI, so it shows what was actually written.
        return new TemplateStore(kind, null, Map.of(), null).read(name);
    }

    /** Closes every window left open. */
    public static void closeAll() throws Exception {
        onEdt(() -> {
            // Hidden windows are disposed too, so a dialog left by a failed test cannot match the
            // next test's dialog lookups.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** The "Backup" or "Restore" view, made the shown one. */
    public static BasePanel view(HostMain host, String tab) throws Exception {
        return onEdt(() -> {
            // The first tabbed pane found depth-first. An unknown tab gives index -1, which clears
            // the selection, and null is returned.
            JTabbedPane tabs = find(host.getContentPane(), JTabbedPane.class, t -> true);
            tabs.setSelectedIndex(tabs.indexOfTab(tab));
            return (BasePanel) tabs.getSelectedComponent();
        });
    }

    /** Selects the nodes of the path one after the other, each loaded before the next is looked up. */
    public static BRTreeNode node(BasePanel view, String... names) throws Exception {
        SwingTree tree = view.getTree();
        CommonTreeNode current = (CommonTreeNode) tree.getModel().getRoot();
        for (String name : names) {
            CommonTreeNode parent = current;
            // Children appear only after the parent's load finishes, so the lookup waits for them.
            waitUntil("children of " + parent, () -> child(parent, name) != null);
            BRTreeNode found = (BRTreeNode) child(parent, name);
            // Selecting the node starts the load of its children, which the next name waits on.
            onEdt(() -> tree.selectNode(found));
            current = found;
        }
        return (BRTreeNode) current;
    }

    /** Waits until the node's rows are loaded. */
    public static BRTreeNode loaded(BRTreeNode node) {
        // The rows array stays null until the load has finished.
        waitUntil("rows of " + node, () -> node.getNodeSTOArray() != null);
        return node;
    }

    private static CommonTreeNode child(CommonTreeNode parent, String name) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            CommonTreeNode c = parent.getChildAt(i);
            // Exact text match. With duplicate names, the first child wins.
            if (name.equals(c.getText())) {
                return c;
            }
        }
        return null;
    }

    /** Clicks the check box of the node in the tree. */
    public static void check(BasePanel view, BRTreeNode node) throws Exception {
        SwingTree tree = view.getTree();
        onEdt(() -> {
            TreePath path = tree.pathOf(node);
            // This expands collapsed parents. Without it getPathBounds returns null and r.x
            // throws.
            tree.scrollPathToVisible(path);
            Rectangle r = tree.getPathBounds(path);
            // Only a press is sent. The point is 4 px into the row, at its left edge.
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                    r.x + 4, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** Waits for a shown dialog whose title contains the text, or that is of the class. */
    public static Dialog dialog(Object titleOrClass) {
        AtomicReference<Dialog> found = new AtomicReference<>();
        waitUntil("dialog " + titleOrClass, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing()) {
                    Dialog d = (Dialog) w;
                    // A Class matches by type, a String by a substring of the title. The first
                    // showing dialog in window order wins.
                    boolean match = titleOrClass instanceof Class ? ((Class<?>) titleOrClass).isInstance(d)
                            : d.getTitle() != null && d.getTitle().contains((String) titleOrClass);
                    if (match) {
                        found.set(d);
                        return true;
                    }
                }
            }
            return false;
        });
        return found.get();
    }

    /** Waits for the dialog to close. */
    public static void closed(Window w) {
        // Waits only on isShowing, so a hidden but undisposed dialog counts as closed.
        waitUntil("close of " + w.getName(), () -> !w.isShowing());
    }

    /** Waits for the enabled button with the text and clicks it after the current event. */
    public static void click(Container c, String text) {
        AtomicReference<AbstractButton> found = new AtomicReference<>();
        waitUntil("button " + text, () -> {
            // A disabled button is waited for, not clicked.
            found.set(find(c, AbstractButton.class, b -> text.equals(b.getText()) && b.isShowing() && b.isEnabled()));
            return found.get() != null;
        });
        // The click runs later on the event thread because it may open a modal dialog. That keeps
        // this thread free to find and answer the dialog.
        SwingUtilities.invokeLater(found.get()::doClick);
    }

    /** The first component of the type under the container that passes the test, or null. */
    public static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
        List<T> all = findAll(c, type);
        for (T t : all) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** All components of the type under the container, in depth-first order. */
    public static <T extends Component> List<T> findAll(Container c, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Component child : c.getComponents()) {
            // A matching container is still searched. A parent comes before its children.
            if (type.isInstance(child)) {
                out.add(type.cast(child));
            }
            if (child instanceof Container) {
                out.addAll(findAll((Container) child, type));
            }
        }
        return out;
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            AtomicReference<Boolean> ok = new AtomicReference<>(false);
            try {
                // The condition runs on the event thread so Swing state is read there. It is
                // tested before the deadline check, so it runs at least once.
                SwingUtilities.invokeAndWait(() -> ok.set(condition.getAsBoolean()));
            } catch (Exception e) {
                throw new AssertionError(what, e);
            }
            if (ok.get()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Polls every 50 ms, about 400 tries within the timeout.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
    }

    /**
     * Must not be called on the event thread, since invokeAndWait throws there. Exceptions from
     * call are rethrown here. Errors such as failed asserts arrive wrapped by invokeAndWait.
     */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    public static void onEdt(Runnable run) throws Exception {
        SwingUtilities.invokeAndWait(run);
    }
}
