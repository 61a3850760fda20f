/*
 * Drives the drip editing screen, which layers a style image and a background image over the
 * current photo and tints them with a picked color. onCreateView checks that every required view
 * exists and builds the binding. onViewCreated then wires the color list and starts a background
 * job that reads the current bitmap, logs a screen event, fills the style and background name
 * lists, builds their adapters and posts UI work. Adapter callbacks come back through
 * onProgressChanged for styles and onIndexChanged for backgrounds, which load assets with Glide.
 * Every view access goes through getBinding, so it must follow onCreateView.
 */
package app.photo.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.customViews.CustomImageView;
import com.telvinia.photo.customViews.WrapContentLinearLayoutManager;
import com.telvinia.photo.drip.DripFrameLayout;
import com.telvinia.photo.editor.PolishDripView;
import com.telvinia.photo.editor.beauty.R;

import app.analytics.AnalyticsHolder;
import com.telvinia.photo.editor.beauty.databinding.FragmentDripBinding;
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding;
import app.editor.adapters.BackgroundAdapter;
import app.editor.adapters.ColorPickerAdapter;
import app.editor.adapters.StyleAdapter;
import app.catalog.BitmapHistory;
import app.gesture.IndexListener;
import app.gesture.ProgressListener;
import app.core.BitmapRunnable;
import app.layout.TaskRunnable;
import app.photo.listeners.FragmentClickListener;
import app.ui.clicks.ClickRouter;
import app.listeners.ClickDispatcher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class DripFragment extends Fragment implements ProgressListener, IndexListener, ColorPickerAdapter.OnColorSelectedListener {
	/**
	 * Set only in onCreateView; getBinding throws while it is still null.
	 */
	public FragmentDripBinding binding;
	/**
	 * Filled by the load job with drip_1 to drip_14, so index 0 holds drip_1.
	 */
	public final ArrayList<String> styleNames = new ArrayList<>();
	/**
	 * Filled by the load job with background_1 to background_30.
	 */
	public final ArrayList<String> backgroundNames = new ArrayList<>();
	/**
	 * Built in the load job, and null there if the fragment has no context at that moment.
	 */
	public StyleAdapter styleAdapter;
	public BackgroundAdapter backgroundAdapter;

	@Override
	public void onIndexChanged(int position) {
		// Without a context Glide cannot be started, so the call does nothing.
		Context context = getContext();
		if (context != null) {
			RequestManager requestManager = Glide.with(context);
			BackgroundAdapter adapter = backgroundAdapter;
			// The position indexes the adapter's names, so position 0 after setup gives
			// background_1 and loads .../drip/background/background_1.webp; a position past the
			// list end throws IndexOutOfBoundsException.
			String names = adapter != null && adapter.names != null ? adapter.names.get(position) : null;
			requestManager.load(Uri.parse("file:///android_asset/drip/background/" + names + ".webp")).fitCenter()
					.into(getBinding().dripViewBackground);
		}
	}

	/**
	 * Loads the style asset at that position into dripViewStyle. For example, "drip_5" loads
	 * .../drip/style/drip_5.webp. A "none" entry returns early, so the style image already shown
	 * stays in place.
	 */
	@Override
	public void onProgressChanged(int position) {
		StyleAdapter adapter = styleAdapter;
		String name = adapter != null && adapter.names != null ? adapter.names.get(position) : null;
		if (kotlin.jvm.internal.Intrinsics.areEqual("none", name)) {
			return;
		}
		// Unlike the background handler, the "none" check runs before the context check.
		Context context = getContext();
		if (context != null) {
			RequestManager requestManager = Glide.with(context);
			StyleAdapter currentAdapter = styleAdapter;
			String styleName = currentAdapter != null && currentAdapter.names != null ? currentAdapter.names.get(position) : null;
			requestManager.load(Uri.parse("file:///android_asset/drip/style/" + styleName + ".webp")).fitCenter()
					.into(getBinding().dripViewStyle);
		}
	}

	@Override
	public final void onColorSelected(ColorPickerAdapter.ColorItem colorItem) {
		// Any non-null item sets the background color whether or not isResource is set, so the two
		// branches differ only in how they reach the null check.
		if (colorItem != null ? colorItem.isResource : false) {
			getBinding().frameLayoutBackground.setBackgroundColor(colorItem.color);
		} else {
			if (colorItem != null) {
				getBinding().frameLayoutBackground.setBackgroundColor(colorItem.color);
			}
			// A null item leaves both the background and the style tint unchanged.
			if (colorItem == null) {
				return;
			}
		}
		// The style overlay is tinted with the same color as the background, so for example
		// picking red sets both.
		getBinding().dripViewStyle.setColorFilter(colorItem.color);
	}

	public final FragmentDripBinding getBinding() {
		FragmentDripBinding colorBinding = binding;
		if (colorBinding != null) {
			return colorBinding;
		}
		// Throws before binding is set, so calling any view method before onCreateView fails here.
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}

	public final void popBackStack() {
		try {
			// getParentFragmentManager throws IllegalStateException when the fragment is not
			// attached; the catch below turns that into a discarded failure, so the call then does
			// nothing.
			FragmentManager parentFragmentManager = getParentFragmentManager();
			Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "this@DripFragment.parentFragmentManager");
			parentFragmentManager.popBackStack();
		} catch (Throwable e) {
			ResultKt.createFailure(e);
		}
	}

	/**
	 * Views are looked up one by one. id always holds the id currently being checked, so the
	 * exception below names the first required view that is absent.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_drip, container, false);
		int id = R.id.constraint_layout;
		// The checks run in a fixed order and the first one that fails leaves id on that view,
		// which the final exception reports.
		if (ViewBindings.findChildViewById(view, R.id.constraint_layout) != null) {
			id = R.id.constraint_layout_confirm;
			ConstraintLayout constraintLayoutConfirm = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_layout_confirm);
			if (constraintLayoutConfirm != null) {
				id = R.id.dripViewBackground;
				PolishDripView dripViewBackground = (PolishDripView) ViewBindings.findChildViewById(view, R.id.dripViewBackground);
				if (dripViewBackground != null) {
					id = R.id.dripViewImage;
					PolishDripView dripViewImage = (PolishDripView) ViewBindings.findChildViewById(view, R.id.dripViewImage);
					if (dripViewImage != null) {
						id = R.id.dripViewStyle;
						PolishDripView dripViewStyle = (PolishDripView) ViewBindings.findChildViewById(view, R.id.dripViewStyle);
						if (dripViewStyle != null) {
							id = R.id.frameLayoutBackground;
							DripFrameLayout frameLayoutBackground = (DripFrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayoutBackground);
							if (frameLayoutBackground != null) {
								id = R.id.header;
								View headerView = ViewBindings.findChildViewById(view, R.id.header);
								if (headerView != null) {
									HeaderBinding header = HeaderBinding.bind(headerView);
									id = R.id.imageViewBg;
									CustomImageView imageViewBg = (CustomImageView) ViewBindings.findChildViewById(view, R.id.imageViewBg);
									if (imageViewBg != null) {
										id = R.id.imageViewColor;
										CustomImageView imageViewColor = (CustomImageView) ViewBindings.findChildViewById(view, R.id.imageViewColor);
										if (imageViewColor != null) {
											id = R.id.imageViewStyle;
											CustomImageView imageViewStyle = (CustomImageView) ViewBindings.findChildViewById(view, R.id.imageViewStyle);
											if (imageViewStyle != null) {
												// The inflated root is the ConstraintLayout itself
												// and needs no lookup.
												ConstraintLayout root = (ConstraintLayout) view;
												id = R.id.linearLayoutStyle;
												LinearLayout linearLayoutStyle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayoutStyle);
												// linearLayoutStyle and relativeLayoutEffect are
												// required to exist but are not passed to the
												// binding.
												if (linearLayoutStyle != null) {
													id = R.id.recyclerViewBackground;
													RecyclerView recyclerViewBackground = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewBackground);
													if (recyclerViewBackground != null) {
														id = R.id.recyclerViewColor;
														RecyclerView recyclerViewColor = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewColor);
														if (recyclerViewColor != null) {
															id = R.id.recyclerViewStyle;
															RecyclerView recyclerViewStyle = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewStyle);
															if (recyclerViewStyle != null) {
																id = R.id.relativeLayoutEffect;
																RelativeLayout relativeLayoutEffect = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayoutEffect);
																if (relativeLayoutEffect != null) {
																	this.binding = new FragmentDripBinding(root, constraintLayoutConfirm, dripViewBackground, dripViewImage, dripViewStyle, frameLayoutBackground, header, imageViewBg, imageViewColor, imageViewStyle, recyclerViewBackground, recyclerViewColor, recyclerViewStyle);
																	// Keeps the display awake while this screen's view
																	// is attached.
																	getBinding().getRoot().setKeepScreenOn(true);
																	ConstraintLayout bindingRoot = getBinding().getRoot();
																	Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");
																	return bindingRoot;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Asks the runtime to run finalizers and collect garbage after the fragment is destroyed;
		// any Exception or OutOfMemoryError from these calls is swallowed.
		try {
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
		} catch (Exception | OutOfMemoryError unused) {
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		int orientation = 0;
		super.onViewCreated(view, savedInstanceState);
		getBinding().recyclerViewColor.setLayoutManager(new WrapContentLinearLayoutManager(orientation));
		final ColorPickerAdapter colorAdapter = new ColorPickerAdapter(this);
		getBinding().recyclerViewColor.setAdapter(colorAdapter);
		getBinding().recyclerViewStyle.setLayoutManager(new WrapContentLinearLayoutManager(orientation));
		getBinding().recyclerViewBackground.setLayoutManager(new WrapContentLinearLayoutManager(orientation));
		CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
		// Loads the current photo and sets up the style and background lists. It runs on the IO
		// scope created above, so its UI changes are posted to the activity or to a view.
		final class LoadStylesJob extends SuspendLambda implements Function2<Object, Object, Object> {

			LoadStylesJob(Continuation<? super LoadStylesJob> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Object invoke(Object scope, Object completion) {
				// Each invocation builds a fresh job and runs it to completion in a single
				// invokeSuspend call.
				return ((LoadStylesJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new LoadStylesJob((Continuation) continuation);
			}

			@Override
			public final Object invokeSuspend(Object obj) {
				Object result;
				// Rethrows if the coroutine was resumed with a failure, before any work is done.
				ResultKt.throwOnFailure(obj);
				try {
					// Any throwable from reading the bitmap is stored as a failure, which closes
					// the screen further down.
					result = BitmapHistory.Companion.currentBitmap();
				} catch (Throwable th) {
					result = ResultKt.createFailure(th);
				}
				DripFragment dripFragment = DripFragment.this;
				if (!(result instanceof Result.Failure)) {
					Bitmap bitmap = (Bitmap) result;
					// Lazily create the shared analytics instance
					if (AnalyticsHolder.analytics == null) {
						synchronized (AnalyticsHolder.lock) {
							// Checked again inside the lock, so two jobs racing here create only
							// one FirebaseAnalytics instance.
							if (AnalyticsHolder.analytics == null) {
								FirebaseApp firebaseApp = FirebaseApp.getInstance();
								firebaseApp.getApplicationContext();
								AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
							}
						}
					}
					FirebaseAnalytics analytics = AnalyticsHolder.analytics;
					Bundle bundle = androidx.activity.AnalyticsParams.of(analytics, "screen_name", "");
					// The event is logged on every successful read, including when the bitmap is
					// null.
					analytics.logEvent("Drip_Screen", bundle);
					// With no bitmap the lists stay empty, no adapters are built, and the screen
					// stays open after the posted UI step.
					if (bitmap == null) {
						final Activity activity = dripFragment.getActivity();
						if (activity != null) {
							activity.runOnUiThread(new androidx.appcompat.widget.EditorStepRunnable(dripFragment, 18));
						}
						return Unit.INSTANCE;
					}
					dripFragment.styleNames.clear();
					// Starting at 1 with an exclusive bound of 15 gives 14 styles, drip_1 to
					// drip_14.
					for (int index = 1; index < 15; index++) {
						dripFragment.styleNames.add("drip_" + index);
					}
					dripFragment.backgroundNames.clear();
					// The bound 31 gives 30 backgrounds, background_1 to background_30.
					for (int index = 1; index < 31; index++) {
						dripFragment.backgroundNames.add("background_" + index);
					}
					final Activity activity2 = dripFragment.getActivity();
					if (activity2 != null) {
						activity2.runOnUiThread(new androidx.activity.UiCallbackRunnable(dripFragment, 16));
					}
					final Context context = dripFragment.getContext();
					// The adapter is created off the UI thread; a missing context leaves it null,
					// and the name copy and listener setup below are then skipped.
					dripFragment.styleAdapter = context != null ? new StyleAdapter(context) : null;
					StyleAdapter adapter = dripFragment.styleAdapter;
					if (adapter != null) {
						// Registers the fragment as the style adapter's listener.
						adapter.listener = dripFragment;
					}
					StyleAdapter adapter2 = dripFragment.styleAdapter;
					if (adapter2 != null) {
						final ArrayList<String> arrayList = dripFragment.styleNames;
						ArrayList<String> names = adapter2.names;
						names.clear();
						Intrinsics.checkNotNull(arrayList);
						// The adapter gets its own copy of the names, so later changes to
						// styleNames do not reach it.
						names.addAll(arrayList);
						adapter2.notifyDataSetChanged();
					}
					// The list gets the adapter on the UI thread only once its names are in.
					final Activity activity3 = dripFragment.getActivity();
					if (activity3 != null) {
						activity3.runOnUiThread(new TaskRunnable(dripFragment, 14));
					}
					final Context context2 = dripFragment.getContext();
					dripFragment.backgroundAdapter = context2 != null ? new BackgroundAdapter(context2) : null;
					BackgroundAdapter backgroundAdapter = dripFragment.backgroundAdapter;
					if (backgroundAdapter != null) {
						// Registers the fragment as the background adapter's listener.
						backgroundAdapter.listener = dripFragment;
					}
					BackgroundAdapter backgroundAdapter2 = dripFragment.backgroundAdapter;
					if (backgroundAdapter2 != null) {
						final ArrayList<String> arrayList2 = dripFragment.backgroundNames;
						ArrayList<String> names2 = backgroundAdapter2.names;
						names2.clear();
						Intrinsics.checkNotNull(arrayList2);
						names2.addAll(arrayList2);
						backgroundAdapter2.notifyDataSetChanged();
					}
					final Activity activity4 = dripFragment.getActivity();
					if (activity4 != null) {
						activity4.runOnUiThread(new androidx.activity.UiTaskRunnable(dripFragment, 15));
					}
					// The photo is handed to the image view through its message queue, so it is
					// applied on the UI thread once the view processes it.
					dripFragment.getBinding().dripViewImage.post(new BitmapRunnable(23, dripFragment, bitmap));
				}
				DripFragment fragment = DripFragment.this;
				// Only a failure to read the bitmap leaves the screen; a null bitmap does not.
				if (result instanceof Result.Failure) {
					fragment.popBackStack();
				}
				return Unit.INSTANCE;
			}
		}
		// Returns right after scheduling, so the listeners below are set while the job may still
		// be running.
		ads.AdConfig.launch(ioScope, null, new LoadStylesJob(null), 3);
		getBinding().header.backButton.setOnClickListener(new ClickHandler(this, 3));
		getBinding().header.doneButton.setOnClickListener(new FragmentClickListener(this, 4));
		FragmentDripBinding binding = getBinding();
		Resources resources = getResources();
		Context activity = getActivity();
		// Marks the style tab as selected at start; with no activity the color is resolved without
		// a theme.
		binding.imageViewStyle.setColorFilter(resources.getColor(R.color.selected_icon_color2, activity != null ? activity.getTheme() : null));
		getBinding().imageViewStyle.setOnClickListener(new ClickRouter(this, 4));
		getBinding().imageViewColor.setOnClickListener(new ClickDispatcher(this, 4));
		getBinding().imageViewBg.setOnClickListener(new app.ui.click.ClickDispatcher(this, 2));
		// loadAnimation needs a context, so the confirm bar is animated and shown only while
		// attached.
		if (getContext() != null) {
			getBinding().constraintLayoutConfirm.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom));
			// 0 is View.VISIBLE, which shows the bar as the animation starts.
			getBinding().constraintLayoutConfirm.setVisibility(0);
		}
	}
}
