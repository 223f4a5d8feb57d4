package obg.content.service;

import obg.common.core.networking.ResponseObserver;
import obg.content.listener.PageTypeListener;
import obg.content.listener.SGAUpdatedTCListener;
import obg.content.listener.SGAUpdatedTCSummaryListener;

/**
 * Each method returns an observer for one content request; the caller attaches a listener before
 * results arrive.
 */
public interface ContentService {

    ResponseObserver<PageTypeListener> getTermsAndConditions();

    ResponseObserver<SGAUpdatedTCSummaryListener> getTermsAndConditionsSGAUpdateSummaryText();

    ResponseObserver<SGAUpdatedTCListener> getTermsAndConditionsSGAUpdateText();

    /** The terms of a legacy account, in the classic form. */
    ResponseObserver<PageTypeListener> getLegacyTermsAndConditions();

    /** The updated privacy policy a login must accept; it arrives as an UpdatedPrivacyPolicy. */
    ResponseObserver<PageTypeListener> getUpdatedPrivacyPolicy();
}
