package app.core;

/**
 * The shared executor for small callbacks: it runs them at once on the calling thread.
 */
public final class t_2 {
    static final B.a_2 D = new B.a_2();

    public static B.a_2 a() {
        return D;
    }
}
