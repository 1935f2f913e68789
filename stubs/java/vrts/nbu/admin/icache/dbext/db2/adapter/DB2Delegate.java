/*
 * Stand-in for the backup server layer's DB2 delegate (the real server layer is not available):
 * browses the client data file (see ClientData) and keeps the DB2 templates in the store folder's
 * "db2" subfolder (see TemplateStore). The restore flag is not used: the same data serves backup
 * and restore.
 */
package vrts.nbu.admin.icache.dbext.db2.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vrts.common.server.ServerRequestPacket;
import vrts.nbu.admin.icache.ClientData;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.TemplateStore;
import vrts.nbu.admin.icache.TemplateStore.Template;
import vrts.nbu.admin.icache.dbext.db2.dto.IDB2Template;
import vrts.nbu.admin.icache.dbext.db2.dto.TemplateSummaryResult;
import vrts.nbu.admin.icache.dbext.db2.exception.DB2PortalException;

public class DB2Delegate {

    private static final String BACKUP = "Backup";
    private static final String DEFAULTS = "/vrts/nbu/admin/icache/db2-defaults.txt";

    /** Template types by the TEMPLATE_TYPE the plug-in sends. */
    private static final TemplateStore STORE = new TemplateStore("db2", "TEMPLATE_TYPE",
            Map.of("1", BACKUP, "2", "Restore", "3", "Rollback"),
            message -> new DB2PortalException(ClientData.FAILED, message));

    // Browse: each answers the rows of the node at path; those given a login check it.

    public ServerRequestPacket fetchInstancesSRP(String path) {
        return ClientData.fetch(path);
    }

    public ServerRequestPacket fetchDatabasesSRP(String path) {
        return ClientData.fetch(path);
    }

    public ServerRequestPacket fetchPartitionsSRP(String path) {
        return ClientData.fetch(path);
    }

    public ServerRequestPacket fetchPartitionDataSRP(String path, boolean restore, String user, String pw) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchTablespacesSRP(String path, boolean restore, String user, String pw) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchContainersSRP(String path, boolean restore, String user, String pw) {
        return ClientData.fetch(path, user, pw);
    }

    public ServerRequestPacket fetchArchiveLogsSRP(String path, boolean restore, String user, String pw) {
        return ClientData.fetch(path, user, pw);
    }

    // Templates.

    /** Name, type and description of each stored backup template, one after the other. */
    public ServerRequestPacket fetchTemplatesSRP(String server, String client) {
        try {
            List<String> list = new ArrayList<>();
            for (Template t : STORE.list(BACKUP)) {
                list.add(t.name());
                list.add(t.type());
                list.add(t.description());
            }
            return new ServerRequestPacket(0, list.toArray(new String[0]), null);
        } catch (PortalException e) {
            return new ServerRequestPacket(ClientData.FAILED, new String[0], e.getMessage());
        }
    }

    /** The template's values: the default set for name "", else the stored template over it. */
    public String[] loadTemplate(String name, String server, String client) throws PortalException {
        return STORE.load(name, DEFAULTS);
    }

    /**
     * Summarizes the source template (if any) changed by the given name="value" lines, keeps the
     * result under a handle recorded in the template, and answers the summary lines.
     */
    public String[] createTemplateSummary(IDB2Template template, String[] nameValuePairs, String sourceTemplateName,
            String server, String client) throws PortalException {
        List<String> pairs = STORE.summaryPairs(sourceTemplateName, false, nameValuePairs);
        template.setInternalTemplateName(STORE.keep(pairs));
        return STORE.summary(pairs, server, client);
    }

    /**
     * Stores the values of the template's last summary under its name. An existing template of that
     * name is replaced only if overwrite is set; otherwise the refusal has status 3.
     */
    public boolean saveTemplate(IDB2Template template, boolean overwrite, String sourceTemplateName, String server,
            String client) throws PortalException {
        String name = template.getTemplateName() == null ? "" : template.getTemplateName().trim();
        if (!overwrite && STORE.exists(name)) {
            throw new DB2PortalException(DB2PortalException.TEMPLATE_EXISTS,
                    "Template " + name + " exists. Overwrite it?");
        }
        STORE.save(template.getInternalTemplateName(), name, template.getTemplateDescriptor(),
                template.getBackupUsername());
        return true;
    }

    /** Starts the job of the template's last summary. */
    public boolean runTemplate(IDB2Template template, String sourceTemplateName, String server, String client)
            throws PortalException {
        return STORE.run(template.getTemplateName(), template.getInternalTemplateName(), server, client,
                template.getBackupUsername());
    }

    /** Summarizes the stored template changed by the given lines; the result keeps the handle for the run. */
    public TemplateSummaryResult fetchSummaryResult(String name, String[] nameValuePairs, String server,
            String client) throws PortalException {
        List<String> pairs = STORE.summaryPairs(name, true, nameValuePairs);
        return new TemplateSummaryResult(STORE.summary(pairs, server, client), STORE.keep(pairs));
    }

    /** Starts the stored template's job with the values summarized under nvpFile. */
    public boolean runTemplate(String name, String nvpFile, String server, String client) throws PortalException {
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
