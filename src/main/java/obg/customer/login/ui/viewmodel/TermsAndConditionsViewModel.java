/*
 * Builds the bindable terms-and-conditions text and the SGA update texts and visibility flags.
 * setText joins the first body string of each content item, parses the result as HTML and swaps
 * every URLSpan for a ClickableSpan that reports its URL to the TCContentListener. It then
 * publishes the text and calls onContentLoaded. Relative links are made absolute only at click
 * time, using the configured web endpoint, so configurationService, injected in the constructor,
 * must be present by then. The SGA setters ignore null or empty input and leave earlier text and
 * visibility as they were.
 */
package obg.customer.login.ui.viewmodel;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

import obg.common.core.configuration.ConfigurationService;
import obg.content.model.response.BaseTermsAndConditions;
import obg.customer.login.ui.BR;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.listener.TCContentListener;

/**
 * View Model responsible for showing the Terms and Conditions text and SGA update
 *
 * @see BaseObservable
 */

public class TermsAndConditionsViewModel extends BaseObservable {

    /**
     * All three visibility flags start false, so their getters return View.GONE until a setter
     * turns them on.
     */
    private boolean buttonVisibility = false;
    private SpannableStringBuilder text = new SpannableStringBuilder("");
    private String SGAUpdatedText = "";
    private String SGAUpdatedSummaryText = "";
    private boolean sgaUpdateVisibility = false;
    private boolean sgaUpdateSummaryVisibility = false;

    public TermsAndConditionsViewModel() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    ConfigurationService configurationService;


    /**
     * Returns an empty string when the item list is null. Each item contributes only element 0 of
     * getBody(), so every body needs at least one entry. Items are joined with no separator.
     */
    private String formatTermsAndConditionText(BaseTermsAndConditions termsAndConditions) {

        StringBuilder termsAndConditionsText = new StringBuilder();

        List<BaseTermsAndConditions.TextContentItem> textContentItems = termsAndConditions.getTextContentItems();
        if (textContentItems != null) {
            for (BaseTermsAndConditions.TextContentItem textContentItem: textContentItems) {
                termsAndConditionsText.append(textContentItem.getBody()[0]);
            }
        }
        return termsAndConditionsText.toString();
    }

    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final TCContentListener listener) {
        // Start, end and flags are read from the URLSpan first, so the ClickableSpan covers the
        // same range with the same flags after the URLSpan is removed.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = span.getURL();
                if (url.startsWith("/")) {
                    // Relative links are resolved against the web endpoint without its language part
                    String endpoint = configurationService.getConfig().getWebEndpoint();
                    // The endpoint must contain /{{language}}/ for substring to succeed. For
                    // example, endpoint E/{{language}}/rest with link /path gives E/path.
                    String formattedEndpoint = endpoint.substring(0, endpoint.indexOf("/{{language}}/"));
                    url = formattedEndpoint.concat(url);
                }
                listener.onURLClicked(url);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void setSgaUpdateSummaryVisibility(boolean sgaUpdateSummaryVisibility) {
        this.sgaUpdateSummaryVisibility = sgaUpdateSummaryVisibility;
        notifyPropertyChanged(BR.sgaUpdateSummaryVisibility);
    }

    private void setSgaUpdateVisibility(boolean sgaUpdateVisibility) {
        this.sgaUpdateVisibility = sgaUpdateVisibility;
        notifyPropertyChanged(BR.sgaUpdateVisibility);
    }

    /**
     * Each visibility getter maps its boolean to VISIBLE or GONE so the layout can bind it
     * directly.
     */
    @Bindable
    public int getButtonVisibility() {
        return buttonVisibility ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSgaUpdateSummaryVisibility() {
        return sgaUpdateSummaryVisibility ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getSgaUpdateVisibility() {
        return sgaUpdateVisibility ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getSgaUpdatedSummaryText() {
        return SGAUpdatedSummaryText;
    }

    @Bindable
    public String getSgaUpdatedText() {
        return SGAUpdatedText;
    }

    @Bindable
    public SpannableStringBuilder getText() {
        return text;
    }

    public void setButtonVisibility(boolean buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
        notifyPropertyChanged(BR.buttonVisibility);
    }

    /**
     * Only non-empty text updates the field. Once shown, the summary stays visible, because the
     * private visibility setter is only ever called with true.
     */
    public void setSGAUpdatedSummaryText(String sgaUpdatedSummaryText) {
        if (sgaUpdatedSummaryText != null && !sgaUpdatedSummaryText.isEmpty()) {
            this.SGAUpdatedSummaryText = sgaUpdatedSummaryText;
            setSgaUpdateSummaryVisibility(true);
            notifyPropertyChanged(BR.sgaUpdatedSummaryText);
        }
    }

    public void setSGAUpdatedText(String sgaUpdatedText, String fieldOfTC) {
        // fieldOfTC is read only when the text is non-empty, and it must equal "Sga" exactly, with
        // matching case.
        if (sgaUpdatedText != null && !sgaUpdatedText.isEmpty() && fieldOfTC.equals("Sga")) {
            // Calling toString on the parsed HTML keeps only the plain text, so markup and links
            // in the SGA text are dropped.
            Spanned text =  new SpannedString(Html.fromHtml(sgaUpdatedText));
            this.SGAUpdatedText = text.toString();
            setSgaUpdateVisibility(true);
            notifyPropertyChanged(BR.sgaUpdatedText);
        }
    }

    public void setText(BaseTermsAndConditions termsAndConditions, final TCContentListener listener) {

        CharSequence sequence = Html.fromHtml(formatTermsAndConditionText(termsAndConditions));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        // All spans over the whole text are collected before the loop, so replacing them in
        // makeLinkClickable does not disturb the iteration.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, listener);
        }

        this.text = strBuilder;
        notifyPropertyChanged(BR.text);

        // Called after the new text is published and bound, so the listener sees the finished
        // content.
        listener.onContentLoaded();
    }

}
