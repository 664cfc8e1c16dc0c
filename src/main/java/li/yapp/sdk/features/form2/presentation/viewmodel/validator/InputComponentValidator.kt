/*
 * Contract for per-field validators: the view model calls one method on each edit and the other
 * when the field loses focus, and both report by changing the two message sets in place.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * 入力欄の値を検証し、エラーメッセージの集合を更新します
 *
 * [serverErrorMessages] は送信時にサーバーが返したメッセージ、[localErrorMessages] はこの検証が出すメッセージです。
 * [V] は変更前の値の型です。
 */
interface InputComponentValidator<T : InputComponentInfo, V> {

    fun validateAtInputValueChanged(
        componentInfo: T,
        oldValue: V,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    )

    fun validateAtLostFocus(
        componentInfo: T,
        serverErrorMessages: MutableSet<String>,
        localErrorMessages: MutableSet<String>
    )
}
