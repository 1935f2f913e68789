package vrts.dbext;

import java.awt.Dialog;

/**
 * Services a wizard panel gets from its host: configuration, chosen template, a parent dialog,
 * error display and running item loads.
 */
public interface OTAArgumentSupplier {
    // Get the Oracle configuration.
    public OracleConfig getOracleConfig();

    // Get the template name chosen by the user in the current selection panel.
    public String getTemplateName();

    // Get the template type.
    public String getTemplateType();

    // Get the parent (containing) dialog.
    public Dialog getDialog();

    // Show an error message.
    public void showErrorMessage(String errorMessage, String title);

    // Do the item query in an OTA work method.
    public int performLoad(OracleLoadWorker loadWorker,
                           Object loadObject,
                           String userLoadMsg,
                           String userLoadText);
}
