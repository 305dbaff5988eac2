/*
 * Ends an upload measurement by closing the measurer's web socket and releasing one count of the
 * shared latch. The measurer's uploadCompleted flag lets only the first of fail or onComplete add
 * state or count down, so the latch drops by at most one for the upload.
 */
package com.obrazo.sdk.tti;

import com.obrazo.sdk.tti.models.TimeToInteractionResult;

import okhttp3.WebSocket;

public final class UploadCompletionHandler implements UploadMeasurer.CompletionHandler {
    public final MeasurementContext holder;

    public UploadCompletionHandler(MeasurementContext holder) {
        this.holder = holder;
    }

    @Override // com.obrazo.sdk.tti.UploadMeasurer.CompletionHandler
    public final void fail() {
        WebSocket webSocket = this.holder.measurer.webSocketClient.webSocket;
        if (webSocket != null) {
            // Status 1000 is the WebSocket normal-closure code. The close runs on every call,
            // before and regardless of the uploadCompleted check.
            webSocket.close(1000, null);
        }
        TimeToInteractionMeasurer timeToInteractionMeasurer = this.holder.measurer;
        if (!timeToInteractionMeasurer.uploadCompleted) {
            timeToInteractionMeasurer.uploadCompleted = true;
            timeToInteractionMeasurer.result.addError(TimeToInteractionResult.ErrorType.FILE_UPLOAD_FAILURE);
            this.holder.latch.countDown();
        }
    }

    @Override // com.obrazo.sdk.tti.UploadMeasurer.CompletionHandler
    public final void onComplete() {
        WebSocket webSocket = this.holder.measurer.webSocketClient.webSocket;
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
        TimeToInteractionMeasurer timeToInteractionMeasurer = this.holder.measurer;
        if (!timeToInteractionMeasurer.uploadCompleted) {
            timeToInteractionMeasurer.uploadCompleted = true;
            this.holder.latch.countDown();
        }
    }
}
