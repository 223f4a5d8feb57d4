/*
 * Robolectric tests for PxWebView. Extra headers are stored per host on top of host-less defaults
 * and are sent with each loadUrl. Removing headers takes the defaults first. Numeric input fields
 * get the decimal flag. A measure pass sizes the view to a set width-to-height ratio.
 */
package com.global.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.robolectric.RuntimeEnvironment;

import app.model.CustomHeader;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PxWebViewTest {

    @Test
    public void loadUrlSendsTheDefaultAndTheHostsHeaders() {
        PxWebView webView = new PxWebView(RuntimeEnvironment.getApplication());
        // A null host registers defaults that apply to every URL; the entry added next overrides
        // X-Shared only for site.example.
        webView.addHeaders(null, new CustomHeader("X-Device", "phone"), new CustomHeader("X-Shared", "default"));
        webView.addHeaders("site.example", new CustomHeader("X-Shared", "site"));
        ShadowWebView shadow = shadowOf(webView);

        webView.loadUrl("https://site.example/en/");
        Map<String, String> sent = shadow.getLastAdditionalHttpHeaders();
        assertEquals("https://site.example/en/", shadow.getLastLoadedUrl());
        assertEquals("phone", sent.get("X-Device"));
        // For the same name, the host's value wins over the default.
        assertEquals("site", sent.get("X-Shared"));

        // Headers passed to the call override the stored X-Device, while X-Shared falls back to
        // the default because other.example has no host entry.
        webView.loadUrl("https://other.example/", Collections.singletonMap("X-Device", "tablet"));
        sent = shadow.getLastAdditionalHttpHeaders();
        assertEquals("tablet", sent.get("X-Device"));
        assertEquals("default", sent.get("X-Shared"));
    }

    @Test
    public void removeHeadersTakesDefaultsFirstAndStopsAtAMissingKey() {
        PxWebView webView = new PxWebView(RuntimeEnvironment.getApplication());
        webView.addHeaders(null, new CustomHeader("X-Shared", "default"));
        webView.addHeaders("site.example", new CustomHeader("X-Shared", "site"), new CustomHeader("X-Token", "t"));

        // The call returns true, yet the site still has X-Shared: the default copy is removed
        // first, leaving the host's own entry. other.example relied only on the default, so it now
        // lacks the header.
        assertTrue(webView.removeHeaders("site.example", "X-Shared"));
        assertTrue(webView.hasHeader("site.example", "X-Shared"));
        assertFalse(webView.hasHeader("other.example", "X-Shared"));
        // Removal stops at the first missing name and returns false, so X-Token, named after it,
        // is kept.
        assertFalse(webView.removeHeaders("site.example", "X-Missing", "X-Token"));
        assertTrue(webView.hasHeader("site.example", "X-Token"));

        // A null URL loads nothing, so no last loaded URL is recorded.
        webView.loadUrl(null);
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void numberFieldsGetTheDecimalFlagAndPhoneFieldsStayAsTheyAre() {
        PxWebView webView = new PxWebView(RuntimeEnvironment.getApplication());
        EditorInfo number = new EditorInfo();
        number.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        webView.onCreateInputConnection(number);
        // TYPE_NUMBER_FLAG_DECIMAL is ORed into a number-class type, and the signed flag already
        // set is kept.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL, number.inputType);

        EditorInfo phone = new EditorInfo();
        phone.inputType = InputType.TYPE_CLASS_PHONE;
        webView.onCreateInputConnection(phone);
        // A phone-class type is not the number class, so it is left unchanged.
        assertEquals(InputType.TYPE_CLASS_PHONE, phone.inputType);
    }

    @Test
    public void aRatioSetsTheHeightWithinTheSpaceGivenAndWithoutLimitInAScrollingParent() {
        PxWebView webView = new PxWebView(RuntimeEnvironment.getApplication());
        webView.setRatio(16, 9);
        webView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        // At width 1080, the 16:9 ratio asks for a height of 607, which is above the 500 allowed.
        // The height is clamped to 500 and the width recomputed as 500 * 16 / 9, which is 8000 / 9
        // truncated to 888.
        assertEquals(888, webView.getMeasuredWidth());
        assertEquals(500, webView.getMeasuredHeight());

        webView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1080, webView.getMeasuredWidth());
        // An unspecified height gives no cap: 1080 * 9 / 16 is 607.5, truncated to 607.
        assertEquals(607, webView.getMeasuredHeight());
    }
}
