// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): what a chart reads from and
// sets on each of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor(int index);

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor();

    float getValueTextSize();

    void setDrawValues(boolean enabled);

    void setValueFormatter(ValueFormatter f);

    void setValueTextColor(int color);

    void setValueTextSize(float size);
}
