/*
 * Maps a capture result to the pipeline's pre-capture future, first raising the pipeline timeout
 * to FLASH_TIMEOUT when isFlashRequired reports flash is needed for flag and that result.
 */
package app.core;

import android.hardware.camera2.TotalCaptureResult;

import concurrent.ListenableFuture;
import futureutils.AsyncFunction;

public final class CaptureResultMapper implements AsyncFunction {
    public final CapturePipeline.Pipeline processor;
    public final int flag;

    public CaptureResultMapper(CapturePipeline.Pipeline processor, int flag) {
        this.processor = processor;
        this.flag = flag;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        CapturePipeline.Pipeline pipeline = processor;
        // getClass() throws NullPointerException when processor is null, before any pipeline state
        // changes.
        pipeline.getClass();
        if (CapturePipeline.isFlashRequired(flag, totalCaptureResult)) {
            pipeline.timeout = CapturePipeline.Pipeline.FLASH_TIMEOUT;
        }
        return pipeline.subTask.preCapture(totalCaptureResult);
    }
}
