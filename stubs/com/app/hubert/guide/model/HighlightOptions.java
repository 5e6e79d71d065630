// Stand-in for NewbieGuide 2.4 (com.github.huburt-Hu, not served): the options of one highlighted
// view, here its click listener.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    private View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {

        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
