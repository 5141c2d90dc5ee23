/*
 * Holds the common state of a subscriber description: the subscriber class, an optional class used
 * to create the parent description, and the superclass-check flag. It also turns a method name and
 * event type into an EventBus SubscriberMethod by reflection. Subclasses must supply
 * getSubscriberMethods, and SubscriberInfoImpl does so through buildSubscriberMethodFull. The two
 * shorter builders fill in defaults and delegate to that method.
 */
package app.subscriber;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.SubscriberMethod;

public abstract class AbstractSubscriberInfo implements SubscriberInfo {

    public final Class subscriberClass;

    public final Class<? extends SubscriberInfo> superSubscriberInfoClass;

    public final boolean checkSuperclass;

    public AbstractSubscriberInfo(
            Class subscriberClass,
            Class<? extends SubscriberInfo> superSubscriberInfoClass,
            boolean checkSuperclass) {
        this.subscriberClass = subscriberClass;
        this.superSubscriberInfoClass = superSubscriberInfoClass;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        if (superSubscriberInfoClass == null) {
            return null;
        }

        try {
            // A new instance is created through its no-argument constructor on every call. Both
            // checked reflection failures are rethrown as an unchecked RuntimeException.
            return superSubscriberInfoClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isCheckSuperclass() {
        return checkSuperclass;
    }

    public SubscriberMethod buildPostingSubscriberMethod(String methodName, Class<?> eventType) {
        return buildSubscriberMethod(methodName, eventType, ThreadMode.POSTING);
    }

    public SubscriberMethod buildSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        // The defaults are priority 0 and not sticky.
        return this.buildSubscriberMethodFull(methodName, eventType, threadMode, 0, false);
    }

    public SubscriberMethod buildSubscriberMethodFull(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        try {
            // A method matches only if it is declared directly on subscriberClass and takes
            // exactly one parameter of type eventType. An inherited or differently typed method
            // causes an EventBusException.
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass + ". Maybe a missing ProGuard rule?", e);
        }
    }

}
