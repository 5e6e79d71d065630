// Stand-in for NewbieGuide 2.4 (com.github.huburt-Hu, not served): the entry point that builds a
// guide over an activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
