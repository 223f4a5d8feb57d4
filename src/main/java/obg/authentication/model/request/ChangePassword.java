package obg.authentication.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** The body of a password change by a logged-in customer, who proves the old password. */
@Data
public class ChangePassword {

    @SerializedName("oldPassword")
    private final String oldPassword;

    @SerializedName("newPassword")
    private final String newPassword;
}
