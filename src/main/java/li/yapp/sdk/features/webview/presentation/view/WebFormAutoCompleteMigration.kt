/*
 * Runs the web form auto-complete repository's migration through the fragment that exposes it.
 */
package li.yapp.sdk.features.webview.presentation.view

class WebFormAutoCompleteMigration(
    private val fragment: YLCustomDetailFragment,
) {
    suspend fun migrate() {
        fragment.webFormAutoCompleteRepository.migration()
    }
}
