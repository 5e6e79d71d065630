// Stand-in for AndroidAutoSize 1.2.1 (me.jessyan:autosize, not served): the interface by which an
// activity asks for its own design size. Without AutoSize nothing reads it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
