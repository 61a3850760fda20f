/*
 * Collects static helpers for several jobs: color blending and theme colors, cursor column lookup,
 * coroutine exception reporting, keyframe parsing, permission checks, little-endian and zlib byte
 * I/O, string joining and a blocking wait on a Task. It also holds one-line implementations of
 * several callback interfaces. Static attribute-id arrays and Marker constants sit beside them as
 * shared constants. Instances carry no state, so the static AppUtils fields can be handed to code
 * that expects a ValueParser, Clock, ComponentFactory or another implemented interface;
 * parseFloatValue, for one, gives fallbackHelper to KeyframesParser so that getScaledSize does the
 * scaling. deflateBytes and inflateStream share the zlib format, writeLittleEndian mirrors
 * readLittleEndianLong, and awaitTask is the one helper that blocks.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.work.impl.WorkDatabase;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import animatable.FloatValue;
import animatable.KeyframeSeries;
import animatable.KeyframeValue;
import animatable.ScaledValue;

import app.tasks.CompletionListenerQueue;
import app.tasks.FailureCallbackHandler;
import app.tasks.OnFailureListener;
import app.tasks.SuccessCallbackHandler;
import app.tasks.Task;
import app.tasks.TaskExecutionException;
import app.tasks.TaskExecutors;

import oblanex.AssetPackSync;
import oblanex.DurationHelper;
import oblanex.PackStatesHolder;

import assetservice.AssetModuleService;
import assetservice.AssetModuleServiceProxy;
import assetservice.BinderConverter;
import assetservice.InstanceProvider;

import builders.BackingMap;
import builders.BuilderSet;

import bytes.ByteBufferUtil;

import checks.NullChecks;

import clock.Clock;

import collections.ArrayUtils;

import compat.ObjectUtils;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;
import components.RestrictedContainer;

import composition.Composition;

import content.DrawableCache;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import display.DisplayUtils;

import encoding.EncodeStrategy;
import encoding.Options;
import encoding.ResourceEncoder;

import errors.ErrorLogger;

import executors.TaskExecutor;

import gif.GifDrawable;

import graphics.ColorMath;

import internal.DiagnosticContextException;
import internal.HandlerRegistry;
import internal.WhiteFragment;

import jobs.CompletedWithError;
import jobs.Deferred;
import jobs.ExceptionHandler;

import json.JsonReadException;
import json.JsonReader;
import json.JsonStreamReader;
import json.TextConcat;

import parser.JsonUtils;
import parser.KeyframesParser;
import parser.ValueParser;

import parsers.Parsers;

import permissions.AppOpsApi29;
import permissions.AppOpsHelper;

import prefs.Preference;

import resource.Resource;

import segments.SegmentMarkers;

import settings.Settings;

import sqlite.SupportDatabase;
import sqlite.SupportQuery;

import sync.AwaitListener;
import sync.Marker;

import theme.AttributeResolver;

import time.DurationUnit;

import wrappers.DeferredWrapper;

import wrapping.SettingsWrapper;

public class AppUtils implements ComponentFactory, OnFailureListener, InstanceProvider, Clock, ResourceEncoder, BinderConverter, ValueParser {

    /**
     * Each array lists attribute ids in a fixed order. When such an array is passed to
     * obtainStyledAttributes, the returned TypedArray is indexed by position in the array, so
     * reordering entries shifts every index a reader relies on. Entries mix the app's own R.attr,
     * android.R.attr and a few ids from another module's R class.
     */
    public static final int[] cropImageAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.cornerShape, com.telvinia.photo.editor.beauty.R.attr.cropAspectRatioX, com.telvinia.photo.editor.beauty.R.attr.cropAspectRatioY, com.telvinia.photo.editor.beauty.R.attr.cropAutoZoomEnabled, com.telvinia.photo.editor.beauty.R.attr.cropBackgroundColor, com.telvinia.photo.editor.beauty.R.attr.cropBorderCornerColor, com.telvinia.photo.editor.beauty.R.attr.cropBorderCornerLength, com.telvinia.photo.editor.beauty.R.attr.cropBorderCornerOffset, com.telvinia.photo.editor.beauty.R.attr.cropBorderCornerThickness, com.telvinia.photo.editor.beauty.R.attr.cropBorderLineColor, com.telvinia.photo.editor.beauty.R.attr.cropBorderLineThickness, com.telvinia.photo.editor.beauty.R.attr.cropCenterMoveEnabled, com.telvinia.photo.editor.beauty.R.attr.cropCornerCircleFillColor, com.telvinia.photo.editor.beauty.R.attr.cropCornerRadius, com.telvinia.photo.editor.beauty.R.attr.cropFixAspectRatio, com.telvinia.photo.editor.beauty.R.attr.cropFlipHorizontally, com.telvinia.photo.editor.beauty.R.attr.cropFlipVertically, com.telvinia.photo.editor.beauty.R.attr.cropGuidelines, com.telvinia.photo.editor.beauty.R.attr.cropGuidelinesColor, com.telvinia.photo.editor.beauty.R.attr.cropGuidelinesThickness, com.telvinia.photo.editor.beauty.R.attr.cropInitialCropWindowPaddingRatio, com.telvinia.photo.editor.beauty.R.attr.cropMaxCropResultHeightPX, com.telvinia.photo.editor.beauty.R.attr.cropMaxCropResultWidthPX, com.telvinia.photo.editor.beauty.R.attr.cropMaxZoom, com.telvinia.photo.editor.beauty.R.attr.cropMinCropResultHeightPX, com.telvinia.photo.editor.beauty.R.attr.cropMinCropResultWidthPX, com.telvinia.photo.editor.beauty.R.attr.cropMinCropWindowHeight, com.telvinia.photo.editor.beauty.R.attr.cropMinCropWindowWidth, com.telvinia.photo.editor.beauty.R.attr.cropMultiTouchEnabled, com.telvinia.photo.editor.beauty.R.attr.cropSaveBitmapToInstanceState, com.telvinia.photo.editor.beauty.R.attr.cropScaleType, com.telvinia.photo.editor.beauty.R.attr.cropShape, com.telvinia.photo.editor.beauty.R.attr.cropShowCropOverlay, com.telvinia.photo.editor.beauty.R.attr.cropShowLabel, com.telvinia.photo.editor.beauty.R.attr.cropShowProgressBar, com.telvinia.photo.editor.beauty.R.attr.cropSnapRadius, com.telvinia.photo.editor.beauty.R.attr.cropTouchRadius, com.telvinia.photo.editor.beauty.R.attr.cropperLabelText, com.telvinia.photo.editor.beauty.R.attr.cropperLabelTextColor, com.telvinia.photo.editor.beauty.R.attr.cropperLabelTextSize};
    /**
     * These are separate instances of a class with no instance fields, so they behave the same and
     * differ only in identity. parseFloatValue hands fallbackHelper to KeyframesParser as its
     * ValueParser.
     */
    public static final AppUtils defaultHelper = new AppUtils();
    public static final AppUtils sharedHelper = new AppUtils();
    public static final AppUtils emptyHelper = new AppUtils();
    /**
     * Marker constants are built once here, each with a label and the value 4, so identity
     * comparisons against them see a single shared instance.
     */
    public static final Marker noDecision = new Marker("NO_DECISION", 4);
    public static final AppUtils fallbackHelper = new AppUtils();
    public static final int[] appBarLayoutAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.layout_scrollEffect, com.telvinia.photo.editor.beauty.R.attr.layout_scrollFlags, com.telvinia.photo.editor.beauty.R.attr.layout_scrollInterpolator};
    public static final int[] bottomSheetAttrs = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.tzutalin.dlib.R.attr.backgroundTint, com.telvinia.photo.editor.beauty.R.attr.behavior_draggable, com.telvinia.photo.editor.beauty.R.attr.behavior_expandedOffset, com.telvinia.photo.editor.beauty.R.attr.behavior_fitToContents, com.telvinia.photo.editor.beauty.R.attr.behavior_halfExpandedRatio, com.telvinia.photo.editor.beauty.R.attr.behavior_hideable, com.telvinia.photo.editor.beauty.R.attr.behavior_peekHeight, com.telvinia.photo.editor.beauty.R.attr.behavior_saveFlags, com.telvinia.photo.editor.beauty.R.attr.behavior_significantVelocityThreshold, com.telvinia.photo.editor.beauty.R.attr.behavior_skipCollapsed, com.telvinia.photo.editor.beauty.R.attr.gestureInsetBottomIgnored, com.telvinia.photo.editor.beauty.R.attr.marginLeftSystemWindowInsets, com.telvinia.photo.editor.beauty.R.attr.marginRightSystemWindowInsets, com.telvinia.photo.editor.beauty.R.attr.marginTopSystemWindowInsets, com.telvinia.photo.editor.beauty.R.attr.paddingBottomSystemWindowInsets, com.telvinia.photo.editor.beauty.R.attr.paddingLeftSystemWindowInsets, com.telvinia.photo.editor.beauty.R.attr.paddingRightSystemWindowInsets, com.telvinia.photo.editor.beauty.R.attr.paddingTopSystemWindowInsets, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay, com.telvinia.photo.editor.beauty.R.attr.shouldRemoveExpandedCorners};
    public static final int[] cardViewAttrs = new int[]{android.R.attr.minWidth, android.R.attr.minHeight, com.telvinia.photo.editor.beauty.R.attr.cardBackgroundColor, com.telvinia.photo.editor.beauty.R.attr.cardCornerRadius, com.telvinia.photo.editor.beauty.R.attr.cardElevation, com.telvinia.photo.editor.beauty.R.attr.cardMaxElevation, com.telvinia.photo.editor.beauty.R.attr.cardPreventCornerOverlap, com.telvinia.photo.editor.beauty.R.attr.cardUseCompatPadding, com.telvinia.photo.editor.beauty.R.attr.contentPadding, com.telvinia.photo.editor.beauty.R.attr.contentPaddingBottom, com.telvinia.photo.editor.beauty.R.attr.contentPaddingLeft, com.telvinia.photo.editor.beauty.R.attr.contentPaddingRight, com.telvinia.photo.editor.beauty.R.attr.contentPaddingTop};
    public static final int[] chipAttrs = new int[]{android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.telvinia.photo.editor.beauty.R.attr.checkedIcon, com.telvinia.photo.editor.beauty.R.attr.checkedIconEnabled, com.telvinia.photo.editor.beauty.R.attr.checkedIconTint, com.telvinia.photo.editor.beauty.R.attr.checkedIconVisible, com.telvinia.photo.editor.beauty.R.attr.chipBackgroundColor, com.telvinia.photo.editor.beauty.R.attr.chipCornerRadius, com.telvinia.photo.editor.beauty.R.attr.chipEndPadding, com.telvinia.photo.editor.beauty.R.attr.chipIcon, com.telvinia.photo.editor.beauty.R.attr.chipIconEnabled, com.telvinia.photo.editor.beauty.R.attr.chipIconSize, com.telvinia.photo.editor.beauty.R.attr.chipIconTint, com.telvinia.photo.editor.beauty.R.attr.chipIconVisible, com.telvinia.photo.editor.beauty.R.attr.chipMinHeight, com.telvinia.photo.editor.beauty.R.attr.chipMinTouchTargetSize, com.telvinia.photo.editor.beauty.R.attr.chipStartPadding, com.telvinia.photo.editor.beauty.R.attr.chipStrokeColor, com.telvinia.photo.editor.beauty.R.attr.chipStrokeWidth, com.telvinia.photo.editor.beauty.R.attr.chipSurfaceColor, com.tzutalin.dlib.R.attr.closeIcon, com.telvinia.photo.editor.beauty.R.attr.closeIconEnabled, com.telvinia.photo.editor.beauty.R.attr.closeIconEndPadding, com.telvinia.photo.editor.beauty.R.attr.closeIconSize, com.telvinia.photo.editor.beauty.R.attr.closeIconStartPadding, com.telvinia.photo.editor.beauty.R.attr.closeIconTint, com.telvinia.photo.editor.beauty.R.attr.closeIconVisible, com.telvinia.photo.editor.beauty.R.attr.ensureMinTouchTargetSize, com.telvinia.photo.editor.beauty.R.attr.hideMotionSpec, com.telvinia.photo.editor.beauty.R.attr.iconEndPadding, com.telvinia.photo.editor.beauty.R.attr.iconStartPadding, com.telvinia.photo.editor.beauty.R.attr.rippleColor, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay, com.telvinia.photo.editor.beauty.R.attr.showMotionSpec, com.telvinia.photo.editor.beauty.R.attr.textEndPadding, com.telvinia.photo.editor.beauty.R.attr.textStartPadding};
    public static final int[] clockFaceAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.clockFaceBackgroundColor, com.telvinia.photo.editor.beauty.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.clockHandColor, com.telvinia.photo.editor.beauty.R.attr.materialCircleRadius, com.telvinia.photo.editor.beauty.R.attr.selectorSize};
    public static final int[] fabBehaviorAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.behavior_autoHide, com.telvinia.photo.editor.beauty.R.attr.behavior_autoShrink};
    public static final int[] fabAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.behavior_autoHide};
    public static final int[] foregroundAttrs = new int[]{android.R.attr.foreground, android.R.attr.foregroundGravity, com.telvinia.photo.editor.beauty.R.attr.foregroundInsidePadding};
    public static final int[] insetAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.backgroundInsetBottom, com.telvinia.photo.editor.beauty.R.attr.backgroundInsetEnd, com.telvinia.photo.editor.beauty.R.attr.backgroundInsetStart, com.telvinia.photo.editor.beauty.R.attr.backgroundInsetTop};
    public static final int[] spinnerAttrs = new int[]{android.R.attr.inputType, android.R.attr.popupElevation, com.telvinia.photo.editor.beauty.R.attr.simpleItemLayout, com.telvinia.photo.editor.beauty.R.attr.simpleItemSelectedColor, com.telvinia.photo.editor.beauty.R.attr.simpleItemSelectedRippleColor, com.telvinia.photo.editor.beauty.R.attr.simpleItems};
    public static final int[] materialButtonAttrs = new int[]{android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.tzutalin.dlib.R.attr.backgroundTint, com.tzutalin.dlib.R.attr.backgroundTintMode, com.telvinia.photo.editor.beauty.R.attr.cornerRadius, com.tzutalin.dlib.R.attr.elevation, com.tzutalin.dlib.R.attr.icon, com.telvinia.photo.editor.beauty.R.attr.iconGravity, com.telvinia.photo.editor.beauty.R.attr.iconPadding, com.telvinia.photo.editor.beauty.R.attr.iconSize, com.telvinia.photo.editor.beauty.R.attr.iconTint, com.telvinia.photo.editor.beauty.R.attr.iconTintMode, com.telvinia.photo.editor.beauty.R.attr.rippleColor, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay, com.telvinia.photo.editor.beauty.R.attr.strokeColor, com.telvinia.photo.editor.beauty.R.attr.strokeWidth, com.telvinia.photo.editor.beauty.R.attr.toggleCheckedStateOnClick};
    public static final int[] toggleGroupAttrs = new int[]{android.R.attr.enabled, com.telvinia.photo.editor.beauty.R.attr.checkedButton, com.telvinia.photo.editor.beauty.R.attr.selectionRequired, com.telvinia.photo.editor.beauty.R.attr.singleSelection};
    public static final int[] datePickerAttrs = new int[]{android.R.attr.windowFullscreen, com.telvinia.photo.editor.beauty.R.attr.dayInvalidStyle, com.telvinia.photo.editor.beauty.R.attr.daySelectedStyle, com.telvinia.photo.editor.beauty.R.attr.dayStyle, com.telvinia.photo.editor.beauty.R.attr.dayTodayStyle, com.telvinia.photo.editor.beauty.R.attr.nestedScrollable, com.telvinia.photo.editor.beauty.R.attr.rangeFillColor, com.telvinia.photo.editor.beauty.R.attr.yearSelectedStyle, com.telvinia.photo.editor.beauty.R.attr.yearStyle, com.telvinia.photo.editor.beauty.R.attr.yearTodayStyle};
    public static final int[] navigationAttrs = new int[]{android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.telvinia.photo.editor.beauty.R.attr.itemFillColor, com.telvinia.photo.editor.beauty.R.attr.itemShapeAppearance, com.telvinia.photo.editor.beauty.R.attr.itemShapeAppearanceOverlay, com.telvinia.photo.editor.beauty.R.attr.itemStrokeColor, com.telvinia.photo.editor.beauty.R.attr.itemStrokeWidth, com.telvinia.photo.editor.beauty.R.attr.itemTextColor};
    public static final int[] materialCardViewAttrs = new int[]{android.R.attr.checkable, com.telvinia.photo.editor.beauty.R.attr.cardForegroundColor, com.telvinia.photo.editor.beauty.R.attr.checkedIcon, com.telvinia.photo.editor.beauty.R.attr.checkedIconGravity, com.telvinia.photo.editor.beauty.R.attr.checkedIconMargin, com.telvinia.photo.editor.beauty.R.attr.checkedIconSize, com.telvinia.photo.editor.beauty.R.attr.checkedIconTint, com.telvinia.photo.editor.beauty.R.attr.rippleColor, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay, com.telvinia.photo.editor.beauty.R.attr.state_dragged, com.telvinia.photo.editor.beauty.R.attr.strokeColor, com.telvinia.photo.editor.beauty.R.attr.strokeWidth};
    public static final int[] checkboxAttrs = new int[]{android.R.attr.button, com.telvinia.photo.editor.beauty.R.attr.buttonCompat, com.telvinia.photo.editor.beauty.R.attr.buttonIcon, com.telvinia.photo.editor.beauty.R.attr.buttonIconTint, com.telvinia.photo.editor.beauty.R.attr.buttonIconTintMode, com.tzutalin.dlib.R.attr.buttonTint, com.telvinia.photo.editor.beauty.R.attr.centerIfNoTextEnabled, com.telvinia.photo.editor.beauty.R.attr.checkedState, com.telvinia.photo.editor.beauty.R.attr.errorAccessibilityLabel, com.telvinia.photo.editor.beauty.R.attr.errorShown, com.telvinia.photo.editor.beauty.R.attr.useMaterialThemeColors};
    public static final int[] buttonTintAttrs = new int[]{com.tzutalin.dlib.R.attr.buttonTint, com.telvinia.photo.editor.beauty.R.attr.useMaterialThemeColors};
    public static final int[] shapeAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay};
    public static final int[] letterSpacingAttrs = new int[]{android.R.attr.letterSpacing, android.R.attr.lineHeight, com.telvinia.photo.editor.beauty.R.attr.lineHeight};
    public static final int[] lineHeightAttrs = new int[]{android.R.attr.textAppearance, android.R.attr.lineHeight, com.telvinia.photo.editor.beauty.R.attr.lineHeight};
    public static final int[] toolbarAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.logoAdjustViewBounds, com.telvinia.photo.editor.beauty.R.attr.logoScaleType, com.telvinia.photo.editor.beauty.R.attr.navigationIconTint, com.telvinia.photo.editor.beauty.R.attr.subtitleCentered, com.telvinia.photo.editor.beauty.R.attr.titleCentered};
    public static final int[] circleRadiusAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.materialCircleRadius};
    public static final int[] rangeSliderAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.minSeparation, com.telvinia.photo.editor.beauty.R.attr.values};
    public static final int[] overlapAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.behavior_overlapTop};
    public static final int[] shapeCornerAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.cornerFamily, com.telvinia.photo.editor.beauty.R.attr.cornerFamilyBottomLeft, com.telvinia.photo.editor.beauty.R.attr.cornerFamilyBottomRight, com.telvinia.photo.editor.beauty.R.attr.cornerFamilyTopLeft, com.telvinia.photo.editor.beauty.R.attr.cornerFamilyTopRight, com.telvinia.photo.editor.beauty.R.attr.cornerSize, com.telvinia.photo.editor.beauty.R.attr.cornerSizeBottomLeft, com.telvinia.photo.editor.beauty.R.attr.cornerSizeBottomRight, com.telvinia.photo.editor.beauty.R.attr.cornerSizeTopLeft, com.telvinia.photo.editor.beauty.R.attr.cornerSizeTopRight};
    public static final int[] materialShapeAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.contentPadding, com.telvinia.photo.editor.beauty.R.attr.contentPaddingBottom, com.telvinia.photo.editor.beauty.R.attr.contentPaddingEnd, com.telvinia.photo.editor.beauty.R.attr.contentPaddingLeft, com.telvinia.photo.editor.beauty.R.attr.contentPaddingRight, com.telvinia.photo.editor.beauty.R.attr.contentPaddingStart, com.telvinia.photo.editor.beauty.R.attr.contentPaddingTop, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay, com.telvinia.photo.editor.beauty.R.attr.strokeColor, com.telvinia.photo.editor.beauty.R.attr.strokeWidth};
    public static final int[] floatingAttrs = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.tzutalin.dlib.R.attr.backgroundTint, com.telvinia.photo.editor.beauty.R.attr.behavior_draggable, com.telvinia.photo.editor.beauty.R.attr.coplanarSiblingViewId, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay};
    public static final int[] sliderAttrs = new int[]{android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, com.telvinia.photo.editor.beauty.R.attr.haloColor, com.telvinia.photo.editor.beauty.R.attr.haloRadius, com.telvinia.photo.editor.beauty.R.attr.labelBehavior, com.telvinia.photo.editor.beauty.R.attr.labelStyle, com.telvinia.photo.editor.beauty.R.attr.minTouchTargetSize, com.telvinia.photo.editor.beauty.R.attr.thumbColor, com.telvinia.photo.editor.beauty.R.attr.thumbElevation, com.telvinia.photo.editor.beauty.R.attr.thumbRadius, com.telvinia.photo.editor.beauty.R.attr.thumbStrokeColor, com.telvinia.photo.editor.beauty.R.attr.thumbStrokeWidth, com.telvinia.photo.editor.beauty.R.attr.tickColor, com.telvinia.photo.editor.beauty.R.attr.tickColorActive, com.telvinia.photo.editor.beauty.R.attr.tickColorInactive, com.telvinia.photo.editor.beauty.R.attr.tickRadiusActive, com.telvinia.photo.editor.beauty.R.attr.tickRadiusInactive, com.telvinia.photo.editor.beauty.R.attr.tickVisible, com.telvinia.photo.editor.beauty.R.attr.trackColor, com.telvinia.photo.editor.beauty.R.attr.trackColorActive, com.telvinia.photo.editor.beauty.R.attr.trackColorInactive, com.telvinia.photo.editor.beauty.R.attr.trackHeight};
    public static final int[] snackbarAttrs = new int[]{android.R.attr.maxWidth, com.telvinia.photo.editor.beauty.R.attr.actionTextColorAlpha, com.telvinia.photo.editor.beauty.R.attr.animationMode, com.telvinia.photo.editor.beauty.R.attr.backgroundOverlayColorAlpha, com.tzutalin.dlib.R.attr.backgroundTint, com.tzutalin.dlib.R.attr.backgroundTintMode, com.tzutalin.dlib.R.attr.elevation, com.telvinia.photo.editor.beauty.R.attr.maxActionInlineWidth, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay};
    public static final int[] textAppearanceAttrs = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.telvinia.photo.editor.beauty.R.attr.fontFamily, com.telvinia.photo.editor.beauty.R.attr.fontVariationSettings, com.tzutalin.dlib.R.attr.textAllCaps, com.telvinia.photo.editor.beauty.R.attr.textLocale};
    public static final int[] textInputFocusAttrs = new int[]{com.telvinia.photo.editor.beauty.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] textInputLayoutAttrs = new int[]{android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.telvinia.photo.editor.beauty.R.attr.boxBackgroundColor, com.telvinia.photo.editor.beauty.R.attr.boxBackgroundMode, com.telvinia.photo.editor.beauty.R.attr.boxCollapsedPaddingTop, com.telvinia.photo.editor.beauty.R.attr.boxCornerRadiusBottomEnd, com.telvinia.photo.editor.beauty.R.attr.boxCornerRadiusBottomStart, com.telvinia.photo.editor.beauty.R.attr.boxCornerRadiusTopEnd, com.telvinia.photo.editor.beauty.R.attr.boxCornerRadiusTopStart, com.telvinia.photo.editor.beauty.R.attr.boxStrokeColor, com.telvinia.photo.editor.beauty.R.attr.boxStrokeErrorColor, com.telvinia.photo.editor.beauty.R.attr.boxStrokeWidth, com.telvinia.photo.editor.beauty.R.attr.boxStrokeWidthFocused, com.telvinia.photo.editor.beauty.R.attr.counterEnabled, com.telvinia.photo.editor.beauty.R.attr.counterMaxLength, com.telvinia.photo.editor.beauty.R.attr.counterOverflowTextAppearance, com.telvinia.photo.editor.beauty.R.attr.counterOverflowTextColor, com.telvinia.photo.editor.beauty.R.attr.counterTextAppearance, com.telvinia.photo.editor.beauty.R.attr.counterTextColor, com.telvinia.photo.editor.beauty.R.attr.endIconCheckable, com.telvinia.photo.editor.beauty.R.attr.endIconContentDescription, com.telvinia.photo.editor.beauty.R.attr.endIconDrawable, com.telvinia.photo.editor.beauty.R.attr.endIconMinSize, com.telvinia.photo.editor.beauty.R.attr.endIconMode, com.telvinia.photo.editor.beauty.R.attr.endIconScaleType, com.telvinia.photo.editor.beauty.R.attr.endIconTint, com.telvinia.photo.editor.beauty.R.attr.endIconTintMode, com.telvinia.photo.editor.beauty.R.attr.errorAccessibilityLiveRegion, com.telvinia.photo.editor.beauty.R.attr.errorContentDescription, com.telvinia.photo.editor.beauty.R.attr.errorEnabled, com.telvinia.photo.editor.beauty.R.attr.errorIconDrawable, com.telvinia.photo.editor.beauty.R.attr.errorIconTint, com.telvinia.photo.editor.beauty.R.attr.errorIconTintMode, com.telvinia.photo.editor.beauty.R.attr.errorTextAppearance, com.telvinia.photo.editor.beauty.R.attr.errorTextColor, com.telvinia.photo.editor.beauty.R.attr.expandedHintEnabled, com.telvinia.photo.editor.beauty.R.attr.helperText, com.telvinia.photo.editor.beauty.R.attr.helperTextEnabled, com.telvinia.photo.editor.beauty.R.attr.helperTextTextAppearance, com.telvinia.photo.editor.beauty.R.attr.helperTextTextColor, com.telvinia.photo.editor.beauty.R.attr.hintAnimationEnabled, com.telvinia.photo.editor.beauty.R.attr.hintEnabled, com.telvinia.photo.editor.beauty.R.attr.hintTextAppearance, com.telvinia.photo.editor.beauty.R.attr.hintTextColor, com.telvinia.photo.editor.beauty.R.attr.passwordToggleContentDescription, com.telvinia.photo.editor.beauty.R.attr.passwordToggleDrawable, com.telvinia.photo.editor.beauty.R.attr.passwordToggleEnabled, com.telvinia.photo.editor.beauty.R.attr.passwordToggleTint, com.telvinia.photo.editor.beauty.R.attr.passwordToggleTintMode, com.telvinia.photo.editor.beauty.R.attr.placeholderText, com.telvinia.photo.editor.beauty.R.attr.placeholderTextAppearance, com.telvinia.photo.editor.beauty.R.attr.placeholderTextColor, com.telvinia.photo.editor.beauty.R.attr.prefixText, com.telvinia.photo.editor.beauty.R.attr.prefixTextAppearance, com.telvinia.photo.editor.beauty.R.attr.prefixTextColor, com.telvinia.photo.editor.beauty.R.attr.shapeAppearance, com.telvinia.photo.editor.beauty.R.attr.shapeAppearanceOverlay, com.telvinia.photo.editor.beauty.R.attr.startIconCheckable, com.telvinia.photo.editor.beauty.R.attr.startIconContentDescription, com.telvinia.photo.editor.beauty.R.attr.startIconDrawable, com.telvinia.photo.editor.beauty.R.attr.startIconMinSize, com.telvinia.photo.editor.beauty.R.attr.startIconScaleType, com.telvinia.photo.editor.beauty.R.attr.startIconTint, com.telvinia.photo.editor.beauty.R.attr.startIconTintMode, com.telvinia.photo.editor.beauty.R.attr.suffixText, com.telvinia.photo.editor.beauty.R.attr.suffixTextAppearance, com.telvinia.photo.editor.beauty.R.attr.suffixTextColor};
    public static final int[] textAppearanceMaterialAttrs = new int[]{android.R.attr.textAppearance, com.telvinia.photo.editor.beauty.R.attr.enforceMaterialTheme, com.telvinia.photo.editor.beauty.R.attr.enforceTextAppearance};
    public static final int[] textViewAttrs = new int[]{android.R.attr.textAppearance, android.R.attr.textColor, android.R.attr.padding, android.R.attr.layout_margin, android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.text, com.tzutalin.dlib.R.attr.backgroundTint};
    public static LipColorParams sharedCache;
    public static final Marker stateRegistered = new Marker("STATE_REG", 4);
    public static final Marker stateCompleted = new Marker("STATE_COMPLETED", 4);
    public static final Marker stateCancelled = new Marker("STATE_CANCELLED", 4);

    // Interpolates the two colors channel by channel in linear RGB space.
    public static int blendArgb(int startColor, int endColor, float fraction) {
        // Equal inputs return at once, so the fraction is ignored and the color does not pass
        // through the sRGB round trip, where rounding could shift a channel.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha stays linear in 0..1, and only the three color channels go through srgbToLinear.
        // Masking with 0xff after the shift removes sign extension, so colors whose alpha is above
        // 127, which are negative ints, still give channels in 0..255.
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        float startRed = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
        float startGreen = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
        float startBlue = srgbToLinear((startColor & 0xff) / 255.0F);
        float endRed = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
        float endGreen = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
        float endBlue = srgbToLinear((endColor & 0xff) / 255.0F);
        // Each channel is passed to the same helper with end value, start value, fraction and
        // start value again; the red, green and blue results are still in linear space.
        float alpha = androidx.activity.p_2.b((endColor >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
        float red = androidx.activity.p_2.b(endRed, startRed, fraction, startRed);
        float green = androidx.activity.p_2.b(endGreen, startGreen, fraction, startGreen);
        float blue = androidx.activity.p_2.b(endBlue, startBlue, fraction, startBlue);
        // The channels are converted back to sRGB before scaling to 0..255. For example, linear
        // 0.214 maps back to about 0.5, which gives about 127.5 and rounds to 128.
        float redValue = linearToSrgb(red) * 255.0F;
        float greenValue = linearToSrgb(green) * 255.0F;
        float blueValue = linearToSrgb(blue) * 255.0F;
        // The rounded channels are shifted into ARGB positions: alpha into bits 24 to 31, red 16
        // to 23, green 8 to 15 and blue 0 to 7.
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int colorBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | colorBits;
    }

    /**
     * Applies sRGB decoding to inputs in 0..1. Values at or below 0.04045 use the linear segment,
     * so 0.04 gives about 0.0031. Larger values use the 2.4 power curve, so 0.5 becomes pow(0.555
     * / 1.055, 2.4), about 0.214.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045F ? value / 12.92F : (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316);
    }

    /**
     * Inverse of srgbToLinear. Values up to 0.0031308 are multiplied by 12.92; larger ones are
     * raised to 1/2.4, scaled by 1.055 and reduced by 0.055. For example, 0.214 returns about 0.5.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308F ? value * 12.92F
                : (float) (Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * Only the overlay's own alpha is scaled by alphaFraction before the overlay is composited
     * over background, and its RGB is left as given. For example, alpha 200 with fraction 0.5
     * becomes round(100.0) = 100; fraction 0 makes the overlay fully transparent.
     */
    public static int blendColorAlpha(int background, int overlay, float alphaFraction) {
        return ColorMath.compositeColors(ColorMath.setAlphaComponent(overlay, Math.round(((float) Color.alpha(overlay)) * alphaFraction)), background);
    }

    /**
     * Resolves attr in the context's theme and throws through AttributeResolver when it is
     * missing; errorMessageComponent is only passed along for that error. A non-zero resourceId
     * means the attribute points at a color resource, which is then loaded. Otherwise the
     * TypedValue data is taken as the color itself.
     */
    public static int getThemeColorByName(Context context, int attr, String errorMessageComponent) {
        TypedValue typedValue = AttributeResolver.resolveOrThrow(context, attr, errorMessageComponent);
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? DrawableCache.ColorApi.getColor(context, resourceId) : typedValue.data;
    }

    /**
     * Does the same lookup as getThemeColorByName, but a null TypedValue from
     * AttributeResolver.resolve returns defaultColor instead of throwing.
     */
    public static int getThemeColorOr(Context context, int attr, int defaultColor) {
        TypedValue typedValue = AttributeResolver.resolve(context, attr);
        return typedValue != null ? typedValue.resourceId != 0 ? DrawableCache.ColorApi.getColor(context, typedValue.resourceId) : typedValue.data : defaultColor;
    }

    public static int getViewThemeColor(View view, int attr) {
        Context context = view.getContext();
        // The view's canonical class name names the caller in any resolution error;
        // getCanonicalName returns null for anonymous and local classes.
        TypedValue typedValue = AttributeResolver.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? DrawableCache.ColorApi.getColor(context, resourceId) : typedValue.data;
    }

    /**
     * Looks up the column by its plain name first and then wrapped in backticks, because a cursor
     * may report the column in quoted form. For example, id is tried as id and then as `id`.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        NullChecks.checkParameterNotNull(cursor, "c");
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`");
            // Any negative index from the second lookup is set to -1, so only the not-found branch
            // follows.
            if (columnIndex < 0) {
                columnIndex = -1;
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Column names are gathered only for the error text. If reading them throws, the failure
        // is logged at debug level and unknown is used instead, so the IllegalArgumentException
        // for the missing column is still raised.
        String availableColumns;
        try {
            String[] columnNames = cursor.getColumnNames();
            NullChecks.checkNotNullValue(columnNames, "c.columnNames");
            availableColumns = ArrayUtils.joinToString(columnNames);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            availableColumns = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
    }

    /**
     * Rejects the CLOSED sentinel with IllegalStateException. Any other value that is not a
     * WhiteFragment fails the cast with ClassCastException, and null passes through as null.
     */
    public static final WhiteFragment asFragment(Object value) {
        if (value == SegmentMarkers.CLOSED) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        return (WhiteFragment) value;
    }

    /**
     * Compares by identity with the shared CLOSED sentinel, so an equal but different object does
     * not match.
     */
    public static final boolean isClosedMarker(Object value) {
        return value == SegmentMarkers.CLOSED;
    }

    // Passes the exception to every registered handler, then to the thread's uncaught exception handler.
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // Each handler in HandlerRegistry.handlers is tried in turn. A handler that throws does
        // not stop the loop: its failure is reported and the next handler still runs.
        for (ExceptionHandler handler : HandlerRegistry.handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable handlerException) {
                Throwable reported;
                // If the handler rethrew the exact exception it was given, that exception is
                // reported as is. Any other throwable is wrapped, with the original exception
                // attached as suppressed so that neither is lost.
                if (exception == handlerException) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    ErrorLogger.addSuppressed(reported, exception);
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }
        // Attaches a DiagnosticContextException built from the context to add detail to the final
        // report. Any failure while attaching it is ignored, so the original exception is still
        // delivered.
        try {
            ErrorLogger.addSuppressed(exception, new DiagnosticContextException(context));
        } catch (Throwable ignored) {
        }
        // After the registered handlers have run, the original exception goes to the current
        // thread's uncaught exception handler.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    /**
     * Calls KeyframesParser with scale 1.0, the keyframeValueParser from Parsers and false as the
     * last flag, then wraps the keyframes in a KeyframeValue.
     */
    public static KeyframeValue parseKeyframeValue(JsonStreamReader reader, Composition composition) throws JsonReadException {
        return new KeyframeValue(0, KeyframesParser.parse(reader, composition, 1.0F, Parsers.keyframeValueParser, false));
    }

    /**
     * isDp selects the scale given to KeyframesParser: DisplayUtils.dpScale() or 1.0. The value
     * parser is fallbackHelper, whose getScaledSize multiplies each number it reads by the float
     * it receives, so a 10 read at a scale of 2.0 becomes 20.
     */
    public static FloatValue parseFloatValue(JsonReader reader, Composition composition, boolean isDp) throws JsonReadException {
        return new FloatValue(KeyframesParser.parse(reader, composition, isDp ? DisplayUtils.dpScale() : 1.0F, fallbackHelper, false));
    }

    /**
     * Works like parseKeyframeValue but uses DurationHelper.keyframeSeriesParser, with a fixed
     * scale of 1.0.
     */
    public static KeyframeSeries parseKeyframeSeries(JsonStreamReader reader, Composition composition) throws JsonReadException {
        return new KeyframeSeries(0, KeyframesParser.parse(reader, composition, 1.0F, DurationHelper.keyframeSeriesParser, false));
    }

    /**
     * Scales by DisplayUtils.dpScale() and, unlike the other three parse helpers here, passes true
     * as the last flag to KeyframesParser.
     */
    public static ScaledValue parseScaledValue(JsonStreamReader reader, Composition composition) throws JsonReadException {
        return new ScaledValue(KeyframesParser.parse(reader, composition, DisplayUtils.dpScale(), ErrorLogger.scaledValueParser, true));
    }

    /**
     * The message comes first and the condition second. The caller builds the message string even
     * when the check passes.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fails through ErrorLogger.checkState with the fixed message when called on any thread other
     * than the main looper's thread.
     */
    public static void checkMainThread() {
        ErrorLogger.checkState("Not in application's main thread", isMainThread());
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Returns 0 when access is granted and -1 when the runtime permission is denied, the
     * platform's PERMISSION_GRANTED and PERMISSION_DENIED values. Returns -2 when the permission
     * is held but its app op is not allowed.
     */
    public static int checkSelfPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, pid, uid);
        int result = -1;
        // Only a passing permission check moves on to the app-op step; a denial leaves result at
        // -1.
        if (checkPermission != -1) {
            String permissionToOp = AppOpsHelper.permissionToOp(permission);
            // A permission with no matching app op counts as granted once the permission check has
            // passed, and falls through to result = 0.
            if (permissionToOp != null) {
                // If the context gives no package name, the first package owning this uid is used.
                // If the uid owns none, the method returns -1 even though the permission check
                // passed.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int opResult;
                // When uid and package match the running app, API 29 and later first checks the op
                // for the binder calling uid with the package name. If that returns 0 (allowed),
                // it checks again for this uid with the context's op package name. Older releases,
                // and a mismatched identity, use noteProxyOp instead.
                if (currentUid == uid && ObjectUtils.equals(currentPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
                        opResult = AppOpsApi29.checkOp(appOpsManager, permissionToOp, Binder.getCallingUid(), packageName);
                        if (opResult == 0) {
                            opResult = AppOpsApi29.checkOp(appOpsManager, permissionToOp, uid, AppOpsApi29.getOpPackageName(context));
                        }
                    } else {
                        opResult = AppOpsHelper.noteProxyOp(AppOpsHelper.getSystemService(context, AppOpsManager.class), permissionToOp, packageName);
                    }
                } else {
                    opResult = AppOpsHelper.noteProxyOp(AppOpsHelper.getSystemService(context, AppOpsManager.class), permissionToOp, packageName);
                }
                // Any non-zero op mode maps to -2, whichever step produced it.
                if (opResult != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    /**
     * Follows the try-with-resources closing rules. With no earlier failure, an exception from
     * close propagates. With a cause, a close failure is attached to cause as suppressed and
     * swallowed, so the caller is expected to rethrow cause. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ErrorLogger.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception, such as an IOException from close, escape
            // without a throws clause; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clamps value into ±(2^62 − 1), that is ±4611686018427387903. For example, Long.MAX_VALUE
     * becomes 4611686018427387903, while -5 stays -5.
     */
    public static final long clampDuration(long value) {
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        return value > 4611686018427387903L ? 4611686018427387903L : value;
    }

    /**
     * Checks db for null and runs the query with null as the second argument to
     * SupportDatabase.query.
     */
    public static final Cursor queryCursor(SupportDatabase db, SupportQuery query) {
        NullChecks.checkParameterNotNull(db, "db");
        return db.query(query, null);
    }

    /**
     * Keeps reading because one read may return fewer bytes than asked for; the offset grows by
     * each count until exactly length bytes are filled. If the stream ends first, an
     * IllegalStateException built from a fixed text and length is thrown. A length of 0 returns an
     * empty array without reading.
     */
    public static byte[] readFully(InputStream inputStream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = inputStream.read(buffer, offset, length - offset);
            if (read < 0) {
                throw new IllegalStateException(androidx.activity.e_2.e("Not enough bytes to read: ", length));
            }
            offset += read;
        }
        return buffer;
    }

    // Inflates exactly compressedSize bytes of the stream into a buffer of uncompressedSize bytes.
    public static byte[] inflateStream(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        // The Inflater uses the default zlib-wrapped format, the same one deflateBytes writes.
        // end() in the finally block frees its native memory whether or not decompression
        // succeeds.
        Inflater inflater = new Inflater();
        byte[] result;
        try {
            result = new byte[uncompressedSize];
            byte[] chunk = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            // The loop stops when the deflate data ends, when a preset dictionary would be needed,
            // or when compressedSize input bytes have been consumed. Whole 2048-byte chunks are
            // read, so the stream should hold no more than compressedSize bytes; extra bytes would
            // push totalRead past compressedSize and fail the check below.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = stream.read(chunk);
                if (read < 0) {
                    String message = "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes";
                    throw new IllegalStateException(message);
                }
                inflater.setInput(chunk, 0, read);
                // Output is written after what has already been inflated and is capped at the
                // space left, so nothing beyond uncompressedSize enters result. If the data holds
                // more, the inflater cannot reach its end and the finished check below fails.
                int remaining = uncompressedSize - totalInflated;
                try {
                    // totalRead only grows after a successful inflate call. A DataFormatException
                    // from corrupt data is rethrown as IllegalStateException with the same
                    // message.
                    totalInflated += inflater.inflate(result, totalInflated, remaining);
                    totalRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // Both checks are needed. The byte count catches a stream whose deflate data stopped
            // early or read past its bounds; finished() catches data that was truncated, needed a
            // dictionary or did not fit the buffer.
            if (totalRead != compressedSize) {
                String message = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead;
                throw new IllegalStateException(message);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        return result;
    }

    /**
     * Builds the value lowest byte first: byte i is shifted left by 8·i bits. Masking with 255
     * keeps negative bytes from sign-extending. For example, bytes 0x34, 0x12 give 0x1234 = 4660.
     * Lengths 0 to 8 fit in a long, and 0 returns 0.
     */
    public static long readLittleEndianLong(InputStream inputStream, int length) throws IOException {
        byte[] bytes = readFully(inputStream, length);
        long value = 0;
        for (int index = 0; index < length; index++) {
            value += (long) (bytes[index] & 255) << (index * 8);
        }
        return value;
    }

    /**
     * Reads two bytes, so the result is unsigned, in 0..65535, not a signed short.
     */
    public static int readLittleEndianShort(InputStream inputStream) throws IOException {
        return (int) readLittleEndianLong(inputStream, 2);
    }

    /**
     * A CompletedWithError becomes the failure object that ErrorLogger.createFailure builds from
     * its cause. Any other value, null included, is returned unchanged.
     */
    public static final Object toResult(Object value) {
        return value instanceof CompletedWithError ? ErrorLogger.createFailure(((CompletedWithError) value).cause) : value;
    }

    /**
     * Writes the low length bytes of value, least significant first, and drops the higher ones.
     * For example, 70000 (0x11170) with length 2 writes 0x70 then 0x11 and loses the 0x1. For the
     * same length, readLittleEndianLong reads the value back.
     */
    public static void writeLittleEndian(ByteArrayOutputStream stream, long value, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
        }
        stream.write(bytes);
    }

    /**
     * The int is widened to long, and only its low 16 bits are written.
     */
    public static void writeLittleEndianShort(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 2);
    }

    public static final DeferredWrapper lazy(Deferred deferred) {
        return new DeferredWrapper<>(deferred);
    }

    public static void appendObjectId(StringBuilder builder, androidx.lifecycle.m_2 owner) {
        String string;
        // A null owner appends just null. Otherwise the simple class name, an opening brace and
        // the identity hash in hex are appended. Anonymous classes have an empty simple name, so
        // the full class name is used, cut after the last match of the searched character when
        // that match lies past position 0.
        if (owner == null) {
            string = "null";
        } else {
            String simpleName = owner.getClass().getSimpleName();
            if (!(simpleName.length() > 0)) {
                simpleName = owner.getClass().getName();
                int lastIndex = simpleName.lastIndexOf(46);
                if (lastIndex > 0) {
                    simpleName = simpleName.substring(lastIndex + 1);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            // identityHashCode ignores any hashCode override, so two equal owners still print
            // different ids.
            string = Integer.toHexString(System.identityHashCode(owner));
        }
        builder.append(string);
    }

    /**
     * checkMutable runs on the backing map before the flag is set; the map is then marked
     * read-only. The same set object is returned.
     */
    public static final BuilderSet markReadOnly(BuilderSet builderSet) {
        BackingMap backing = builderSet.backing;
        backing.checkMutable();
        backing.readOnly = true;
        return builderSet;
    }

    public static final void checkFrame(Continuation frame) {
        NullChecks.checkParameterNotNull(frame, "frame");
    }

    /**
     * Color 0, fully transparent black, is treated as not light before any luminance is computed.
     * Otherwise a luminance from ColorMath above 0.5 counts as light.
     */
    public static boolean isColorLight(int color) {
        return color != 0 && ColorMath.calculateLuminance(color) > 0.5d;
    }

    /**
     * Compares the current thread with the thread that owns the main Looper, so it can be called
     * from any thread.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Combines both tests: Character.isWhitespace rejects non-breaking spaces such as U+00A0,
     * which Character.isSpaceChar accepts.
     */
    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * The capacity counts first, one colon and second. String.valueOf makes a null second count as
     * the four letters of null, while a null first throws at first.length().
     */
    public static String joinWithColon(String first, String second) {
        int length = first.length();
        int secondLength = String.valueOf(second).length();
        return TextConcat.join(new StringBuilder(length + 1 + secondLength), first, ":", second);
    }

    public static String joinThreeWithColon(String first, String second, String third) {
        int length = first.length();
        int secondLength = String.valueOf(second).length();
        int thirdLength = String.valueOf(third).length();
        // The capacity reserves two characters for the colons between the three parts.
        StringBuilder builder = new StringBuilder(length + 2 + secondLength + thirdLength);
        androidx.activity.f_2.i(builder, first, ":", second, ":");
        return builder.append(third).toString();
    }

    public static byte[] deflateBytes(byte[] bytes) throws IOException {
        // Level 1 trades compression ratio for speed. The deflater is passed in, so
        // DeflaterOutputStream does not end it, and the finally block calls end() to free native
        // memory. Closing the stream in try-with-resources finishes the deflate data before the
        // byte array is read.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(bytes);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Converts through the units' TimeUnit values, so the result truncates toward zero and
     * saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow. For example, 1500 milliseconds
     * converted to seconds gives 1.
     */
    public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        NullChecks.checkParameterNotNull(sourceUnit, "sourceUnit");
        NullChecks.checkParameterNotNull(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    public static SettingsWrapper wrapSettings(Settings settings) {
        return new SettingsWrapper(settings);
    }

    /**
     * Identical chars match at once. With ignoreCase, the upper-case forms are compared and then
     * their lower-case forms, because some characters only compare equal after the second mapping.
     * For example, 'a' and 'A' match through their upper-case forms.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * first must be as long as second or exactly one character longer; any other lengths throw
     * IllegalArgumentException. Characters alternate starting with first, so "ace" and "bd" give
     * "abcde", and two empty strings give an empty string.
     */
    public static String interleaveStrings(String first, String second) {
        int lengthDifference = first.length() - second.length();
        if ((lengthDifference < 0) || (lengthDifference > 1)) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        int index = 0;
        while (index < first.length()) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }

            ++index;
        }

        return builder.toString();
    }

    public static void setHintFromParent(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        // Returns without change when no InputConnection was created or the EditorInfo already has
        // a hint, so an existing hint is never overwritten.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        // Walks up the parents while they are Views and copies the hint of the nearest WithHint
        // ancestor, which may itself be null. The walk stops at the first parent that is not a
        // View.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // The exception text comes from its toString through %s. A sync failure is only logged
        // here, not rethrown or retried.
        String message = String.format("Could not sync active asset packs. %s", exc);
        AssetPackSync.logger.log(5, message, new Object[0]);
    }

    /**
     * Built from wall-clock milliseconds, so the value has millisecond resolution with its last
     * three digits always 000, and it jumps when the system clock is changed.
     */
    @Override
    public long currentTimeMicros() {
        return System.currentTimeMillis() * 1000L;
    }

    @Override
    public long elapsedRealtimeDuration() {
        // elapsedRealtime counts from boot, including deep sleep, and does not change with the
        // wall clock; DurationHelper.toDuration converts it as milliseconds.
        return DurationHelper.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
    }

    @Override
    public boolean encodeToFile(Object data, File file, Options options) {
        // Expects data to be a Resource wrapping a GifDrawable; other types fail the casts. The
        // decoder's bytes are written through a read-only view that has its own position, so
        // writing the file does not move the shared buffer.
        GifDrawable gifDrawable = (GifDrawable) ((Resource) data).get();
        try {
            ByteBufferUtil.toFile(gifDrawable.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    /**
     * Builds a new PackStatesHolder on every call and caches nothing.
     */
    @Override
    public Object createInstance() {
        return new PackStatesHolder();
    }

    /**
     * SOURCE matches encodeToFile, which stores the decoder's GIF bytes rather than re-encoding
     * frames.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * Reads one number with JsonUtils.valueFromObject and multiplies it by requestedSize;
     * parseFloatValue relies on this through fallbackHelper.
     */
    @Override
    public Object getScaledSize(JsonReader source, float requestedSize) throws JsonReadException {
        return JsonUtils.valueFromObject(source) * requestedSize;
    }

    /**
     * Returns the stored id and stores the next one. A missing entry counts as 0, so the first
     * call returns 0 and stores 1. After Integer.MAX_VALUE the stored value wraps to 0 instead of
     * overflowing to a negative number.
     */
    public static final int nextSequenceId(WorkDatabase database, String key) {
        Long storedValue = database.q().b(key);
        int current;
        if (storedValue != null) {
            current = (int) storedValue.longValue();
        } else {
            current = 0;
        }
        int next = current != Integer.MAX_VALUE ? current + 1 : 0;
        // The next value is written as a Preference under the same key; the read and this write
        // are separate calls through database.q().
        database.q().a(new Preference(key, (long) next));
        return current;
    }

    // Blocks until the task completes and returns its result.
    public static Object awaitTask(Task task) throws InterruptedException, ExecutionException {
        // Fast path: the complete flag is read under task.lock, and a finished task is answered
        // without registering listeners or blocking.
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        boolean complete;
        synchronized (task.lock) {
            complete = task.complete;
        }

        if (complete) {
            // A successful task checks complete and exception again under the lock; an exception
            // found there is thrown as TaskExecutionException, and otherwise result is returned.
            // An unsuccessful task throws ExecutionException wrapping task.exception.
            if (task.isSuccessful()) {
                synchronized (task.lock) {
                    if (!task.complete) {
                        throw new IllegalStateException("Task is not yet complete");
                    }
                    Exception exception = task.exception;
                    if (exception != null) {
                        throw new TaskExecutionException(exception);
                    }
                    return task.result;
                }
            }
            Exception exception;
            synchronized (task.lock) {
                exception = task.exception;
            }
            throw new ExecutionException(exception);
        }

        // Slow path: one AwaitListener is shared by the success and failure handlers, both
        // dispatched through LISTENER_EXECUTOR, so either outcome reaches the latch awaited below.
        AwaitListener listener = new AwaitListener();
        TaskExecutor executor = TaskExecutors.LISTENER_EXECUTOR;

        SuccessCallbackHandler successHandler = new SuccessCallbackHandler<>(executor, listener);
        CompletionListenerQueue successQueue = task.listeners;
        // The listener queue is created lazily under its own lock before the handler is added.
        synchronized (successQueue.lock) {
            if (successQueue.queue == null) {
                successQueue.queue = new ArrayDeque<>();
            }
            successQueue.queue.add(successHandler);
        }
        boolean completedAfterSuccessHandler;
        // Completion is checked again after each handler is added. If the task finished between
        // the first check and the registration, flush runs the queued handlers now, so the wait
        // cannot miss a completion that happened in between.
        synchronized (task.lock) {
            completedAfterSuccessHandler = task.complete;
        }
        if (completedAfterSuccessHandler) {
            task.listeners.flush(task);
        }

        FailureCallbackHandler failureHandler = new FailureCallbackHandler<>(executor, listener);
        CompletionListenerQueue failureQueue = task.listeners;
        synchronized (failureQueue.lock) {
            if (failureQueue.queue == null) {
                failureQueue.queue = new ArrayDeque<>();
            }
            failureQueue.queue.add(failureHandler);
        }
        boolean completedAfterFailureHandler;
        synchronized (task.lock) {
            completedAfterFailureHandler = task.complete;
        }
        if (completedAfterFailureHandler) {
            task.listeners.flush(task);
        }

        ((CountDownLatch) listener.latch).await();
        // Once the latch wait returns, the outcome is read the same way as in the fast path;
        // interrupting the waiting thread makes await throw InterruptedException.
        if (task.isSuccessful()) {
            synchronized (task.lock) {
                if (!task.complete) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                Exception exception = task.exception;
                if (exception != null) {
                    throw new TaskExecutionException(exception);
                }
                return task.result;
            }
        }
        Exception exception;
        synchronized (task.lock) {
            exception = task.exception;
        }
        throw new ExecutionException(exception);
    }

    /**
     * Sets nothing, because the class has no instance fields.
     */
    public AppUtils() {
    }

    @Override
    public Object create(ComponentContainer container) {
        // Builds an unqualified dependency key for the nested type a_2 and asks the container,
        // cast to RestrictedContainer, for the set registered under it; that set is passed to the
        // new c_2. A container of any other type fails the cast.
        final Qualified dependency = Qualified.unqualified(com.google.mlkit.vision.common.internal.c_2.a_2.class);
        final Set set = ((RestrictedContainer) container).setOf(dependency);
        return new com.google.mlkit.vision.common.internal.c_2(set);
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        AssetModuleService service;
        // A null binder gives null. If the binder lives in this process, queryLocalInterface
        // returns the local implementation for the descriptor, which is used directly. Otherwise
        // calls go over the binder through a new AssetModuleServiceProxy.
        if (iBinder == null) {
            service = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
            service = localInterface instanceof AssetModuleService ? (AssetModuleService) localInterface : new AssetModuleServiceProxy(iBinder);
        }
        return service;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so thrown leaves unchanged while the
        // compiler treats it as unchecked. The RuntimeException return type lets callers write
        // throw sneakyThrow(t); the method never returns normally.
        throw (T) thrown;
    }
}
