/*
 * Builds response observers for terms-and-conditions, privacy-policy and updated-terms content
 * requests. Each public method creates a ContentApi through the injected NetworkFactory, picks a
 * request Trigger and hands it to one of three private builders. Each builder makes an observer
 * for one listener type and attaches two handlers. The first parses the success body into the
 * given model class and forwards it to the listener. The second parses an OBGError, logs it and
 * tells the listener the request failed. Fields must be injected before config is read, and that
 * cached config later decides which terms request and model are used.
 */
package obg.content.service.impl;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.configuration.model.Config;
import obg.common.core.networking.AbstractModelHandler;
import obg.common.core.networking.NetworkFactory;
import obg.common.core.networking.ResponseObserver;
import obg.common.core.networking.Trigger;
import obg.common.core.networking.model.OBGError;
import obg.common.core.utils.ProductTypeUtil;
import obg.content.api.ContentApi;
import obg.content.ioc.ContentDependencyProvider;
import obg.content.listener.PageTypeListener;
import obg.content.listener.SGAUpdatedTCListener;
import obg.content.listener.SGAUpdatedTCSummaryListener;
import obg.content.model.response.BaseTermsAndConditions;
import obg.content.model.response.NewTermsAndConditions;
import obg.content.model.response.TermsAndConditions;
import obg.content.model.response.TermsAndConditionsSummaryUpdated;
import obg.content.model.response.TermsAndConditionsUpdated;
import obg.content.model.response.UpdatedPrivacyPolicy;
import obg.content.service.ContentService;

public class ContentServiceImpl implements ContentService {

    private static final Logger log = LoggerFactory.getLogger(ContentServiceImpl.class);

    @Inject
    NetworkFactory networkFactory;

    @Inject
    ConfigurationService configurationService;

    /**
     * Fetched once in the constructor and reused by every later request that depends on
     * configuration.
     */
    private Config config;

    public ContentServiceImpl() {
        // Injection must run first, because the next line dereferences configurationService, which
        // stays null until the injector sets it.
        ContentDependencyProvider.get().inject(this);
        config = configurationService.getConfig();
    }

    /**
     * Shared by getTermsAndConditions, getLegacyTermsAndConditions and getUpdatedPrivacyPolicy.
     * The bound on T lets every one of those models reach the same PageTypeListener callback,
     * onTermsAndConditionsReceived.
     */
    private <T extends BaseTermsAndConditions> ResponseObserver<PageTypeListener> getTermsAndConditionsResponseObserver(Trigger networkingRequest, final Class<T> modelClass) {
        final ResponseObserver<PageTypeListener> termsAndConditionsResponseObserver = networkFactory.createNetworkResponseObserver(networkingRequest, PageTypeListener.class);

        AbstractModelHandler<T> termsAndConditionsHandler = new AbstractModelHandler<T>(modelClass) {

            @Override
            public void onResponse(final T responseObject) {
                // The listener is fetched when the response arrives, not when the observer is
                // built.
                termsAndConditionsResponseObserver.getListener().onTermsAndConditionsReceived(responseObject);
            }
        };

        AbstractModelHandler<OBGError> errorResponseHandler = new AbstractModelHandler<OBGError>(OBGError.class) {
            @Override
            public void onResponse(final OBGError errorObject) {
                log.error("Get terms and conditions error", errorObject.getCode());
                termsAndConditionsResponseObserver.getListener().onTermsAndConditionsRequestFailed();
            }
        };

        // Without this call neither handler is attached, and the listener is never told about
        // success or failure.
        termsAndConditionsResponseObserver.networkingResponseListeners(termsAndConditionsHandler, errorResponseHandler);

        return termsAndConditionsResponseObserver;
    }

    /**
     * Same shape as the terms builder, but results go to SGAUpdatedTCListener through
     * onUpdatedTextReceived or onUpdatedTextRequestFailed.
     */
    private <T extends TermsAndConditionsUpdated> ResponseObserver<SGAUpdatedTCListener> getUpdatedTCListenerResponseObserver(final Trigger networkingRequest, final Class<T> modelClass) {
        final ResponseObserver<SGAUpdatedTCListener> updatedTCListenerResponseObserver = networkFactory.createNetworkResponseObserver(networkingRequest, SGAUpdatedTCListener.class);

        AbstractModelHandler<T> updatedTextHandler = new AbstractModelHandler<T>(modelClass) {

            @Override
            public void onResponse(final T responseObject) {
                updatedTCListenerResponseObserver.getListener().onUpdatedTextReceived(responseObject);
            }
        };

        AbstractModelHandler<OBGError> errorResponseHandler = new AbstractModelHandler<OBGError>(OBGError.class) {

            @Override
            public void onResponse(final OBGError errorObject) {
                log.error("SGA TC Text error", errorObject.getCode());
                updatedTCListenerResponseObserver.getListener().onUpdatedTextRequestFailed();
            }
        };

        updatedTCListenerResponseObserver.networkingResponseListeners(updatedTextHandler,
                errorResponseHandler);

        return updatedTCListenerResponseObserver;
    }

    /**
     * Same shape again for the summary text, reporting to SGAUpdatedTCSummaryListener through
     * onUpdatedSummaryTextReceived or onUpdatedSummaryTextRequestFailed.
     */
    private <T extends TermsAndConditionsSummaryUpdated> ResponseObserver<SGAUpdatedTCSummaryListener> getUpdatedTCSummaryListenerResponseObserver(final Trigger networkingRequest, final Class<T> modelClass) {
        final ResponseObserver<SGAUpdatedTCSummaryListener> updatedTCSummaryListenerResponseObserver = networkFactory.createNetworkResponseObserver(networkingRequest, SGAUpdatedTCSummaryListener.class);

        AbstractModelHandler<T> updatedSummaryHandler = new AbstractModelHandler<T>(modelClass) {

            @Override
            public void onResponse(final T responseObject) {
                updatedTCSummaryListenerResponseObserver.getListener().onUpdatedSummaryTextReceived(responseObject);
            }
        };

        AbstractModelHandler<OBGError> errorResponseHandler = new AbstractModelHandler<OBGError>(OBGError.class) {

            @Override
            public void onResponse(final OBGError errorObject) {
                log.error("SGA TC Summary Text error", errorObject.getCode());
                updatedTCSummaryListenerResponseObserver.getListener().onUpdatedSummaryTextRequestFailed();
            }
        };

        updatedTCSummaryListenerResponseObserver.networkingResponseListeners(updatedSummaryHandler,
                errorResponseHandler);

        return updatedTCSummaryListenerResponseObserver;
    }

    @Override
    public ResponseObserver<PageTypeListener> getTermsAndConditions() {
        final ContentApi api = networkFactory.create(ContentApi.class);

        Trigger networkingRequest;
        Class<? extends BaseTermsAndConditions> modelClass;

        // One flag picks both the endpoint and the model class, so the two must change together.
        // With the flag true, getNewFormOfTermsAndConditions is parsed as NewTermsAndConditions;
        // with it false, getTermsAndConditions is parsed as TermsAndConditions.
        if (config.isNewTermAndConditionAvailable()) {
            networkingRequest = api.getNewFormOfTermsAndConditions();
            modelClass = NewTermsAndConditions.class;
        } else {
            networkingRequest = api.getTermsAndConditions();
            modelClass = TermsAndConditions.class;
        }

        return getTermsAndConditionsResponseObserver(networkingRequest, modelClass);
    }

    @Override
    public ResponseObserver<SGAUpdatedTCSummaryListener> getTermsAndConditionsSGAUpdateSummaryText() {
        final ContentApi api = networkFactory.create(ContentApi.class);

        // Sportsbook applications get the sportsbook summary endpoint and every other product type
        // gets the casino one. Both responses are parsed as TermsAndConditionsSummaryUpdated.
        final Trigger networkingRequest = ProductTypeUtil.IsSportsbookApplication(config) ? api.getUpdatedSGATCSummaryTextForSportsbook()
                : api.getUpdatedSGATCSummaryTextForCasino();

        return getUpdatedTCSummaryListenerResponseObserver(networkingRequest, TermsAndConditionsSummaryUpdated.class);
    }

    @Override
    public ResponseObserver<SGAUpdatedTCListener> getTermsAndConditionsSGAUpdateText() {
        final ContentApi api = networkFactory.create(ContentApi.class);
        // Unlike the summary, the full updated text uses one endpoint whatever the product type.
        final Trigger networkingRequest = api.getUpdatedSGATCText();

        return getUpdatedTCListenerResponseObserver(networkingRequest, TermsAndConditionsUpdated.class);
    }

    @Override
    public ResponseObserver<PageTypeListener> getLegacyTermsAndConditions() {
        // Always requests the legacy endpoint and parses it as TermsAndConditions, without the
        // config flag check that getTermsAndConditions makes.
        return getTermsAndConditionsResponseObserver(networkFactory.create(ContentApi.class).getLegacyTermsAndConditions(), TermsAndConditions.class);
    }

    @Override
    public ResponseObserver<PageTypeListener> getUpdatedPrivacyPolicy() {
        // Reuses the terms builder, so the privacy policy reaches the listener through
        // onTermsAndConditionsReceived and failures through onTermsAndConditionsRequestFailed.
        return getTermsAndConditionsResponseObserver(networkFactory.create(ContentApi.class).getUpdatedPrivacyPolicy(), UpdatedPrivacyPolicy.class);
    }
}
