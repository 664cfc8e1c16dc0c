/*
 * Commits the list on first creation only, with reordering allowed, into the container with id
 * content. That container must be in the layout by the time the transaction executes, after
 * super.onCreate.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import androidx.fragment.app.commit
import li.yapp.sdk.R

/**
 * The "more" list opened from the last tab when the tab bar has more items than it shows: the
 * base activity's navigation bar with its close button over [YLMoreFragment].
 */
class YLShowMoreActivity : YLFragmentBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.content, YLMoreFragment())
            }
        }
    }
}
