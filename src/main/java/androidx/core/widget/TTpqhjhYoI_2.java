/*
 * Runnable that hands its stored view, cast to ContentLoadingProgressBar, to that class's static
 * AluCUgXy when run.
 */
package androidx.core.widget;

import android.view.View;

public final class TTpqhjhYoI_2 implements Runnable {
    public final View PQIahRHUkCMpp;

    public TTpqhjhYoI_2(View view) {
        this.PQIahRHUkCMpp = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cast throws ClassCastException if the stored view is not a
        // ContentLoadingProgressBar.
        ContentLoadingProgressBar.AluCUgXy((ContentLoadingProgressBar) this.PQIahRHUkCMpp);
    }
}
