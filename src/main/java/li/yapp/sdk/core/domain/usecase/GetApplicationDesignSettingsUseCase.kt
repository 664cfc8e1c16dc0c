/*
 * Thin pass-through to the design settings repository: a suspending get, a non-suspending
 * getOrNull that may return null, and whatever stream observe returns.
 */
package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

class GetApplicationDesignSettingsUseCase(
    private val repository: ApplicationDesignSettingsRepository
) {

    suspend fun get(): ApplicationDesignSettings {
        return repository.get()
    }

    fun getOrNull(): ApplicationDesignSettings? {
        return repository.getOrNull()
    }

    fun observe() = repository.observe()
}
