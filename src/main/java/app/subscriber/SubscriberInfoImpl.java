/*
 * Subscriber description built from a fixed array of SubscriberMethodInfo entries.
 */
package app.subscriber;

import org.greenrobot.eventbus.SubscriberMethod;

public class SubscriberInfoImpl extends AbstractSubscriberInfo {

    public final SubscriberMethodInfo[] subscriberMethodInfos;

    public SubscriberInfoImpl(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodInfo[] subscriberMethodInfos) {
        // With no parent description class, getSuperSubscriberInfo always returns null.
        super(subscriberClass, null, shouldCheckSuperclass);
        this.subscriberMethodInfos = subscriberMethodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        int length = subscriberMethodInfos.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo info = subscriberMethodInfos[i];
            methods[i] = this.buildSubscriberMethodFull(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }

}
