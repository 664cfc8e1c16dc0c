package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.DeeplinkAllowListRepository

/**
 * A URL is allowed only when it starts with one of the allow-list prefixes. An empty list with the
 * allow-list enabled rejects every URL.
 */
class AllowDeeplinkUseCase(
    private val deeplinkAllowListRepository: DeeplinkAllowListRepository
) {
    fun isDeeplinkAllowed(url: String): Boolean =
        if (deeplinkAllowListRepository.isDeepLinkAllowListEnabled()) {
            deeplinkAllowListRepository.getDeepLinkAllowUrlList().any { allowUrl ->
                url.startsWith(allowUrl)
            }
        } else {
            // With the allow-list disabled, every URL passes.
            true
        }
}
