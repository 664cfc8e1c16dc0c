package li.yapp.sdk.features.form2.domain.entity.appearance

/** 上下の余白（px） */
data class MarginAppearance(
    val top: Int,
    val bottom: Int,
)
