package app.subscriber;

import x8.final__2;

public interface SubscriberInfo {

    Class<?> getSubscriberClass();

    final__2[] getSubscriberMethods();

    /**
     * Implementations here return null when there is no superclass info.
     */
    SubscriberInfo getSuperSubscriberInfo();

    boolean isCheckSuperclass();

}
