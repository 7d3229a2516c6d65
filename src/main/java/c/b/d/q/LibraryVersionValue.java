/*
 * Immutable value pairing a library name with a version string. Both are checked non-null at
 * construction and the fields are final, so the accessors, equality, hash and text form never meet
 * a null field.
 */
package c.b.d.q;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {
    public final String a;
    public final String b;

    public LibraryVersionValue(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.a = libraryName;
        // A null version throws NullPointerException with the message "Null version" after the
        // name has already passed its check.
        Objects.requireNonNull(version, "Null version");
        this.b = version;
    }

    @Override
    @Nonnull
    public String libraryName() {
        return a;
    }

    @Override
    @Nonnull
    public String version() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any LibraryVersion, not just this class, using the accessors.
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return a.equals(other.libraryName()) && b.equals(other.version());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes (nameHash ^ 1000003) * 1000003 ^ versionHash in int arithmetic, where overflow
        // wraps. Only the name hash is multiplied, so the two fields are not interchangeable in
        // the result.
        return (a.hashCode() ^ 1000003) * 1000003 ^ b.hashCode();
    }

    @Override
    public String toString() {
        // For name core and version 1.2 this gives LibraryVersion{libraryName=core, version=1.2}.
        return new StringBuilder("LibraryVersion{libraryName=").append(a).append(", version=").append(b).append("}")
                .toString();
    }
}
