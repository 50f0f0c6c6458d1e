/*
 * Hosts the language picker: sets the main layout, then after creation shows a new
 * LocalizationFragment through the base activity's fragment switching, with no animation.
 */
package dk.alririo.biappstandard.ui.settings.localization;

import android.os.Bundle;

import androidx.annotation.Nullable;

import dk.alririo.biappstandard.R;
import dk.alririo.common.views.BaseActivity;

public class LocalizationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_layout);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        switchToFragment(LocalizationFragment.newInstance(), null, false, AnimationType.NONE);
    }
}
