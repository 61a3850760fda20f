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
import app.models.LanguageItem;
import app.models.StickerItem;
import kotlin.ranges.IntRange;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All lists here are static and shared by every caller. Each loader replaces its field with a new
 * list before filling it, so the field always points at the latest call's result, while lists
 * returned earlier keep their own contents. Loaders that write the same field (stickerList or
 * editingList) overwrite each other's result.
 */
public final class AssetCatalog {
  public static Bitmap currentBitmap;

  public static ArrayList<FitItem> fitList;

  public static ArrayList<EditingItem> editingList;

  public static ArrayList<StickerItem> stickerList;

  public static ArrayList<LanguageItem> overlayList;

  public static ArrayList<GlitchItem> glitchList;
  /**
   * Paired with secondaryColors by position: loadFitImages reads entry i of each as the two colors
   * of one item. Both arrays must keep the same length and order.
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
    return new EditingItem();
  }

  /**
   * Adds the item to the list and gives a fresh one for the next entry.
   */
  public static StickerItem nextSticker(ArrayList list, StickerItem item) {
    list.add(item);
    return new StickerItem();
  }

  public static final class CatalogLoader {
    /**
     * Returns an empty list for a null context or fileName instead of throwing.
     */
    public static ArrayList loadStickerFolder(Context context, String fileName) {
      try {
        String[] urls = null;
        AssetManager assets;
        if (fileName == null || context == null) {
          assets = null;
        } else {
          assets = context.getAssets();
        }
        if (assets != null) {
          urls = assets.list(fileName);
        }
        // Reset even when the folder cannot be listed, so an empty result also clears the previous
        // stickers.
        stickerList = new ArrayList<>();
        if (urls != null) {
          for (int i = 0; i < urls.length; i++) {
            StickerItem obj = new StickerItem();
            InputStream stream;
            AssetManager fil;
            if (context == null) {
              fil = null;
            } else {
              fil = context.getAssets();
            }
            if (fil != null) {
              // Files are opened by position, not by the listed names. A folder that lists n
              // entries must hold 0.webp through (n-1).webp, or open throws and the whole load
              // fails.
              stream = fil.open(fileName + "/" + i + ".webp");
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
            // Assigned before the size check so that a null decode leaves currentBitmap null and
            // the sticker is skipped below, rather than reusing the previous sticker's image.
            currentBitmap = bitmap;
            double size;
            if (bitmap != null) {
              // The limit is 5 MiB, or 5,242,880 bytes. At 4 bytes per pixel, a 1500 x 1500
              // sticker is 9,000,000 bytes (about 8.6 MB). It is halved to 750 x 750, which is
              // 2,250,000 bytes (about 2.1 MB), and scaleBitmapDown then stores it.
              if (bitmap.getByteCount() / 1024.0 / 1024.0 > 5.0) {
                // Integer halving drops odd pixels, so a width of 1001 becomes 500. Passing false
                // for filter scales without smoothing.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                if (bitmap != null) {
                  size = bitmap.getByteCount() / 1024.0 / 1024.0;
                  scaleBitmapDown(size, bitmap);
                }
              } else {
                currentBitmap = bitmap;
              }
            }

            // Read back from currentBitmap because scaleBitmapDown stores its result there instead
            // of returning it. Using the local bitmap here would add the half-size copy even when
            // further shrinking was needed.
            bitmap = currentBitmap;
            if (bitmap != null) {
              obj.bitmap = bitmap;
              ArrayList list = stickerList;
              if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
              }

              list.add(obj);
            }
          }
        }
        ArrayList result = stickerList;
        if (result == null) {
          Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
        }

        return result;
      } catch (Throwable thrown) {
        // IOExceptions from list and open reach the caller unchecked through sneakyThrow. One
        // unreadable file aborts the whole load and leaves stickerList holding only the items
        // added before it.
        throw sneakyThrow(thrown);
      }
    }

    // Halves the bitmap until it is at most 5 MB and stores the result in currentBitmap.
    public static void scaleBitmapDown(double size, Bitmap bitmap) {
      // size must be the megabyte count of the given bitmap; it is taken as passed, not measured.
      // Each step quarters the byte count, so a 40 MB bitmap takes two steps: 10 MB, then 2.5 MB.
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

    public static ArrayList loadLightEffects(Context context) {
      try {
        String[] urls = null;
        AssetManager assets;
        if (context == null) {
          assets = null;
        } else {
          assets = context.getAssets();
        }
        if (assets != null) {
          urls = assets.list("light_effects");
        }
        // Only the number of entries in light_effects is used and the names are ignored. Each
        // item's title is the decimal text of the number iterated, and no bitmap is loaded.
        stickerList = new ArrayList<>();
        List list = urls == null ? null : CollectionsKt.toMutableList(new IntRange(0, urls.length - 1));
        Intrinsics.checkNotNull(list);
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
          Number n = (Number) iterator.next();
          StickerItem obj = new StickerItem();
          String str = String.valueOf(n.intValue());
          Intrinsics.checkNotNullParameter(str, "<set-?>");
          obj.title = str;
          ArrayList items = stickerList;
          if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
          }

          items.add(obj);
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
     * A fixed list of eight folders in which only Birthday is unlocked. The order here is the
     * order of the returned list.
     */
    public static ArrayList loadSeasonStickers() {
      stickerList = new ArrayList<>();
      StickerItem obj = new StickerItem();
      obj.title = "Spring";
      obj.folder = "spring";
      obj.locked = true;
      ArrayList arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(arrayList, obj);
      obj.title = "Birthday";
      obj.folder = "birthday";
      obj.locked = false;
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(arrayList, obj);
      obj.title = "Nature";
      obj.folder = "nature";
      obj.locked = true;
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(arrayList, obj);
      obj.title = "Social Media";
      obj.folder = "social_media";
      obj.locked = true;
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(arrayList, obj);
      obj.title = "Food";
      obj.folder = "food";
      obj.locked = true;
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(arrayList, obj);
      obj.title = "Good Vibes";
      obj.folder = "good_vibes";
      obj.locked = true;
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(arrayList, obj);
      obj.title = "Expressions";
      obj.folder = "expressions";
      obj.locked = true;
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(arrayList, obj);
      obj.title = "Summer";
      obj.folder = "summer";
      obj.locked = true;
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      arrayList.add(obj);
      arrayList = stickerList;
      if (arrayList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      return arrayList;
    }

    /**
     * Titles come from localized string resources while keys stay fixed, so code that matches
     * entries should use key. context must be non-null.
     */
    public static ArrayList loadToolMenu(Context context) {
      editingList = new ArrayList<>();
      EditingItem obj = new EditingItem();
      String mainText = context.getString(R.string.Keyboard);
      Intrinsics.checkNotNullExpressionValue(mainText, "context.getString(R.string.Keyboard)");
      obj.title = mainText;
      obj.key = "keyboard";
      ArrayList list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      mainText = context.getString(R.string.Font);
      Intrinsics.checkNotNullExpressionValue(mainText, "context.getString(R.string.Font)");
      obj.title = mainText;
      obj.key = "font";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      mainText = context.getString(R.string.Edit);
      Intrinsics.checkNotNullExpressionValue(mainText, "context.getString(R.string.Edit)");
      obj.title = mainText;
      obj.key = "edit";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      mainText = context.getString(R.string.Color);
      Intrinsics.checkNotNullExpressionValue(mainText, "context.getString(R.string.Color)");
      obj.title = mainText;
      obj.key = "color";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      list.add(obj);
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      return list;
    }

    /**
     * A fixed list of fourteen folders in which only Beard is unlocked. The order here is the
     * order of the returned list.
     */
    public static ArrayList loadBeardStickers() {
      stickerList = new ArrayList<>();
      StickerItem obj = new StickerItem();
      obj.title = "Beard";
      obj.folder = "beard";
      obj.locked = false;
      ArrayList list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Bow Tie";
      obj.folder = "bow_tie";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Face Full Mask";
      obj.folder = "facefull_mask";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Eye Mask";
      obj.folder = "eye_mask";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Face Mask";
      obj.folder = "face_mask";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Cigarette";
      obj.folder = "cigarette";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Hair Styles";
      obj.folder = "hair_styles";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Funny Faces";
      obj.folder = "funny_faces";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Goggles";
      obj.folder = "goggles";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Moustache";
      obj.folder = "moustache";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Hairbands";
      obj.folder = "hairbands";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Hat";
      obj.folder = "hat";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Necktie";
      obj.folder = "necktie";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      obj = AssetCatalog.nextSticker(list, obj);
      obj.title = "Other Mask";
      obj.folder = "other_mask";
      obj.locked = true;
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      list.add(obj);
      list = stickerList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("stickerArrayList");
      }

      return list;
    }

    /**
     * The first item, Original, uses the Glitch.webp placeholder, followed by Glitch 1 to 5 with
     * their numbered files. With a null context every item is still added, each with a null
     * bitmap. A missing file throws from open and aborts the load.
     */
    public static ArrayList loadGlitchItems(Context context) {
      try {
        glitchList = new ArrayList<>();
        GlitchItem obj = new GlitchItem();
        InputStream stream;
        AssetManager assets;
        if (context == null) {
          assets = null;
        } else {
          assets = context.getAssets();
        }

        if (assets != null) {
          stream = assets.open("glitch_placeholders/Glitch" + ".webp");
        } else {
          stream = null;
        }

        obj.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);

        obj.title = "Original";
        ArrayList list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(obj);
        GlitchItem g = new GlitchItem();
        g.title = "Glitch 1";
        g.type = "Native";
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

        g.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(g);
        g = new GlitchItem();
        g.title = "Glitch 2";
        g.type = "Native";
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

        g.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(g);
        g = new GlitchItem();
        g.title = "Glitch 3";
        g.type = "Native";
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

        g.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(g);
        g = new GlitchItem();
        g.title = "Glitch 4";
        g.type = "Native";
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

        g.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(g);
        g = new GlitchItem();
        g.title = "Glitch 5";
        g.type = "Native";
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

        g.bitmap = BitmapFactory.decodeStream(stream);
        CloseableKt.closeFinally(stream, null);
        list = glitchList;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("glitchArrayList");
        }

        list.add(g);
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
     * Presets carry keys only, with no titles: eleven entries in a fixed order.
     */
    public static ArrayList loadCropPresets() {
      editingList = new ArrayList<>();
      EditingItem obj = new EditingItem();
      obj.key = "custom_crop";
      ArrayList list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "ig_11";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "ig_45";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "ig_story";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "movie";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "fb_post";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "fb_cover";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "pinterest";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "youtube";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "twitter_post";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.key = "twitter_header";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      list.add(obj);
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      return list;
    }

    public static ArrayList loadFitImages(Context context, int iter, String type) {
      try {
        Intrinsics.checkNotNullParameter(type, "type");
        // Unlike the other asset loaders, this one needs a non-null context, because getAssets is
        // called without a check.
        String[] urls = context.getAssets().list(type);
        Intrinsics.checkNotNull(urls);

        fitList = new ArrayList<>();
        Iterator iterator = ((ArrayList) CollectionsKt.toMutableList(new IntRange(0, urls.length - 1))).iterator();

        while (iterator.hasNext()) {
          Number n = (Number) iterator.next();
          int index = n.intValue();
          FitItem obj = new FitItem();
          InputStream inDir;
          AssetManager is = context.getAssets();
          if (is != null) {
            inDir = is.open(type + "/" + index + ".webp");
          } else {
            inDir = null;
          }

          Bitmap bitmap;
          try {
            bitmap = BitmapFactory.decodeStream(inDir);
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              CloseableKt.closeFinally(inDir, e);
            }
          }
          CloseableKt.closeFinally(inDir, null);
          // Fit images are never downscaled, and currentBitmap ends up holding the last one
          // loaded.
          currentBitmap = bitmap;
          obj.bitmap = bitmap;
          obj.type = iter;

          String str;
          // iter 0 sets a single color. iter 1 sets a start and an end color taken from the same
          // position in both arrays. Any other value leaves all colors unset, so only the bitmap
          // and type are filled.
          if (iter != 0) {
            if (iter == 1) {
              // index picks both the file and the color, and the color arrays hold 16 entries. For
              // iter 0 or 1 the folder may therefore hold at most 16 files; a 17th throws
              // ArrayIndexOutOfBoundsException.
              str = primaryColors[index];
              Intrinsics.checkNotNullParameter(str, "<set-?>");
              obj.startColor = str;
              str = secondaryColors[index];
              Intrinsics.checkNotNullParameter(str, "<set-?>");
              obj.endColor = str;
            }
          } else {
            str = primaryColors[index];
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            obj.color = str;
          }

          ArrayList list = fitList;
          if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fitArrayList");
          }

          list.add(obj);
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
     * Keys keep the file extension and mix .ttf and .otf, so a key cannot be rebuilt from its
     * title.
     */
    public static ArrayList loadFontItems() {
      editingList = new ArrayList<>();
      EditingItem obj = new EditingItem();
      obj.title = "Bassy";
      obj.key = "bassy.ttf";
      ArrayList list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Beatrix Antiqua";
      obj.key = "beatrix_antiqua.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "BlackBoard";
      obj.key = "blackboard.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Blitz";
      obj.key = "blitz.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Caviar Dreams";
      obj.key = "caviar_dreams.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Codec";
      obj.key = "codec.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Florentia";
      obj.key = "florentia.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Frostine";
      obj.key = "frostine.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Gaby";
      obj.key = "gaby.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Gravitational Pull";
      obj.key = "gravitational_pull.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Gravity Well";
      obj.key = "gravity_well.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Hangout";
      obj.key = "hangout.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "HeatherGreen";
      obj.key = "heathergreen.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Hibagon";
      obj.key = "hibagon.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Lemon Milk";
      obj.key = "lemon_milk.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Magista Brush";
      obj.key = "magista_brush.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "My Handwriting";
      obj.key = "my_handwriting.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Rabitta";
      obj.key = "rabitta.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Sanford";
      obj.key = "sanford.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Selyna Avelyn";
      obj.key = "selyna_avelyn.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Slouchy Brush";
      obj.key = "slouchy_brush.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Speeday";
      obj.key = "speeday.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "The Bold Font";
      obj.key = "the_bold_font.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Third Grade Handwriting";
      obj.key = "third_grade_handwriting.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Tropical Blooming";
      obj.key = "tropical_blooming.otf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      obj = AssetCatalog.nextItem(list, obj);
      obj.title = "Unround";
      obj.key = "unround.ttf";
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      list.add(obj);
      list = editingList;
      if (list == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editingArrayList");
      }

      return list;
    }

    public static void logScreenEvent(String key) {
      // Lazily creates the shared analytics instance.
      if (AnalyticsHolder.analytics == null) {
        synchronized (AnalyticsHolder.lock) {
          // The second check inside the lock stops a thread that waited on the lock from creating a
          // second instance after another thread already did.
          if (AnalyticsHolder.analytics == null) {
            FirebaseApp app = FirebaseApp.getInstance();
            app.getApplicationContext();
            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
          }
        }
      }
      FirebaseAnalytics analytics = AnalyticsHolder.analytics;
      Bundle bundle = BundleKt.bundleOf(new Pair<>("screen_name", ""));
      analytics.logEvent(key, bundle);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
