/*
 * Stand-in for the common library's wizard page (the real library is not available):
 * a page with a side image, a header and sub-header on top, a body and a footer text. Each page
 * has a rank (its number in the wizard); the wizard navigates by rank.
 */
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class FormattedWizardPanel extends JPanel {

    /** True until the page has run its first-display set-up (the page clears it itself). */
    protected boolean firstTimeShown = true;
    /** The wizard's Back and Finish buttons, set when the page is added to a wizard. */
    protected JButton backButton;
    protected JButton finishButton;

    /** The page's rank in its wizard. */
    final int rank;
    /** The rank of the page Next last came from, or -1. */
    int reachedFrom = -1;
    FormattedWizard wizard;

    private final JLabel headerLabel = new JLabel();
    private final MultilineLabel subHeaderLabel = new MultilineLabel();
    private final JPanel bodyArea = new JPanel(new BorderLayout());

    /**
     * @param rank the page's number in its wizard (0 is the first page)
     * @param image the side image, or null
     * @param argSupplier the wizard's services to the page (the subclasses keep their own reference)
     * @param header the title on top, or null
     * @param subHeader the text under the title, or null
     * @param text3 unused (callers pass null)
     * @param footer the text at the bottom, or null
     */
    public FormattedWizardPanel(int rank, Image image, Object argSupplier, String header, String subHeader,
            String text3, String footer) {
        super(new BorderLayout(10, 0));
        this.rank = rank;
        headerLabel.setFont(headerLabel.getFont().deriveFont(Font.BOLD, headerLabel.getFont().getSize2D() + 2f));
        headerLabel.setText(header);
        headerLabel.setVisible(header != null && !header.isEmpty());
        setSubHeader(subHeader);
        JPanel top = new JPanel(new BorderLayout(0, 4));
        top.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        top.add(headerLabel, BorderLayout.NORTH);
        top.add(subHeaderLabel, BorderLayout.CENTER);
        JPanel content = new JPanel(new BorderLayout());
        content.add(top, BorderLayout.NORTH);
        content.add(bodyArea, BorderLayout.CENTER);
        if (footer != null && !footer.isEmpty()) {
            MultilineLabel footerLabel = new MultilineLabel(footer);
            footerLabel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
            content.add(footerLabel, BorderLayout.SOUTH);
        }
        if (image != null) {
            add(new JLabel(new ImageIcon(image), SwingConstants.CENTER), BorderLayout.WEST);
        }
        add(content, BorderLayout.CENTER);
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /** Installs the page content between the header and the footer. */
    public void setBody(JPanel body) {
        bodyArea.removeAll();
        bodyArea.add(body, BorderLayout.CENTER);
        bodyArea.revalidate();
    }

    public void setSubHeader(String subHeader) {
        subHeaderLabel.setText(subHeader);
        subHeaderLabel.setVisible(subHeader != null && !subHeader.isEmpty());
    }

    /**
     * Records whether the page has had its first showing. The wizards call setFirstTimeShown(false)
     * on every page each time they open, so that each page runs its first-display set-up again
     * with the new template: false makes {@link #firstTimeShown} (read by the pages as "not shown
     * yet") true.
     */
    public void setFirstTimeShown(boolean shown) {
        firstTimeShown = !shown;
    }

    /** Enables the wizard's Next (8102) or Finish (8104) button; other ids are ignored. */
    public void setEnabled(int buttonId, boolean enabled) {
        if (wizard != null) {
            wizard.setButtonEnabled(buttonId, enabled);
        }
    }

    /** The rank Next last came from to this page, or -1 (Back is disabled when this is negative). */
    public int getPreviousPanel() {
        return reachedFrom;
    }

    /** Whether Finish is enabled when the page is shown. */
    public boolean canFinishHere() {
        return false;
    }

    /** The page's help topic, or null. */
    public HelpTopicInfo getHelpTopicInfo() {
        return null;
    }

    /** Called each time the page is shown, with the template passed along the pages. */
    public abstract void initialize(Object arg);

    /** Called on Next (and by the wizards before finishing): the argument for the next page. */
    public abstract Object getNextArgument();

    /** The rank of the next page, or -1 on the last page. */
    public abstract int getNextPanel();

    /** While true, the wizard ignores Back, Next and Finish. */
    public abstract boolean isBusy();

    /** Releases the page; called when the wizard is disposed. */
    public abstract void cleanup();
}
