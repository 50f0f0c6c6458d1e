/*
 * Shows the create account fragment on first creation only, so a recreated activity keeps the
 * fragment the system restored. This class overrides no acceptOperation, so operation 40 is
 * handled by BaseActivity.
 */
package dk.alririo.bilogin.views.activities;

import android.os.Bundle;

import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.fragments.CreateAccountFragment;
import dk.alririo.common.views.BaseActivity;

/**
 * Hosts the create account form; it finishes through operation 40 once the account is created.
 */
public class CreateAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        if (savedInstanceState == null) {
            switchToFragment(CreateAccountFragment.newInstance(), "CreateAccountFragment", false, AnimationType.NONE);
        }
    }
}
