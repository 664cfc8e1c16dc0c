package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 一覧・確認画面：タイトルと送信ボタンの文言 */
@Parcelize
data class ListScreenAppearance(
    val title: String,
    val nextButtonLabel: String,
) : Parcelable
