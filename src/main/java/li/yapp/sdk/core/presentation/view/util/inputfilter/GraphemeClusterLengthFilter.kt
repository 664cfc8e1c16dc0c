/*
 * Caps input at max user-perceived characters by counting grapheme clusters with BreakIterator, so
 * an emoji or combined character counts as one; filter measures the text left after the replaced
 * range and then accepts, rejects or trims the incoming text.
 */
package li.yapp.sdk.core.presentation.view.util.inputfilter

import android.text.InputFilter
import android.text.Spanned
import java.text.BreakIterator

/**
 * 入力文字数を書記素クラスタ単位で max 以下に制限する InputFilter
 */
class GraphemeClusterLengthFilter(val max: Int) : InputFilter {
  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    val deletedText = dest.subSequence(dstart, dend)
    val newText = source.subSequence(start, end)
    val currentTextLength = countGraphemeClusters(dest)
    val deletedTextLength = countGraphemeClusters(deletedText)
    val deletedNewTextLength = currentTextLength - deletedTextLength

    // currentLength is the room left: with max 5, four clusters in dest and nothing replaced it is
    // 1, so a 3-cluster paste is trimmed to its longest prefix of at most 1 cluster.
    return when (val currentLength = max - deletedNewTextLength) {
      // currentLengthが0文字なので全削除
      in Int.MIN_VALUE..0 -> ""
      // currentLengthが入力文字数以上なので、入力をそのまま受け入れる
      in countGraphemeClusters(newText)..Int.MAX_VALUE -> null
      // currentText内に入れられる文字数の区間は、部分的に挿入される
      else -> {
        (start..end).reversed()
          .first { currentLength >= countGraphemeClusters(source.subSequence(start, it)) }.let { source.subSequence(start, it) }
      }
    }
  }

  companion object {
    /**
     * Counts the boundaries after the start, so empty text gives 0.
     */
    fun countGraphemeClusters(sequence: CharSequence): Int {
      var count = 0
      val iterator = BreakIterator.getCharacterInstance()
      iterator.setText(sequence.toString())
      while (iterator.next() != BreakIterator.DONE) {
        count++
      }
      return count
    }
  }
}
