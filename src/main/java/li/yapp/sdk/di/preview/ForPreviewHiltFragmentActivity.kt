package li.yapp.sdk.di.preview

/**
 * An empty activity with the app's DI graph, in which composable previews and UI tests show
 * screens that take injected view models.
 */
class ForPreviewHiltFragmentActivity : Hilt_ForPreviewHiltFragmentActivity()
