package obg.appconfiguration.ioc;

import obg.appconfiguration.service.impl.AppConfigurationServiceImpl;
import obg.appconfiguration.service.impl.VersionHandler;

/**
 * Field injection for the module's classes that inject themselves in their constructors; the
 * app's root component implements it through their MembersInjector statics.
 */
public interface AppConfigurationComponent {

    void inject(AppConfigurationServiceImpl appConfigurationService);

    void inject(VersionHandler versionHandler);
}
