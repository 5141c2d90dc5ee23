/*
 * Implements three callback interfaces. When each is called with a host, it registers one
 * component with that host: two anonymous factories that wrap the given context in a new a8
 * object, and one a8.do__2.if__2 instance. create returns a new instance on each call.
 */
package app.style;

import l8.else__2;

public class StyleComponentFactory implements
        else__2.for__2,
        h8.new__2.for__2,
        m8.new__2.new__3 {

    public static w7.do__2 create() {
        return new StyleComponentFactory();
    }

    @Override
    public void do__5(else__2.if__2 host) {
        host.break__3(new l8.case__2() {
            @Override
            public k8.do__2 do__5(l8.try__2 context) {
                return new a8.if__2(context);
            }
        });
    }

    @Override
    public void for__4(m8.new__2.if__2 host) {
        host.try__4(new m8.for__2() {
            @Override
            public k8.do__2 do__5(m8.if__2 context) {
                return new a8.new__2(context);
            }
        });
    }

    @Override
    public void if__4(h8.new__2.if__2 host) {
        host.else__3(new a8.do__2.if__2());
    }

}
