/*
 * Carries the errors returned after a send. Each Component entry names a field by its
 * InputComponentInfo key.
 */
package li.yapp.sdk.features.form2.domain.entity

/** 送信時にサーバーが返したエラー：全体のメッセージと、入力欄（キー）ごとのメッセージ */
data class InputErrorInfo(
    val summary: String,
    val components: List<Component>,
) {
    data class Component(
        val key: String,
        val description: String,
    )
}
