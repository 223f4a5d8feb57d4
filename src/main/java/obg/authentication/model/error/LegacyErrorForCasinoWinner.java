package obg.authentication.model.error;

/**
 * The failure of a legacy login, carrying the current error code that its legacy status maps to.
 */
public class LegacyErrorForCasinoWinner extends AuthenticationOBGError {

    /** The LoginStatusText values of the legacy login endpoint. */
    public enum LegacyLoginStatusText {
        /**
         * The same values as LoginStatusTextEnum; a value added to one enum is not known to the
         * other.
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
}
