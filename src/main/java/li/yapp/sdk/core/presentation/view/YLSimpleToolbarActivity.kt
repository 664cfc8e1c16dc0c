/*
 * Sets the layout first, since the toolbar lookup needs it, then gives the toolbar a close icon
 * that finishes the activity. A missing title extra yields null and an untitled toolbar; the
 * extra's key is YLFragmentBaseActivity's, shared with that activity.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import li.yapp.sdk.R

/**
 * An activity with a plain toolbar over a fragment_container; the toolbar's navigation button
 * closes it. The title comes from the NAVIGATION_TITLE extra.
 */
open class YLSimpleToolbarActivity : YLFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_toolbar)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.title = intent.getStringExtra(YLFragmentBaseActivity.BUNDLE_NAVIGATION_TITLE)
    }
}
