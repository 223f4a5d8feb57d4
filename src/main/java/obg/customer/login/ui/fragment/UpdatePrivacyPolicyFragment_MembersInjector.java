/*
 * Fills the seven service fields of the privacy policy fragment from Dagger Provider instances.
 * The constructor or create captures one provider per service. injectMembers then calls get() on
 * each provider and stores the result through the static inject methods, which write the
 * fragment's package-private fields directly. Those static methods can also be called on their own
 * to set a single field.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.content.service.ContentService;
import obg.customers.service.CustomersService;

public final class UpdatePrivacyPolicyFragment_MembersInjector implements MembersInjector<UpdatePrivacyPolicyFragment> {
    /**
     * One provider per service; each injectMembers call invokes get() again, so whether a fragment
     * receives a shared or a new instance depends on how each provider is scoped.
     */
    private final Provider<AuthenticationService> authenticationServiceProvider;

    private final Provider<ConfigurationService> configurationServiceProvider;

    private final Provider<ContentService> contentServiceProvider;

    private final Provider<CustomersService> customersServiceProvider;

    private final Provider<DialogFactory> dialogFactoryProvider;

    private final Provider<NavigationController> navigationControllerProvider;

    private final Provider<PINService> pinServiceProvider;

    /**
     * The parameter order (content, authentication, customers, navigation, configuration, dialog,
     * PIN) differs from the field order, so callers must follow the parameters; several types
     * could not be swapped by mistake without a compile error, but the order still defines the
     * mapping.
     */
    public UpdatePrivacyPolicyFragment_MembersInjector(Provider<ContentService> contentServiceProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<CustomersService> customersServiceProvider, Provider<NavigationController> navigationControllerProvider, Provider<ConfigurationService> configurationServiceProvider, Provider<DialogFactory> dialogFactoryProvider, Provider<PINService> pinServiceProvider) {
        this.contentServiceProvider = contentServiceProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.customersServiceProvider = customersServiceProvider;
        this.navigationControllerProvider = navigationControllerProvider;
        this.configurationServiceProvider = configurationServiceProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.pinServiceProvider = pinServiceProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor, returned as the
     * MembersInjector interface.
     */
    public static MembersInjector<UpdatePrivacyPolicyFragment> create(Provider<ContentService> contentServiceProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<CustomersService> customersServiceProvider, Provider<NavigationController> navigationControllerProvider, Provider<ConfigurationService> configurationServiceProvider, Provider<DialogFactory> dialogFactoryProvider, Provider<PINService> pinServiceProvider) {
        return new UpdatePrivacyPolicyFragment_MembersInjector(contentServiceProvider, authenticationServiceProvider, customersServiceProvider, navigationControllerProvider, configurationServiceProvider, dialogFactoryProvider, pinServiceProvider);
    }

    /**
     * Each static inject method assigns one field without checks, so a null argument leaves that
     * service null in the fragment.
     */
    public static void injectAuthenticationService(UpdatePrivacyPolicyFragment fragment, AuthenticationService authenticationService) {
        fragment.authenticationService = authenticationService;
    }

    public static void injectConfigurationService(UpdatePrivacyPolicyFragment fragment, ConfigurationService configurationService) {
        fragment.configurationService = configurationService;
    }

    public static void injectContentService(UpdatePrivacyPolicyFragment fragment, ContentService contentService) {
        fragment.contentService = contentService;
    }

    public static void injectCustomersService(UpdatePrivacyPolicyFragment fragment, CustomersService customersService) {
        fragment.customersService = customersService;
    }

    public static void injectDialogFactory(UpdatePrivacyPolicyFragment fragment, DialogFactory dialogFactory) {
        fragment.dialogFactory = dialogFactory;
    }

    public static void injectNavigationController(UpdatePrivacyPolicyFragment fragment, NavigationController navigationController) {
        fragment.navigationController = navigationController;
    }

    public static void injectPinService(UpdatePrivacyPolicyFragment fragment, PINService pinService) {
        fragment.pinService = pinService;
    }

    /**
     * Assigns every service in constructor parameter order, calling get() once per provider; the
     * fragment's constructor runs this through the dependency provider, so the fields are set
     * before any lifecycle method.
     */
    public void injectMembers(UpdatePrivacyPolicyFragment fragment) {
        injectContentService(fragment, this.contentServiceProvider.get());
        injectAuthenticationService(fragment, this.authenticationServiceProvider.get());
        injectCustomersService(fragment, this.customersServiceProvider.get());
        injectNavigationController(fragment, this.navigationControllerProvider.get());
        injectConfigurationService(fragment, this.configurationServiceProvider.get());
        injectDialogFactory(fragment, this.dialogFactoryProvider.get());
        injectPinService(fragment, this.pinServiceProvider.get());
    }
}
