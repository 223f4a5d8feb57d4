/*
 * Sends app tracking events to Firebase Analytics, using an event mapping loaded from a JSON
 * asset. setup gets the Firebase instance, parses the config and then registers with the tracking
 * broker. After that, track looks the event key up in the config's subscribers. It builds a Bundle
 * from the global and event-specific parameters, evaluated against the shared global state, and
 * logs it under the mapped event name. setup must run before track or sendEvent, because the
 * Firebase instance and the config stay null until then.
 */
package obg.tracking.gtm.impl;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashMap;

import javax.inject.Inject;

import obg.common.core.parser.ParserProvider;
import obg.common.core.parser.ParserType;
import obg.common.core.state.GlobalState;
import obg.common.core.tracking.Tracker;
import obg.common.core.tracking.TrackingBroker;
import obg.common.core.tracking.model.EventParameter;
import obg.common.core.tracking.model.Globals;
import obg.common.core.tracking.model.TrackerConfig;
import obg.global.core.exception.OBGRequiredException;
import obg.global.core.utils.AssetHelper;
import obg.global.core.utils.StringHelper;
import obg.tracking.gtm.GtmTracker;
import obg.tracking.gtm.exception.TrackingGtmException;
import obg.tracking.gtm.ioc.TrackingGtmDependencyProvider;

public class GtmTrackerImpl implements GtmTracker, Tracker {

    private final static Logger log = LoggerFactory.getLogger(GtmTrackerImpl.class);

    // FirebaseAnalytics is initialized in GtmTrackerImpl#setup operation onwards.
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Parsed mapping of event keys to subscribers, plus shared globals. It is null until
     * loadConfig runs.
     */
    TrackerConfig config;

    @Inject
    Application application;
    @Inject
    ParserProvider parserProvider;
    @Inject
    GlobalState globalState;
    @Inject
    TrackingBroker trackingBroker;

    public GtmTrackerImpl() {
        // Fills the four @Inject fields here, so they are already set when setup uses them.
        TrackingGtmDependencyProvider.get().inject(this);
    }

    /**
     * Each parameter's expression is evaluated against the global state. A null or blank result
     * falls back to defaultValue, and a null final value adds no key. Example: an expression that
     * evaluates to "" with default "none" puts "none". A later call that puts the same key
     * overwrites it.
     */
    private void addParametersToBundle(HashMap<String, EventParameter> eventParameters, Bundle bundle) {
        for (String paramId : eventParameters.keySet()) {
            EventParameter parameter = eventParameters.get(paramId);
            String value = (parameter.expression == null) ? null : globalState.evaluate(parameter.expression);
            if (StringHelper.isBlank(value)) {
                value = parameter.defaultValue;
            }
            if (value != null) {
                bundle.putString(paramId, value);
            }
        }
    }

    /**
     * Asset path that loadConfig reads the JSON mapping from.
     */
    public String getConfigurationPath() {
        return "tracking/gtm.json";
    }

    void loadConfig() {
        try {
            String configJson = AssetHelper.readAssetFile(getConfigurationPath(), application);
            config = parserProvider.provide(ParserType.Json).toObject(configJson, TrackerConfig.class);
        } catch (OBGRequiredException e) {
            String msg = String.format("OBG Error [%s] initialising GTM. Error: %s ", e.getCode(), e.getMessage());
            throw new TrackingGtmException(TrackingGtmException.ErrorCode.GTM_INITIALISE, msg, e);
        }
    }

    Bundle populateBundle(String eventKey) {
        Bundle bundle = new Bundle();
        //Add Globals
        Globals globals = config.globals;

        if (globals != null // If the global object is not null
                && globals.eventParameters != null) { // If the globals parameters are not null
            // Globals go in first, so event-specific parameters with the same id overwrite them.
            addParametersToBundle(globals.eventParameters, bundle);
        }

        // Assumes eventKey is present in subscribers; track checks this before calling.
        HashMap<String, EventParameter> eventSpecificEventProperties = config.subscribers.get(eventKey).eventParameters;
        if (eventSpecificEventProperties != null) { //fail silently if there are none
            addParametersToBundle(eventSpecificEventProperties, bundle);
        }
        return bundle;
    }

    public void sendEvent(String eventName, Bundle bundle) {
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void setup() {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(application);

        loadConfig();
        // Registration comes last, so the broker can only reach track once the config is loaded.
        trackingBroker.register(this);
    }

    @Override
    public void track(String eventKey) {
        if (!config.subscribers.containsKey(eventKey)) {
            // Fail silently.
            // Not every App Event is mapped
            return;
        }
        sendEvent(config.subscribers.get(eventKey).eventName, populateBundle(eventKey));
    }

}
