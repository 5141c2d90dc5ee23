package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an entity class and names its table.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TableName {
	String tableName (); // name of the table
	/**
	 * When true, the direct superclass's declared fields are mapped as well as the entity's own.
	 */
	boolean includeSuper() default false;
}
