/*
 * Shows an alert dialog built from a custom layout, whose text view displays whatever is passed to
 * setMessage.
 */
package app.ui.overlays;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvinia.photo.editor.beauty.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends AlertDialog {

    public final TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without a parent and is attached only when setView hands it to
        // the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.prgress_dialog, null);
        View viewById = view.findViewById(R.id.loading_msg);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.loading_msg)");
        messageView = (TextView) viewById;
        setView(view);
    }

    @Override
    public void setMessage(CharSequence message) {
        // String.valueOf turns a null message into the text "null" rather than clearing the view.
        String text = String.valueOf(message);
        messageView.setText(text);
    }
}
