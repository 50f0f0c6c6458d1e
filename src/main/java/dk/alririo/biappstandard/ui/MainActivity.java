/*
 * Base activity that has Dagger fill its injected field before the superclass creation runs. It
 * then hands that dispatching injector to objects hosted by the activity so they can be injected
 * through it.
 */
package dk.alririo.biappstandard.ui;

import android.os.Bundle;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import dk.alririo.common.views.BaseActivity;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    public MainActivity() {
//        empty ctor
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate so the field is already set when fragments restored
        // by the superclass ask for androidInjector().
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
