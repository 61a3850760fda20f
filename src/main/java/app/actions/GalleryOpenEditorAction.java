/*
 * Function1 callback that forwards a chosen image uri from GalleryActivity to EditingActivity and
 * then closes the gallery. The Boolean argument is read, but its value does not change what
 * happens.
 */
package app.actions;

import android.content.Intent;

import com.telvinia.photo.views.EditingActivity;
import com.telvinia.photo.views.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that opens the editor for the chosen image, passing on the
 * gallery's "action" extra, and closes the gallery.
 */
public final class GalleryOpenEditorAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final GalleryActivity activity;

    public final String uri;

    public GalleryOpenEditorAction(GalleryActivity activity, String uri) {
        super(1);
        this.activity = activity;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // The unboxing throws NullPointerException if invoked with null, even though the value is
        // otherwise ignored.
        bool.booleanValue();
        GalleryActivity activity = this.activity;
        Intent intent = new Intent(activity, EditingActivity.class);
        intent.putExtra("uri", this.uri);
        // The "action" extra is read from the gallery's own launch intent and copied as is, so it
        // is null when that extra was never set.
        intent.putExtra("action", this.activity.getIntent().getStringExtra("action"));
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
