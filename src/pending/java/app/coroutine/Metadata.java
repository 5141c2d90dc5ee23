package app.coroutine;

import f6.o_2;
import g6.case__2;
import g6.if__2;
import w6.this__2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class-level metadata stored under short keys.
 */
@o_2(version = "1.3")
@case__2(allowedTargets = if__2.CLASS)
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Metadata {
    /**
     * Each element is stored under its one-letter name. An unset element reads as an empty string
     * or empty array, and v reads as 1.
     */
    @this__2(name = "c")
    String c() default "";

    @this__2(name = "f")
    String f() default "";

    @this__2(name = "l")
    int[] l() default {};

    @this__2(name = "m")
    String m() default "";

    @this__2(name = "v")
    int v() default 1;

    @this__2(name = "n")
    String [] n() default {};

    @this__2(name = "s")
    String [] s() default {};

    @this__2(name = "i")
    int [] i() default {};

}
