package li.yapp.sdk;

/**
 * Build constants of the app, as the Android build writes them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "li.yapp.appDCE55DA0";
    /** Book details open through the router as their own screen, not as a child of the list. */
    public static final boolean IS_USE_CHILD_FRAGMENT = false;

    private BuildConfig() {
    }
}
