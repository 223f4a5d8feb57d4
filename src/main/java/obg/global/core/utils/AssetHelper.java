package obg.global.core.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import obg.global.core.exception.OBGErrorCode;
import obg.global.core.exception.OBGRequiredException;

/**
 * Reads the modules' settings files shipped in the app's assets.
 */
public final class AssetHelper {

    private AssetHelper() {
    }

    /**
     * A module cannot start without its settings, so a missing or unreadable file is an
     * OBGRequiredException that the module turns into its own initialisation error.
     *
     * @param path relative to the assets folder, e.g. "tracking/gtm.json"
     * @return the file's text (UTF-8)
     */
    public static String readAssetFile(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4 KB chunks because the asset's size is not known up front; a 10 KB file
            // needs at least three reads before the final -1.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once the whole file is in keeps intact any multi-byte UTF-8 character split
            // across two chunks.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Failures to open (e.g. a missing file) and failures to read both end here, with the
            // IOException kept as the cause.
            throw new OBGRequiredException(ErrorCode.ASSET_UNREADABLE, "Could not read asset " + path + ": " + e.getMessage(), e);
        }
    }

    public enum ErrorCode implements OBGErrorCode {

        ASSET_UNREADABLE;

        @Override
        public Enum getCode() {
            return this;
        }
    }
}
