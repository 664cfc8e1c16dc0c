/*
 * Re-filters the shop list with the whole search text on every change; the other two callbacks are
 * empty.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.text.Editable
import android.text.TextWatcher

class YLShopListTextWatcher(private val fragment: YLShopListFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text filters by an empty string. Nothing happens while the view model is null.
        fragment.viewModel?.filter(s?.toString() ?: "")
    }
}
