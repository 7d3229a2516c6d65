package c.b.d.q;

/**
 * A library's name and version.
 */
public abstract class e_2 {
    public abstract String a();

    public abstract String b();
}
