package li.yapp

/**
 * The app's Application: Hilt_YappliApplication builds the DI graph and injects it before
 * BaseApplication starts the SDKs.
 */
class YappliApplication : Hilt_YappliApplication()
