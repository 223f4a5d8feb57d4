package obg.authentication.ioc;

import obg.authentication.api.AuthenticationErrorPostProcessor;
import obg.authentication.api.AuthenticationPostProcessor;
import obg.authentication.api.InvalidLogoutPostProcessor;
import obg.authentication.api.SSOAuthenticationPostProcessor;
import obg.authentication.api.SSOBasePostProcessor;
import obg.authentication.bootstrapping.AuthenticationBootstrap;

/**
 * Field injection for the module's classes that inject themselves in their constructors (the
 * post-processors, which the networking layer creates by class, and the bootstrap); the app's
 * root component implements it through their MembersInjector statics.
 */
public interface AuthenticationComponent {

    void inject(AuthenticationErrorPostProcessor authenticationErrorPostProcessor);

    void inject(AuthenticationPostProcessor authenticationPostProcessor);

    void inject(InvalidLogoutPostProcessor invalidLogoutPostProcessor);

    void inject(SSOAuthenticationPostProcessor ssoAuthenticationPostProcessor);

    /**
     * SSOBasePostProcessor's constructor calls this overload, so each subclass has its
     * configurationService before its own constructor body runs.
     */
    void inject(SSOBasePostProcessor ssoBasePostProcessor);

    void inject(AuthenticationBootstrap authenticationBootstrap);
}
