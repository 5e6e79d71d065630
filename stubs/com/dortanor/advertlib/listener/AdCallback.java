// Stand-in for the vendor's ad library com.dortanor.advertlib (not public, only its utils are in
// the sources): told that an ad was shown and that it finished.
package com.dortanor.advertlib.listener;

public interface AdCallback {
    void onShow();

    void onComplete();
}
