/*
 * Marker subtype of Subscriber that declares no members of its own.
 */
package observer;

public interface PassiveSubscriber extends Subscriber {
}
