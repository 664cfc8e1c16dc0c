/*
 * One shared holder, instance, keeps the id; volatile makes a value set on one thread visible to
 * readers on others, and it is null until first set.
 */
package analytics;

/**
 * Holds the hashed id of the signed-in user, which the SDK's analytics events carry.
 */
public final class UserTracker {
    public static final UserTracker instance = new UserTracker();

    private volatile String hashedUserId;

    public void setHashedUserId(String hashedUserId) {
        this.hashedUserId = hashedUserId;
    }

    public String getHashedUserId() {
        return hashedUserId;
    }
}
