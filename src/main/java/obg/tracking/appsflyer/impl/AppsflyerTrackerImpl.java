/*
 * Bridges the app's tracking events to the AppsFlyer SDK. The constructor pulls its dependencies
 * from the component held by TrackingAppsflyerDependencyProvider, so that component must be set
 * before this class is created. setup reads a JSON asset into the configuration and, when it holds
 * a non-empty dev key, initialises and starts the SDK; a load failure is only logged. sendEvent
 * turns three known event names and their currency and amount bundle entries into AppsFlyer
 * events. trackCustomerUserId passes a customer id to the SDK.
 */
package obg.tracking.appsflyer.impl;

import android.app.Application;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import obg.authentication.state.AuthenticationServiceState;
import obg.common.core.parser.ParserProvider;
import obg.common.core.parser.ParserType;
import obg.common.core.tracking.TrackingBroker;
import obg.global.core.exception.OBGRequiredException;
import obg.global.core.utils.AssetHelper;
import obg.tracking.appsflyer.AppsflyerTracker;
import obg.tracking.appsflyer.exception.TrackingAppsflyerException;
import obg.tracking.appsflyer.ioc.TrackingAppsflyerDependencyProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppsflyerTrackerImpl implements AppsflyerTracker {

	private static final Logger log = LoggerFactory.getLogger(AppsflyerTrackerImpl.class);

	Application application;
	AuthenticationServiceState authenticationServiceState;
	ParserProvider parserProvider;
	TrackingBroker trackingBroker;
	AppsflyerConfiguration appsflyerConfiguration;

	public AppsflyerTrackerImpl() {
		TrackingAppsflyerDependencyProvider.get().inject(this);
	}

	private String getConfigurationPath() {
		return "configuration/appsflyer.json";
	}

	private void loadAppsflyerConfig() {
		try {

			// Both a failed asset read and a failed parse end up in the catch blocks below, so
			// callers only ever see TrackingAppsflyerException from this method.
			String configContent = AssetHelper.readAssetFile(getConfigurationPath(), application);
			appsflyerConfiguration = parserProvider.provide(ParserType.Json).toObject(configContent, AppsflyerConfiguration.class);

		} catch (OBGRequiredException e) {
			String message = String.format("OBG Error [%s] initialising appsflyer. Error: %s ", e.getCode(), e.getMessage());
			throw new TrackingAppsflyerException(TrackingAppsflyerException.ErrorCode.APPSFLYER_INITIALISE, message, e);
		} catch (Throwable e) {
			String message = String.format("Fatal Error initialising appsflyer. Error: %s ", e.getMessage());
			throw new TrackingAppsflyerException(TrackingAppsflyerException.ErrorCode.APPSFLYER_INITIALISE, message);
		}
	}

	@Override
	public void sendEvent(String eventName, Bundle eventData ) {
		Map<String, Object> valueMap = new HashMap<>();

		// The lower-case keys win over the capitalised ones: "currency" beats "Currency", and
		// "valueDeposit" beats "Amount".
		Object currency = eventData.get("currency");
		Object value = eventData.get("valueDeposit");
		Object currencyProperty = eventData.get("Currency");
		Object amountProperty = eventData.get("Amount");

		if (currency != null) {
			valueMap.put("af_currency", currency);
		}else if (currencyProperty!=null){
			// A Currency value whose text starts with "Eur", for example "Euro", is sent as "EUR";
			// any other value is passed on unchanged.
			valueMap.put("af_currency", (currencyProperty.toString().startsWith("Eur")?"EUR":currencyProperty));
		}
		if (value != null) {
			valueMap.put("af_revenue", value);
		}else if (amountProperty!=null){
			valueMap.put("af_revenue", amountProperty);
		}

        // Only the three names below, matched ignoring case, produce an AppsFlyer event. For any
        // other name this stays null and nothing is logged, even though the value map was filled.
        String appsflyerEventName = null;
		if(eventName.equalsIgnoreCase("ConfirmedRegistration")){
			valueMap.put("af_registration_method","Regular");
            appsflyerEventName = "af_complete_registration";

		}else if(eventName.equalsIgnoreCase("FirstDeposit")){
            appsflyerEventName = "payment_first_deposit_confirmed";

		}else if(eventName.equalsIgnoreCase("ConfirmedDeposit")){
            appsflyerEventName = "payment_deposit_confirmed";

		}

        if(appsflyerEventName!=null){
            AppsFlyerLib.getInstance().logEvent(application.getApplicationContext(), appsflyerEventName, valueMap);
        }
	}

	@Override
	public void setup() {
		try {
			loadAppsflyerConfig();
			String devKey = appsflyerConfiguration.getDevKey();
			// A null or empty dev key leaves the SDK uninitialised without raising an error.
			if (devKey != null && !devKey.isEmpty()) {
				AppsFlyerLib.getInstance().init(devKey, null, application.getApplicationContext());
				AppsFlyerLib.getInstance().start(application.getApplicationContext());
			}
		} catch (TrackingAppsflyerException e) {
			// Tracking is left off rather than failing app start-up when the configuration cannot
			// be loaded.
			log.warn("APPSFLYER DISABLED DUE TO ERROR: " + e.getMessage(), e);
		}
	}

	@Override
	public void trackCustomerUserId(Object customerUserId) {
		// customer ID
		customerUserId = customerUserId==null? authenticationServiceState.getCustomerId() : customerUserId;
		// A null argument was replaced above by the customer id from the authentication state, and
		// that value is then sent as text.
		AppsFlyerLib.getInstance().setCustomerUserId(customerUserId.toString());
	}
}
