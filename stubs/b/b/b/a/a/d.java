package b.b.b.a.a;

/**
 * Stand-in for the ads SDK's ad request, built by its nested builder a_2.
 */
public class d {

    /** The request's builder. */
    public static class a_2 {

        /** Builds the request. */
        public d a() {
            return new d();
        }
    }
}
