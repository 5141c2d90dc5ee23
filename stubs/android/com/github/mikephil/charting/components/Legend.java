/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart), which no Maven registry
 * serves. It holds only the members the project calls, with the library's names.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
