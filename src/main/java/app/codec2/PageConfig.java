/*
 * Copies seven optional settings from a PageConfigBuilder into final fields at construction time.
 */
package app.codec2;

public final class PageConfig {

    public final Long expiresAt;

    public final StatusCode status;

    public final OriginType origin;

    public final Integer width;

    public final Integer height;

    public final Integer quality;

    public final Integer count;

    /**
     * The fields are boxed, so any of them can be null. Later changes to the builder's fields do
     * not reach this object.
     */
    public PageConfig(PageConfigBuilder builder) {
        this.expiresAt = builder.expiresAt;
        this.status = builder.status;
        this.origin = builder.origin;
        this.width = builder.width;
        this.height = builder.height;
        this.quality = builder.quality;
        this.count = builder.count;
    }
}
