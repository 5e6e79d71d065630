// Stand-in for NewbieGuide 2.4 (com.github.huburt-Hu, not served): one page of a guide, the views it
// highlights and the layout it shows over the dimmed screen.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<View> highlightViews = new ArrayList<>();
    private final List<HighlightOptions> highlightOptions = new ArrayList<>();
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlightViews.add(view);
        highlightOptions.add(options);
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        this.layoutResId = resId;
        return this;
    }

    public List<View> getHighlightViews() {
        return highlightViews;
    }

    public List<HighlightOptions> getHighlightOptions() {
        return highlightOptions;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
