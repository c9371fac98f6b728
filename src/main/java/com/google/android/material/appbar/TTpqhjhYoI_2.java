/*
 * Unhandled-key listener that holds an AppBarLayout behavior, a view and the layout. For each
 * unhandled key event, it forwards those three values, together with the view and event it
 * receives, to the static BaseBehavior.TTpqhjhYoI. It returns that method's boolean, which Android
 * reads as whether the event was consumed.
 */
package com.google.android.material.appbar;

import android.view.KeyEvent;
import android.view.View;

public final class TTpqhjhYoI_2 implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior AluCUgXy;
    public final View TTpqhjhYoI;
    public final AppBarLayout AOrXZQCX;

    public TTpqhjhYoI_2(AppBarLayout.BaseBehavior baseBehavior, View view, AppBarLayout appBarLayout) {
        this.AluCUgXy = baseBehavior;
        this.TTpqhjhYoI = view;
        this.AOrXZQCX = appBarLayout;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return AppBarLayout.BaseBehavior.TTpqhjhYoI(this.AluCUgXy, this.TTpqhjhYoI, this.AOrXZQCX, view, keyEvent);
    }
}
