/*
 * Runtime-retained Dagger scope for bindings that share one instance per scoped component.
 */
package dk.alririo.common.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {

}
