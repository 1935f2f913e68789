/*
 * Runs the wizard page where the user picks either default backup limits or explicit limits for
 * read rate, backup piece size, open files, files per backup set, backup set size, archived-log
 * backup set size and parallel streams. initialize reads the template's OracleConfig into cached
 * int fields and then clicks a radio button. That click runs actionPerformed, which enables or
 * blanks the spinners and fills them from the cached fields. saveData copies spinner values back
 * into those fields, and getNextArgument writes the spinners into the config. The archived-log
 * size and its dirty flag live on the arg supplier, so other wizard pages share them. initialize
 * must run before getNextArgument, because it sets oracleTemplate.
 */
package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Title:        BackupLimitsPage
 * Description:  Backup limits page of the backup policy creation/update UI.
 *               It displays limit information for I/O and backup-sets.
 */
class BackupLimitsPage extends OracleWizardPanel implements LocalizedConstants,
                                                      OracleConstants,
                                                      TemplateLoadListener,
                                                      ActionListener {

    /**
     * True while the default-limits button is in effect. getNextArgument writes the individual
     * limit keys only when this is false, and the restore guard in actionPerformed reads its
     * previous value.
     */
    boolean      useDefaults = true;
    ButtonGroup bg = null;
    JRadioButton defaultLimitsRB= null;
    JRadioButton specifyLimitsRB= null;
    CommonLabel    ioReadRateLB = null;
    CommonLabel    ioBkpPieceLB = null;
    CommonLabel    ioNbrOpenFilesLB = null;
    CommonLabel    nbrFilesPerBSLB = null;
    CommonLabel    sizeOfBSLB = null;
    DatabaseNumberSpinner readRateNS = null;
    DatabaseNumberSpinner backupPieceNS = null;
    DatabaseNumberSpinner nbrOpenFilesNS = null;
    DatabaseNumberSpinner nbrFilesPerBackupSetNS = null;
    DatabaseNumberSpinner sizeOfBSNS = null;
    DatabaseNumberSpinner nbrParallelStreamsNS = null;
    CommonLabel parallelStreamsLB;
    CommonLabel archivedLogsLB;
    DatabaseNumberSpinner sizeOfArchLogsNS = null;

    /**
     * Set by initialize. Every later method reaches the config through this field.
     */
    OracleRMANBackupTemplate oracleTemplate = null;

    /**
     * Passed as the first argument to every spinner on this page.
     */
    private static final int NBR_COLUMNS = 7;
    /**
     * Set by templateLoaded so that the next initialize rereads the config even when the page has
     * been shown before.
     */
    private boolean dirty = false;
    
    /**
     * Kept so this page can read and write the shared archived-log size and its dirty flag.
     */
    private OracleWizardPanelArgSupplier argSupplier_ = null;
    /**
     * True from the end of initialize until canGoBack. Together with firstTimeShown, it keeps
     * actionPerformed from saving spinner values while the page is being set up.
     */
    private boolean initializeCalled = false;
    /**
     * The cached limit fields below come from the config in initialize or from the spinners in
     * saveData. actionPerformed pushes them back into the spinners when specific limits are
     * chosen.
     */
    private int readRateValue;
    private int backupPieceValue;
    private int nbrOpenFilesValue;
    private int nbrFilesPerBackupSetValue;
    private int sizeOfBSValue;
    private int sizeOfArchLogsValue;
    /**
     * Constructor
     */
    public BackupLimitsPage(OracleWizardPanelArgSupplier argSupplier) {
        super(8,
              argSupplier,
              BACKUP_LIMITS_HEADER, 
              BACKUP_LIMITS_SUBHEADER);
        
        this.argSupplier_ = argSupplier;
      
        // Builds every button, label and spinner and assigns them to the outer fields. initialize
        // calls setValue and doClick on them, so this has to happen before it.
        InternalBackupLimitsPage p = new InternalBackupLimitsPage();
        p.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
        
        setBody(p);
    }

    /**
     * The getNextPanel method is overriden so that it returns the
     * navigation transition required by the wizard
     * for screen currently displayed
     */
    public int getNextPanel() {
        // Returns a fixed page number whichever limits mode is chosen.
        return 9;
    }

    /**
     *  Any cleanup actions needed before next button is processed.
     *  Stop any currently running processes.
     */
    public void cleanup()
    {
           int x = 0;
    }



    public boolean isBusy()
    {
        // The page starts no background work, so it never reports itself busy.
        return false;
    }

    /**
     *  notify template load is complete.
     */
    public void templateLoaded() {

        // Marks both flags, so the next initialize rereads the limits and takes max_archbksetsz
        // from the config rather than from the supplier's cached value.
        dirty = true;
        argSupplier_.setArchLogsDirtyState(true);

    }


    /**
     *  Override base panel interface.  Setup the panel for 
     *  viewing / editing.
     */
    public void initialize(Object template) {

        // Throws ClassCastException if the wizard passes any other template type.
        oracleTemplate = (OracleRMANBackupTemplate) template;
        OracleConfig config = oracleTemplate.oracleConfig;
        boolean isEditable = config.isEditMode();
        // The config is reread only on the first showing or after a template load. On other visits
        // the fields keep the values saveData stored when the user left the page.
        if (firstTimeShown || dirty) {
            try {
                // A value of "1" selects defaults and "0" selects specific limits. A missing or
                // non-numeric value makes parseInt throw, and the catch falls back to defaults.
                useDefaults = 
                    Integer.parseInt(config.getValue("rman_defaults")) == 1;
            }
            catch (Exception e) {
                useDefaults = true;
            }
            // A missing key yields 0 through getString2IntValue, so the spinners then show 0.
            readRateValue       = getString2IntValue(config, "max_rrate");
	        backupPieceValue    = getString2IntValue(config, "max_bfssize");
	        nbrOpenFilesValue   = getString2IntValue(config, "max_openfiles");
	        nbrFilesPerBackupSetValue  = getString2IntValue(config, "max_filesperset");
	        sizeOfBSValue = getString2IntValue(config, "max_bksetsz");
            /*
             * When we come back to the panel, if the archived check is changed,
             * then get the value user edited.  If archived logs are not checked,
             * then get the value from oracle config.  Note, we get the value form
             * oracle config because it could be caused during other path of the 
             * wizard.
             */
            if (argSupplier_.getArchLogsDirtyState() || (isEditable  &&  argSupplier_.getArchLogsValue() == -1)) {
                sizeOfArchLogsValue = getString2IntValue(config, "max_archbksetsz");
                if (!isEditable) 
                    argSupplier_.setArchLogsDirtyState(false);
                argSupplier_.setArchLogsValue(sizeOfArchLogsValue);
                
            } else 
                sizeOfArchLogsValue = argSupplier_.getArchLogsValue();
            
            // num_channels goes straight into the spinner without a cached field. It is parsed
            // outside any try block, so this step requires the key to hold an integer.
            nbrParallelStreamsNS.setValue( Integer.parseInt(config.getValue("num_channels")) );
        }

        // doClick fires actionPerformed synchronously. That is how the cached values reach the
        // spinners and how the enabled state is set.
        if (useDefaults)
            defaultLimitsRB.doClick();
        else
            specifyLimitsRB.doClick();

        // These flags are cleared only after the click. On the first call firstTimeShown is still
        // true during actionPerformed, so its restore guard skips saveData(true).
        dirty = false;
        initializeCalled = true;
        firstTimeShown = false;
        
    }

    /**
     * Returns 0 for null, empty or non-numeric values. For example "150" gives 150, while "abc"
     * prints a stack trace and gives 0.
     */
    private int getString2IntValue(OracleConfig config, String key) {

        int value = 0;
        String stringValue = config.getValue(key);

        if (stringValue != null  &&  !"".equals(stringValue) && stringValue.length()>0) {
            try {
                value = Integer.parseInt(stringValue);
            } 
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return value;
    }
    /** getNextArgument method for this class.
     *  Writes the current limit settings into the OracleConfig.
     */
    public Object getNextArgument() {
        OracleConfig config = oracleTemplate.oracleConfig;
        
        // first, must clear all settings
        // the config object is used to populate the action nodes on the policy/agent.
        // the values must often be cleared form the config to states like
        // the default limits buttons state.
        clearBackupLimitsSettings(config);
        if (useDefaults == false) {
            config.setValue("max_rrate", String.valueOf(readRateNS.getValue()));
            config.setValue("max_bfssize", String.valueOf(backupPieceNS.getValue()));
            config.setValue("max_openfiles", String.valueOf(nbrOpenFilesNS.getValue()));
            config.setValue("max_filesperset", String.valueOf(nbrFilesPerBackupSetNS.getValue()));
            config.setValue("max_bksetsz", String.valueOf(sizeOfBSNS.getValue()));
            
            // The archived-log spinner is blank whenever no archived-log schedule exists, so the
            // key is then left cleared.
            if (!sizeOfArchLogsNS.isBlank())
                config.setValue("max_archbksetsz", String.valueOf(sizeOfArchLogsNS.getValue()));
        }

        config.setValue("rman_defaults", String.valueOf(useDefaults ? 1 : 0));
        // Parallel streams are written in both modes, because this spinner is never disabled.
        config.setValue("num_channels", String.valueOf(nbrParallelStreamsNS.getValue()));

 
        // Returns the same template object after changing its config in place.
        return oracleTemplate;
    }

    
    /**************************
     * saveData()
     *        Stores the current limit selections in this page's fields and
     *        passes the archived logs backup set size to the arg supplier.
     *        This occurs whenever the next or back button is selected.
     ***************************/
    private void saveData() {

        saveData(false);

    }
    
    /**
     * When isRestore is true, values are copied from the spinners even though the specify button
     * is no longer selected. actionPerformed needs this because the selection has already moved to
     * defaults when it runs.
     */
    private void saveData(boolean isRestore) {
        boolean hasArchiveLogsBackup = true;
        try {
            // A non-empty backup_archlogs user value means archived logs are backed up. A null
            // value throws inside the try, and the catch treats it as no archived-log backup.
            String arcLogsSchedule = oracleTemplate.oracleConfig.getUserValue("backup_archlogs");
            hasArchiveLogsBackup = (arcLogsSchedule.length()>0) ? true : false;
        } catch (Exception e) {
            hasArchiveLogsBackup = false;
        }

        if (specifyLimitsRB.isSelected() ||  isRestore) {

	        readRateValue       = readRateNS.getValue();
	        backupPieceValue    = backupPieceNS.getValue();
	        nbrOpenFilesValue   = nbrOpenFilesNS.getValue();
	        nbrFilesPerBackupSetValue  = nbrFilesPerBackupSetNS.getValue();
	        sizeOfBSValue = sizeOfBSNS.getValue();
            // This field is skipped without an archived-log backup, because the spinner is then
            // blank.
            if (hasArchiveLogsBackup)
                sizeOfArchLogsValue = sizeOfArchLogsNS.getValue();
        }
        /*
         * Keep the archived logs size in the arg supplier so it can be
         * retrieved for display when coming back to this page.
         */
        if (hasArchiveLogsBackup) {
            // Passes the archived-log size to the supplier so initialize can show it on a later
            // visit. In default mode the cached field is used, which the restore path may have
            // just updated.
            if (specifyLimitsRB.isSelected()) {
                argSupplier_.setArchLogsValue(sizeOfArchLogsNS.getValue());
            } else 
                argSupplier_.setArchLogsValue(sizeOfArchLogsValue);
        }
        
    }
    /**
     * Created on first request and reused afterwards.
     */
    HelpTopicInfo myHelp = null;
    public HelpTopicInfo getHelpTopicInfo()
    {
        if ( myHelp == null )
                myHelp = new HelpTopicInfo("Oracle", "IDD_BK10_LIMITS");
        
        return myHelp;
    }
    
    /**
     * Static, so it needs only a config. It also clears pc_filesystems and pc_streams, which this
     * page never writes back.
     */
    public static void clearBackupLimitsSettings(OracleConfig config)
    {
        config.clearValue("max_rrate");
        config.clearValue("max_bfssize");
        config.clearValue("max_openfiles");
        config.clearValue("max_filesperset");
        config.clearValue("max_bksetsz");
        config.clearValue("max_archbksetsz");
        config.clearValue("num_channels");
        config.clearValue("pc_filesystems");
        config.clearValue("pc_streams");
        config.clearValue("rman_defaults");
    }

    /*******************
     * canShowNext()
     *        Called prior to advancing to the next wizard's panel.  This method
     * validates the spinner values and saves the data if they are valid.
     *
     * Return:  True if prior to next-panel navigation is allowed.
     *          False if the current panel's data is invalid.
     *******************/
    boolean canShowNext() {

        // Saving happens only when the check passes, so rejected spinner text never reaches the
        // cached fields.
        boolean nextCheck = processSpinnersVector();

        if (nextCheck)
            saveData();

        return nextCheck;
    }

    /*******************
     * canGoBack()
     *   Called prior to advancing to the prior wizard's panel.  This method
     *   should perform any necessary next-prior panel initialization
     *
     * Return:  True for prior navigation always returned.
     *******************
     */
    boolean canGoBack  ()
    {
        // Saves without validating. Resetting initializeCalled stops actionPerformed from
        // restoring spinner values until initialize runs again.
        saveData();
        initializeCalled = false;
        return true;
    }

    /**
     * Lays out the two radio rows, a two-column row with the I/O and backup-set panels, the output
     * panel, and an empty filler panel.
     */
    private class InternalBackupLimitsPage extends JPanel
    {
        public InternalBackupLimitsPage() {

            GridBagConstraints  gbc = new GridBagConstraints();
            GridBagLayout gbl = new GridBagLayout();
            setLayout(gbl);

            Insets bottomInsets = new Insets(0,5,10,0);
            Insets noInsets = new Insets(0,5,0,0);
            Insets topInsets = new Insets(0,5,5,0);

            GridBagConstraints bgc = null;
            // The group makes the two buttons mutually exclusive. Both report to the outer
            // actionPerformed.
            bg = new ButtonGroup();
            defaultLimitsRB = 
                new JRadioButton(DEFAULT_LIMITS_LABEL);
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbl.setConstraints(defaultLimitsRB, gbc);
            add(defaultLimitsRB);
        
            specifyLimitsRB = 
                new JRadioButton(SPECIFY_LIMITS_LABEL);
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            // gbc is reused and never reset, so this bottom inset also applies to mainPanel, pnl00
            // and the filler.
            gbc.insets = new Insets(0, 0, 10, 0);
            gbl.setConstraints(specifyLimitsRB, gbc);
            add(specifyLimitsRB);
        
            bg.add(defaultLimitsRB);
            bg.add(specifyLimitsRB);
            defaultLimitsRB.addActionListener(BackupLimitsPage.this);
            specifyLimitsRB.addActionListener(BackupLimitsPage.this);
            /*
             * Create a panel to hold both the MAX IO and MAX backup set group box.
             * Each group box has a grid bagmanager layout, so make this panel
             * a grid panel layout.
             */
            JPanel mainPanel = new JPanel();
            // The single-row grid gives the I/O panel and the backup-set panel equal widths.
            mainPanel.setLayout(new GridLayout(1, 2));
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbl.setConstraints(mainPanel, gbc);
            add(mainPanel);

            JPanel pnl0 = new JPanel();
            pnl0.setBorder(new TitledBorder(MAX_IO_LIMITS_TITLE));
            mainPanel.add(pnl0);
            JPanel pnl01 = new JPanel();
            pnl01.setBorder(new TitledBorder(MAX_BACKUP_SET_LIMITS_TITLE));
            mainPanel.add(pnl01);
            JPanel pnl00 = new JPanel();
            pnl00.setBorder(new TitledBorder(IO_OUTPUT_TITLE));
            gbc.gridx = 0;
            gbc.gridy = 3;
            gbl.setConstraints(pnl00, gbc);
            add(pnl00);
            JPanel dp = new JPanel();
            // The filler alone has vertical weight, so it takes up the extra height and keeps the
            // content at the top.
            gbc.weighty = 1.0;
            gbc.gridy = 4;
            gbl.setConstraints(dp, gbc);
            add(dp);

                

    /*************
     * MaxIO Panel:
     *              read_rate
     *              size_of_backup_piece
     *              number_of_open_files
     *************/
            GridBagLayout gbl0 = new GridBagLayout();
            pnl0.setLayout(gbl0);
            GridBagConstraints bgc0 = new GridBagConstraints();
            bgc0.gridx = 0;
            bgc0.gridy = 0;
            bgc0.weightx = 1.0;
            bgc0.anchor = GridBagConstraints.WEST;
            bgc0.insets = noInsets;
            ioReadRateLB =
                new CommonLabel(READ_RATE_LABEL);
            gbl0.setConstraints(ioReadRateLB, bgc0);
            pnl0.add(ioReadRateLB);
            readRateNS = 
                new DatabaseNumberSpinner(NBR_COLUMNS, 150, 1, 1000, READ_RATE_LABEL);
            // Each spinner on the page is registered here as soon as it is built.
            addToSpinnersVector(readRateNS);
            bgc0.gridy = 1;
            // Each spinner uses bottomInsets to leave a gap before the next label. The last
            // spinner in each panel uses topInsets instead.
            bgc0.insets = bottomInsets;
            gbl0.setConstraints(readRateNS, bgc0);
            pnl0.add(readRateNS);
                
            ioBkpPieceLB = 
                new CommonLabel(SIZE_BACKUP_PIECE_LABEL);
            bgc0.gridy = 2;
            bgc0.insets = noInsets;
            gbl0.setConstraints(ioBkpPieceLB, bgc0);
            pnl0.add(ioBkpPieceLB);
            backupPieceNS = 
                new DatabaseNumberSpinner(NBR_COLUMNS, 100000, 1, 100000000,
					SIZE_BACKUP_PIECE_LABEL);
            addToSpinnersVector(backupPieceNS);
            bgc0.gridy = 3;
            bgc0.insets = bottomInsets;
            gbl0.setConstraints(backupPieceNS, bgc0);
            pnl0.add(backupPieceNS);

            ioNbrOpenFilesLB = 
                new CommonLabel(NBR_OPEN_FILES_LABEL);
            bgc0.gridy = 4;
            bgc0.insets = noInsets;
            gbl0.setConstraints(ioNbrOpenFilesLB, bgc0);
            pnl0.add(ioNbrOpenFilesLB);
            nbrOpenFilesNS = 
                new DatabaseNumberSpinner(NBR_COLUMNS, 10, 1, 100, 
					  NBR_OPEN_FILES_LABEL);
            addToSpinnersVector(nbrOpenFilesNS);
            bgc0.gridy = 5;
            bgc0.insets = topInsets;
            gbl0.setConstraints(nbrOpenFilesNS, bgc0);
            pnl0.add(nbrOpenFilesNS);

    /*************
     * Max Backup Set Panel:
     *          number_of_files_per_backup_set
     *          size_of_backup_set
     *          size_of_backup_set_for_archived_logs
     *************/
            GridBagLayout gbl1 = new GridBagLayout();
            pnl01.setLayout(gbl1);
            GridBagConstraints bgc1 = new GridBagConstraints();
            bgc1.gridx = 0;
            bgc1.gridy = 0;
            bgc1.weightx = 1.0;
            bgc1.anchor = GridBagConstraints.WEST;
            bgc1.insets = noInsets;
            nbrFilesPerBSLB = 
                new CommonLabel(NBR_FILES_PER_BACKUP_SET_LABEL);
            gbl1.setConstraints(nbrFilesPerBSLB, bgc1);
            pnl01.add(nbrFilesPerBSLB);
            nbrFilesPerBackupSetNS = 
                new DatabaseNumberSpinner(NBR_COLUMNS, 64, 1, 100, 
					  NBR_FILES_PER_BACKUP_SET_LABEL);
            addToSpinnersVector(nbrFilesPerBackupSetNS);
            bgc1.insets = bottomInsets;
            bgc1.gridy = 1;
            gbl1.setConstraints(nbrFilesPerBackupSetNS, bgc1);
            pnl01.add(nbrFilesPerBackupSetNS);
                
            sizeOfBSLB = 
                new CommonLabel(SIZE_BACKUP_SET_LABEL);
            bgc1.insets = noInsets;
            bgc1.gridy = 2;
            gbl1.setConstraints(sizeOfBSLB, bgc1);
            pnl01.add(sizeOfBSLB);
            sizeOfBSNS = 
                new DatabaseNumberSpinner(NBR_COLUMNS, 300000, 1, 100000000, 
					  SIZE_BACKUP_SET_LABEL);
            addToSpinnersVector(sizeOfBSNS);
            bgc1.insets = bottomInsets;
            bgc1.gridy = 3;
            gbl1.setConstraints(sizeOfBSNS, bgc1);
            pnl01.add(sizeOfBSNS);

            archivedLogsLB =
                new CommonLabel(SIZE_BACKUP_SET_FOR_ARCHIVED_LOGS_LABEL);
            bgc1.insets = noInsets;
            bgc1.gridy = 4;
            gbl1.setConstraints(archivedLogsLB, bgc1);
            pnl01.add(archivedLogsLB);
            sizeOfArchLogsNS = 
                new DatabaseNumberSpinner(NBR_COLUMNS, 300000, 1, 100000000,
					  SIZE_BACKUP_SET_FOR_ARCHIVED_LOGS_LABEL);
            addToSpinnersVector(sizeOfArchLogsNS);
            bgc1.gridy = 5;
            bgc1.insets = topInsets;
            gbl1.setConstraints(sizeOfArchLogsNS, bgc1);
            pnl01.add(sizeOfArchLogsNS);
                

    /******************
     * IO Output panel:
     *                parallel streams
     ******************/
            pnl00.setLayout(new GridLayout(1, 2, 0, 0));

            JPanel p1 = new JPanel();
            JPanel p2 = new JPanel();
            pnl00.add(p1);
            pnl00.add(p2);
                
            GridBagLayout gbl00 = new GridBagLayout();
            p1.setLayout(gbl00);
            GridBagConstraints bgc00 = new GridBagConstraints();
            parallelStreamsLB =
                new CommonLabel(NBR_PARALLEL_STREAMS_LABEL);
            bgc00.weightx = 1.0;
            bgc00.anchor = GridBagConstraints.WEST;
            bgc00.insets = noInsets;
            gbl00.setConstraints(parallelStreamsLB, bgc00);
            p1.add(parallelStreamsLB);
                
            GridBagLayout gbl2 = new GridBagLayout();
            p2.setLayout(gbl2);
            bgc = new GridBagConstraints();
            nbrParallelStreamsNS = 
                new DatabaseNumberSpinner(NBR_COLUMNS, 1, 1, 64,
					  NBR_PARALLEL_STREAMS_LABEL);
            addToSpinnersVector(nbrParallelStreamsNS);
            bgc.weightx = 1.0;
            bgc.anchor = GridBagConstraints.WEST;
            // actionPerformed never disables or blanks this spinner, so it stays editable in both
            // modes.
            bgc.insets = new Insets(0,11,5,0);
            gbl2.setConstraints(nbrParallelStreamsNS, bgc);
            p2.add(nbrParallelStreamsNS);
        }
    }


    /**  
     *  action performed.  Radio buttons.
     */
    public void actionPerformed(ActionEvent e) {
            
        // Any source other than the specify button is treated as a switch to default limits.
        boolean opEnabled = (e.getSource() == specifyLimitsRB);
            
        // The starting value differs from the one in saveData, but both methods settle on false
        // when the lookup throws.
        boolean hasArchiveLogsBackup = false;
        try {
            String arcLogsSchedule = oracleTemplate.oracleConfig.getUserValue("backup_archlogs");
            hasArchiveLogsBackup = (arcLogsSchedule.length()>0) ? true : false;
        } catch (Exception e1) {
            hasArchiveLogsBackup = false;
        }
            
        ioReadRateLB.setEnabled(opEnabled);
        readRateNS.setEnabled(opEnabled);
        // Blank values are allowed only while in default mode, where every limit spinner is
        // blanked.
        readRateNS.setAllowBlank(!opEnabled);
        ioBkpPieceLB.setEnabled(opEnabled);
        backupPieceNS.setEnabled(opEnabled);
        backupPieceNS.setAllowBlank(!opEnabled);
        ioNbrOpenFilesLB.setEnabled(opEnabled);
        nbrOpenFilesNS.setEnabled(opEnabled);
        nbrOpenFilesNS.setAllowBlank(!opEnabled);

        nbrFilesPerBSLB.setEnabled(opEnabled);
        nbrFilesPerBackupSetNS.setEnabled(opEnabled);
        nbrFilesPerBackupSetNS.setAllowBlank(!opEnabled);
        sizeOfBSLB.setEnabled(opEnabled);
        sizeOfBSNS.setEnabled(opEnabled);
        sizeOfBSNS.setAllowBlank(!opEnabled);
            
        // Refills the spinners from the cached fields. The archived-log value comes from the
        // supplier, because other pages may have changed it.
        if (opEnabled) {
            readRateNS.setValue(readRateValue);
            backupPieceNS.setValue(backupPieceValue);
            nbrOpenFilesNS.setValue(nbrOpenFilesValue);
            nbrFilesPerBackupSetNS.setValue(nbrFilesPerBackupSetValue);
            sizeOfBSNS.setValue(sizeOfBSValue);
            if (hasArchiveLogsBackup) {
                sizeOfArchLogsNS.setAllowBlank(false);
                sizeOfArchLogsValue = argSupplier_.getArchLogsValue();
                sizeOfArchLogsNS.setValue(sizeOfArchLogsValue);

            } else {
                sizeOfArchLogsNS.setAllowBlank(true);
                // Blanking the spinner when no archived-log schedule exists makes getNextArgument
                // skip max_archbksetsz.
                sizeOfArchLogsNS.setBlank();
            }
                
            sizeOfArchLogsNS.setEnabled(hasArchiveLogsBackup);
            archivedLogsLB.setEnabled(hasArchiveLogsBackup);
                
            // Set last, so a later switch to defaults sees false and runs the restore guard.
            useDefaults = false;
        } else {
            // Only capture the spinner values when leaving the specify mode after the page has
            // been set up. During the first initialize the spinners still hold their constructor
            // defaults, and in default mode they are blank or stale, so saving them would
            // overwrite the values read from the config.
            if (!firstTimeShown && initializeCalled && !useDefaults) {
                // Passes true because the default button is already selected, and saveData would
                // otherwise copy nothing.
                saveData(true);
            }
            // In default mode the spinners only display blanks, and getNextArgument does not read
            // them.
            readRateNS.setBlank();
            backupPieceNS.setBlank();
            nbrOpenFilesNS.setBlank();
            nbrFilesPerBackupSetNS.setBlank();
            sizeOfBSNS.setBlank();
            archivedLogsLB.setEnabled(false);
            sizeOfArchLogsNS.setEnabled(false);
            sizeOfArchLogsNS.setAllowBlank(true);
            sizeOfArchLogsNS.setBlank();
            // Set after the guard above, which needed the previous mode.
            useDefaults = true;
        }
            
    }       // end action performed
        
}
