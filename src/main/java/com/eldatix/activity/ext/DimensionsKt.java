package com.eldatix.activity.ext;

import android.app.Application;
import android.util.TypedValue;

import com.eldatix.xyxtzc.app.BaseApp;

public final class DimensionsKt {
  public static final float dpToPx(float $this$dpToPx) {
    // Reads the application instance from BaseApp's delegated companion property
    Application application = BaseApp.Companion.getApplication();
    // Unit 1 is COMPLEX_UNIT_DIP, so the result scales by screen density, e.g. 16dp at density 2.0
    // gives 32px.
    return TypedValue.applyDimension(1, $this$dpToPx, application.getResources().getDisplayMetrics());
  }

  public static final int dpToPxInt(int $this$dpToPx) {
    // The cast truncates toward zero, e.g. 3dp at density 1.5 gives 4.5, returned as 4.
    return (int) dpToPx($this$dpToPx);
  }
}
