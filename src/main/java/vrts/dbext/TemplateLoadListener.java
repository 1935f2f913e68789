package vrts.dbext;

/**
 * Told when a template has been loaded into the configuration, so that pages reload their values.
 */
public interface TemplateLoadListener {

    /**
     * Pages should read the configuration again here rather than keep values from before the load.
     */
    public void templateLoaded();
}
