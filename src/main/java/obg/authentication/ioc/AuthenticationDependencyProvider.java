/*
 * Holds the process-wide AuthenticationComponent that the module's self-injecting constructors
 * fetch through get.
 */
package obg.authentication.ioc;

import java.util.Objects;

public class AuthenticationDependencyProvider{

	private static AuthenticationComponent authenticationComponent;

	public static AuthenticationComponent get() {
		// Throws NullPointerException with this message if set was never called.
		return Objects.requireNonNull(authenticationComponent, "The AuthenticationComponent was never instantiated. The module AuthenticationModule might not be listed in the @Root annotation.");
	}

	public static void set(AuthenticationComponent authenticationComponent) {
		AuthenticationDependencyProvider.authenticationComponent = authenticationComponent;
	}

}
