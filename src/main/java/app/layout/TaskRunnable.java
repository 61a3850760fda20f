package app.layout;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.m1_2;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAds;

import app.analytics.AnalyticsHolder;

import cameraimaging.ProcessingNode;

import cameraresources.ResourceHandle;

import camerasession.CameraImpl;
import camerasession.ResourceGroup;
import camerasession.SessionHandle;
import camerasession.SessionProcessor;

import checks.StateChecks;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvinia.photo.square.SquareView;
import com.telvinia.photo.views.ShareActivity;
import com.telvinia.photo.views.SplashActivity;

import databinding.SquareBinding;

import dragging.DragHelper;

import effects.Effect;

import effecttasks.ApplyEffectTask;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

import app.photo.fragments.FiltersDelayedPopHandler;
import app.photo.fragments.FiltersFragment;
import app.photo.fragments.LightEffectFragment;
import app.photo.fragments.NeonFragment;
import app.photo.fragments.RemovalFragment;
import app.photo.fragments.SquareFragment;
import app.photo.fragments.DripFragment;
import fragments.TextFragment;
import fragments.EditingMainFragment;

import locales.AppLocaleList;
import locales.PlatformChecks;
import locales.PlatformLocales;

import app.actions.SplashTimerTask;

import tracking.Database;
import tracking.ObserverRegistration;
import tracking.TableTracker;

import v7.DefaultApp;

import viewsupport.ViewSupport;

/**
 * Runs one action chosen by kind, passing target to it. Target must have the type its kind casts
 * to, or a ClassCastException is thrown. Any kind without its own case, including negative ones,
 * takes the default branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                final String appLocalesServiceName = "androidx.appcompat.app.AppLocalesMetadataHolderService";
                // Below API 33 only the done flag is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    {
                        ComponentName componentName = new ComponentName(context, appLocalesServiceName);
                        int state = context.getPackageManager().getComponentEnabledSetting(componentName);
                        // Skipped once the component is enabled. Any exception before the enable
                        // call leaves it disabled, so the sync runs again next time.
                        if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                            // Syncs the stored app locales to the platform once, then enables the holder component.
                            AppLocaleList appLocales;
                            if (PlatformChecks.supportsLocaleManager()) {
                                Object localeManager = null;
                                // The first delegate that is still alive and has a context
                                // supplies the locale service. Cleared references are skipped.
                                Iterator<WeakReference<ActivityDelegate>> iterator = ActivityDelegate.activeDelegates.iterator();
                                while (iterator.hasNext()) {
                                    ActivityDelegate delegate = iterator.next().get();
                                    if (delegate == null) {
                                        continue;
                                    }
                                    Context delegateContext = delegate.getContext();
                                    if (delegateContext == null) {
                                        continue;
                                    }
                                    localeManager = delegateContext.getSystemService("locale");
                                    break;
                                }
                                if (localeManager != null) {
                                    LocaleList platformLocales = ActivityDelegate.LocaleManagerCalls.getApplicationLocales(localeManager);
                                    appLocales = new AppLocaleList(new PlatformLocales(platformLocales));
                                } else {
                                    appLocales = AppLocaleList.EMPTY;
                                }
                            } else {
                                AppLocaleList storedLocales = ActivityDelegate.appLocales;
                                appLocales = storedLocales == null
                                        ? AppLocaleList.EMPTY
                                        : storedLocales;
                            }
                            // Stored tags are pushed only when the platform reports no app
                            // locales, so locales already set there are kept.
                            if (appLocales.impl.isEmpty()) {
                                String storedTags = LocaleStorage.readLanguageTags(context);
                                Object localeManager = context.getSystemService("locale");
                                if (localeManager != null) {
                                    ActivityDelegate.LocaleManagerCalls.setApplicationLocales(localeManager,
                                            ActivityDelegate.LocaleListFactory.fromTags(storedTags));
                                }
                            }

                            context
                                    .getPackageManager()
                                    .setComponentEnabledSetting(
                                            componentName,
                                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                            PackageManager.DONT_KILL_APP);
                        }
                    }
                    ;
                }
                // Set even when the API-level check or the enabled state skipped the sync.
                ActivityDelegate.localeSyncDone = true;
                break;
            }
            case 1: {
                m1_2 widget = (m1_2) target;
                widget.b(false);
                break;
            }
            case 2: {
                CameraImpl.DeviceCallback.RetryTask retryTask = (CameraImpl.DeviceCallback.RetryTask) target;
                // A cancelled retry returns before the state check and does not reopen.
                if(retryTask.cancelled) return;

                boolean expectedState = retryTask.this$1.this$0.state == 6;
                StateChecks.checkState(null, expectedState);

                setOpened(retryTask.this$1);
                break;
            }
            case 3:
                setChecked((LinkedHashSet<SessionHandle>) target);
                break;
            case 4:
                setBackground((ResourceGroup) target);
                break;
            case 5:
                setForeground((SessionProcessor) target);
                break;
            case 6: {
                ExecutorService executorService = (ExecutorService) target;
                executorService.shutdown();
                break;
            }
            case 7: {
                ProcessingNode node = (ProcessingNode)target;
                // The lock and the closed flag make the shutdown run at most once. If any step
                // throws, closed stays false and a later run repeats every step.
                synchronized (node.lock) {
                    if (!node.closed) {
                        node.reader.flush();
                        node.reader.close();
                        node.output.release();
                        node.closeListener.onClosed();
                        node.closed = true;
                    }
                }
                break;
            }
            case 8:
                // Nothing to do for this kind.
                break;
            case 9: {
                ObserverRegistration registration = (ObserverRegistration) target;
                TableTracker tracker = registration.tracker;
                TableTracker.Observer observer = registration.observer;

                if (observer == null) {
                    throw new UnsupportedOperationException("Uninitialized field 'observer'");
                }

                TableTracker.ObserverEntry entry = null;
                synchronized (tracker.observers) {
                    // Removed under the observers lock. A second run for the same observer finds
                    // no entry and does nothing more.
                    entry = tracker.observers.remove(observer);
                }
                if (entry != null) {
                    TableTracker.TableCounts counts = tracker.counts;
                    // The loop reads a copy of the table ids, not entry.tableIds itself.
                    int[] ids = Arrays.copyOf(entry.tableIds, entry.tableIds.length);

                    boolean needsSync = false;
                    synchronized (counts) {
                        for (int i = 0, length = ids.length; i < length; i++) {
                            int tableId = ids[i];
                            // Post-decrement compares the old count. A count going from 1 to 0
                            // marks a sync, while 3 to 2 does not.
                            if (counts.observerCounts[tableId]-- == 1) {
                                counts.needsSync = needsSync = true;
                            }
                        }
                    }

                    // Triggers are synced outside the counts lock and only while the database is
                    // open. Otherwise counts.needsSync stays true.
                    if (needsSync) {
                        Database db = tracker.database;
                        if (db.isOpen())
                            tracker.syncTriggers(db.getHelper().getWritableDatabase());

                    }
                }
                break;
            }
            case 10:
                // This kind always fails.
                throw new NullPointerException();
            case 11:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) target);
                break;
            case 12: {
                SideSheetBehavior.c_2 settleRunnable = (SideSheetBehavior.c_2) target;
                settleRunnable.b = false;
                SideSheetBehavior sideSheetBehavior = settleRunnable.this$0;

                DragHelper viewDragHelper = sideSheetBehavior.i;
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    settleRunnable.a(settleRunnable.a);
                } else if (sideSheetBehavior.h == SideSheetBehavior.STATE_SETTLING) {
                    sideSheetBehavior.s(settleRunnable.a);
                }
                break;
            }
            case 13: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                boolean enabled;

                FirebaseMessaging.a_2 autoInit = messaging.g;
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean aBoolean = autoInit.c;
                    if (aBoolean != null) {
                        enabled = aBoolean;
                    } else {
                        enabled = autoInit.this$0.a.g();
                    }
                }
                if (enabled) {
                    messaging.d();
                }
                break;
            }
            case 14: {
                DripFragment fragment = (DripFragment)target;
                fragment.getBinding().styleList.setAdapter(fragment.styleAdapter);
                break;
            }case 15: {
                EditingMainFragment fragment = (EditingMainFragment) target;
                Context context = fragment.getContext();
                // A null context skips everything, including the toast, the event, the share
                // screen and finish.
                if (context != null) {
                    Toast.makeText(context, "Image saved successfully!", Toast.LENGTH_LONG).show();
                    // Double-checked creation of the shared analytics instance. Every initializer
                    // must use AnalyticsHolder.lock.
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                DefaultApp app = DefaultApp.getDefault();
                                app.ensureActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.instance;
                    Bundle bundle = androidx.activity.f_2.c(analytics, "screen_name", "");
                    analytics.a.zza("Image_Saved", bundle);
                    Activity activity = fragment.getActivity();
                    // Null when there is no activity or no intent. The share screen then receives
                    // a null action extra.
                    String action = (activity != null && activity.getIntent() != null) ? activity.getIntent().getStringExtra("action") : null;
                    Intent shareIntent = new Intent(context, ShareActivity.class);
                    shareIntent.putExtra("action", action);
                    // The share screen starts before the host activity finishes.
                    fragment.startActivity(shareIntent);
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                break;
            }
            case 16: {
                FiltersFragment fragment = (FiltersFragment)target;
                FragmentActivity activity = fragment.getActivity();
                // Without an activity, neither the ad nor the event is sent.
                if (activity != null) {
                    InterstitialAds.showInterstitialAd(
                            activity,
                            activity,
                            new FiltersDelayedPopHandler(fragment)
                    );
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                DefaultApp app = DefaultApp.getDefault();
                                app.ensureActive();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.instance;
                    Bundle bundle = androidx.activity.f_2.c(analytics, "screen_name", "");
                    analytics.a.zza("Interstitial_FF", bundle);
                    break;
                }
                break;
            }
            case 17:
                Toast.makeText(((LightEffectFragment) target).getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                break;
            case 18: {
                NeonFragment fragment = (NeonFragment)target;
                Context context = fragment.getContext();
                if (context != null) {
                    Toast.makeText(context, "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 19: {
                RemovalFragment fragment = (RemovalFragment) target;
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 20: {
                SquareFragment fragment = (SquareFragment)target;
                SquareBinding binding = fragment.getBinding();
                Effect effect = fragment.effect;
                SquareView squareView = binding.squareView;
                // Applied right away once laid out, otherwise posted until the view is.
                if (ViewSupport.LayoutChecks.isLaidOut(squareView)) {
                    squareView.placeSticker(effect, 1);
                } else {
                    squareView.post(new ApplyEffectTask(squareView, effect));
                }
                break;
            }
            case 21: {
                TextFragment fragment = (TextFragment)target;
                Bitmap bitmap = fragment.bitmap;
                // The frame takes the bitmap's size. A null bitmap gives 0 by 0.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0);
                // 17 equals Gravity.CENTER. Margins are in pixels.
                layoutParams.gravity = 17;
                layoutParams.setMargins(10, 10, 10, 10);
                fragment.getBinding().imageFrame.setLayoutParams(layoutParams);
                fragment.getBinding().imageFrame.setPadding(0, 0, 0, 0);
                Context context = fragment.getContext();
                if (context != null) {
                    ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.b(context).b(context).k(fragment.bitmap).f()).B(fragment.getBinding().imageView);
                    break;
                }
                break;
            }
            // Reached by every kind above 21 as well as negative kinds.
            default:
                setGravity((SplashActivity) target);
                break;
        }
    }

    private void setOpened(CameraImpl.DeviceCallback callback) {
        // When shouldForceOpen is true, forceOpen is called instead of open.
        boolean forceOpen = callback.shouldForceOpen();
        CameraImpl camera = callback.this$0;
        if (forceOpen) {
            camera.forceOpen(true);
        } else {
            camera.open(true);
        }
    }

    /**
     * LinkedHashSet iteration is fail-fast. Owner callbacks must not add to or remove from this
     * set during the loop.
     */
    private void setChecked(Set<SessionHandle> target1) {
        Set<SessionHandle> sessions = target1;
        for (SessionHandle session : sessions) {
            session.getOwner().onSessionClosed(session);
        }
    }

    /**
     * Every handle is released, but none is removed from group.handles.
     */
    private void setBackground(ResourceGroup target2) {
        ResourceGroup group = target2;
        Iterator<ResourceHandle> iterator = group.handles.iterator();

        while(iterator.hasNext()) {
            ResourceHandle handle = iterator.next();
            handle.release();
        }
    }

    private void setForeground(SessionProcessor target3) {
        SessionProcessor processor = target3;
        SessionProcessor.flush(processor);
    }

    /**
     * Each call starts a new Timer thread and runs SplashTimerTask after 3000 ms.
     */
    private void setGravity(SplashActivity target4) {
        SplashActivity activity = target4;
        Timer timer = new Timer();
        timer.schedule(new SplashTimerTask(activity), 3000L);
    }
}
