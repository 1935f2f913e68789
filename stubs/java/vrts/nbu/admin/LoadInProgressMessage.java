/*
 * Stand-in for the host client's modal progress dialog (the real host is not available):
 * startLoad runs the worker's loadData off the event thread, shows the dialog until it ends,
 * then calls finished() on the event thread; Cancel calls interrupted() instead and closes.
 */
package vrts.nbu.admin;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class LoadInProgressMessage extends JDialog {

    private final JLabel msgLabel = new JLabel("Please wait...");
    private final JLabel textLabel = new JLabel(" ");
    private final JButton cancelButton = new JButton(vrts.LocalizedConstants.BT_Cancel);
    private boolean ended;

    /** A modal dialog over the frame; the flags (modal, cancellable) are always true here. */
    public LoadInProgressMessage(Frame owner, boolean modal, boolean cancellable) {
        super(owner, "Loading", true);
        init(owner, cancellable);
    }

    public LoadInProgressMessage(Dialog owner, boolean modal, boolean cancellable) {
        super(owner, "Loading", true);
        init(owner, cancellable);
    }

    private void init(Window owner, boolean cancellable) {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        JPanel p = new JPanel(new BorderLayout(8, 8));
        p.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        p.add(msgLabel, BorderLayout.NORTH);
        p.add(textLabel, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout(8, 8));
        south.add(bar, BorderLayout.CENTER);
        if (cancellable) {
            south.add(cancelButton, BorderLayout.EAST);
        }
        p.add(south, BorderLayout.SOUTH);
        setContentPane(p);
    }

    /** The headline. */
    public void setUserLoadMsg(String msg) {
        msgLabel.setText(msg);
    }

    /** The line under the headline. */
    public void setUserLoadText(String text) {
        textLabel.setText(text);
    }

    /**
     * Runs worker.loadData(serverName, arg) on a new thread and returns when it has ended
     * (finished() called) or the user cancelled (interrupted() called). Call on the event thread.
     */
    public void startLoad(String serverName, Object arg, LoadInProgressWorker worker) {
        ended = false;
        cancelButton.addActionListener(e -> end(worker::interrupted));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                end(worker::interrupted);
            }
        });
        Thread t = new Thread(() -> {
            try {
                worker.loadData(serverName, arg);
            } finally {
                SwingUtilities.invokeLater(() -> end(worker::finished));
            }
        }, "LoadInProgress");
        t.setDaemon(true);
        t.start();
        pack();
        setSize(Math.max(getWidth(), 360), getHeight());
        setLocationRelativeTo(getOwner());
        if (!ended) {
            setVisible(true);
        }
        dispose();
    }

    /** Runs the first end (load finished or cancelled) once and closes the dialog. */
    private void end(Runnable callback) {
        if (ended) {
            return;
        }
        ended = true;
        callback.run();
        setVisible(false);
    }
}
