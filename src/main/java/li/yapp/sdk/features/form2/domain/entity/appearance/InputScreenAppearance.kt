package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 入力画面：タイトルと「次へ」ボタンの文言 */
@Parcelize
data class InputScreenAppearance(
    val title: String,
    val nextButtonLabel: String,
) : Parcelable
