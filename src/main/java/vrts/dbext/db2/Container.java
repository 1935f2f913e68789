package vrts.dbext.db2;

import javax.swing.ImageIcon;

import vrts.nbu.client.JBP.LocalizedConstants;

/**
 * Represent a container (container string).
 */
public class Container extends DB2Base implements DB2Constants, LocalizedConstants {

    long id;
    long type;
    String typeString;
    String location;
    long size;
    String status;
    
    protected static ImageIcon fileImage = null;
    protected static ImageIcon folderImage = null;
    protected static ImageIcon volumeImage = null;
    
    static {
        // If an icon fails to load, the catch leaves it null and the row shows no image.
        try {
            fileImage = new ImageIcon(URL_TR_FILE_DEFAULT);
            folderImage = new ImageIcon(URL_TR_DIR_CLOSED);
            volumeImage = new ImageIcon(URL_TR_DIR_DRIVE);
        } catch (Exception e) {
        }
    }
    
    /**
     * Constructor. Sets the type.
     */
    public Container(String id, long type, String typeString, String location, long size, String status) {
        // The object type is 6, and the id string is used as the display name.
        super(id, 6L, URL_GF_ORACLE_TABLESPACE_ICON);
        this.type = type;
        this.typeString = typeString;
        this.location = location;
        this.size = size;
        this.status = status;

        // set folder and volume icons, otherwise set a default file icon.
        if (type == DB2_CONTAINER_FOLDER)
            setImage(folderImage);
        else if (type == DB2_CONTAINER_VOLUME)
            setImage(volumeImage);
        else
            setImage(fileImage);
    }
    
    public Container(vrts.nbu.admin.icache.dbext.db2.dto.Container container) {
    	this(container.getId(), container.getType(), container.getTypeString(), container.getLocation(), 
    			container.getSize(), container.getStatus());
    }

    /**
     * Get the objects associated with this container. In this case there are 
     * no child objects for a container.
     */
    public Object[] getRowObjects(boolean refresh) {
        // no children for containers
        return null;
    }
    
    /**
     * Determine if the object is a container (i.e. can expand) or not.
     */
    public boolean isContainer() {
        return false;
    }
    
    /**
     * Determine if the object is selectable. In this case the Container is not 
     * selectable
     */
    public boolean isSelectable() {
        // Always false, so containers can only be browsed, never chosen, whatever setSelectable
        // stored.
        return false;
    }
}
