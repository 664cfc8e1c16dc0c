/*
 * Describes a sent form's request to save web form values: a list of pages, each with the fields
 * to save, and two key names for protecting the saved values.
 */
package li.yapp.sdk.core.domain.entity

/**
 * What a sent form asks the app to remember for filling web forms later: which form fields to save
 * for which page (items), and the keys the saved values are protected with (encryptionSettings).
 */
data class WebFormAutoCompleteSetting(
    val encryptionSettings: EncryptionSettings,
    val items: List<Item>,
) {
    /**
     * Holds key names only, as strings; nothing in this class encrypts anything.
     */
    data class EncryptionSettings(
        val overrideUrlKey: String,
        val credentialJsonKey: String,
    )

    /**
     * The fields to save for the page at url (also read as targetUrl).
     */
    data class Item(
        val url: String,
        val fields: List<Field>,
    ) {
        val targetUrl: String
            get() = url

        /**
         * A form field (autocompleteParent, also read as itemKey) and the value to save for it (id,
         * also read as value).
         */
        data class Field(
            val autocompleteParent: String,
            val id: String,
        ) {
            val itemKey: String
                get() = autocompleteParent

            val value: String
                get() = id
        }
    }
}
