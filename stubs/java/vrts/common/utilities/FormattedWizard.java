/*
 * Stand-in for the common library's wizard dialog (the real library is not available):
 * a dialog with a page area and Back, Next, Finish, Cancel and (optionally) Help buttons. Pages
 * are registered and navigated by their rank, not by the order they were added in.
 */
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.WindowConstants;

import vrts.common.swing.JVButton;

public abstract class FormattedWizard extends CommonDialog {

    /** The button ids pages pass to FormattedWizardPanel.setEnabled(int, boolean). */
    private static final int NEXT_ID = 8102;
    private static final int FINISH_ID = 8104;

    private final FormattedWizardPanel[] panels;
    private final CardLayout cards = new CardLayout();
    private final JPanel panelArea = new JPanel(cards);
    private final JButton back = new JVButton("< Back|B");
    private final JButton next = new JVButton("Next >|N");
    private final JButton finish = new JVButton("Finish|F");
    private final JButton cancel = new JVButton("Cancel");
    private final JButton help = new JVButton("Help|H");
    private FormattedWizardPanel current;
    private Object currentArg;
    private boolean sized;

    /**
     * @param owner the owner frame
     * @param modal whether the wizard is modal
     * @param image unused (callers pass null)
     * @param numPanels the number of pages; their ranks run from 0 to numPanels - 1
     * @param width initial width (the wizard grows if the pages need more)
     * @param height initial height
     * @param showHelp whether the Help button shows
     * @param title the title
     */
    public FormattedWizard(Frame owner, boolean modal, Object image, int numPanels, int width, int height,
            boolean showHelp, String title) {
        super(owner, title, modal);
        panels = new FormattedWizardPanel[numPanels];
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(back);
        buttons.add(next);
        buttons.add(finish);
        buttons.add(cancel);
        if (showHelp) {
            buttons.add(help);
        }
        JPanel south = new JPanel(new BorderLayout());
        south.add(new JSeparator(), BorderLayout.NORTH);
        south.add(buttons, BorderLayout.CENTER);
        getContentPane().add(panelArea, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        back.addActionListener(e -> {
            if (!busy()) {
                backButton_clicked();
            }
        });
        next.addActionListener(e -> {
            if (!busy()) {
                nextButton_clicked();
            }
        });
        finish.addActionListener(e -> {
            if (!busy()) {
                finishButton_clicked();
            }
        });
        cancel.addActionListener(e -> cancelButton_clicked());
        help.addActionListener(e -> helpButton_clicked());
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancelButton_clicked();
            }
        });
        setSize(width, height);
    }

    /** Registers the page under its rank and hands it the Back and Finish buttons. */
    public void addWizardPanel(FormattedWizardPanel panel) {
        panels[panel.rank] = panel;
        panel.wizard = this;
        panel.backButton = back;
        panel.finishButton = finish;
        panelArea.add(panel, Integer.toString(panel.rank));
    }

    public FormattedWizardPanel getPanel(int rank) {
        return panels[rank];
    }

    /** The page shown, or null before the first showWizardPanel. */
    public FormattedWizardPanel getCurrentPanel() {
        return current;
    }

    /**
     * Shows the page of this rank: Next is enabled, Finish follows the page's canFinishHere(), the
     * page is initialized with arg, then Back is enabled if the page has a previous page and Next
     * is disabled on a last page.
     */
    public void showWizardPanel(int rank, Object arg) {
        FormattedWizardPanel panel = panels[rank];
        current = panel;
        currentArg = arg;
        cards.show(panelArea, Integer.toString(rank));
        next.setEnabled(true);
        finish.setEnabled(panel.canFinishHere());
        getRootPane().setDefaultButton(next);
        panel.initialize(arg);
        if (panel.getNextPanel() < 0) {
            next.setEnabled(false);
        }
        back.setEnabled(panel.getPreviousPanel() >= 0);
    }

    /**
     * Shows the current page's next page with its next argument, remembering where it came from.
     * The argument is taken first: a page may decide its next page from what getNextArgument did
     * (SelectionPage loads the chosen template there and moves on only once it is loaded).
     */
    public void nextButton_clicked() {
        Object arg = current == null ? null : current.getNextArgument();
        int rank = current == null ? -1 : current.getNextPanel();
        if (isRank(rank)) {
            panels[rank].reachedFrom = current.rank;
            showWizardPanel(rank, arg);
        }
    }

    /** Shows the current page's previous page again, with the current argument. */
    public void backButton_clicked() {
        int rank = current == null ? -1 : current.getPreviousPanel();
        if (isRank(rank)) {
            showWizardPanel(rank, currentArg);
        }
    }

    /** Closes the wizard. */
    public void cancelButton_clicked() {
        setVisible(false);
    }

    /** Finish was pressed; the subclass saves and closes. */
    public abstract void finishButton_clicked();

    /** Help was pressed. */
    public abstract void helpButton_clicked();

    /** While true, the wizard ignores Back, Next and Finish. */
    public abstract boolean isBusy();

    /** On first showing, grows the wizard (around its centre) to fit its largest page. */
    @Override
    public void setVisible(boolean visible) {
        if (visible && !sized) {
            sized = true;
            int w = getWidth();
            int h = getHeight();
            int x = getX();
            int y = getY();
            pack();
            Rectangle screen = getGraphicsConfiguration().getBounds();
            setBounds(Math.max(screen.x, x - Math.max(0, getWidth() - w) / 2),
                    Math.max(screen.y, y - Math.max(0, getHeight() - h) / 2),
                    Math.max(w, getWidth()), Math.max(h, getHeight()));
        }
        super.setVisible(visible);
    }

    /** Calls every page's cleanup(). */
    @Override
    public void dispose() {
        for (FormattedWizardPanel p : panels) {
            if (p != null) {
                p.cleanup();
            }
        }
        super.dispose();
    }

    /** Enables Next (8102) or Finish (8104). */
    void setButtonEnabled(int id, boolean enabled) {
        if (id == NEXT_ID) {
            next.setEnabled(enabled);
        } else if (id == FINISH_ID) {
            finish.setEnabled(enabled);
        }
    }

    private boolean busy() {
        return isBusy() || (current != null && current.isBusy());
    }

    private boolean isRank(int rank) {
        return rank >= 0 && rank < panels.length && panels[rank] != null;
    }
}
