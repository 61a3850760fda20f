/*
 * Defers adding a sticker to a photo editor view: run passes the stored sticker to the view's
 * addSticker with the fixed mode 1.
 */
package app.sticker;

import com.telvinia.photo.editor.PhotoEditorView;

public final class AddStickerRunnable implements Runnable {

    public final StickerView view;
    public final Sticker sticker;
    public final int mode;

    public AddStickerRunnable(PhotoEditorView view, DrawableSticker sticker) {
        this.view = view;
        this.sticker = sticker;
        this.mode = 1;
    }

    @Override
    public void run() {
        view.addSticker(sticker, mode);
    }
}
