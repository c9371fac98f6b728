/*
 * Darkens the status bar icons for a light background, using the insets controller on API 30 and
 * later and the legacy visibility flag on older versions.
 */
package com.eldatix.activity.ext;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBar {
  public static final void setLightStatusBar(Window window) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(window.getDecorView());
      // Without a controller the bar is left unchanged, because on API 30 and later the legacy
      // flag is never tried.
      if (controller != null) {
        controller.setAppearanceLightStatusBars(true);
        return;
      }
      return;
    }
    // OR-ing the light status bar flag in keeps every other visibility flag
    // already set.
    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }
}
