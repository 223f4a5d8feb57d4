/*
 * Sends tel:, mailto: and bankid: links from the page to other apps, and lets ordinary URLs load
 * in the WebView. It keeps the URL of the latest page start or history update in startedUrl. When
 * viewport injection is switched on, onPageFinished compares the finished URL against startedUrl,
 * so the meta tag is added only to the page that started most recently. Deeplink prefixes are
 * collected in a set that is created on first use, and getDeeplinkPrefix extracts the part of a
 * URL before "://".
 */
package com.global.ui.view.web;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.StringIds;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PxWebViewClient extends WebViewClient {
    private static final String TAG = PxWebViewClient.class.getSimpleName();
    /**
     * Stays null until the first addDeeplinkPrefix call. Because it is a HashSet, adding the same
     * prefix twice keeps one entry.
     */
    protected Set<String> deeplinkPrefixes;
    /**
     * Both onPageStarted and doUpdateVisitedHistory overwrite this, so it holds the URL from
     * whichever of the two ran last.
     */
    private String startedUrl;
    private boolean automaticViewportMetatagInjection = false;

    /**
     * The intent names its target package, so it can only resolve to that app. If that app is
     * absent, startActivity throws ActivityNotFoundException, which shouldOverrideUrlLoading
     * catches.
     */
    private void openBankIDApp(WebView view, String url) {
        Intent intent = new Intent();
        intent.setPackage("com.bankid.bus");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        view.getContext().startActivity(intent);
    }

    /**
     * Shows a message with a single OK button whose handler only dismisses the dialog.
     */
    private void showAppNotInstalledDialog(WebView view) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(view.getContext().getString(StringIds.customer_bankid_app_is_not_installed))
                .setPositiveButton(view.getContext().getString(StringIds.customer_errordialog_okbutton_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
    }

    /**
     * Adds a deeplink prefix.
     */
    public PxWebViewClient addDeeplinkPrefix(String prefix) {
        if (deeplinkPrefixes == null) {
            deeplinkPrefixes = new HashSet<>();
        }

        deeplinkPrefixes.add(prefix);

        // Returns this so several prefixes can be added in one chained expression.
        return this;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        this.startedUrl = url;
    }

    /**
     * Return the prefix if possible or null if not found.
     */
    protected String getDeeplinkPrefix(String url) {
        Pattern pattern = Pattern.compile(".*(?=://)"); // Assuming there is a "://" between prefix and name
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    public String getStartedUrl() {
        return startedUrl;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        if (automaticViewportMetatagInjection) {
            // This check skips finish events for any URL other than the one recorded by the latest
            // onPageStarted or doUpdateVisitedHistory.
            if (url != null && url.equals(getStartedUrl())) {
                // Posting moves the injection onto the view's message queue, and window.setTimeout
                // with 0 delays it again inside the page, so the script runs after the current
                // page work finishes.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        StringBuffer javaScriptBuffer = new StringBuffer("javascript:")
                                .append("window.setTimeout(function() {")
                                .append("var h = document.getElementsByTagName('head').item(0); h.innerHTML+=\"<meta name='viewport' content='width=device-width, initial-scale=1.0'>\";")
                                .append("},0)");

                        // Loading a javascript: URL runs the script in the current document
                        // instead of navigating away, and the script appends the viewport meta tag
                        // to the head element.
                        view.loadUrl(javaScriptBuffer.toString());
                    }
                });
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        startedUrl = url;
    }

    public void setAutomaticViewportMetatagInjection(boolean automaticViewportMetatagInjection) {
        this.automaticViewportMetatagInjection = automaticViewportMetatagInjection;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Lowercasing makes the scheme checks case-insensitive, so "TEL:" and "tel:" both match.
        String lowerUrl = url.toLowerCase();
        Intent intent = null;
        if (lowerUrl.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        } else if (lowerUrl.startsWith("mailto:")) {
            MailTo mailTo = MailTo.parse(url);
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // EXTRA_EMAIL takes a String array, so the single To value is wrapped in a one-element
            // array. Subject, CC and body are passed as plain strings.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
            intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
            intent.putExtra(Intent.EXTRA_CC, mailTo.getCc());
            intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
        } else if (lowerUrl.startsWith("bankid:")) {
            try {
                openBankIDApp(view, lowerUrl);
            } catch (ActivityNotFoundException e) {
                showAppNotInstalledDialog(view);
            }
            // Returns true whether or not the app opened, so the WebView never tries to load the
            // bankid: URL itself.
            return true;
        }

        // Only the tel: and mailto: branches set intent. Returning true stops the WebView from
        // loading the URL, and false for every other URL lets it load normally.
        if (intent != null) {
            view.getContext().startActivity(intent);
            return true;
        }
        return false;
    }

}
