package com.telvinia.photo.views;

import app.editor.adapters.LanguageAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.e_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.BaseBindingActivity;

import app.catalog.AssetCatalog;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.ActivityLanguageBinding;

import concurrency.CoroutineScope;
import concurrency.CoroutineScopes;
import concurrency.Dispatchers;

import coroutines.Continuation2;

import core.Unit;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import errors.ErrorLogger;

import functions.Function2;

import ads.BuildersKt;
import ads.NativeAds;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;

import model.OverlayItem;

import runtime.Intrinsics;

/**
 * Language picker screen. The shared language list is rebuilt here, and leaving the screen goes to
 * DashBoardActivity or SettingActivity depending on launchSource.
 */
public final class LanguageActivity extends BaseBindingActivity<ActivityLanguageBinding> {
    public static final int NO_SELECTION;
    /**
     * Read from the "value" intent extra. Only the exact string "firstTime" leads to
     * DashBoardActivity; any other value, including null when the extra is absent, leads to
     * SettingActivity.
     */
    public String launchSource;

    static {
        NO_SELECTION = 0;
    }

    public LanguageActivity() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // The ad load runs on the main dispatcher. Its failures are caught inside LoadNativeAd, so
        // a failed ad never interrupts building the list below.
        BuildersKt.launch(CoroutineScopes.create(Dispatchers.main), null, new LoadNativeAd(null), 3);
        OnBackPressedCallback callback = backPressedCallback;
        // Registered with this activity as lifecycle owner, so the callback is only active while
        // the screen is started. It is enabled from construction.
        getOnBackPressedDispatcher().addCallback(this, callback);
        launchSource = getIntent().getStringExtra("value");
        LinearLayoutManager manager = new LinearLayoutManager(1);
        getBinding().langRecyclerView.setLayoutManager(manager);
        // A fresh list replaces the shared static one on every onCreate, so recreating the
        // activity does not duplicate entries. Other readers of AssetCatalog see only the new
        // list.
        AssetCatalog.languageArrayList = new ArrayList<>();
        // Each entry is filled in, then handed to e_2.i together with the list, which returns the next entry.
        OverlayItem english = new OverlayItem();
        english.name = "English";
        english.code = "en";
        english.drawable = R.drawable.a;
        OverlayItem spanish = e_2.i(AssetCatalog.languageArrayList, english);
        spanish.name = "Espa\u00f1ol";
        spanish.code = "es";
        spanish.drawable = R.drawable.b;
        OverlayItem portuguese = e_2.i(AssetCatalog.languageArrayList, spanish);
        portuguese.name = "Portugu\u00eas";
        portuguese.code = "pt";
        portuguese.drawable = R.drawable.c;
        OverlayItem russian = e_2.i(AssetCatalog.languageArrayList, portuguese);
        russian.name = "P\u0443\u0441\u0441\u043a\u0438\u0439";
        russian.code = "ru";
        russian.drawable = R.drawable.d;
        OverlayItem german = e_2.i(AssetCatalog.languageArrayList, russian);
        german.name = "Deutsch";
        german.code = "de";
        german.drawable = R.drawable.e;
        OverlayItem indonesian = e_2.i(AssetCatalog.languageArrayList, german);
        indonesian.name = "Bahasa Indonesia";
        // "in" rather than "id" is the code Android's Locale.getLanguage() reports for Indonesian.
        indonesian.code = "in";
        indonesian.drawable = R.drawable.f;
        OverlayItem polish = e_2.i(AssetCatalog.languageArrayList, indonesian);
        polish.name = "Polski";
        polish.code = "pl";
        polish.drawable = R.drawable.g;
        OverlayItem turkish = e_2.i(AssetCatalog.languageArrayList, polish);
        turkish.name = "T\u00fcrk\u00e7e";
        turkish.code = "tr";
        turkish.drawable = R.drawable.h;
        OverlayItem persian = e_2.i(AssetCatalog.languageArrayList, turkish);
        persian.name = "\u0641\u0627\u0631\u0633\u06cc";
        persian.code = "fa";
        persian.drawable = R.drawable.i;
        OverlayItem arabic = e_2.i(AssetCatalog.languageArrayList, persian);
        arabic.name = "\u0627\u0644\u0639\u0631\u0628\u064a\u0629";
        arabic.code = "ar";
        arabic.drawable = R.drawable.j;
        OverlayItem french = e_2.i(AssetCatalog.languageArrayList, arabic);
        french.name = "Fran\u00e7ais";
        french.code = "fr";
        french.drawable = R.drawable.k;
        OverlayItem hungarian = e_2.i(AssetCatalog.languageArrayList, french);
        hungarian.name = "Magyar";
        hungarian.code = "hu";
        hungarian.drawable = R.drawable.l;
        OverlayItem danish = e_2.i(AssetCatalog.languageArrayList, hungarian);
        danish.name = "Dansk";
        danish.code = "da";
        danish.drawable = R.drawable.m;
        OverlayItem ukrainian = e_2.i(AssetCatalog.languageArrayList, danish);
        ukrainian.name = "\u0423\u043a\u0440\u0430\u0457\u043d\u0430";
        ukrainian.code = "uk";
        ukrainian.drawable = R.drawable.n;
        OverlayItem hindi = e_2.i(AssetCatalog.languageArrayList, ukrainian);
        hindi.name = "\u0939\u093f\u0928\u094d\u0926\u0940";
        hindi.code = "hi";
        hindi.drawable = R.drawable.o;
        OverlayItem japanese = e_2.i(AssetCatalog.languageArrayList, hindi);
        japanese.name = "\u65e5\u672c\u8a9e";
        japanese.code = "ja";
        japanese.drawable = R.drawable.p;
        OverlayItem korean = e_2.i(AssetCatalog.languageArrayList, japanese);
        korean.name = "\ud55c\uad6d\uc5b4";
        korean.code = "ko";
        korean.drawable = R.drawable.q;
        OverlayItem malay = e_2.i(AssetCatalog.languageArrayList, korean);
        malay.name = "Bahasa Melayu";
        malay.code = "ms";
        malay.drawable = R.drawable.r;
        OverlayItem dutch = e_2.i(AssetCatalog.languageArrayList, malay);
        dutch.name = "Nederlands";
        dutch.code = "nl";
        dutch.drawable = R.drawable.s;
        OverlayItem romanian = e_2.i(AssetCatalog.languageArrayList, dutch);
        romanian.name = "Rom\u00e2n\u0103";
        romanian.code = "ro";
        romanian.drawable = R.drawable.t;
        OverlayItem slovak = e_2.i(AssetCatalog.languageArrayList, romanian);
        slovak.name = "Sloven\u010dina";
        slovak.code = "sk";
        slovak.drawable = R.drawable.u;
        OverlayItem swedish = e_2.i(AssetCatalog.languageArrayList, slovak);
        swedish.name = "Svenska";
        swedish.code = "sv";
        swedish.drawable = R.drawable.v;
        OverlayItem chinese = e_2.i(AssetCatalog.languageArrayList, swedish);
        chinese.name = "\u4e2d\u6587";
        chinese.code = "zh";
        chinese.drawable = R.drawable.w;
        OverlayItem thai = e_2.i(AssetCatalog.languageArrayList, chinese);
        thai.name = "\u0e44\u0e17\u0e22";
        thai.code = "th";
        thai.drawable = R.drawable.x;
        OverlayItem vietnamese = e_2.i(AssetCatalog.languageArrayList, thai);
        vietnamese.name = "Ti\u1ebfng Vi\u1ec7t";
        vietnamese.code = "vi";
        vietnamese.drawable = R.drawable.y;
        OverlayItem czech = e_2.i(AssetCatalog.languageArrayList, vietnamese);
        czech.name = "\u010ce\u0161tina";
        czech.code = "cs";
        czech.drawable = R.drawable.z;
        OverlayItem bengali = e_2.i(AssetCatalog.languageArrayList, czech);
        bengali.name = "\u09ac\u09be\u0982\u09b2\u09be";
        bengali.code = "bn";
        bengali.drawable = R.drawable.z1;
        // The last entry has no successor, so it is added directly. Dropping this line would leave
        // Bengali out of the list. Insertion order is the display order.
        AssetCatalog.languageArrayList.add(bengali);
        // The adapter gets the same list instance that is stored in AssetCatalog.
        LanguageAdapter adapter = new LanguageAdapter(this, AssetCatalog.languageArrayList);
        getBinding().langRecyclerView.setAdapter(adapter);
        ActivityLanguageBinding binding = getBinding();
        // Taps on the done button are handled by ClickDispatcher, not by this class.
        ClickDispatcher listener = new ClickDispatcher(this, 15);
        binding.done.setOnClickListener(listener);
    }

    /* Loads the native ad into the ad container; any failure is caught. */
    @DebugMetadata(c = "com.telvinia.photo.views.LanguageActivity$onCreate$1", f = "LanguageActivity.kt", l = {}, m = "invokeSuspend")
    final class LoadNativeAd extends SuspendLambda implements Function2 {

        LoadNativeAd(Continuation2<? super LoadNativeAd> $completion) {
            super(2, (Continuation2) $completion);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object $completion) {
            return ((LoadNativeAd) (Object) create((CoroutineScope) coroutineScope, (Continuation2) $completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation2<Unit> create(Object value, Continuation2<?> $completion) {
            return (Continuation2<Unit>) (Continuation2) new LoadNativeAd((Continuation2) $completion);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // A failed resume result is rethrown here, before any view is touched.
            ErrorLogger.throwOnFailure(obj);
            BaseBindingActivity<ActivityLanguageBinding> baseBindingActivityInstance = LanguageActivity.this;
            // The try also covers the binding lookup, so any Throwable only gets logged and the
            // screen stays usable without an ad.
            try {
                FrameLayout frameLayout = baseBindingActivityInstance.getBinding().NativeAds;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.NativeAds");
                NativeAds.loadNativeAd(baseBindingActivityInstance, baseBindingActivityInstance, frameLayout, false);
            } catch (Throwable th) {
                ErrorLogger.logNonFatal(th);
            }
            return Unit.INSTANCE;
        }
    }

    /* Back press opens DashBoardActivity when the launch source is "firstTime",
     * SettingActivity otherwise, and closes this screen. */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            LanguageActivity languageActivity = LanguageActivity.this;
            // This is the same routing rule as NavigateOnResult. Change both together.
            languageActivity.startActivity(Intrinsics.areEqual(languageActivity.launchSource, "firstTime") ? new Intent(languageActivity, DashBoardActivity.class) : new Intent(languageActivity, SettingActivity.class));
            languageActivity.finish();
        }
    };
}
