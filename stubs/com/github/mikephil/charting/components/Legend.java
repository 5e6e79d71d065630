// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): the legend; the plain charts
// draw none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
