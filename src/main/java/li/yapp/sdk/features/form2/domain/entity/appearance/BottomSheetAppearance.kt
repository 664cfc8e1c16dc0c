package li.yapp.sdk.features.form2.domain.entity.appearance

import androidx.annotation.ColorInt

/** 選択肢を出すボトムシートの見た目 */
data class BottomSheetAppearance(
    @ColorInt val backgroundColor: Int,
    val groupLabel: TextAppearance,
    val itemName: TextAppearance,
    val itemDescription: TextAppearance,
    @ColorInt val selectedColor: Int,
)
