/*
 * Checks that every given runtime permission is granted.
 */
package obg.whitelabel.wrapper.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

	public static boolean hasPermissions(Context context, String... permissions) {
		// The answer is true before Android M, with a null context or a null permission list, and
		// for an empty list.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}
}
