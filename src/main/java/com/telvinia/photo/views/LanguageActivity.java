/*
 * Builds a language-picking screen. onCreate starts a native-ad load as a LoadNativeAd coroutine,
 * registers the back handler, stores the intent's "value" extra in launchSource, and fills the
 * shared AssetCatalog.overlayList with 27 language entries that a LanguageAdapter shows in a
 * vertical RecyclerView. The back handler and NavigateOnResult both read launchSource to pick
 * between DashBoardActivity and SettingActivity and then finish this activity, so launchSource
 * should be set before either can run.
 */
package com.telvinia.photo.views;

import app.editor.adapters.LanguageAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.BaseBindingActivity;

import app.catalog.AssetCatalog;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.ActivityLanguageBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import ads.AdConfig;
import ads.NativeAds;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;

import app.models.OverlayItem;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageActivity extends BaseBindingActivity<ActivityLanguageBinding> {
    public static final int NO_SELECTION;
    /**
     * Holds the intent's "value" extra; it is null when the extra is absent, and then every
     * "firstTime" comparison is false, so navigation goes to SettingActivity.
     */
    public String launchSource;

    static {
        NO_SELECTION = 0;
    }

    public LanguageActivity() {
        super(LanguageBindingInflater.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // The ad load goes to AdConfig.launch as a LoadNativeAd body on a scope built from
        // AdConfig.MAIN, created with no parent continuation; the list setup below does not depend
        // on its outcome.
        AdConfig.launch(CoroutineScopeKt.CoroutineScope(AdConfig.MAIN), null, new LoadNativeAd(null), 3);
        OnBackPressedCallback callback = backPressedCallback;
        // Passing this activity as the lifecycle owner ties the callback to its lifecycle, so the
        // AndroidX dispatcher calls it only while the activity is at least started and drops it
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // Read after the callback is registered but before any user input can reach it.
        launchSource = getIntent().getStringExtra("value");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().langRecyclerView.setLayoutManager(manager);
        // A new list replaces the shared one on every onCreate, so recreating the activity starts
        // from an empty list instead of appending a second set of 27 entries; code still holding
        // the old list keeps the old contents.
        AssetCatalog.overlayList = new ArrayList<>();
        // Each entry is filled in, then handed to nextLanguage together with the list, which returns the next entry.
        OverlayItem english = new OverlayItem();
        english.name = "English";
        english.code = "en";
        english.drawable = R.drawable.a;
        // The list runs one entry behind: after this call it holds only English, and spanish is
        // added by the next nextLanguage call.
        OverlayItem spanish = LanguageActivity.nextLanguage(AssetCatalog.overlayList, english);
        spanish.name = "Espa\u00f1ol";
        spanish.code = "es";
        spanish.drawable = R.drawable.b;
        OverlayItem portuguese = LanguageActivity.nextLanguage(AssetCatalog.overlayList, spanish);
        portuguese.name = "Portugu\u00eas";
        portuguese.code = "pt";
        portuguese.drawable = R.drawable.c;
        OverlayItem russian = LanguageActivity.nextLanguage(AssetCatalog.overlayList, portuguese);
        russian.name = "P\u0443\u0441\u0441\u043a\u0438\u0439";
        russian.code = "ru";
        russian.drawable = R.drawable.d;
        OverlayItem german = LanguageActivity.nextLanguage(AssetCatalog.overlayList, russian);
        german.name = "Deutsch";
        german.code = "de";
        german.drawable = R.drawable.e;
        OverlayItem indonesian = LanguageActivity.nextLanguage(AssetCatalog.overlayList, german);
        indonesian.name = "Bahasa Indonesia";
        indonesian.code = "in";
        indonesian.drawable = R.drawable.f;
        OverlayItem polish = LanguageActivity.nextLanguage(AssetCatalog.overlayList, indonesian);
        polish.name = "Polski";
        polish.code = "pl";
        polish.drawable = R.drawable.g;
        OverlayItem turkish = LanguageActivity.nextLanguage(AssetCatalog.overlayList, polish);
        turkish.name = "T\u00fcrk\u00e7e";
        turkish.code = "tr";
        turkish.drawable = R.drawable.h;
        OverlayItem persian = LanguageActivity.nextLanguage(AssetCatalog.overlayList, turkish);
        persian.name = "\u0641\u0627\u0631\u0633\u06cc";
        persian.code = "fa";
        persian.drawable = R.drawable.i;
        OverlayItem arabic = LanguageActivity.nextLanguage(AssetCatalog.overlayList, persian);
        arabic.name = "\u0627\u0644\u0639\u0631\u0628\u064a\u0629";
        arabic.code = "ar";
        arabic.drawable = R.drawable.j;
        OverlayItem french = LanguageActivity.nextLanguage(AssetCatalog.overlayList, arabic);
        french.name = "Fran\u00e7ais";
        french.code = "fr";
        french.drawable = R.drawable.k;
        OverlayItem hungarian = LanguageActivity.nextLanguage(AssetCatalog.overlayList, french);
        hungarian.name = "Magyar";
        hungarian.code = "hu";
        hungarian.drawable = R.drawable.l;
        OverlayItem danish = LanguageActivity.nextLanguage(AssetCatalog.overlayList, hungarian);
        danish.name = "Dansk";
        danish.code = "da";
        danish.drawable = R.drawable.m;
        OverlayItem ukrainian = LanguageActivity.nextLanguage(AssetCatalog.overlayList, danish);
        ukrainian.name = "\u0423\u043a\u0440\u0430\u0457\u043d\u0430";
        ukrainian.code = "uk";
        ukrainian.drawable = R.drawable.n;
        OverlayItem hindi = LanguageActivity.nextLanguage(AssetCatalog.overlayList, ukrainian);
        hindi.name = "\u0939\u093f\u0928\u094d\u0926\u0940";
        hindi.code = "hi";
        hindi.drawable = R.drawable.o;
        OverlayItem japanese = LanguageActivity.nextLanguage(AssetCatalog.overlayList, hindi);
        japanese.name = "\u65e5\u672c\u8a9e";
        japanese.code = "ja";
        japanese.drawable = R.drawable.p;
        OverlayItem korean = LanguageActivity.nextLanguage(AssetCatalog.overlayList, japanese);
        korean.name = "\ud55c\uad6d\uc5b4";
        korean.code = "ko";
        korean.drawable = R.drawable.q;
        OverlayItem malay = LanguageActivity.nextLanguage(AssetCatalog.overlayList, korean);
        malay.name = "Bahasa Melayu";
        malay.code = "ms";
        malay.drawable = R.drawable.r;
        OverlayItem dutch = LanguageActivity.nextLanguage(AssetCatalog.overlayList, malay);
        dutch.name = "Nederlands";
        dutch.code = "nl";
        dutch.drawable = R.drawable.s;
        OverlayItem romanian = LanguageActivity.nextLanguage(AssetCatalog.overlayList, dutch);
        romanian.name = "Rom\u00e2n\u0103";
        romanian.code = "ro";
        romanian.drawable = R.drawable.t;
        OverlayItem slovak = LanguageActivity.nextLanguage(AssetCatalog.overlayList, romanian);
        slovak.name = "Sloven\u010dina";
        slovak.code = "sk";
        slovak.drawable = R.drawable.u;
        OverlayItem swedish = LanguageActivity.nextLanguage(AssetCatalog.overlayList, slovak);
        swedish.name = "Svenska";
        swedish.code = "sv";
        swedish.drawable = R.drawable.v;
        OverlayItem chinese = LanguageActivity.nextLanguage(AssetCatalog.overlayList, swedish);
        chinese.name = "\u4e2d\u6587";
        chinese.code = "zh";
        chinese.drawable = R.drawable.w;
        OverlayItem thai = LanguageActivity.nextLanguage(AssetCatalog.overlayList, chinese);
        thai.name = "\u0e44\u0e17\u0e22";
        thai.code = "th";
        thai.drawable = R.drawable.x;
        OverlayItem vietnamese = LanguageActivity.nextLanguage(AssetCatalog.overlayList, thai);
        vietnamese.name = "Ti\u1ebfng Vi\u1ec7t";
        vietnamese.code = "vi";
        vietnamese.drawable = R.drawable.y;
        OverlayItem czech = LanguageActivity.nextLanguage(AssetCatalog.overlayList, vietnamese);
        czech.name = "\u010ce\u0161tina";
        czech.code = "cs";
        czech.drawable = R.drawable.z;
        OverlayItem bengali = LanguageActivity.nextLanguage(AssetCatalog.overlayList, czech);
        bengali.name = "\u09ac\u09be\u0982\u09b2\u09be";
        bengali.code = "bn";
        bengali.drawable = R.drawable.z1;
        // The last entry is added directly because no further nextLanguage call follows it;
        // without this line the list would stop at Czech with 26 entries. English ends at index 0
        // and Bengali at index 26.
        AssetCatalog.overlayList.add(bengali);
        // The adapter gets the same list object that is stored in AssetCatalog, not a private
        // copy.
        LanguageAdapter adapter = new LanguageAdapter(this, AssetCatalog.overlayList);
        getBinding().langRecyclerView.setAdapter(adapter);
        ActivityLanguageBinding binding = getBinding();
        ClickDispatcher listener = new ClickDispatcher(this, 15);
        // Clicks on the Done button go to a ClickDispatcher built for this activity.
        binding.done.setOnClickListener(listener);
    }

    /* Loads the native ad into the ad container; any failure is caught. */
    @DebugMetadata(c = "com.telvinia.photo.views.LanguageActivity$onCreate$1", f = "LanguageActivity.kt", l = {}, m = "invokeSuspend")
    final class LoadNativeAd extends SuspendLambda implements Function2<Object, Object, Object> {

        LoadNativeAd(Continuation<? super LoadNativeAd> $completion) {
            // The 2 is the arity of the invoke form, a scope plus a completion.
            super(2, (Continuation) $completion);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object $completion) {
            // Each invoke builds a fresh instance through create and runs it at once, with Unit as
            // the resume value; the scope argument is only cast, not kept.
            return ((LoadNativeAd) (Object) create((CoroutineScope) coroutineScope, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            // The value argument is ignored, so every coroutine instance starts from the same
            // state.
            return (Continuation<Unit>) (Continuation) new LoadNativeAd((Continuation) $completion);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // If the resume value carries a failure, it is rethrown here before any ad work
            // starts.
            ResultKt.throwOnFailure(obj);
            BaseBindingActivity<ActivityLanguageBinding> activity = LanguageActivity.this;
            try {
                // The container is looked up from the outer activity's binding at run time, so the
                // activity must already have its binding set up by onCreate.
                FrameLayout nativeAds = activity.getBinding().NativeAds;
                // Throws if the binding has no NativeAds view; since this is inside the try block,
                // that throw is caught below like any other.
                Intrinsics.checkNotNullExpressionValue(nativeAds, "binding.NativeAds");
                NativeAds.loadNativeAd(activity, activity, nativeAds, false);
            } catch (Throwable th) {
                // Every Throwable from the lookup or the load ends here, so the coroutine still
                // returns Unit and no error reaches the caller.
                ResultKt.createFailure(th);
            }
            return Unit.INSTANCE;
        }
    }

    /** Adds the language to the list and returns a fresh entry for the next one. */
    private static OverlayItem nextLanguage(ArrayList<OverlayItem> list, OverlayItem language) {
        list.add(language);
        // The returned item is not yet in the list; the caller fills it in and must either pass it
        // to another nextLanguage call or add it itself.
        return new OverlayItem();
    }

    /* Back press opens DashBoardActivity when the launch source is "firstTime",
     * SettingActivity otherwise, and closes this screen. */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            LanguageActivity languageActivity = LanguageActivity.this;
            // Intrinsics.areEqual compares by equals and treats null as unequal to "firstTime", so
            // a missing extra leads to SettingActivity.
            languageActivity.startActivity(Intrinsics.areEqual(languageActivity.launchSource, "firstTime") ? new Intent(languageActivity, DashBoardActivity.class) : new Intent(languageActivity, SettingActivity.class));
            // Finishing after the new activity starts takes this screen off the back stack, so
            // pressing back on the destination does not return here.
            languageActivity.finish();
        }
    };
}
