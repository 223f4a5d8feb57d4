/*
 * Hosts a web view fragment or an error fragment as the whole screen, and can open a login screen
 * at startup. Dependencies are injected in the constructor. onCreate marks the activity alive in
 * the application and decides whether to launch LoginActivity from the login feature state. Every
 * onPostResume re-shows the web fragment (reusing the tagged one if present) and then forwards
 * boolean intent extras to it as actions. onNewIntent swaps in the newest intent so those steps
 * read fresh extras, and onDestroy clears the alive flag.
 */
package obg.whitelabel.wrapper.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import obg.authentication.service.PINService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.configuration.model.Config;
import obg.common.core.feature.FeatureRegistry;
import obg.common.ui.activity.BaseActivity;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.error.ErrorFragment;
import obg.customer.login.ui.error.ErrorListener;
import obg.customer.login.ui.feature.CustomerLoginUiFeatures;
import obg.whitelabel.wrapper.R;
import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.whitelabel.wrapper.databinding.ActivityWebContainerBinding;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.login.LoginActivity;
import obg.whitelabel.wrapper.widget.WidgetContent;

public class WebViewActivity extends BaseActivity implements ErrorListener, WebViewActivityListener, WidgetContent {

        /**
         * The tags name the fragment in the content container, so displayWebView can find an
         * existing web fragment by TAG_WEBVIEW instead of building a new one.
         */
        private static final String TAG_ERROR = "TAG_ERROR";
        private static final String TAG_WEBVIEW = "TAG_WEBVIEW";
        /**
         * Boolean extra; when true, onCreate skips the login-at-startup check.
         */
        public static final String EXTRA_IS_GAME_OPEN_DIRECTLY = "EXTRA_IS_GAME_OPEN_DIRECTLY";
        /**
         * String extra carrying a game URL; its presence alone marks a widget launch.
         */
        public static final String EXTRA_GAME_URL = "EXTRA_GAME_URL";
        private ActivityWebContainerBinding binding;
        private FragmentManager fragmentManager;
        private Fragment fragment;

        ConfigurationService configurationService;
        FeatureRegistry featureRegistry;
        PINService pinService;

        private Config config;

        public WebViewActivity() {
                // Injection must run first because the next line dereferences
                // configurationService.
                WrapperWhitelabelDependencyProvider.get().inject(this);
                config = configurationService.getConfig();
        }

        private void displayWebView() {
                fragmentManager = getSupportFragmentManager();

                // Reusing the fragment found by tag keeps its state across resumes; a missing tag
                // or a fragment of another type leads to a fresh WebViewFragment.
                fragment = fragmentManager.findFragmentByTag(TAG_WEBVIEW);
                if(fragment == null || !(fragment instanceof WebViewFragment)) {
                        fragment = new WebViewFragment();
                        // For example, an intent with EXTRA_GAME_URL set gives the new fragment
                        // that URL under ARG_GAME_URL; a reused fragment keeps its old arguments.
                        if (isOpenedFromWidget()) {
                                Bundle fragmentArguments = new Bundle();
                                fragmentArguments.putString(WebViewFragment.ARG_GAME_URL, getWidgetGameUrl());
                                fragment.setArguments(fragmentArguments);
                        }
                }

                // Replacing android.R.id.content makes the fragment fill the window.
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved.
                fragmentManager.beginTransaction()
                        .replace(android.R.id.content, fragment, TAG_WEBVIEW)
                        .commitAllowingStateLoss();
        }

        private void handleWebViewExtras() {
                Intent i = getIntent();

                // Flags are checked in a fixed order: forgot password, sign up, deposit, refresh,
                // BankID login. When several are true, each action runs in turn. Nothing removes
                // the extras here, so they act again on a later resume of the same intent.
                if(fragment instanceof WebViewFragment) {

                        boolean linkToForgotPassword = i.getBooleanExtra("LINK_FORGOT_PASSWORD", false);
                        if (linkToForgotPassword) {
                                ((WebViewFragment) fragment).onForgotPasswordClicked();
                        }

                        boolean linkToSignUp = i.getBooleanExtra("LINK_REGISTER", false);
                        if (linkToSignUp) {
                                ((WebViewFragment) fragment).onSignUpClicked();
                        }

                        boolean linkToDeposit = i.getBooleanExtra("LINK_DEPOSIT", false);
                        if (linkToDeposit) {
                                ((WebViewFragment) fragment).onDepositClicked();
                        }

                        boolean linkToRefresh = i.getBooleanExtra("LINK_REFRESH", false);
                        if (linkToRefresh) {
                                ((WebViewFragment) fragment).onRefresh();
                        }

                        boolean linkToBankIDLogin = i.getBooleanExtra("LINK_BANKIDLOGIN", false);
                        if(linkToBankIDLogin) {
                                ((WebViewFragment) fragment).onBankIDLoginDetected();
                        }
                }
        }

        private void setWebActivityAlive(boolean isAlive) {
                ((WrapperWhitelabelApplication) getApplication()).setWebActivityAlive(isAlive);
        }

        public void displayErrorPage() {
                fragment = new ErrorFragment();
                // Delegates with a null message, and that call replaces fragment again.
                displayErrorPage(null);
        }

        public void displayErrorPage(String errorMessage) {

                // fragmentManager is assigned only in displayWebView, so this relies on
                // displayWebView having run already, which onPostResume ensures.
                fragment = ErrorFragment.newInstance(errorMessage);

                // The transaction is skipped when UICheckUtil reports the activity as no longer
                // alive; fragment still points to the new error fragment.
                if (UICheckUtil.isActivityAlive(WebViewActivity.this)) {
                        fragmentManager.beginTransaction()
                                .replace(android.R.id.content, fragment, TAG_ERROR)
                                .commitAllowingStateLoss();
                }
        }

        @Override
        public void onRefreshClicked() {
                // Leaves the error page by putting a web fragment back under TAG_WEBVIEW.
                displayWebView();
        }

        public void exitApplication() {
                Intent goHome = new Intent(Intent.ACTION_MAIN);
                goHome.addCategory(Intent.CATEGORY_HOME);
                // Sends the user to the launcher in a new, cleared task; this activity is not
                // finished here.
                goHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(goHome);
        }

        @Override
        public String getWidgetGameUrl() {
                return getIntent().getStringExtra(EXTRA_GAME_URL);
        }

        @Override
        public boolean isOpenedFromWidget() {
                // Any non-null URL counts, including an empty string.
                return getWidgetGameUrl() != null;
        }

        @Override
        protected void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                // Without this, getIntent in onPostResume would still return the first intent and
                // ignore new extras.
                setIntent(intent);
        }

        @Override
        protected void onPostResume() {
                super.onPostResume();
                // The fragment must be set up before handleWebViewExtras, which acts only on a
                // WebViewFragment.
                displayWebView();
                handleWebViewExtras();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Tells the application this activity exists; onDestroy resets it.
                setWebActivityAlive(true);
                Intent intent = getIntent();
                boolean isGameOpenDirectly = intent.getBooleanExtra(EXTRA_IS_GAME_OPEN_DIRECTLY, false);
                if (!isGameOpenDirectly) {

                        CustomerLoginUiFeatures.LoginShowAtStartupMode loginShowAtStartupMode =
                                (CustomerLoginUiFeatures.LoginShowAtStartupMode)
                                        featureRegistry.getFeature(CustomerLoginUiFeatures.LoginShowAtStartup.class).getState();

                        // Always and EnforcedAlways open login unconditionally; the two
                        // OnlyWithCredentials modes open it only after an earlier login, and any
                        // other state opens nothing.
                        if(loginShowAtStartupMode == CustomerLoginUiFeatures.LoginShowAtStartupMode.EnforcedAlways
                                || loginShowAtStartupMode == CustomerLoginUiFeatures.LoginShowAtStartupMode.Always) {
                                Intent loginIntent = new Intent(this, LoginActivity.class);
                                startActivity(loginIntent);
                        } else if(loginShowAtStartupMode == CustomerLoginUiFeatures.LoginShowAtStartupMode.EnforcedOnlyWithCredentials
                                || loginShowAtStartupMode == CustomerLoginUiFeatures.LoginShowAtStartupMode.OnlyWithCredentials
                                ) {
                                if(pinService.hasLoggedInBefore()) {
                                        Intent loginIntent = new Intent(this, LoginActivity.class);
                                        startActivity(loginIntent);
                                }
                        }
                }

                // The binding is inflated with no parent and not attached; content comes from
                // fragments placed in android.R.id.content.
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_web_container, null, false);
                ActionBar actionBar = getSupportActionBar();

                if (actionBar != null) {
                        actionBar.hide();
                }
        }

        @Override
        protected void onDestroy() {
                // Cleared before super.onDestroy, so the flag is false by the time teardown runs.
                setWebActivityAlive(false);
                super.onDestroy();
        }

}
