/*
 * Adds request-level callbacks to Fresco's ProducerListener: start gets the caller context and
 * prefetch flag, success and failure keep that flag, and cancellation gets only the request id.
 */
package app.listener;

import request.ImageRequest;

import com.facebook.imagepipeline.producers.ProducerListener;

public interface RequestEventListener extends ProducerListener{
    void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch);

    void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch);

    void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch);

    void onRequestCancellation(String requestId);
}
