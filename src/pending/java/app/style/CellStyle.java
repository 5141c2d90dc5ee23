/*
 * Empty subclass of else__2 that declares no fields or methods.
 */
package app.style;

import g8.else__2;

public class CellStyle extends else__2 {

}
