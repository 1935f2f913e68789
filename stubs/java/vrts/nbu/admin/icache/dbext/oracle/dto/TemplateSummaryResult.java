/*
 * Stand-in for the backup server layer's Oracle template summary answer (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class TemplateSummaryResult {
    private final String[] templateSummary;
    private final String nameValuePairFile;

    public TemplateSummaryResult(String[] templateSummary, String nameValuePairFile) {
        this.templateSummary = templateSummary;
        this.nameValuePairFile = nameValuePairFile;
    }

    /** The readable summary lines. */
    public String[] getTemplateSummary() {
        return templateSummary;
    }

    /** The handle of the summarized values, for the following run. */
    public String getNameValuePairFile() {
        return nameValuePairFile;
    }
}
