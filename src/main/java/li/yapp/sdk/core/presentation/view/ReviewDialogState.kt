package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel

/**
 * The review dialog's state as the dialog reads it.
 */
typealias ReviewDialogState = YappliReviewDialogViewModel.State
