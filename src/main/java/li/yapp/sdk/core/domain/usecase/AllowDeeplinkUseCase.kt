package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.DeeplinkAllowListRepository

/**
 * A URL is allowed only when it starts with one of the allow-list prefixes; a prefix that ends at
 * the host must also end the URL's host there. An empty list with the allow-list enabled rejects
 * every URL.
 */
class AllowDeeplinkUseCase(
    private val deeplinkAllowListRepository: DeeplinkAllowListRepository
) {
    fun isDeeplinkAllowed(url: String): Boolean =
        if (deeplinkAllowListRepository.isDeepLinkAllowListEnabled()) {
            deeplinkAllowListRepository.getDeepLinkAllowUrlList().any { allowUrl ->
                matchesAllowUrl(url, allowUrl)
            }
        } else {
            // With the allow-list disabled, every URL passes.
            true
        }

    private fun matchesAllowUrl(url: String, allowUrl: String): Boolean {
        if (!url.startsWith(allowUrl)) return false
        val schemeEnd = allowUrl.indexOf("://")
        if (schemeEnd < 0 || allowUrl.indexOf('/', schemeEnd + 3) >= 0) return true
        val rest = url.substring(allowUrl.length)
        val authorityRest = rest.substringBefore('/').substringBefore('?').substringBefore('#')
        return (rest.isEmpty() || rest[0] in "/?#:") && '@' !in authorityRest
    }
}
