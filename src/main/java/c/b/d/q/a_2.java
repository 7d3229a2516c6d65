package c.b.d.q;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Value holder for a name and version pair; both are non-null, which equals and hashCode rely on.
 */
public final class a_2 extends e_2 {
    public final String a;
    public final String b;

    public a_2(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.a = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.b = version;
    }

    @Override
    @Nonnull
    public String a() {
        return a;
    }

    @Override
    @Nonnull
    public String b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any e_2, not just this class, using the accessors.
        if (o instanceof e_2) {
            e_2 other = (e_2) o;
            return a.equals(other.a()) && b.equals(other.b());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the name, then the version, so swapping the two values changes the hash.
        return (a.hashCode() ^ 0xf4243) * 1000003 ^ b.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(a).append(", version=").append(b).append("}")
                .toString();
    }
}
