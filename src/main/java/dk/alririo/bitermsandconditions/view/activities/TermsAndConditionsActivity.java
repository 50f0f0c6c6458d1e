/*
 * Hosts the accept-terms fragment. onCreate sets the content layout and hides its progress bar,
 * and onPostCreate adds the fragment without animation. acceptOperation finishes the screen with
 * RESULT_OK once acceptance is reported and passes every other operation to BaseActivity.
 */
package dk.alririo.bitermsandconditions.view.activities;

import android.os.Bundle;
import android.view.View;

import dk.alririo.bitermsandconditions.R;
import dk.alririo.bitermsandconditions.view.fragments.AcceptTermsAndConditionsFragment;
import dk.alririo.common.views.BaseActivity;

public class TermsAndConditionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_layout);
        findViewById(R.id.progressBar).setVisibility(View.GONE);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // newInstance() passes no user id, so when accepting, the fragment falls back to the
        // current user.
        switchToFragment(AcceptTermsAndConditionsFragment.newInstance(), "LegalTermsFragment", false, AnimationType.NONE);
    }

    @Override
    public void acceptOperation(int operation) {
        // 102: terms accepted
        if(operation == 102){
            setResult(RESULT_OK);
            finish();
        } else {
            super.acceptOperation(operation);
        }
    }
}
