// Stand-in for AndroidEventBus 1.0.5.1 (org.simple:androideventbus, not served): the thread a
// subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread (the default). */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
