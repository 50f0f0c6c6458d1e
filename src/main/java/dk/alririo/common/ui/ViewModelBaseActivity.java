/*
 * Base activity that injects its own fields at creation. It also exposes the dispatching injector
 * through HasAndroidInjector, so components attached to it can be injected from the same graph.
 */
package dk.alririo.common.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Inject;

public class ViewModelBaseActivity extends BaseActivity implements HasAndroidInjector {

    @Inject protected DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject protected ViewModelProvider.Factory viewModelFactory;
    @Inject public NavigationController navigationController;

    @Inject
    public ViewModelBaseActivity() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because fragments restored during that call
        // may already ask this activity for its injector or use the injected fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
