// Stand-in for the chat library's UserThreadLink, which no registry serves; written from this app's callers
// (getHasLeft() backs the Kotlin property form `link.hasLeft = true` that the app uses).
package sdk.chat.core.dao;

public class UserThreadLink {
    private final User user;
    private boolean hasLeft;

    UserThreadLink(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public boolean hasLeft() {
        return hasLeft;
    }

    public Boolean getHasLeft() {
        return hasLeft;
    }

    public void setHasLeft(Boolean hasLeft) {
        this.hasLeft = hasLeft != null && hasLeft;
    }
}
