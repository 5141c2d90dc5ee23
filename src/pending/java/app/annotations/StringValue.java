/*
 * Declares an annotation holding one String for methods, fields and types, retained at runtime and
 * tagged MetaAnnotation; since the element is value, @StringValue("x") is a valid shorthand.
 */
package app.annotations;

import module.MetaAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@MetaAnnotation
public @interface StringValue {

    String value();
}
