package com.eldatix.activity.ext;

import android.app.Application;
import android.util.TypedValue;

import com.eldatix.xyxtzc.app.BaseApp;

public final class Dimensions {
  public static final float dpToPx(float dp) {
    // Reads the application instance from BaseApp's delegated companion property
    Application application = BaseApp.Companion.getApplication();
    // COMPLEX_UNIT_DIP scales the result by screen density, e.g. 16dp at density 2.0
    // gives 32px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, application.getResources().getDisplayMetrics());
  }

  public static final int dpToPxInt(int dp) {
    // The cast truncates toward zero, e.g. 3dp at density 1.5 gives 4.5, returned as 4.
    return (int) dpToPx(dp);
  }
}
