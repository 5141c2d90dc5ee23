/*
 * Contract for types that can give a string description of themselves.
 */
package app.build;

public interface Describable {

  String describe();
}
