/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory, so injecting the interface yields that
 * implementation without a provider method body.
 */
package dk.alririo.common.di.modules;

import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;

import dk.alririo.common.di.ViewModelFactory;

@Module
public abstract class BaseViewModelModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory viewModelFactory);
}
