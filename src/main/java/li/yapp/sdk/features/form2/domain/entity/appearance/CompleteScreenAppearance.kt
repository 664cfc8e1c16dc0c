package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 完了画面：タイトルと閉じるボタンの文言 */
@Parcelize
data class CompleteScreenAppearance(
    val title: String,
    val closeButtonLabel: String,
) : Parcelable
