// Stand-in for the chat library's AccountDetails, which no registry serves; written from this app's callers.
package sdk.chat.core.types;

public class AccountDetails {
    public enum Type { Username, SignUp }

    public final Type type;
    public final String username;
    public final String password;

    private AccountDetails(Type type, String username, String password) {
        this.type = type;
        this.username = username;
        this.password = password;
    }

    /** Log in to an existing email/password account. */
    public static AccountDetails username(String username, String password) {
        return new AccountDetails(Type.Username, username, password);
    }

    /** Create an email/password account and log in to it. */
    public static AccountDetails signUp(String username, String password) {
        return new AccountDetails(Type.SignUp, username, password);
    }
}
