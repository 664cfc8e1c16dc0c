package li.yapp.sdk.features.freelayout.data

/**
 * A free-layout page made ready for the screen: its title and id (for tracking), its cells in the
 * order shown, and the brightness it asks for (1: brightest, 0: leave the device's).
 */
data class YLBioData(
    val title: String,
    val id: String,
    val cells: List<YLBioCell>,
    val brightness: Int,
)
