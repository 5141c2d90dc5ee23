/*
 * Subclass of case__2 that declares no members of its own.
 */
package app.style;

import g8.case__2;

public class BaseStyle extends case__2 {

}
