package app.actions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * BaseBindingActivity is a base class for activities utilizing view binding in an Android application.
 * It ensures that the activity is locale-aware, inflates the view using view binding, and manages
 * certain lifecycle events like memory management and screen persistence.
 *
 * @param <B> The type of the ViewBinding class associated with this activity.
 */
public abstract class BaseBindingActivity<B extends ViewBinding> extends AppCompatActivity {

    /**
     * Supplied by the subclass and invoked once in onCreate to build the binding.
     */
    public final Function1<LayoutInflater, B> bindingInflater;
    public B binding;

    /**
     * Constructor to initialize the activity with a binding inflater.
     *
     * @param inflater A lambda or method reference to inflate the view binding.
     */
    public BaseBindingActivity(Function1<? super LayoutInflater, ? extends B> inflater) {
        this.bindingInflater = (Function1) inflater;
    }

    /**
     * Overrides the attachBaseContext method to set the app's locale based on user preferences.
     *
     * @param base The base context to configure with the appropriate locale.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "context");

        // Get the user's preferred language from SharedPreferences
        SharedPreferences prefs = base.getSharedPreferences("App_Preferences", 0);
        // Falls back to "en" when no language has been saved yet.
        String languageCode = prefs.getString("App_Language", "en");
        String lang = String.valueOf(languageCode);

        // Set the default locale to the user's preferred language
        Locale locale = new Locale(lang);
        // Locale.setDefault is process-wide, so it affects formatting and parsing everywhere in
        // the app, not only this activity.
        Locale.setDefault(locale);

        // Apply the new locale to the configuration
        Resources resources = base.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so right-to-left languages mirror the layout.
        configuration.setLayoutDirection(locale);

        // Wrap the base context with the updated configuration
        Context updatedContext = base.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(updatedContext, "createConfigurationContext(config)");

        // The framework calls attachBaseContext before onCreate, so resources already resolve in
        // the chosen language when the layout inflates. The method is final so subclasses cannot
        // skip this setup.
        super.attachBaseContext(new ContextWrapper(updatedContext));
    }

    /**
     * Overrides the onCreate method to inflate the view using the specified view binding inflater
     * and set the content view for the activity.
     *
     * @param savedInstanceState Bundle containing the activity's previous state, if any.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the view using the provided binding inflater
        LayoutInflater inflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // The binding must be assigned before getBinding is used below, or getBinding throws.
        B viewBinding = bindingInflater.invoke(inflater);

        // Set the inflated binding to the property
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        this.binding = viewBinding;

        // Keep the screen on while the activity is in view
        getBinding().getRoot().setKeepScreenOn(true);

        // Set the root view of the binding as the content view
        setContentView(getBinding().getRoot());
    }

    /**
     * Overrides the onDestroy method to perform cleanup operations and manage memory.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions and OutOfMemoryError from the collection requests are swallowed, and any
        // other throwable is wrapped and discarded by the outer catch, so this cleanup never
        // throws out of onDestroy.
        try {
            // Attempt to run garbage collection to free up memory
            try {
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
            } catch (Exception | OutOfMemoryError exception) {
                // Ignored
            }
        } catch (Throwable error) {
            // Unexpected errors are wrapped as a failure result and discarded
            ResultKt.createFailure(error);
        }
    }

    /**
     * Gets the view binding instance associated with this activity.
     *
     * @return The view binding instance.
     */
    public final B getBinding() {
        B binding = this.binding;
        // Reading the binding before onCreate has assigned it throws
        // UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
