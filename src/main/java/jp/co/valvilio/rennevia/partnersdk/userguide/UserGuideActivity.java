/*
 * Runs the guide in a ViewPager built in code. The page fragments call goToPage, which either
 * turns the pager or, for the exit indexes, returns the chosen button to the caller.
 */
package jp.co.valvilio.rennevia.partnersdk.userguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the two guide pages. Leaving through a page button ends the activity with RESULT_OK and
 * the button in EXTRA_BUTTON: BUTTON_LOGIN for sign-in, BUTTON_REGISTER for registration.
 */
public class UserGuideActivity extends AppCompatActivity implements UserGuideBaseFragment.PageListener {
    public static final String EXTRA_BUTTON = "rakuten.pointcard.intent.extra.BUTTON";
    public static final int BUTTON_LOGIN = 1;
    public static final int BUTTON_REGISTER = 2;

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        // The pager needs a view id for the fragment adapter to place its page fragments in it.
        pager.setId(View.generateViewId());
        pager.setAdapter(new UserGuidePagerAdapter(getSupportFragmentManager()));
        setContentView(pager);
    }

    @Override
    public void goToPage(int page) {
        // E.g. goToPage(1) turns to the second page, goToPage(3) ends with BUTTON_LOGIN, and
        // goToPage(2) ends with BUTTON_REGISTER.
        if (page == 2 || page == 3) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_BUTTON, page == 3 ? BUTTON_LOGIN : BUTTON_REGISTER));
            finish();
        } else {
            pager.setCurrentItem(page);
        }
    }
}
