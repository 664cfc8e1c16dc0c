package li.yapp.sdk.features.form2.domain.entity.appearance

/** エラー表示：メッセージの文字と、エラー時に入力欄へ敷く背景 */
data class ErrorAppearance(
    val text: TextAppearance,
    val background: BackgroundShapeAppearance,
)
