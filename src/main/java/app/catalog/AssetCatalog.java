/*
 * Builds the in-memory lists behind an editor's pickers (sticker categories, tool menu entries,
 * crop presets, fonts, glitch previews and fit backgrounds), some hard-coded and some read from
 * the app's asset folders. Each loader assigns a fresh ArrayList to one of the static list fields,
 * fills it in order and returns that same list, so a later call that shares the field repoints it
 * without touching a list already handed out. Hard-coded lists are built through nextItem and
 * nextSticker, which append the item filled so far and hand back a blank one, so the last item
 * must be added directly. Asset-backed loaders open WebP files named by position (0.webp, 1.webp
 * and so on) and pass the decoded bitmap through the shared currentBitmap field, and the sticker
 * folder loader also halves oversized bitmaps. Checked I/O failures are rethrown unchanged through
 * sneakyThrow, and logScreenEvent sends analytics events through a lazily created
 * FirebaseAnalytics instance.
 */
package app.catalog;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import kotlin.Pair;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvinia.photo.editor.beauty.R;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import app.models.EditingItem;
import app.models.FitItem;
import app.models.GlitchItem;
import app.models.OverlayItem;
import app.models.StickerItem;
import kotlin.ranges.IntRange;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AssetCatalog {
  /**
   * Scratch slot for the latest decoded bitmap. In loadStickerFolder the decoded bitmap is written
   * here, may be replaced by its downscaled copy in scaleBitmapDown, and is then read back.
   * loadFitImages also writes it.
   */
  public static Bitmap currentBitmap;

  public static ArrayList<FitItem> fitList;

  /**
   * Shared by loadToolMenu, loadCropPresets and loadFontItems, so the field points at whichever of
   * these ran last.
   */
  public static ArrayList<EditingItem> editingList;

  /**
   * Shared by loadStickerFolder, loadLightEffects, loadSeasonStickers and loadBeardStickers, so
   * the field points at whichever of these ran last.
   */
  public static ArrayList<StickerItem> stickerList;

  public static ArrayList<OverlayItem> overlayList;

  public static ArrayList<GlitchItem> glitchList;
  /**
   * Holds 16 colors, the same count as secondaryColors. loadFitImages reads both arrays at the
   * position of the file being loaded, so entry i here pairs with entry i there.
   */
  public static final String[] primaryColors = new String[] {"#FFA776", "#FFE665", "#8598FF", "#D6A2FF", "#FF75B7", "#FF6565",
      "#8DFF65", "#51BB2C", "#991131", "#450E1B", "#9F2685", "#381581", "#7F424D", "#C39F20", "#54B5CB", "#B6562D"};
  public static final String[] secondaryColors = new String[] {"#FF8038", "#FF9365", "#2F4EED", "#A132F8", "#F52187", "#F01E1E",
      "#39B50E", "#2D631A", "#450918", "#5C2C38", "#3D0B32", "#10022D", "#9A4756", "#4A3C08", "#0F505F", "#D08463"};

  /**
   * Adds the item to the list and gives a fresh one for the next entry.
   */
  public static EditingItem nextItem(ArrayList list, EditingItem item) {
    list.add(item);
    // The returned item is never appended by this method. Callers must fill it and add the final
    // one themselves, or the last entry of the list is lost.
    return new EditingItem();
  }

  /**
   * Adds the item to the list and gives a fresh one for the next entry.
   */
  public static StickerItem nextSticker(ArrayList list, StickerItem item) {
    list.add(item);
    // Works like nextItem: the item returned by the last call must be added by the caller.
    return new StickerItem();
  }

  /**
   * Every loader here replaces one outer list field before filling it, so callers should keep the
   * returned list rather than rereading the field after another loader may have run.
   */
  public static final class CatalogLoader {
    /**
     * Returns one StickerItem with a bitmap per entry in the asset folder. If context or fileName
     * is null, names stays null and the result is an empty list. Files are opened by position, so
     * the entries must be named 0.webp, 1.webp and so on. A missing file makes open throw
     * IOException, which is rethrown through sneakyThrow.
     */
    public static ArrayList loadStickerFolder(Context context, String fileName) {
      try {
        String[] names = null;
        AssetManager assets;
        if (fileName == null || context == null) {
          assets = null;
        } else {
          assets = context.getAssets();
        }
        if (assets != null) {
          names = assets.list(fileName);
        }
        // The field is reset before the loop. If an exception stops the loop, the field still
        // holds the items added before the failure.
        stickerList = new ArrayList<>();
        if (names != null) {
          for (int i = 0; i < names.length; i++) {
            StickerItem item = new StickerItem();
            InputStream stream;
            AssetManager fileAssets;
            if (context == null) {
              fileAssets = null;
            } else {
              fileAssets = context.getAssets();
            }
            if (fileAssets != null) {
              // Example: fileName "hat" with three entries opens hat/0.webp, hat/1.webp and
              // hat/2.webp, whatever the entries are actually called.
              stream = fileAssets.open(fileName + "/" + i + ".webp");
            } else {
              stream = null;
            }
            Bitmap bitmap;
            // If decoding throws, the catch closes the stream through closeFinally with the error
            // as its cause, so a failure while closing is suppressed and the decode error is the
            // one that propagates.
            try {
              bitmap = BitmapFactory.decodeStream(stream);
            } catch (Throwable e) {
              try {
                throw e;
              } finally {
                CloseableKt.closeFinally(stream, e);
              }
            }
            // Reached only after a successful decode, so each path closes the stream once.
            // closeFinally does nothing when the stream is null.
            CloseableKt.closeFinally(stream, null);
            currentBitmap = bitmap;
            double size;
            if (bitmap != null) {
              // getByteCount divided by 1024 twice gives megabytes. Example: 2000x1000 at 4 bytes
              // per pixel is 8,000,000 bytes, about 7.63 MB, which is over 5, so the bitmap is
              // halved.
              if (bitmap.getByteCount() / 1024.0 / 1024.0 > 5.0) {
                // Integer division rounds odd sizes down; a width of 1001 becomes 500. Passing
                // false turns off filtering during scaling.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                if (bitmap != null) {
                  size = bitmap.getByteCount() / 1024.0 / 1024.0;
                  // In the example, 1000x500 gives about 1.91 MB. scaleBitmapDown then stores it
                  // in currentBitmap without halving again.
                  scaleBitmapDown(size, bitmap);
                }
              } else {
                currentBitmap = bitmap;
              }
            }

            // Reads back the final bitmap: the decoded one, or the copy stored by scaleBitmapDown.
            // When decoding returns null, currentBitmap was set to null above, so that file is
            // skipped and the list can end up shorter than the folder.
            bitmap = currentBitmap;
            if (bitmap != null) {
              item.bitmap = bitmap;
              ArrayList list = stickerList;
              // This check cannot fire, because the field was assigned at the top of the method.
              // The message names the property it guards. The same holds for every such check
              // below.
              if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
              }

              list.add(item);
            }
          }
        }
        ArrayList result = stickerList;
        if (result == null) {
          Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
        }

        return result;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Halves the bitmap until it is at most 5 MB and stores the result in currentBitmap.
    public static void scaleBitmapDown(double size, Bitmap bitmap) {
      // Each halving of both sides cuts the byte count about fourfold. Example: 24 MB becomes 6
      // MB, which is still over 5, then 1.5 MB, which is stored. The bitmap must not be null,
      // because its width and height are read.
      if (size > 5.0) {
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
        if (bitmap != null) {
          size = bitmap.getByteCount() / 1024.0 / 1024.0;
          scaleBitmapDown(size, bitmap);
        }

      } else {
        currentBitmap = bitmap;
      }
    }

    /**
     * Creates one StickerItem per entry in light_effects, titled with its position and given no
     * bitmap. A null context leaves names null, so checkNotNull throws NullPointerException, which
     * is rethrown through sneakyThrow.
     */
    public static ArrayList loadLightEffects(Context context) {
      try {
        String[] names = null;
        AssetManager assets;
        if (context == null) {
          assets = null;
        } else {
          assets = context.getAssets();
        }
        if (assets != null) {
          names = assets.list("light_effects");
        }
        stickerList = new ArrayList<>();
        // For n entries the range is 0 to n-1. An empty folder gives 0 to -1, which is empty, so
        // the method returns an empty list. Three entries give the titles "0", "1" and "2".
        List list = names == null ? null : CollectionsKt.toMutableList(new IntRange(0, names.length - 1));
        Intrinsics.checkNotNull(list);
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
          Number number = (Number) iterator.next();
          StickerItem item = new StickerItem();
          String title = String.valueOf(number.intValue());
          // String.valueOf never returns null here, so this setter check always passes.
          Intrinsics.checkNotNullParameter(title, "<set-?>");
          item.title = title;
          ArrayList items = stickerList;
          if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
          }

          items.add(item);
        }

        ArrayList result = stickerList;
        if (result == null) {
          Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
        }

        return result;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Builds eight fixed categories, each with a display title and a folder name. Only Birthday is
     * unlocked. No context or assets are needed.
     */
    public static ArrayList loadSeasonStickers() {
      stickerList = new ArrayList<>();
      StickerItem item = new StickerItem();
      item.title = "Spring";
      item.folder = "spring";
      item.locked = true;
      ArrayList list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      // The item just filled is appended and a blank one comes back, so the fields set after each
      // call belong to the next entry.
      item = AssetCatalog.nextSticker(list, item);
      item.title = "Birthday";
      item.folder = "birthday";
      item.locked = false;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Nature";
      item.folder = "nature";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Social Media";
      item.folder = "social_media";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Food";
      item.folder = "food";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Good Vibes";
      item.folder = "good_vibes";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Expressions";
      item.folder = "expressions";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Summer";
      item.folder = "summer";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      // Summer is still only held in the local item, because nextSticker never appends the item it
      // returns. This direct add puts it in the list.
      list.add(item);
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      return list;
    }

    /**
     * Builds four entries in order: keyboard, font, edit, color. Titles come from string resources
     * and keys are fixed. The context must not be null, because getString is called on it
     * directly.
     */
    public static ArrayList loadToolMenu(Context context) {
      editingList = new ArrayList<>();
      EditingItem item = new EditingItem();
      String title = context.getString(R.string.Keyboard);
      // Throws if the resource lookup yields null. The message quotes the expression that produced
      // it.
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.Keyboard)");
      item.title = title;
      item.key = "keyboard";
      ArrayList list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      title = context.getString(R.string.Font);
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.Font)");
      item.title = title;
      item.key = "font";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      title = context.getString(R.string.Edit);
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.Edit)");
      item.title = title;
      item.key = "edit";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      title = context.getString(R.string.Color);
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.Color)");
      item.title = title;
      item.key = "color";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      // Adds the color entry, the last one, directly for the same reason as in the other
      // hard-coded loaders.
      list.add(item);
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      return list;
    }

    /**
     * Builds fourteen categories in fixed order. Only Beard is unlocked. Folder names do not
     * always follow the titles; Face Full Mask uses facefull_mask.
     */
    public static ArrayList loadBeardStickers() {
      stickerList = new ArrayList<>();
      StickerItem item = new StickerItem();
      item.title = "Beard";
      item.folder = "beard";
      item.locked = false;
      ArrayList list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Bow Tie";
      item.folder = "bow_tie";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Face Full Mask";
      item.folder = "facefull_mask";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Eye Mask";
      item.folder = "eye_mask";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Face Mask";
      item.folder = "face_mask";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Cigarette";
      item.folder = "cigarette";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Hair Styles";
      item.folder = "hair_styles";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Funny Faces";
      item.folder = "funny_faces";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Goggles";
      item.folder = "goggles";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Moustache";
      item.folder = "moustache";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Hairbands";
      item.folder = "hairbands";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Hat";
      item.folder = "hat";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Necktie";
      item.folder = "necktie";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      item = AssetCatalog.nextSticker(list, item);
      item.title = "Other Mask";
      item.folder = "other_mask";
      item.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      // Other Mask, the last entry, is appended here rather than through nextSticker.
      list.add(item);
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      return list;
    }

    /**
     * Builds six entries: Original first, with no type set, then Glitch 1 to 5, each with type
     * Native. The bitmaps are decoded at full size with no check against the 5 MB limit used by
     * the sticker folder loader.
     */
    public static ArrayList loadGlitchItems(Context context) {
      try {
        glitchList = new ArrayList<>();
        GlitchItem original = new GlitchItem();
        InputStream stream;
        AssetManager assets;
        if (context == null) {
          assets = null;
        } else {
          assets = context.getAssets();
        }

        if (assets != null) {
          // The concatenation yields glitch_placeholders/Glitch.webp. The numbered entries use the
          // names Glitch (1).webp to Glitch (5).webp.
          stream = assets.open("glitch_placeholders/Glitch" + ".webp");
        } else {
          stream = null;
        }

        original.bitmap = BitmapFactory.decodeStream(stream);
        // Closes the stream right after decoding. A null stream, as when context is null, is
        // ignored.
        CloseableKt.closeFinally(stream, null);

        original.title = "Original";
        ArrayList list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(original);
        GlitchItem item = new GlitchItem();
        item.title = "Glitch 1";
        item.type = "Native";
        // Each later entry fetches the assets again instead of reusing the earlier reference, so a
        // null context gives it a null stream.
        if (context == null) {
          stream = null;
        } else {
          assets = context.getAssets();
          if (assets != null) {
            stream = assets.open("glitch_placeholders/Glitch (1).webp");
          } else {
            stream = null;
          }
        }

        item.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(item);
        item = new GlitchItem();
        item.title = "Glitch 2";
        item.type = "Native";
        if (context == null) {
          stream = null;
        } else {
          assets = context.getAssets();
          if (assets != null) {
            stream = assets.open("glitch_placeholders/Glitch (2).webp");
          } else {
            stream = null;
          }
        }

        item.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(item);
        item = new GlitchItem();
        item.title = "Glitch 3";
        item.type = "Native";
        if (context == null) {
          stream = null;
        } else {
          assets = context.getAssets();
          if (assets != null) {
            stream = assets.open("glitch_placeholders/Glitch (3).webp");
          } else {
            stream = null;
          }
        }

        item.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(item);
        item = new GlitchItem();
        item.title = "Glitch 4";
        item.type = "Native";
        if (context == null) {
          stream = null;
        } else {
          assets = context.getAssets();
          if (assets != null) {
            stream = assets.open("glitch_placeholders/Glitch (4).webp");
          } else {
            stream = null;
          }
        }

        item.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(item);
        item = new GlitchItem();
        item.title = "Glitch 5";
        item.type = "Native";
        if (context == null) {
          stream = null;
        } else {
          assets = context.getAssets();
          if (assets != null) {
            stream = assets.open("glitch_placeholders/Glitch (5).webp");
          } else {
            stream = null;
          }
        }

        item.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        // Glitch 5 is added last. The list then holds six items in the order they were created.
        list.add(item);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        return list;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Builds eleven presets that set only key. Position matters to callers that index the list;
     * for example, index 0 is custom_crop and index 10 is twitter_header.
     */
    public static ArrayList loadCropPresets() {
      editingList = new ArrayList<>();
      EditingItem item = new EditingItem();
      item.key = "custom_crop";
      ArrayList list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "ig_11";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "ig_45";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "ig_story";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "movie";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "fb_post";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "fb_cover";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "pinterest";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "youtube";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "twitter_post";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.key = "twitter_header";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      // Adds twitter_header, the last preset, directly.
      list.add(item);
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      return list;
    }

    /**
     * Unlike the sticker loaders, this needs a non-null context, because getAssets is called on it
     * with no null check. A null folder fails the parameter check, and a null listing fails
     * checkNotNull. All of these errors, like open failures, pass through sneakyThrow.
     */
    public static ArrayList loadFitImages(Context context, int fitType, String folder) {
      try {
        Intrinsics.checkNotNullParameter(folder, "folder");
        String[] names = context.getAssets().list(folder);
        Intrinsics.checkNotNull(names);

        fitList = new ArrayList<>();
        // Gives the positions 0 to n-1. An empty folder gives an empty range and an empty list.
        Iterator iterator = ((ArrayList) CollectionsKt.toMutableList(new IntRange(0, names.length - 1))).iterator();

        while (iterator.hasNext()) {
          Number number = (Number) iterator.next();
          int index = number.intValue();
          FitItem item = new FitItem();
          InputStream stream;
          AssetManager assets = context.getAssets();
          if (assets != null) {
            // Example: folder "fit" opens fit/0.webp, fit/1.webp and so on, so files must be named
            // by position.
            stream = assets.open(folder + "/" + index + ".webp");
          } else {
            stream = null;
          }

          Bitmap bitmap;
          try {
            bitmap = BitmapFactory.decodeStream(stream);
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              CloseableKt.closeFinally(stream, e);
            }
          }
          CloseableKt.closeFinally(stream, null);
          currentBitmap = bitmap;
          // The decoded bitmap is stored as is, with no downscaling. A null result from decoding
          // is stored as null instead of skipping the entry.
          item.bitmap = bitmap;
          // Every item records the requested type, including values other than 0 and 1.
          item.type = fitType;

          String color;
          // fitType 0 sets a single color. fitType 1 sets a start and an end color taken from the same
          // position in both arrays. Any other value leaves all colors unset, so only the bitmap
          // and type are filled.
          if (fitType != 0) {
            if (fitType == 1) {
              // index picks both the file and the color, and the color arrays hold 16 entries. For
              // fitType 0 or 1 the folder may therefore hold at most 16 files; a 17th throws
              // ArrayIndexOutOfBoundsException.
              color = primaryColors[index];
              Intrinsics.checkNotNullParameter(color, "<set-?>");
              item.startColor = color;
              color = secondaryColors[index];
              Intrinsics.checkNotNullParameter(color, "<set-?>");
              item.endColor = color;
            }
          } else {
            // Example: with fitType 0 the file at index 2 gets color #8598FF. With fitType 1 the
            // same index gets start #8598FF and end #2F4EED.
            color = primaryColors[index];
            Intrinsics.checkNotNullParameter(color, "<set-?>");
            item.color = color;
          }

          ArrayList list = fitList;
          if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fitArrayList");
          }

          // Items are appended in file order, so list position equals the file number.
          list.add(item);
        }

        ArrayList result = fitList;
        if (result == null) {
          Intrinsics.throwUninitializedPropertyAccessException("fitArrayList");
        }

        return result;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Builds 26 entries in alphabetical order of title. Each key is the font file name with its
     * .ttf or .otf extension, and the extension differs from entry to entry, so it cannot be
     * derived from the title.
     */
    public static ArrayList loadFontItems() {
      editingList = new ArrayList<>();
      EditingItem item = new EditingItem();
      item.title = "Bassy";
      item.key = "bassy.ttf";
      ArrayList list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Beatrix Antiqua";
      item.key = "beatrix_antiqua.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "BlackBoard";
      item.key = "blackboard.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Blitz";
      item.key = "blitz.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Caviar Dreams";
      item.key = "caviar_dreams.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Codec";
      item.key = "codec.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Florentia";
      item.key = "florentia.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Frostine";
      item.key = "frostine.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Gaby";
      item.key = "gaby.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Gravitational Pull";
      // The extension changes to .otf here, so code that builds a file path must use key as it
      // stands.
      item.key = "gravitational_pull.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Gravity Well";
      item.key = "gravity_well.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Hangout";
      item.key = "hangout.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "HeatherGreen";
      item.key = "heathergreen.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Hibagon";
      item.key = "hibagon.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Lemon Milk";
      item.key = "lemon_milk.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Magista Brush";
      item.key = "magista_brush.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "My Handwriting";
      item.key = "my_handwriting.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Rabitta";
      item.key = "rabitta.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Sanford";
      item.key = "sanford.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Selyna Avelyn";
      item.key = "selyna_avelyn.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Slouchy Brush";
      item.key = "slouchy_brush.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Speeday";
      item.key = "speeday.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "The Bold Font";
      item.key = "the_bold_font.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Third Grade Handwriting";
      item.key = "third_grade_handwriting.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Tropical Blooming";
      item.key = "tropical_blooming.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      item = AssetCatalog.nextItem(list, item);
      item.title = "Unround";
      item.key = "unround.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      // Unround, the last font, is appended directly.
      list.add(item);
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      return list;
    }

    /**
     * Sends one analytics event whose name is key. Creating the instance on first use keeps
     * startup from depending on analytics until an event is logged.
     */
    public static void logScreenEvent(String key) {
      // Lazily creates the shared analytics instance.
      if (AnalyticsHolder.analytics == null) {
        synchronized (AnalyticsHolder.lock) {
          // The second check inside the lock stops a thread that waited on the lock from creating a
          // second instance after another thread already did.
          if (AnalyticsHolder.analytics == null) {
            // getInstance returns the default FirebaseApp and throws IllegalStateException if it
            // has not been initialized, so this method must run after Firebase setup.
            FirebaseApp app = FirebaseApp.getInstance();
            app.getApplicationContext();
            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
          }
        }
      }
      // By this point the holder field has been set, either by this call or by an earlier one.
      FirebaseAnalytics analytics = AnalyticsHolder.analytics;
      // bundleOf builds a Bundle with a single string parameter under the name screen_name.
      Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", ""));
      analytics.logEvent(key, bundle);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked because T is erased, so the original throwable is thrown as it is.
      // The RuntimeException return type only lets callers write throw sneakyThrow(...), so the
      // compiler treats the catch as leaving the method.
      throw (T) thrown;
    }
  }
}
