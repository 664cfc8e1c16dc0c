package li.yapp.sdk.features.form2.domain.entity.components

/** 選択肢から選ぶ部品 */
data class InputSelectComponentInfo(
    override val key: String,
    override val name: String,
    override val placeholder: String,
    override val required: Boolean,
    override val readonly: Boolean,
    override val selectionIds: MutableList<String>,
    override val itemGroups: List<SelectComponentInfo.ItemGroup>,
    override val groupStyle: SelectComponentInfo.GroupStyle,
    override val multipleSelection: Boolean,
    override val maxSelection: Int,
    override val appearance: SelectComponentInfo.Appearance,
    override val widthPercent: Float,
) : SelectComponentInfo
