package obg.appconfiguration.ioc;

import obg.appconfiguration.service.impl.AppConfigurationServiceImpl;
import obg.appconfiguration.service.impl.VersionHandler;
import obg.appconfiguration.service.update.AppUpdateWorker;
import obg.appconfiguration.service.update.BackgroundUpdateService;
import obg.appconfiguration.service.update.BootCompletedIntentReceiver;
import obg.appconfiguration.service.update.UpdateScheduledJob;

/**
 * Field injection for the module's classes that inject themselves in their constructors; the
 * app's root component implements it through their MembersInjector statics.
 */
public interface AppConfigurationComponent {

    /**
     * Each class below calls inject from its constructor, so the component must be set before any
     * of them is created.
     */
    void inject(AppConfigurationServiceImpl appConfigurationService);

    void inject(VersionHandler versionHandler);

    void inject(AppUpdateWorker appUpdateWorker);

    void inject(BackgroundUpdateService backgroundUpdateService);

    /**
     * The receiver calls this only for a boot broadcast, not when it is created.
     */
    void inject(BootCompletedIntentReceiver bootCompletedIntentReceiver);

    void inject(UpdateScheduledJob updateScheduledJob);
}
