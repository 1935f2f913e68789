/*
 * Stand-in for the host backup client's main window (the real host is not available), and the
 * start of the program. A Backup and a Restore view, each with the plug-in's Oracle and DB2 roots,
 * a menu for the plug-in's template administration, a task view of the jobs started, and a status bar.
 *
 * Settings (system properties): dbext.server (default "localhost"), dbext.client ("localhost"),
 * dbext.user / dbext.password (the server login, "backup" / "backup"), dbext.serverVersion
 * ("7.0"); the server stand-in reads dbext.clientData and dbext.store itself.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.security.auth.Subject;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.dbext.BROracleRootNode;
import vrts.dbext.OracleTemplateAdminDialog;
import vrts.dbext.db2.DB2RootNode;
import vrts.dbext.db2.TemplateAdminDialog;
import vrts.nbu.admin.icache.TemplateStore;

public class HostMain extends JFrame implements UIArgumentSupplier {

    private final String serverName = System.getProperty("dbext.server", "localhost");
    private final ServerRequest serverRequest = new ServerRequest(System.getProperty("dbext.user", "backup"),
            System.getProperty("dbext.password", "backup"));
    private final Subject subject = new Subject();
    private final JLabel status = new JLabel(" ");
    private final JTabbedPane views = new JTabbedPane();
    private final JBPConfig config;
    /** The plug-in's dialogs fire "showTask" here when the user asks to view a job's progress. */
    private final PropertyChangeSupport tasks = new PropertyChangeSupport(this);

    public HostMain() {
        super("Backup and Restore");
        String client = System.getProperty("dbext.client", "localhost");
        setTitle("Backup and Restore - client " + client + ", server " + serverName);
        subject.getPublicCredentials().add(serverRequest);
        config = new JBPConfig(this, serverName, client);

        BasePanel backup = new BasePanel(config, this);
        BasePanel restore = new RestorePanel(config, this);
        for (BasePanel view : new BasePanel[] {backup, restore}) {
            view.addRoot(new BROracleRootNode("Oracle", 0, view));
            view.addRoot(new DB2RootNode("DB2", 0, view));
        }
        views.addTab("Backup", backup);
        views.addTab("Restore", restore);
        views.addChangeListener(e -> currentView().reshow());

        tasks.addPropertyChangeListener("showTask", e -> showTasks());

        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        file.add(item("Oracle Templates...", e -> {
            OracleTemplateAdminDialog d = new OracleTemplateAdminDialog(this, config);
            d.setPropertyChangeSupport(tasks);
            d.loadTemplates();
            d.setVisible(true);
        }));
        file.add(item("DB2 Templates...", e -> {
            TemplateAdminDialog d = new TemplateAdminDialog(this, config);
            d.setPropertyChangeSupport(tasks);
            d.loadTemplates();
            d.setVisible(true);
        }));
        file.addSeparator();
        file.add(item("Exit", e -> System.exit(0)));
        JMenu view = new JMenu("View");
        view.add(item("Refresh", e -> currentView().refresh()));
        bar.add(file);
        bar.add(view);
        setJMenuBar(bar);

        status.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        getContentPane().add(views, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setSize(960, 600);
        setLocationRelativeTo(null);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new HostMain().setVisible(true));
    }

    /** The host's task view: the jobs the server started, from the server stand-in's jobs log. */
    private void showTasks() {
        File log = TemplateStore.jobsLog();
        String text;
        try {
            text = log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
        } catch (IOException e) {
            text = e.getMessage();
        }
        JTextArea area = new JTextArea(text, 12, 70);
        area.setEditable(false);
        JOptionPane.showMessageDialog(this, new JScrollPane(area), "Task Progress", JOptionPane.PLAIN_MESSAGE);
    }

    private BasePanel currentView() {
        return (BasePanel) views.getSelectedComponent();
    }

    private static JMenuItem item(String text, ActionListener action) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(action);
        return item;
    }

    // ---- UIArgumentSupplier ----

    public Frame getFrame() {
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public Subject getSubject() {
        return subject;
    }

    public ServerRequest getServerRequest() {
        return serverRequest;
    }

    public void showStatus(String text) {
        SwingUtilities.invokeLater(() -> status.setText(text));
    }
}
