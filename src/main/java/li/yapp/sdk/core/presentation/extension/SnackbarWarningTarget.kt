package li.yapp.sdk.core.presentation.extension

/**
 * Which part of the screen the network warning snackbar currently shown belongs to; NONE when no
 * warning is shown.
 */
enum class SnackbarWarningTarget {
    NONE,
    TAB_BAR,
    PARENT_FRAGMENT,
    CHILD_FRAGMENT,
}
