package com.eldatix.xyxtzc.http

/**
 * Created once when this file's class is first loaded, and shared by all callers.
 */
val feedback_api: FeedbackApi = FeedbackApi.create()
