/*
 * Activity shell that reads the request URL from its intent and puts a YLPhotoFrameFragment for
 * that URL into android.R.id.content; Hilt injection comes from its generated base class.
 */
package li.yapp.sdk.features.photoframe.presentation.view

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the photo-frame camera full screen, for the frames at the request URL.
 */
@AndroidEntryPoint
class YLPhotoFrameActivity : Hilt_YLPhotoFrameActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // A missing extra becomes an empty URL rather than null, and the fragment receives it
            // as it is.
            val requestUrl = intent.getStringExtra(EX_REQUEST_URL).orEmpty()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, YLPhotoFrameFragment.newInstance(requestUrl))
                .commit()
        }
    }

    companion object {
        /**
         * Intent extra key under which callers pass the URL the frames are requested from.
         */
        const val EX_REQUEST_URL = "EX_REQUEST_URL"
    }
}
