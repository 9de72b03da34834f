/*
 * Bundles many small deferred actions into one Runnable: each instance stores an integer kind and
 * a target object, and run() switches on the kind, casts the target to the type that case expects
 * and performs one short step on it. The cases include reloading a web page, stopping and sending
 * an audio recording, delegating a constrained background job, expiring a stored app-set ID,
 * reporting billing, consent and ad-load failures, advancing auto-scroll and bottom-sheet
 * settling, and showing the soft keyboard. The caller chooses the kind at construction, and a
 * target of the wrong type fails with ClassCastException only when run() executes. The auto-scroll
 * case posts the same instance again, so one object can run many times.
 */
package app.bridge;

import billing.BillingOutcomes;

import consent.ConsentError;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.H;
import androidx.fragment.app.q_2;
import androidx.lifecycle.z_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.U9;
import com.google.android.gms.internal.ads.Zc;
import com.google.android.gms.internal.play_billing.n0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.ump.ConsentInformation;
import com.melrevia.mashaf_alshamarlaa_img.AllPages;
import com.melrevia.mashaf_alshamarlaa_img.MainActivity;

import ads.AdLoadCallback;
import ads.FailedLoadNotifier;
import ads.FailedRequestNotifier;
import ads.InitCompleteNotifier;

import adlog.AdLog;
import appset.AppSetIdStore;
import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingRequest;
import billing.SetupCallback;
import callbacks.ResultTask;
import client.ApiClient;
import common.ConnectionStatus;
import common.UpdateListener;
import consent.ConsentFormLoader;
import consent.ConsentTask;
import consent.FormLoadListener;
import constraints.ConstraintTracker;
import drag.DragHelper;
import drawable.AnimatedDrawable;
import futures.PendingResult;
import logging.Logs;
import model.WorkSpec;
import runtime.WorkRuntime;
import scroll.AutoScroller;
import scroll.ScrollAnimator;
import services.SignOutTask;
import sheet.SettleRunnable;
import tasks.ActivityTask;
import tracking.TrackerTask;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;

import java.util.Collection;
import java.util.Collections;

import widget.HighlightListView;

/**
 * Each value of kind selects one case in run(); any kind no case matches, negative values
 * included, falls to the default branch and is treated as a search text field.
 */
public final class ActionRunnable implements Runnable {
    /** Selects which action {@link #run()} performs. */
    public final int kind;

    /** Object the action operates on. */
    public final Object target;

    /**
     * Stores the connection under kind 6, whose case only checks whether the connection's
     * broadcast manager has a listener.
     */
    public ActionRunnable(BillingConnection connection, BillingOutcome outcome) {
        this.kind = 6;
        this.target = connection;
    }

    public ActionRunnable(com.google.android.gms.common.api.internal.i_2 owner, BillingRequest request) {
        this.kind = 21;
        this.target = request;
    }

    /**
     * General constructor: the caller must pair kind with a target of the type its case casts to,
     * for example 0 with the page activity or 10 with an auto-scroller, or run() throws
     * ClassCastException.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Hands the pending value over under the lock, then sets it outside the lock. */
    private final void postPendingValue() {
        Object pending;
        // Reading and replacing the field happen in one locked step, so a second run that takes
        // the lock later reads the replacement instead of delivering the same pending object
        // twice.
        synchronized (((z_2) target).a) {
            pending = ((z_2) target).f;
            ((z_2) target).f = z_2.k;
        }
        ((z_2) target).e(pending);
    }

    @Override
    public final void run() {
        // kind and target are final, so every run of the same instance takes the same branch.
        int mode = this.kind;
        Object obj = this.target;
        switch (mode) {
            // Calls the page's reloadPage script function by loading a javascript: URL; WebView
            // calls belong on the UI thread, so this case must run there.
            case 0:
                ((AllPages) obj).webView.loadUrl("javascript:reloadPage()");
                return;
            case 1:
                MainActivity mainActivity = ((MainActivityBridge) obj).activity;
                MediaRecorder mediaRecorder = mainActivity.mediaRecorder;
                if (mediaRecorder != null) {
                    try {
                        // stop() and the send steps share one try, so a failure in any of them,
                        // including a null savedToExternal, is caught and logged and the send is
                        // skipped.
                        mediaRecorder.stop();
                        mainActivity.mediaRecorder.reset();
                        mainActivity.mediaRecorder.release();
                        // Only the exact string "false" chooses sending from the saved URI; any
                        // other value sends the audio as Base64.
                        if (mainActivity.savedToExternal.equals("false")) {
                            mainActivity.sendAudioFromUri(mainActivity.audioUri);
                        } else {
                            mainActivity.sendAudioBase64();
                        }
                    } catch (Exception e) {
                        Log.d("MainActivity", "Something went wrong.");
                    } finally {
                        // Always released and cleared, even when stop() throws, so the microphone is
                        // freed and later calls never reuse a recorder left half stopped.
                        mediaRecorder.release();
                        mainActivity.mediaRecorder = null;
                    }
                }
                return;
            case 2:
                Activity activity = ((SubscriptionsBridge) obj).activity;
                // Hands an ActivityTask of kind 1 to the UI thread, so it runs there even when
                // this runnable executes on another thread.
                activity.runOnUiThread(new ActivityTask(activity, 1));
                return;
            case 3:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) obj;
                // Delegation passes a chain of checks, each of which fails the job: no delegate
                // class name in the input data, a factory that cannot create the delegate, or no
                // stored WorkSpec for this worker's id.
                String className = constraintTrackingWorker.getInputData()
                        .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.l, "No worker to delegate to.");
                    constraintTrackingWorker.j.k(new FailureResult());
                } else if ((constraintTrackingWorker.k = constraintTrackingWorker.getWorkerFactory()
                        .a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.g)) == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.l, "No worker to delegate to.");
                    constraintTrackingWorker.j.k(new FailureResult());
                } else {
                    WorkSpec workSpec = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).database
                            .workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                    if (workSpec == null) {
                        constraintTrackingWorker.j.k(new FailureResult());
                    } else {
                        // The tracker is loaded with only this worker's WorkSpec, so
                        // areAllConstraintsMet checks just its constraints.
                        ConstraintTracker tracker = new ConstraintTracker(constraintTrackingWorker.getApplicationContext(),
                                constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                        tracker.replace((Collection) Collections.singletonList(workSpec));
                        if (tracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                            WorkLogger.get().debug(ConstraintTrackingWorker.l, "Constraints met for delegate " + className);
                            try {
                                // When constraints hold, the delegate starts and a ResultTask of
                                // kind 8 is attached to its pending result on the background
                                // executor to pass the outcome on.
                                PendingResult result = constraintTrackingWorker.k.startWork();
                                result.addListener(new ResultTask(constraintTrackingWorker, 8, result),
                                        constraintTrackingWorker.getBackgroundExecutor());
                            } catch (Throwable e) {
                                WorkLogger logger = WorkLogger.get();
                                String tag = ConstraintTrackingWorker.l;
                                logger.debug(tag, "Delegated worker " + className + " threw exception in startWork.", e);
                                // A delegate that throws from startWork is settled under the
                                // worker's lock h: retry when the flag read there is set, failure
                                // otherwise.
                                synchronized (constraintTrackingWorker.h) {
                                    if (constraintTrackingWorker.i) {
                                        WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                                        constraintTrackingWorker.j.k(new RetryResult());
                                    } else {
                                        constraintTrackingWorker.j.k(new FailureResult());
                                    }
                                }
                            }
                        } else {
                            WorkLogger.get().debug(ConstraintTrackingWorker.l,
                                    "Constraints not met for delegate " + className + ". Requesting retry.");
                            // Unmet constraints ask for a retry rather than a failure, so the job
                            // can run again later.
                            constraintTrackingWorker.j.k(new RetryResult());
                        }
                    }
                }
                return;
            case 4:
                AppSetIdStore appSetIdStore = (AppSetIdStore) obj;
                // A missing timestamp reads as -1, which leaves expiryTime at -1 and skips the
                // clearing step.
                long lastUsedTime = AppSetIdStore.getPreferences((Context) appSetIdStore.context)
                        .getLong("app_set_id_last_used_time", -1L);
                long expiryTime;
                // The stored ID expires 390 days after its last use.
                if (lastUsedTime != -1L) {
                    expiryTime = lastUsedTime + 33696000000L;
                } else {
                    expiryTime = -1L;
                }
                // Example: a last use at 1,000,000,000,000 ms gives expiryTime 1,033,696,000,000,
                // and the ID and its timestamp are removed only once the clock passes that value.
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) appSetIdStore.context;
                    // commit() writes synchronously and returns false on failure, which is only
                    // logged; the second removal runs either way.
                    if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App " + context.getPackageName());
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time")
                            .commit()) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.getPackageName());
                    }
                }
                return;
            case 5:
                // Sets the connection state to 0, records the fallback outcome under codes 24 and
                // 6, then hands that same outcome to the setup callback.
                SetupCallback setupCallback = (SetupCallback) obj;
                BillingConnection billingConnection = setupCallback.connection;
                billingConnection.setConnectionState(0);
                BillingOutcome outcome = BillingOutcomes.FALLBACK;
                billingConnection.logResult(24, 6, outcome);
                setupCallback.onResult(outcome);
                return;
            case 6:
                BillingConnection connection = (BillingConnection) obj;
                if (((UpdateListener) connection.broadcastManager.listener) != null) {
                    ((UpdateListener) connection.broadcastManager.listener).getClass();
                } else {
                    n0_2.e("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            case 7:
                ConsentFormLoader formLoader = (ConsentFormLoader) obj;
                ConsentError consentError = new ConsentError(4, "Web view timed out.");
                // getAndSet(null) takes the listener and clears it in one atomic step, so the
                // timeout reports failure at most once and does nothing if another path already
                // took the listener.
                FormLoadListener loadListener = (FormLoadListener) formLoader.loadListener.getAndSet(null);
                if (loadListener != null) {
                    loadListener.onConsentFormLoadFailure(consentError.toFormError());
                    return;
                }
                return;
            case 8:
                ((ConsentTask) obj).execute();
                return;
            case 9:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) obj).onConsentInfoUpdateSuccess();
                return;
            case 10:
                // Each auto-scroll step scrolls the list by an amount based on elapsed time, then
                // posts itself for the next animation frame until animating is cleared.
                AutoScroller autoScroller = (AutoScroller) obj;
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollAnimator animator = autoScroller.animator;
                    // A pending reset restarts the animator's clock at the current time and clears
                    // the stop time, so elapsed time is not counted from an earlier run.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        animator.startTime = currentAnimationTimeMillis;
                        animator.stopTime = -1L;
                        animator.lastTime = currentAnimationTimeMillis;
                        animator.stopValue = 0.5f;
                    }
                    // Scrolling ends once a stop time is set and its ramp-down duration has
                    // passed, or when shouldAnimate() returns false; clearing animating stops
                    // further reposts.
                    if (animator.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > animator.stopTime + animator.rampDownDuration
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    View view = autoScroller.target;
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // ACTION_CANCEL makes the view drop any touch gesture in progress before
                        // scrolling starts.
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        view.onTouchEvent(event);
                        event.recycle();
                    }
                    // A lastTime of 0 means the animator's timing was never started, so no delta
                    // can be measured.
                    if (animator.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = animator.valueAt(now);
                    long elapsed = now - animator.lastTime;
                    animator.lastTime = now;
                    // The factor value×4 − 4×value² is 0 at values 0 and 1 and peaks at 1 for 0.5;
                    // for example 16 ms elapsed at value 0.25 gives 16 × 0.75 = 12 before
                    // deltaScale, truncated to int.
                    int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * animator.deltaScale);
                    autoScroller.list.scrollListBy(delta);
                    // Reposting this same instance continues the loop one frame at a time; it
                    // stops when a later run finds animating cleared.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 11:
                // Runs the wrapped task and catches any Exception so it is logged instead of
                // escaping to the executor thread; Errors still propagate.
                try {
                    ((Runnable) obj).run();
                    return;
                } catch (Exception e) {
                    Logs.error("Executor", "Background execution failure.", e);
                    return;
                }
            case 12:
                ((DragHelper) obj).setDragState(0);
                return;
            case 13:
                androidx.fragment.app.m_2 dialogFragment = (androidx.fragment.app.m_2) obj;
                dialogFragment.V.onDismiss(dialogFragment.d0);
                return;
            case 14:
                q_2 fragment = (q_2) obj;
                if (fragment.I != null) {
                    fragment.j().getClass();
                    return;
                }
                return;
            case 15:
                ((H) obj).x(true);
                return;
            case 16:
                postPendingValue();
                return;
            case 17:
                SettleRunnable settleRunnable = (SettleRunnable) obj;
                // posted is cleared first; settling then repeats with the same target state while
                // the drag helper reports it is still moving.
                settleRunnable.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.behavior;
                DragHelper dragHelper = bottomSheetBehavior.M_3;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settle(settleRunnable.targetState);
                    return;
                }
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.C(settleRunnable.targetState);
                    return;
                }
                return;
            case 18:
                ((com.google.android.gms.common.api.internal.k_2) obj).e();
                return;
            case 19:
                // The disconnect reason is the client's runtime class name followed by a fixed
                // sign-out message.
                ApiClient apiClient = ((com.google.android.gms.common.api.internal.k_2) ((SignOutTask) obj).owner).b;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 20:
                ((com.google.android.gms.common.api.internal.s_2) obj).i.b(new ConnectionStatus(4));
                return;
            case 21:
                throw null;
            case 22:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) obj;
                // update(true) runs before invalidateSelf, so the redraw that invalidation
                // requests sees the updated state.
                animatedDrawable.update(true);
                animatedDrawable.invalidateSelf();
                return;
            case 23:
                AdLoadCallback adLoadCallback = ((FailedRequestNotifier) obj).request.callback;
                // Cases 23 to 26 follow one pattern: skip a null callback, pass 1 or an empty
                // list, and log a RemoteException instead of throwing it.
                if (adLoadCallback != null) {
                    try {
                        adLoadCallback.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 24:
                AdLoadCallback loadCallback = ((FailedLoadNotifier) obj).callback;
                if (loadCallback != null) {
                    try {
                        loadCallback.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 25:
                U9 initListener = ((InitCompleteNotifier) obj).listener;
                if (initListener != null) {
                    try {
                        initListener.o1(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                        return;
                    }
                }
                return;
            case 26:
                Zc zc = (Zc) obj;
                if (zc != null) {
                    try {
                        zc.m(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            case 27:
                ((TrackerTask) obj).execute();
                return;
            case 28:
                HighlightListView listView = (HighlightListView) obj;
                listView.pendingAction = null;
                listView.drawableStateChanged();
                return;
            default:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) obj;
                // The keyboard is shown only when the g flag is set, and the flag is then cleared,
                // so running again does nothing until it is set again.
                if (searchAutoComplete.g) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.g = false;
                    return;
                }
                return;
        }
    }
}
