// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud): no registry
// here serves it. Written from the app's callers (YLMarketingCloud, app/push/*); it keeps what it
// is given and sends nothing.
package com.salesforce.marketingcloud.sfmcsdk

/** Who the device's user is: the profile id (the contact key) and its attributes. */
class Identity internal constructor() {
    internal var profileId: String? = null
        private set

    private val attributes = LinkedHashMap<String, String>()

    internal val profileAttributes: Map<String, String>
        get() = attributes.toMap()

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    /** Adds the attributes, a later value replacing an earlier one of the same name. */
    fun setProfileAttributes(attributes: Map<String, String>) {
        this.attributes.putAll(attributes)
    }
}
