package obg.authentication.model.response;

/** The LoginStatusText values of the legacy login endpoint, as LegacyLoginState reads them. */
public enum LoginStatusTextEnum {
    /**
     * The same values as LegacyLoginStatusText; a value added here is not known there.
     */
    Success,
    Blocked,
    SuspiciousLogin,
    CustomerNotAllowedLogin,
    SelfExcluded,
    CustomerSelfExclusion,
    InvalidCredentials,
    IncorrectPassword,
    TermsAndConditionsNotAccepted,
    EmailNotVerified
}
