package com.eldatix.activity.ext;

import android.os.Build;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarKt {
  public static final void setLightStatusBar(Window window) {
    if (Build.VERSION.SDK_INT >= 30) {
      // If the decor view yields no controller, the status bar appearance is left unchanged.
      WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(window.getDecorView());
      if (controller != null) {
        controller.setAppearanceLightStatusBars(true);
        return;
      }
      return;
    }
    // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. OR-ing it in keeps every other visibility flag
    // already set.
    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 8192);
  }
}
