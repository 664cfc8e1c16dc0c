/*
 * The common base of every component that a form row holds.
 */
package li.yapp.sdk.features.form2.domain.entity.components

/**
 * フォームのページに並ぶ部品
 *
 * [widthPercent] は行の幅に対する割合（0 より大きく 1 以下）です。
 */
interface ComponentInfo {
    val widthPercent: Float
}
