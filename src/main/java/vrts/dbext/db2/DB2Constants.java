package vrts.dbext.db2;

/**
 * Object type codes of the DB2 browse rows. The partition's two folders take codes apart from
 * those of the instance (1), database and partition (2), archive log (3) and container (6) rows;
 * a container's kind is 0 for a folder, 1 for a volume, any other value for a file.
 */
public interface DB2Constants {

	/**
	 * Container kinds are compared with a container's kind, not with the object type codes below.
	 */
	public static final long DB2_CONTAINER_FOLDER = 0L;

	public static final long DB2_CONTAINER_VOLUME = 1L;

	/**
	 * 4 and 5 keep the two partition folders apart from row codes 1, 2, 3 and 6.
	 */
	public static final long DB2_TABLESPACES = 4L;

	public static final long DB2_ARCHIVE_LOGS = 5L;
}
