/*
 * Wraps the repository's page fetch so that callers receive a Result rather than an exception.
 */
package li.yapp.sdk.features.atom.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomPageRepository
import li.yapp.sdk.features.atom.domain.entity.page.Page
import javax.inject.Inject

/**
 * Fetches the Atom page with the given id; a failure comes back as the result's exception.
 */
class FetchPageUseCase @Inject constructor(
    private val repository: AtomPageRepository,
) {
    /**
     * Any throwable from fetchPage becomes Result.failure; on success, the Cacheable wrapper
     * passes through unchanged.
     */
    suspend operator fun invoke(id: String): Result<Cacheable<Page>> =
        runCatching { repository.fetchPage(id) }
}
