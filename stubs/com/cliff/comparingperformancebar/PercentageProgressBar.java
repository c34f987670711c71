// Stand-in for the ComparingPerformanceBar library (no registry here serves it): a horizontal bar in percent.
package com.cliff.comparingperformancebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PercentageProgressBar extends ProgressBar {
    public PercentageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setProgress(float percent) {
        setProgress(Math.round(percent));
    }
}
