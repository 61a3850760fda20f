/*
 * Adapts a ColorPickListener to a Kotlin two-argument function, passing each picked colour int and
 * its hex string unchanged to the stored ColorPickLambda.
 */
package app.photo.listeners;

import app.photo.fragments.ColorPickLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pickers.ColorPickListener;

public final class FunctionCallbackAdapter implements ColorPickListener {

    public final Function2<Integer, String, Unit> callback;

    public FunctionCallbackAdapter(ColorPickLambda colorPickLambda) {
        this.callback = colorPickLambda;
    }

    @Override
    public void onColorPicked(int color, String colorHex) {
        this.callback.invoke(color, colorHex);
    }
}
