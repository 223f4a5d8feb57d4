package obg.appconfiguration.service.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obg.appconfiguration.ioc.AppConfigurationDependencyProvider;
import obg.common.core.configuration.ConfigurationService;

/**
 * The scheduler's jobs do not survive a reboot: after one, the background update is started again.
 */
public class BootCompletedIntentReceiver extends BroadcastReceiver {

    /**
     * Set only by the inject call in onReceive.
     */
    ConfigurationService configurationService;

    /**
     * Injected here rather than in a constructor: the receiver may be created before the
     * Application has built the DI graph.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and nothing is injected or started for it.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AppConfigurationDependencyProvider.get().inject(this);
            new BackgroundUpdateService().start();
        }
    }
}
