/*
 * Adapts Android's MeasurementManager attribution calls to a continuation-based suspend style.
 * Each implemented method wraps the caller's continuation in a SuspendContinuation and prepares
 * it. It then starts the platform call with a TaskExecutor and a ContinuationReceiver that
 * completes the continuation, and awaits the result. Source and trigger registration return either
 * the suspension marker or UnitValue once done. The status query returns its awaited value
 * unchanged.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.internal.ads.FE;
import com.google.android.gms.internal.ads.eD;

import concurrent.TaskExecutor;

import core.UnitValue;

import coroutines.CoroutineMarker;

import outcome.ContinuationReceiver;

import resume.SuspendTarget;

import support.SuspendContinuation;

public final class MeasurementHelper extends measurement.MeasurementBase {
    /**
     * Obtained once from the context in the constructor and reused by every platform call.
     */
    public final MeasurementManager measurementManager;

    public MeasurementHelper(Context context) {
        super();
        Object systemService = context.getSystemService(MeasurementManager.class);
        FE.d(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        this.measurementManager = measurementManager;
    }

    @Override
    public Object M(Uri uri, InputEvent inputEvent, SuspendTarget continuation) {
        SuspendContinuation cancellable = new SuspendContinuation(eD.e(continuation));
        // Prepared before the platform call, so the continuation is ready whenever the receiver
        // completes it, even immediately.
        cancellable.prepare();
        measurementManager.registerSource(uri, inputEvent, new TaskExecutor(2), new ContinuationReceiver(cancellable));
        Object result = cancellable.awaitResult();
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends. Any completed value
        // is replaced with UnitValue.instance.
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : UnitValue.instance;
    }

    @Override
    public Object N(Uri uri, SuspendTarget continuation) {
        SuspendContinuation cancellable = new SuspendContinuation(eD.e(continuation));
        cancellable.prepare();
        measurementManager.registerTrigger(uri, new TaskExecutor(6), new ContinuationReceiver(cancellable));
        Object result = cancellable.awaitResult();
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : UnitValue.instance;
    }

    public Object registerWebSource(WebSourceRequest request, SuspendTarget continuation) {
        new SuspendContinuation(eD.e(continuation)).prepare();
        RequestFactory.createWebSourceRequest();
        throw null;
    }

    public Object insertTriggers(TriggerRequest request, SuspendTarget continuation) {
        new SuspendContinuation(eD.e(continuation)).prepare();
        RequestFactory.createTriggerRequest();
        throw null;
    }

    public Object deleteRegistrations(DeletionRequest request, SuspendTarget continuation) {
        new SuspendContinuation(eD.e(continuation)).prepare();
        RequestFactory.createDeletionRequest();
        throw null;
    }

    @Override
    public Object x(SuspendTarget continuation) {
        SuspendContinuation cancellable = new SuspendContinuation(eD.e(continuation));
        cancellable.prepare();
        measurementManager.getMeasurementApiStatus(new TaskExecutor(5), new ContinuationReceiver(cancellable));
        return cancellable.awaitResult();
    }
}
