package li.yapp.sdk.features.form2.domain.entity.appearance

/** 内側の余白（px） */
data class PaddingAppearance(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
