package com.eldatix.xyxtzc.http;

public final class Feedback_apiKt {
    /**
     * Created once when this class is first loaded, and shared by all callers.
     */
    private static final FeedbackApi feedback_api = FeedbackApi.Companion.create$app_productRelease();

    public static final FeedbackApi getFeedback_api() {
        return feedback_api;
    }
}
