/*
 * Packs three untyped object slots and an integer kind into a Runnable, so a deferred action can
 * be posted to a Handler, executor or task and run later. run() switches on kind and casts source,
 * target and data to the types that case expects, so the kind and the objects passed in must match
 * or a ClassCastException follows. The cases cover font callbacks, fragment transition
 * bookkeeping, WorkManager work start and finish, constraint tracking, message acknowledgement
 * through a messenger client, lifecycle replay, ad and overlay service calls, and action dispatch
 * to handlers. Case 2 builds a case-1 instance to hand its result back through a Handler.
 */
package app.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.ValueCallback;

import androidx.work.impl.WorkDatabase;

import app.libversion.MultiTypeHolder;

import callbacks.ValueConsumer;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.common.api.internal.F_2;
import com.google.android.gms.common.api.internal.G_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.A0_2;
import com.google.android.gms.internal.ads.Bh;
import com.google.android.gms.internal.ads.Bx;
import com.google.android.gms.internal.ads.Ca;
import com.google.android.gms.internal.ads.Cz;
import com.google.android.gms.internal.ads.Dw;
import com.google.android.gms.internal.ads.Dz;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.EA;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.Ez;
import com.google.android.gms.internal.ads.FN;
import com.google.android.gms.internal.ads.HK;
import com.google.android.gms.internal.ads.IM;
import com.google.android.gms.internal.ads.JN;
import com.google.android.gms.internal.ads.Ou;
import com.google.android.gms.internal.ads.Ow;
import com.google.android.gms.internal.ads.Q3_2;
import com.google.android.gms.internal.ads.Rx;
import com.google.android.gms.internal.ads.T3_2;
import com.google.android.gms.internal.ads.Ts;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.Vj;
import com.google.android.gms.internal.ads.YK;
import com.google.android.gms.internal.ads.cB;
import com.google.android.gms.internal.ads.dM;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.gL;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.nK;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.vC;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.wL;
import com.google.android.gms.internal.ads.wz;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.xx;
import com.google.android.gms.internal.ads.yw;
import com.google.android.gms.internal.ads.yz;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import consent.ActionHandler;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import futures.SettableResult;

import helpers.ActivityHelper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import listenable.ResultFuture;

import messaging.InlineExecutor;
import messaging.LatchListener;
import messaging.MessageRequest;
import messaging.MessageWrapper;
import messaging.MessengerClient;

import model.WorkSpecRecord;

import org.json.JSONException;
import org.json.JSONObject;

import scheduling.CommonUtils;
import scheduling.ConstraintScheduler;

import specialeffects.DefaultSpecialEffectsController;
import specialeffects.Operation;
import specialeffects.SpecialEffectsInfo;

import work.ExecutionListener;
import work.WorkManagerCore;
import work.WorkerRunner;

import workbase.WorkLogger;
import workbase.WorkResult;

public final class TaskRunnable implements Runnable {
    /**
     * The role of each of the three object slots depends on kind; none is checked for null before
     * its case uses it.
     */
    public final Object data;
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * Parameter order is source, target, data; the five-argument constructor takes target, data,
     * source instead.
     */
    public TaskRunnable(Object source, Object target, Object data, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        // Each kind runs a different deferred action on target, data and source.
        switch (this.kind) {
            case 0:
                // Delivers the typeface only when the holder's delegate is set; a null delegate
                // silently drops it.
                MultiTypeHolder holder = (MultiTypeHolder) this.target;
                Typeface typeface = (Typeface) this.data;
                FontCallback fontCallback = (FontCallback) holder.delegate;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                return;
            // Hands the value in data to the consumer in target; case 2 builds this kind to
            // deliver its result.
            case 1:
                ((ValueConsumer) this.target).accept(this.data);
                return;
            // Runs the Callable on the current thread, and any Exception it throws becomes a null
            // result. The new instance has source set to this, target set to the consumer and data
            // set to the result, with kind 1, so the Handler's thread later calls
            // consumer.accept(result).
            case 2:
                Object callResult;
                try {
                    callResult = ((Callable) this.target).call();
                } catch (Exception unused) {
                    callResult = null;
                }
                ((Handler) this.source).post(new TaskRunnable(this, (ValueConsumer) this.data, callResult, 1));
                return;
            case 3:
                List operations = (List) this.target;
                Operation operation = (Operation) this.data;
                // applyContainerChanges runs only when the operation was still in the list, so a second run after
                // removal does nothing.
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    ((DefaultSpecialEffectsController) this.source).getClass();
                    DefaultSpecialEffectsController.applyContainerChanges(operation);
                }
                return;
            case 4:
                ((SpecialEffectsInfo) this.target).completeSpecialEffect();
                // The message is built only when verbose logging is enabled for this tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + ((Operation) this.data) + "has completed");
                }
                return;
            case 5:
                // Defaults to true, so if waiting on the future is interrupted or the future
                // fails, the listener is told the work needs rescheduling.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((ResultFuture) this.source).get();
                } catch (InterruptedException | ExecutionException unused1) {
                }
                ((ExecutionListener) this.target).onExecuted((String) this.data, needsReschedule);
                return;
            case 6:
                SettableResult settableResult = (SettableResult) this.data;
                // Blocks until the future in target completes before starting the worker. Any
                // Throwable from that wait or from startWork goes to settableResult. innerFuture
                // is stored on the runner before settableResult is linked to it.
                WorkerRunner runner = (WorkerRunner) this.source;
                try {
                    ((ResultFuture) this.target).get();
                    WorkLogger.get().debug(WorkerRunner.TAG, "Starting work for " + runner.workSpec.workerClassName);
                    runner.innerFuture = runner.worker.startWork();
                    settableResult.setFuture(runner.innerFuture);
                } catch (Throwable th) {
                    settableResult.setException(th);
                }
                return;
            case 7:
                String workDescription = (String) this.data;
                // Logs the outcome of the finished work; the description in data is used only in
                // messages.
                WorkerRunner runner2 = (WorkerRunner) this.source;
                try {
                    WorkResult workResult = (WorkResult) ((SettableResult) this.target).get();
                    // A null result leaves runner2.result unchanged and is only logged as a
                    // failure.
                    if (workResult == null) {
                        WorkLogger.get().error(WorkerRunner.TAG, runner2.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        WorkLogger.get().debug(WorkerRunner.TAG, String.format("%s returned a %s result.", new Object[]{runner2.workSpec.workerClassName, workResult}));
                        runner2.result = workResult;
                    }
                } catch (CancellationException e) {
                    WorkLogger.get().info(WorkerRunner.TAG, workDescription + " was cancelled", e);
                } catch (InterruptedException | ExecutionException e2) {
                    WorkLogger.get().error(WorkerRunner.TAG, workDescription + " failed because it threw an exception/error", e2);
                } finally {
                    // Runs after success, null result, cancellation or failure alike, so the
                    // runner is always told the work finished.
                    runner2.onWorkFinished();
                }
                return;
            case 8:
                // The database lookup happens outside the lock; a missing spec, or one without
                // constraints, is not tracked.
                WorkSpecRecord spec = ((WorkDatabase) this.target).workSpecDao().getWorkSpec((String) this.data);
                if (spec != null && spec.hasConstraints()) {
                    // Map, list and tracker are updated together under one lock, and the tracker
                    // receives the whole updated list, not just the new spec.
                    synchronized (((ConstraintScheduler) this.source).lock) {
                        ((ConstraintScheduler) this.source).trackedSpecsById.put((String) this.data, spec);
                        ((ConstraintScheduler) this.source).trackedSpecs.add(spec);
                        ((ConstraintScheduler) this.source).constraintTracker.replace(((ConstraintScheduler) this.source).trackedSpecs);
                    }
                    return;
                }
                return;
            case 9:
                ((WorkManagerCore) this.target).processor.startWork((String) this.data, (Ow) this.source);
                return;
            case 10:
                ActivityHelper activityHelper = (ActivityHelper) this.data;
                // The target is validated before the Callable runs.
                CommonUtils.validate(this.target);
                try {
                    // CancellationException is caught before the general Exception clause, so a
                    // cancelled call marks the task cancelled instead of failed. If the task is
                    // already complete, trySetCanceled returns false and an IllegalStateException
                    // is thrown.
                    activityHelper.setResult(((Callable) this.source).call());
                    return;
                } catch (CancellationException unused2) {
                    if (activityHelper.task.trySetCanceled()) {
                        return;
                    }
                    throw new IllegalStateException("Cannot cancel a completed task.");
                } catch (Exception e3) {
                    activityHelper.setException(e3);
                    return;
                }
            case 11:
                Task task;
                MessageWrapper wrapper = (MessageWrapper) this.data;
                Intent intent = wrapper.intent;
                // The message id comes from "google.message_id", falling back to "message_id"; if
                // both are absent or empty, no request is sent and an already completed task
                // stands in.
                String stringExtra = intent.getStringExtra("google.message_id");
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    String stringExtra2 = wrapper.intent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", stringExtra2 == null ? wrapper.intent.getStringExtra("message_id") : stringExtra2);
                    Integer productId = null;
                    // The product id is copied only when the intent carries it, so the 0 default
                    // is never sent for a missing extra.
                    if (wrapper.intent.hasExtra("google.product_id")) {
                        productId = Integer.valueOf(wrapper.intent.getIntExtra("google.product_id", 0));
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId.intValue());
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerClient client = MessengerClient.getInstance((Context) this.target);
                    int requestId;
                    // The id is read and incremented under the client's lock, so concurrent
                    // senders get distinct request ids, such as 5 and then 6.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    task = client.send(new MessageRequest(requestId, 2, bundle, 0));
                }
                // The latch listener from source is attached in both branches and runs inline on
                // completion, whether or not a request was sent.
                task.addOnCompleteListener(InlineExecutor.INSTANCE, new LatchListener((CountDownLatch) this.source, 0));
                return;
            case 12:
                // Replays lifecycle calls up to the stage recorded in the source's c. For example,
                // c = 3 gives onCreate, onStart and onResume. onCreate receives the saved bundle
                // stored under the key in data, or null when no bundle is held.
                if (((F_2) this.source).c > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                    Bundle bundle2 = ((F_2) this.source).d;
                    lifecycleCallback.onCreate(bundle2 != null ? bundle2.getBundle((String) this.data) : null);
                }
                if (((F_2) this.source).c >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (((F_2) this.source).c >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (((F_2) this.source).c >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                if (((F_2) this.source).c >= 5) {
                    ((LifecycleCallback) this.target).onDestroy();
                    return;
                }
                return;
            case 13:
                // Same replay as the previous case, read from the other source type: c = 5 gives
                // all five calls, ending with onDestroy.
                if (((G_2) this.source).c > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.target;
                    Bundle bundle3 = ((G_2) this.source).d;
                    lifecycleCallback2.onCreate(bundle3 != null ? bundle3.getBundle((String) this.data) : null);
                }
                if (((G_2) this.source).c >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (((G_2) this.source).c >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (((G_2) this.source).c >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                if (((G_2) this.source).c >= 5) {
                    ((LifecycleCallback) this.target).onDestroy();
                    return;
                }
                return;
            case 14:
                // Forwards the payload in data and the listener in source to a call on the owner's
                // d.
                Vj owner = (Vj) this.target;
                A0_2 payload = (A0_2) this.data;
                nK listener = (nK) this.source;
                owner.getClass();
                int ouValue = Ou.a;
                ((HK) owner.d).b.p.q(payload, listener);
                return;
            case 15:
                Q3_2 request = (Q3_2) this.target;
                // zzw is called before the response is examined. Then either c is passed to b or,
                // when f is set, f is passed to zzn. An intermediate response is marked
                // "intermediate-response"; otherwise the request is marked "done".
                request.zzw();
                T3_2 response = (T3_2) this.data;
                if (response.f == null) {
                    request.b(response.c);
                } else {
                    request.zzn((U3_2) response.f);
                }
                if (response.b) {
                    request.zzm("intermediate-response");
                } else {
                    request.c("done");
                }
                // The optional runnable in source runs last, after the response has been applied;
                // null is allowed.
                Runnable runnable = (Runnable) this.source;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 16:
                AdManagerAdView adView = (AdManagerAdView) this.target;
                // Notifies the load listener only when binding succeeds; otherwise logs "Could not
                // bind.".
                if (adView.zzb((zzbu) this.data)) {
                    ((Ca) this.source).b.onAdManagerAdViewLoaded(adView);
                } else {
                    zzm.zzj("Could not bind.");
                }
                return;
            case 17:
                // With no listener set the error is dropped. Otherwise the event carries
                // alternating key and value entries: "what" from target and "extra" from data.
                ng errorListener = ((mg) this.source).r;
                if (errorListener != null) {
                    ((sg) errorListener).c("error", new String[]{"what", (String) this.target, "extra", (String) this.data});
                    return;
                }
                return;
            case 18:
                ((Bh) this.target).k0((String) this.data, (ValueCallback) this.source);
                return;
            case 19:
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                String queryId = (String) this.data;
                zzr pingClient = (zzr) this.source;
                int i2 = xr.d;
                // Sets event_state to 1 on every buffered ping whose gws_query_id equals the id in
                // data, using a bound argument instead of building the clause from the id. The
                // update runs before the helper call that follows.
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", Integer.valueOf(1));
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                xr.h(database, pingClient);
                return;
            case 20:
                ks pipeline = (ks) this.target;
                Dw requestSpec = (Dw) this.data;
                yw adConfig = (yw) this.source;
                // The seconds value passed with TimeUnit.SECONDS comes from adConfig.R, and the
                // pipeline's own ScheduledExecutorService is used. The result is passed on with a
                // kind-21 rj and pipeline.d.
                E5_2.q0(E5_2.n0(((ks) pipeline.c).a(requestSpec, adConfig), adConfig.R, TimeUnit.SECONDS, (ScheduledExecutorService) pipeline.f),
                        new rj(pipeline, 21), (vC) pipeline.d);
                return;
            case 21:
                Rx reporter = (Rx) this.target;
                String reportValue = (String) this.data;
                Bx batch = (Bx) this.source;
                xx event = E5_2.r(reporter.a, 14);
                event.zzi();
                event.z(reporter.c.zza(reportValue));
                // Without a batch the event is sent at once through reporter.d; with one it is
                // added to the batch and h is called on the batch.
                if (batch == null) {
                    reporter.d.b(event.zzm());
                    return;
                } else {
                    batch.a(event);
                    batch.h();
                    return;
                }
            case 22:
                Dz overlayClient = (Dz) this.target;
                Ez overlayRequest = (Ez) this.data;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.source;
                try {
                    Ts connection = overlayClient.a;
                    String callerPackage = overlayClient.b;
                    connection.getClass();
                    vz service = (vz) connection.l;
                    // If the service is not connected, the request is dropped without logging.
                    if (service != null) {
                        Bundle displayArgs = new Bundle();
                        displayArgs.putBinder("windowToken", ((yz) overlayRequest).a);
                        displayArgs.putString("adFieldEnifd", ((yz) overlayRequest).f);
                        displayArgs.putInt("layoutGravity", ((yz) overlayRequest).c);
                        displayArgs.putFloat("layoutVerticalMargin", ((yz) overlayRequest).d);
                        // Display and trigger modes are fixed at 0 and deeplinkUrl is always null;
                        // appId is added only when the request's b is non-null.
                        displayArgs.putInt("displayMode", 0);
                        displayArgs.putInt("triggerMode", 0);
                        displayArgs.putInt("windowWidthPx", ((yz) overlayRequest).e);
                        displayArgs.putString("deeplinkUrl", null);
                        displayArgs.putBoolean("stableSessionToken", true);
                        displayArgs.putString("callerPackage", callerPackage);
                        if (((yz) overlayRequest).b != null) {
                            displayArgs.putString("appId", ((yz) overlayRequest).b);
                        }
                        service.l1(callerPackage, displayArgs, new Cz(overlayClient, multiTypeHolder));
                    }
                    return;
                } catch (RemoteException e4) {
                    // A RemoteException from the call is logged with the caller package and not
                    // rethrown.
                    Dz.c.b(e4, "show overlay display from: %s", new Object[]{overlayClient.b});
                    return;
                }
            case 23:
                Dz overlayClient2 = (Dz) this.target;
                wz dismissRequest = (wz) this.data;
                MultiTypeHolder multiTypeHolder2 = (MultiTypeHolder) this.source;
                try {
                    Ts connection2 = overlayClient2.a;
                    String callerPackage2 = overlayClient2.b;
                    connection2.getClass();
                    vz service2 = (vz) connection2.l;
                    // As with showing, a disconnected service drops the request silently, and a
                    // RemoteException is only logged.
                    if (service2 != null) {
                        Bundle dismissArgs = new Bundle();
                        dismissArgs.putString("sessionToken", dismissRequest.a);
                        dismissArgs.putString("callerPackage", callerPackage2);
                        dismissArgs.putString("appId", dismissRequest.b);
                        service2.C0(dismissArgs, new Cz(overlayClient2, multiTypeHolder2));
                    }
                    return;
                } catch (RemoteException e5) {
                    Dz.c.b(e5, "dismiss overlay display from: %s", new Object[]{overlayClient2.b});
                    return;
                }
            case 24:
                YK loader = (YK) this.target;
                EA adEvent = (EA) this.data;
                FN listener2 = (FN) this.source;
                loader.getClass();
                // The event data is taken from the event before being passed, with the listener in
                // source, to loader.c.
                cB eventData = adEvent.h();
                loader.c.P(eventData, listener2);
                return;
            case 25:
                Pair pair = (Pair) this.data;
                ((gL) ((ps) this.target).d).h.g((Integer) pair.first, (FN) pair.second, (wL) this.source);
                return;
            case 26:
                dt owner2 = (dt) this.target;
                A0_2 payload2 = (A0_2) this.data;
                nK listener3 = (nK) this.source;
                owner2.getClass();
                int ouValue2 = Ou.a;
                ((HK) (dM) owner2.d).b.p.l(payload2, listener3);
                return;
            case 27:
                ((JN) this.data).g(0, ((IM) this.target).a, (wL) this.source);
                return;
            case 28:
                ((q_2) this.data).getClass();
                return;
            default:
                // Treats target as an action name, data as its JSON arguments and source as an
                // array of handlers.
                String actionName = (String) this.target;
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                String rawArgs = (String) this.data;
                String lowerCase = actionName.toLowerCase();
                // A null args value marks that the raw string still needs parsing; empty or null
                // raw arguments become an empty object.
                JSONObject args = TextUtils.isEmpty(rawArgs) ? new JSONObject() : null;
                if (args == null) {
                    try {
                        // Malformed JSON is logged and the action is dropped before any handler
                        // sees it.
                        args = new JSONObject(rawArgs);
                    } catch (JSONException unused5) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + rawArgs);
                        return;
                    }
                }
                ActionHandler[] handlers = (ActionHandler[]) this.source;
                Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + args.toString());
                // Handlers are tried in array order, each on its own executor. futureTask.get()
                // blocks this thread until that handler finishes, so handlers run one at a time.
                // The first to return true ends the dispatch; a false result or a failure moves on
                // to the next. If no handler accepts the action, the method returns silently.
                for (ActionHandler handler : handlers) {
                    FutureTask futureTask = new FutureTask(new Ek(handler, lowerCase, args, 4));
                    handler.getExecutor().execute(futureTask);
                    try {
                        if (((Boolean) futureTask.get()).booleanValue()) {
                            return;
                        }
                    } catch (ExecutionException e6) {
                        Log.d("UserMessagingPlatform", CommonUtils.concat("Failed to run Action[", lowerCase, "]: "), e6.getCause());
                    } catch (InterruptedException e7) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e7);
                    }
                }
                return;
        }
    }

    // The trailing int only distinguishes this overload and is not stored.
    public TaskRunnable(Object target, Object data, Object source, int kind, int variant) {
        // Fills the same slots as the four-argument constructor from a different parameter order,
        // so choosing the wrong constructor moves objects into the wrong slots.
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.source = source;
    }
}
