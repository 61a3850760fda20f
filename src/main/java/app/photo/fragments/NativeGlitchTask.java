/*
 * Coroutine body that applies one of five named glitch looks to a GlitchFragment's source bitmap
 * and shows the result. The name given at construction picks the look inside invokeSuspend. Four
 * looks blend colour-scaled copies of the source back onto it with BitmapFilters.blendLighten, and
 * one inverts it. create copies the name and fragment into a new instance, and invoke runs that
 * instance once with Unit. An unknown or null name, or a null source bitmap, leaves the display
 * unchanged.
 */
package app.photo.fragments;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.overlays.BitmapFilters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(
   c = "com.telvinia.photo.fragments.GlitchFragment$nativeTask$1",
   f = "GlitchFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class NativeGlitchTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Glitch name such as "Glitch 3"; null makes invokeSuspend return at once.
    @Nullable
    public final String name;

    @NonNull
    public final GlitchFragment glitchFragment;

    public NativeGlitchTask(@Nullable String key, @NonNull GlitchFragment fragment, @Nullable Continuation completion) {
        super(2, completion);
        name = key;
        glitchFragment = fragment;
    }

    @NonNull
    @Override
    public final Continuation create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return new NativeGlitchTask(name, glitchFragment, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(@Nullable Object scope, @Nullable Object continuation) {
        return ((NativeGlitchTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object input) {
        Bitmap bitmap;

        // Rethrows only when input is a Result.Failure; invoke passes Unit.
        ResultKt.throwOnFailure(input);

        try {
            String word = name;
            if (word == null)
                return Unit.INSTANCE;

            // Switching on hashCode and then calling equals matches the exact name. A different
            // string with the same hash fails the equals check and reaches break without any
            // effect.
            switch (word.hashCode()) {
                case -632128474:
                    if (word.equals("Glitch 1")) {

                        bitmap = glitchFragment.sourceBitmap;
                        if (bitmap != null) {
                            try {
                                // Three passes: red-, green- and blue-scaled copies of the source
                                // are blended in turn, each with its own pair of float arguments,
                                // and the innermost red pass runs first. An OutOfMemoryError at
                                // any step skips the assignment, leaving bitmap pointing at the
                                // unfiltered source, which is then shown as is.
                                bitmap = BitmapFilters.blendLighten(BitmapFilters.blendLighten(BitmapFilters.blendLighten(bitmap,
                                        BitmapFilters.applyColorScale(255f, 0f, 0f, bitmap), 20f, 0f),
                                        BitmapFilters.applyColorScale(0f, 255f, 0f, bitmap), -40f, 0f),
                                        BitmapFilters.applyColorScale(0f, 0f, 255f, bitmap), 0f, 10f);
                            } catch (OutOfMemoryError e) {
                            }
                            if (bitmap != null) {
                                glitchFragment.showBitmap(bitmap);
                            }
                        }
                    }
                    break;
                case -632128473:
                    if (word.equals("Glitch 2")) {
                        bitmap = glitchFragment.sourceBitmap;
                        if (bitmap != null) {
                            // This look has no OutOfMemoryError guard of its own, so such an error
                            // reaches the outer catch and nothing is shown.
                            bitmap = BitmapFilters.invert(bitmap);
                            glitchFragment.showBitmap(bitmap);
                        }
                    }
                    break;
                case -632128472:
                    if (word.equals("Glitch 3")) {
                        bitmap = glitchFragment.sourceBitmap;
                        if (bitmap != null) {
                            try {
                                // Two passes, red then blue, with the same fallback to the source
                                // bitmap on OutOfMemoryError.
                                bitmap = BitmapFilters.blendLighten(BitmapFilters.blendLighten(bitmap,
                                        BitmapFilters.applyColorScale(255f, 0f, 0f, bitmap), 30f, 0f),
                                        BitmapFilters.applyColorScale(0f, 0f, 255f, bitmap), -40f, 0f);
                            } catch (OutOfMemoryError e) {
                            }
                            if (bitmap != null) {
                                glitchFragment.showBitmap(bitmap);
                            }
                        }
                    }
                    break;
                case -632128471:
                    if (word.equals("Glitch 4")) {

                        bitmap = glitchFragment.sourceBitmap;
                        if (bitmap != null) {
                            try {
                                // Same two-pass shape as the look above, but with green then blue.
                                bitmap = BitmapFilters.blendLighten(BitmapFilters.blendLighten(bitmap,
                                        BitmapFilters.applyColorScale(0f, 255f, 0f, bitmap), 30f, 0f),
                                        BitmapFilters.applyColorScale(0f, 0f, 255f, bitmap), -40f, 0f);
                            } catch (OutOfMemoryError e) {
                            }
                            if (bitmap != null) {
                                glitchFragment.showBitmap(bitmap);
                            }
                        }
                    }
                    break;
                case -632128470:
                    if (word.equals("Glitch 5")) {
                        bitmap = glitchFragment.sourceBitmap;
                        if (bitmap != null) {
                            try {
                                // Same two-pass shape with red then green.
                                bitmap = BitmapFilters.blendLighten(BitmapFilters.blendLighten(bitmap,
                                        BitmapFilters.applyColorScale(255f, 0f, 0f, bitmap), 30f, 0f),
                                        BitmapFilters.applyColorScale(0f, 255f, 0f, bitmap), -40f, 0f);
                            } catch (OutOfMemoryError e) {
                            }
                            if (bitmap != null) {
                                glitchFragment.showBitmap(bitmap);
                            }
                        }
                    }
                    break;
            }
        } catch (Throwable error) {
            // The failure value is discarded, so any other error ends the task with Unit and no
            // bitmap shown.
            ResultKt.createFailure(error);
        }

        return Unit.INSTANCE;
    }
}
