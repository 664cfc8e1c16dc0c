/*
 * Limits zip code entry by the length of the text already present: below eight characters, input
 * placed at offset 3 gets a hyphen put in front, and a typed hyphen is kept only at offset 3.
 */
package li.yapp.sdk.core.util.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * zip_codeに使用するフィルター
 *
 * */
class ZipCodeInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        // 入力値の桁数を計算.
        val inputSize = dest?.length ?: 0

        if (inputSize < 8) {
            // For example, typing "4" after "123" gives "123-4".
            if (source != "-") {
                // 強制的にハイフンを挟み込む.
                if (dstart == 3 && !source.isNullOrEmpty()) {
                    // sourceでハイフンを付け加えて返す.
                    return "-${source}"
                }
                return source
            }

            // ハイフンは4桁目の位置でのみ受け付ける.
            if (dstart == 3) {
                return source
            }
        }

        // 無効な値なので空文字を吐き出す.
        return ""
    }
}
