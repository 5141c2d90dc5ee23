/*
 * Runtime-retained annotation for classes that carries eight elements under one-letter names.
 * Every element has a default, so the annotation can be applied with none given.
 */
package app.coroutine;

import kotlin.SinceKotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class-level metadata stored under short keys.
 */
@SinceKotlin(version = "1.3")
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.CLASS)
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Metadata {
    @kotlin.jvm.JvmName(name = "c")
    String c() default "";

    @kotlin.jvm.JvmName(name = "f")
    String f() default "";

    /**
     * Like the other array elements, this defaults to an empty array, not null.
     */
    @kotlin.jvm.JvmName(name = "l")
    int[] l() default {};

    @kotlin.jvm.JvmName(name = "m")
    String m() default "";

    /**
     * Defaults to 1, the only non-empty default; the string elements default to the empty string.
     */
    @kotlin.jvm.JvmName(name = "v")
    int v() default 1;

    @kotlin.jvm.JvmName(name = "n")
    String [] n() default {};

    @kotlin.jvm.JvmName(name = "s")
    String [] s() default {};

    @kotlin.jvm.JvmName(name = "i")
    int [] i() default {};

}
