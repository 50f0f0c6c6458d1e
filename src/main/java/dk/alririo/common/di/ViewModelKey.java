/*
 * Marks a Dagger provider method so its ViewModel binding enters a map keyed by the ViewModel
 * class; runtime retention keeps the key readable at run time.
 */
package dk.alririo.common.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Map key of the view model bindings that ViewModelFactory reads.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
