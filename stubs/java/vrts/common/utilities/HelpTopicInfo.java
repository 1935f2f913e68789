/*
 * Stand-in for the common library's help topic value (the real library is not available).
 */
package vrts.common.utilities;

public class HelpTopicInfo {

    public String helpSet;
    public String helpTopic;

    public HelpTopicInfo(String helpSet, String helpTopic) {
        this.helpSet = helpSet;
        this.helpTopic = helpTopic;
    }
}
