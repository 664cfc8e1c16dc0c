package li.yapp.sdk.model

/**
 * One row of the share menu: its icon (a drawable resource) and its title.
 */
class YLShareItem(
    val icon: Int,
    val title: String,
)
