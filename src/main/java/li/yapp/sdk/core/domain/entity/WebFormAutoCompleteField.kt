package li.yapp.sdk.core.domain.entity

/**
 * One saved value of a web form: the field's name and what was entered.
 */
data class WebFormAutoCompleteField(
    val itemKey: String,
    val value: String,
)
