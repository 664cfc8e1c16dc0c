package li.yapp.sdk.core.domain.entity

/**
 * What a sent form tells Salesforce Marketing Cloud: the subscriber key and its attributes.
 */
data class SalesForceMarketingCloudConnection(
    val subscriberKey: String,
    val attributes: Map<String, String>,
)
