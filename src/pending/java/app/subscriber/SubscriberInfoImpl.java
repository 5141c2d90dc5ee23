package app.subscriber;

import x8.final__2;

public class SubscriberInfoImpl extends AbstractSubscriberInfo {

    public final SubscriberMethodInfo[] subscriberMethodInfos;

    public SubscriberInfoImpl(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodInfo[] subscriberMethodInfos) {
        // Passing null here makes getSuperSubscriberInfo always return null for this class.
        super(subscriberClass, null, shouldCheckSuperclass);
        this.subscriberMethodInfos = subscriberMethodInfos;
    }

    @Override
    public synchronized final__2[] getSubscriberMethods() {
        int length = subscriberMethodInfos.length;
        final__2[] methods = new final__2[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo info = subscriberMethodInfos[i];
            methods[i] = this.buildSubscriberMethodFull(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }

}
