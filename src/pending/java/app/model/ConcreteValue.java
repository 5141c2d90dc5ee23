/*
 * Final, empty subclass of BaseValue that adds no members of its own.
 */
package app.model;

public final class ConcreteValue extends BaseValue {
}
