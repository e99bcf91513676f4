package unnamed

/**
 * The callback the register request's error consumer completes. The screen's own loading
 * callback already ends the loading state and the error reaches the screen through the view
 * model's errorSubject, so there is nothing left to do here.
 */
object RegisterErrorHandler : PodcastCallback({}, {})
