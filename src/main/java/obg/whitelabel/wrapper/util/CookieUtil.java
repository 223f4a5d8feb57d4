package obg.whitelabel.wrapper.util;

import java.net.URI;

public class CookieUtil {
	public static String getCookieDomain(URI uri) {
		try {
			int index = uri.getHost().indexOf('.');

			// A host of two labels is the registered domain itself: it keeps both, so the domain
			// never shrinks to the top-level domain alone.
			StringBuilder result = new StringBuilder(index == -1 ? uri.getHost()
					: index == uri.getHost().lastIndexOf('.') ? "." + uri.getHost() : uri.getHost().substring(index));

			// getPort returns -1 when the URI has no port, so only explicit ports are appended.
			if (uri.getPort() > 0) {
				result.append(":" + (uri.getPort()));
			}

			result.append("/");

			return result.toString();
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static String getCookieUrl(URI uri) {
		// Unlike getCookieDomain, a null host is not caught here.
		StringBuilder result = new StringBuilder(uri.getHost());

		if (uri.getPort() > 0) {
			result.append(":" + uri.getPort());
		}

		result.append("/");

		return result.toString();
	}
}
