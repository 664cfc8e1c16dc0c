/*
 * Holds a single enabled flag copied from RequestOptionsBuilder, which defaults it to false.
 */
package rennevia.api;

public final class RequestOptions {
    public final boolean enabled;

    public RequestOptions(RequestOptionsBuilder builder) {
        this.enabled = builder.enabled;
    }

    public static final class RequestOptionsBuilder {
        public boolean enabled = false;
    }
}
