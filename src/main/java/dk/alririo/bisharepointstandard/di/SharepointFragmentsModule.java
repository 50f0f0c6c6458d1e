/*
 * Empty Dagger module installed into both SharePoint activity subcomponents; it binds nothing.
 */
package dk.alririo.bisharepointstandard.di;

@dagger.Module
public abstract class SharepointFragmentsModule {
}
