/*
 * Configures the XtremePush SDK's PushConnector from a JSON asset chosen by the application's
 * package name. The constructor injects the dependencies, and an optional listener may be stored.
 * setup then loads the config, builds the connector with a fixed notification icon and the inbox
 * enabled, and creates it on the application. A load failure surfaces as XtremePushException,
 * which setup logs and swallows, leaving push off without stopping the app.
 */
package obg.push.xtremepush.impl;

import android.app.Application;

import ie.imobile.extremepush.MessageResponseListener;
import ie.imobile.extremepush.PushConnector;

import javax.inject.Inject;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.parser.ParserProvider;
import obg.common.core.parser.ParserType;
import obg.global.core.exception.OBGRequiredException;
import obg.global.core.utils.AppHelper;
import obg.global.core.utils.AssetHelper;
import obg.push.xtremepush.XtremePushService;
import obg.push.xtremepush.exception.XtremePushException;
import obg.push.xtremepush.ioc.XtremePushDependencyProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XtremePushServiceImpl implements XtremePushService {

    private static final Logger log = LoggerFactory.getLogger(XtremePushServiceImpl.class);

    @Inject
    ConfigurationService configurationService;
    @Inject
    ActivityLifecycleService activityLifecycleService;
    @Inject
    ParserProvider parserProvider;
    @Inject
    Application application;

    XtremePushConfiguration config;
    MessageResponseListener messageResponseListener;

    public XtremePushServiceImpl(){
        XtremePushDependencyProvider.get().inject(this);
    }

    @Override
    public void addMessageResponseListener(MessageResponseListener messageResponseListener) {
        // Takes effect only if called before setup, which reads this field once while building. A
        // later call replaces the field, but the connector already exists.
        this.messageResponseListener = messageResponseListener;
    }

    public String getConfigurationPath() {
        final String xtremepushTestConfigPath = "configuration/xtremepush_play.json",
                xtremepushConfigPath = "configuration/xtremepush.json";

        // A package name whose last characters are play selects the _play file. Any other name,
        // including one with play elsewhere in it, gets the default file.
        if (application.getPackageName().endsWith("play")) {

            return xtremepushTestConfigPath;
        }
        else {

            return xtremepushConfigPath;
        }
    }

    void loadConfig() {
        try {
            String configFile = AssetHelper.readAssetFile(getConfigurationPath(), application);
            // The parsed result lands in the config field, which setup reads right after this
            // method returns.
            config = parserProvider.provide(ParserType.Json)
                    .toObject(configFile, XtremePushConfiguration.class);
        }
        catch (OBGRequiredException e) {
            // OBG errors keep their code and cause in the wrapped exception. Any other Throwable
            // below is wrapped with its message only.
            String message
                    = String.format("OBG Error [%s] initialising adjust. Error: %s ", e.getCode(), e.getMessage());
            throw new XtremePushException(XtremePushException.ErrorCode.XTREMEPUSH_INITIALISE,
                    message,
                    e);
        }
        catch (Throwable e) {
            String message
                    = String.format("Fatal Error initialising adjust. Error: %s ", e.getMessage());
            throw new XtremePushException(XtremePushException.ErrorCode.XTREMEPUSH_INITIALISE,
                    message);
        }
    }

    @Override
    public void setup(){
        try{

            // Load config
            loadConfig();

            PushConnector.Builder builder = new PushConnector.Builder(config.getAppKey(), config.getSenderId())
                    .setIcon("ic_notification")
                    .setInboxEnabled(true);

            if(messageResponseListener != null){
                builder.setMessageResponseListener(messageResponseListener);
            }

            // Debuggable builds turn on the SDK's debug mode
            if(AppHelper.isAppDebuggable(application)){
                builder.turnOnDebugMode(true);
            }

            builder.create(application);
        }
        catch (XtremePushException e){
            // Only XtremePushException is caught here. The SDK is then left uncreated and the app
            // keeps running.
            log.warn("XTREMEPUSH DISABLED DUE TO ERROR: " + e.getMessage(), e);
        }
    }
}
