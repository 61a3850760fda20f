/*
 * A single editor writes both language keys before one apply. The RecyclerView is then given a
 * brand-new LanguageAdapter over the same activity and languages list, instead of the existing
 * adapter being notified of a change.
 */
package app.editor.adapters;

import android.content.SharedPreferences;
import android.view.View;

import app.models.OverlayItem;

/**
 * Click on a language row (kind 2): saves the language, its code under App_Language (which
 * BaseBindingActivity applies to every screen) and its name under App_Language_By_Name (which
 * the list and the settings show), then rebuilds the list so that the row shows checked.
 */
public final class RowClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final OverlayItem language;
    public final int kind;

    public RowClickListener(LanguageAdapter adapter, OverlayItem language, int kind) {
        this.adapter = adapter;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = adapter.activity.getSharedPreferences("App_Preferences", 0).edit();
        editor.putString("App_Language", language.code);
        editor.putString("App_Language_By_Name", language.name);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Reads of App_Preferences made right after the click, such as by the rebuilt list,
        // therefore already see the new values.
        editor.apply();
        adapter.activity.getBinding().langRecyclerView.setAdapter(new LanguageAdapter(adapter.activity, adapter.languages));
    }
}
