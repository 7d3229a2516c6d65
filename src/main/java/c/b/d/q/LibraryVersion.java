package c.b.d.q;

/**
 * A library's name and version.
 */
public abstract class LibraryVersion {
    /**
     * LibraryVersionValue.equals compares other instances through these accessors.
     */
    public abstract String libraryName();

    public abstract String version();
}
