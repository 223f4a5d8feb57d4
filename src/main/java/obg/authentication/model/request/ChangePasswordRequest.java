package obg.authentication.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** The body of a password change through a forgot-password token; the token is in the path. */
@Data
public class ChangePasswordRequest {

    @SerializedName("newPassword")
    private final String newPassword;
}
