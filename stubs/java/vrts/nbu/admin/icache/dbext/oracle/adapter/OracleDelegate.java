/*
 * Stand-in for the backup server layer's Oracle delegate (the real server layer is not available):
 * browses the client data file (see ClientData) and keeps the Oracle templates in the store
 * folder's "oracle" subfolder (see TemplateStore). The restore flag and the service name are not
 * used: the same data serves backup and restore.
 */
package vrts.nbu.admin.icache.dbext.oracle.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vrts.common.server.ServerRequestPacket;
import vrts.nbu.admin.icache.ClientData;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.TemplateStore;
import vrts.nbu.admin.icache.TemplateStore.Template;
import vrts.nbu.admin.icache.dbext.oracle.dto.DatabaseTemplate;
import vrts.nbu.admin.icache.dbext.oracle.dto.IOracleRMANTemplate;
import vrts.nbu.admin.icache.dbext.oracle.dto.TemplateSummaryResult;
import vrts.nbu.admin.icache.dbext.oracle.exception.OraclePortalException;

public class OracleDelegate {

    private static final String BACKUP = "RMAN Backup";
    private static final String EXPORT = "XMLExport";
    private static final String BACKUP_DEFAULTS = "/vrts/nbu/admin/icache/oracle-backup-defaults.txt";
    private static final String EXPORT_DEFAULTS = "/vrts/nbu/admin/icache/oracle-export-defaults.txt";

    /** Template types by the job_type the plug-in sends (5 is a restore with rollback). */
    private static final TemplateStore STORE = new TemplateStore("oracle", "job_type",
            Map.of("1", BACKUP, "2", "RMAN Restore", "3", EXPORT, "4", "XMLImport", "5", "RMAN Restore"),
            OraclePortalException::new);

    // Browse: each answers the rows of the node at path, if the database login is accepted.

    public ServerRequestPacket fetchSIDDataSRP(String path, boolean restore, String user, String pw, String service) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchArchiveLogsSRP(String path, boolean restore, String user, String pw,
            String service) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchDatafilesSRP(String path, boolean restore, String user, String pw,
            String service) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchTablespacesSRP(String path, boolean restore, String user, String pw,
            String service) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchTablespaceDataSRP(String path, boolean restore, String user, String pw,
            String service) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchUsersSRP(String path, boolean restore, String user, String pw, String service) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchUserDataSRP(String path, boolean restore, String user, String pw,
            String service) {
        return ClientData.fetch(path, user, pw);
    }

    // Templates.

    /** The stored RMAN backup and XML export templates. */
    public DatabaseTemplate[] fetchTemplateList(String server, String client) throws PortalException {
        List<DatabaseTemplate> list = new ArrayList<>();
        for (Template t : STORE.list(BACKUP, EXPORT)) {
            list.add(new DatabaseTemplate(t.name(), t.type(), t.description()));
        }
        return list.toArray(new DatabaseTemplate[0]);
    }

    /** Name, type and description of each stored RMAN backup template, one after the other. */
    public String[] fetchBackupTemplateList(String server, String client, String user, String pw, String service)
            throws PortalException {
        return triples(BACKUP);
    }

    /** Name, type and description of each stored XML export template, one after the other. */
    public String[] fetchExportTemplateList(String server, String client, String user, String pw, String service)
            throws PortalException {
        return triples(EXPORT);
    }

    private static String[] triples(String type) throws PortalException {
        List<String> list = new ArrayList<>();
        for (Template t : STORE.list(type)) {
            list.add(t.name());
            list.add(t.type());
            list.add(t.description());
        }
        return list.toArray(new String[0]);
    }

    /** The template's values: the default set for name "", else the stored template over it. */
    public String[] loadTemplate(String name, boolean archiver, String server, String client)
            throws PortalException {
        return STORE.load(name, archiver ? EXPORT_DEFAULTS : BACKUP_DEFAULTS);
    }

    /**
     * Summarizes the source template (if any) changed by the given name="value" lines, keeps the
     * result under a handle recorded in the template, and answers the summary lines.
     */
    public String[] createTemplateSummary(IOracleRMANTemplate template, String[] nameValuePairs,
            String sourceTemplateName, String server, String client) throws PortalException {
        List<String> pairs = STORE.summaryPairs(sourceTemplateName, false, nameValuePairs);
        template.setInternalTemplateName(STORE.keep(pairs));
        return STORE.summary(pairs, server, client);
    }

    /** Stores the values of the template's last summary under its name, replacing one of that name. */
    public boolean saveTemplate(IOracleRMANTemplate template, String sourceTemplateName, String server,
            String client) throws PortalException {
        STORE.save(template.getInternalTemplateName(), template.getTemplateName(),
                template.getTemplateDescriptor(), template.getBackupUsername());
        return true;
    }

    /** Starts the job of the template's last summary. */
    public boolean runTemplate(IOracleRMANTemplate template, String sourceTemplateName, String server,
            String client) throws PortalException {
        return STORE.run(template.getTemplateName(), template.getInternalTemplateName(), server, client,
                template.getBackupUsername());
    }

    /** Summarizes the stored template changed by the given lines; the result keeps the handle for the run. */
    public TemplateSummaryResult fetchSummaryResult(String name, boolean archiver, String[] nameValuePairs,
            String server, String client) throws PortalException {
        List<String> pairs = STORE.summaryPairs(name, true, nameValuePairs);
        return new TemplateSummaryResult(STORE.summary(pairs, server, client), STORE.keep(pairs));
    }

    /** Starts the stored template's job with the values summarized under nvpFile. */
    public boolean runTemplate(String name, boolean archiver, String nvpFile, String server, String client)
            throws PortalException {
        Template template = STORE.read(name);
        return template != null && STORE.run(name, nvpFile, server, client, template.user());
    }

    public boolean deleteTemplate(String name, String server, String client) {
        return STORE.delete(name);
    }

    public boolean renameTemplate(String oldName, String newName, String server, String client) {
        return STORE.rename(oldName, newName);
    }
}
