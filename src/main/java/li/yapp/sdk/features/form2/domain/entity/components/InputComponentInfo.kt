/*
 * The base for every component that holds a value and is sent under a key.
 */
package li.yapp.sdk.features.form2.domain.entity.components

/**
 * 値を入力する部品
 *
 * [key] は送信時のパラメータ名で、エラーメッセージもこのキーで管理されます。
 */
interface InputComponentInfo : ComponentInfo {
    val key: String
    val required: Boolean
    val readonly: Boolean

    fun hasValue(): Boolean
}
