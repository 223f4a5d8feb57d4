/*
 * Lists help, support and regulator sites, each tied to one domain name string.
 */
package app.binding;

public enum SupportSite {
	SUPPORT_OBVATO("support.alpha.example"),
	SUPPORT_BETSAFE("support.bravo.example"),
	SUPPORT_NORDICBET("support.charlie.example"),
	SUPPORT_CASINOEURO("support.delta.example"),
	SUPPORT_SUOMIARVAT("support.echo.example"),
	SUPPORT_SVERIGEAUTOMATEN("support.foxtrot.example"),
	SUPPORT_NORGESAUTOMATEN("support.golf.example"),
	GAMBLE_AWARE("gambleaware.co"),
	GAMCARE("gamcare.org"),
	GAMBLERS_ANONYMOUS("gamblersanonymous.org"),
	GAMBLING_COMMISSION("gamblingcommission.gov"),
	AUTHORISATION_MGA("authorisation.mga.org.mt"),
	CUSTHELP("custhelp.com"),
	GAMSTOP("gamstop.co.uk");

	private final String domain;

	SupportSite(String domain) {
		this.domain = domain;
	}

	@Override
	public String toString() {
		// Returns the domain rather than the constant name, so string concatenation yields the
		// domain, while name() still gives the identifier.
		return domain;
	}
}
