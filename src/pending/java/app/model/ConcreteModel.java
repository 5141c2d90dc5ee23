/*
 * Final, empty subclass of BaseModel that adds no members of its own.
 */
package app.model;

public final class ConcreteModel extends BaseModel {
}
