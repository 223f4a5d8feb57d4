package obg.customer.login.ui.model;

import java.io.Serializable;

/**
 * The e-mail and password of a login, handed to the PIN set-up screens in a fragment's arguments.
 */
public class LoginCredentials implements Serializable {

    /**
     * Both fields stay null until set. The class is Serializable so it can travel in fragment
     * arguments, so any added field must be serializable too.
     */
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
