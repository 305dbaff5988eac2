/*
 * Writes the outcome of a download measurement into the shared measurer's result and releases one
 * count of the shared latch. The measurer's downloadCompleted flag lets only the first of fail or
 * onComplete count down, so the latch drops by at most one for the download.
 */
package com.obrazo.sdk.tti;

import com.obrazo.sdk.tti.models.TimeToInteractionResult;

public final class DownloadCompletionHandler implements DownloadMeasurer.CompletionHandler {
    public final MeasurementContext holder;

    public DownloadCompletionHandler(MeasurementContext holder) {
        this.holder = holder;
    }

    @Override // com.obrazo.sdk.tti.DownloadMeasurer.CompletionHandler
    public final void fail() {
        TimeToInteractionMeasurer timeToInteractionMeasurer = this.holder.measurer;
        // A fail arriving after completion is ignored, so no download error is added to a result
        // that already finished.
        if (!timeToInteractionMeasurer.downloadCompleted) {
            timeToInteractionMeasurer.downloadCompleted = true;
            timeToInteractionMeasurer.result.addError(TimeToInteractionResult.ErrorType.FILE_DOWNLOAD_FAILURE);
            this.holder.latch.countDown();
        }
    }

    @Override // com.obrazo.sdk.tti.DownloadMeasurer.CompletionHandler
    public final void onComplete(long downloadTime, long bytesDownloaded, long downloadTimeToFirstByte) {
        TimeToInteractionMeasurer timeToInteractionMeasurer = this.holder.measurer;
        TimeToInteractionResult result = timeToInteractionMeasurer.result;
        // Timings are stored before the flag check, so they still overwrite the result if fail ran
        // first.
        result.downloadTime = downloadTime;
        result.bytesDownloaded = bytesDownloaded;
        result.downloadTimeToFirstByte = downloadTimeToFirstByte;
        if (!timeToInteractionMeasurer.downloadCompleted) {
            timeToInteractionMeasurer.downloadCompleted = true;
            this.holder.latch.countDown();
        }
    }
}
