package com.dortanor.study;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's stand-in for the WebView engine's frame: a WebView hands its frame to the engine,
 * which Robolectric doesn't have, so under Robolectric it stays 0x0 whatever room its layout
 * gives it. Here it takes its frame as any view does. Registered for every run in
 * robolectric.properties.
 */
@Implements(WebView.class)
public class ShadowWebViewFrame extends ShadowWebView {
    @RealObject
    private WebView realView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // The @Direct reflector runs View's own setFrame and skips this shadow. Calling
        // realView.setFrame here would land back in this method.
        return reflector(ViewReflector.class, realView).setFrame(left, top, right, bottom);
    }

    /**
     * Gives access to the View.setFrame that WebView inherits, so the frame is stored just as it
     * is for any other view.
     */
    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
