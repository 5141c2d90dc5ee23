/*
 * Returns the subscriber description for a given class.
 */
package app.subscriber;

public interface SubscriberInfoFactory {

    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);

}
