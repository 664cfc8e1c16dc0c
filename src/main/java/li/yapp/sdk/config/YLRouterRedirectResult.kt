/*
 * Result of a router redirect: plain success, or an error holding its message.
 */
package li.yapp.sdk.config

import li.yapp.sdk.core.domain.entity.MessageString

sealed class YLRouterRedirectResult {
    object Success : YLRouterRedirectResult()
    data class Error(val errorMessage: MessageString) : YLRouterRedirectResult()
}
