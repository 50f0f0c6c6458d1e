/*
 * Runtime-retained Dagger scope for per-activity bindings such as ActivityModule's.
 */
package dk.alririo.common.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
