/*
 * Static helpers used across the screens. Screen starts and finishes go through
 * startActivityWithAnim and finishActivityWithAnim, which pair each call with the slide
 * transition. Date helpers build a new SimpleDateFormat or Calendar per call and work on local
 * calendar days. Text helpers build spans and check input against the precompiled patterns. Cache,
 * file and bitmap helpers share a few private stream, folder and drawing routines, and the public
 * ones print and swallow IOExceptions instead of passing them on.
 */
package com.io.excavating.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: starting and finishing screens with the slide animations, date
 * and price formatting, input checks, and bitmap/file helpers.
 */
public class CommonUtils {

    /**
     * 1, then 3 to 9, then nine more digits, 11 in all; a number starting with 12 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A local part of letters, digits and ._%+-, an @, a domain with at least one dot, and a top
     * level of two or more letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * The two lookaheads require a digit and a letter somewhere, then the body allows letters and
     * digits only; e.g. "abc123" matches, "abc" and "abc_123" don't.
     */
    private static final Pattern LETTER_AND_DIGIT = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]+$");
    /**
     * Used with matches(), so the .* on both sides let the digit (or, below, the letter) stand
     * anywhere in the text.
     */
    private static final Pattern HAS_DIGIT = Pattern.compile(".*\\d.*");
    private static final Pattern HAS_LETTER = Pattern.compile(".*[A-Za-z].*");

    private CommonUtils() {
    }

    // ------------------------------------------------------------------ screens

    /**
     * Opens the screen sliding in from the right.
     */
    public static void startActivityWithAnim(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // overridePendingTransition only takes effect when called right after startActivity or
        // finish, which is why it follows each of them directly.
        activity.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
    }

    /**
     * The Class overload wraps the target in a plain Intent, so no extras are passed.
     */
    public static void startActivityWithAnim(Activity activity, Class<?> target) {
        startActivityWithAnim(activity, new Intent(activity, target));
    }

    /**
     * This and the next two are other names for startActivityWithAnim with the same slide.
     */
    public static void startActivityWithIntent(Activity activity, Intent intent) {
        startActivityWithAnim(activity, intent);
    }

    public static void startIntentWithAnim(Activity activity, Intent intent) {
        startActivityWithAnim(activity, intent);
    }

    public static void startActivityWithToRight(Activity activity, Intent intent) {
        startActivityWithAnim(activity, intent);
    }

    /**
     * Opens the screen without a transition animation.
     */
    public static void startActivity(Activity activity, Class<?> target) {
        // No overridePendingTransition call, so the system's default transition is used.
        activity.startActivity(new Intent(activity, target));
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityForResultWithAnim(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        // Same slide as startActivityWithAnim; the result comes back to the activity's
        // onActivityResult under requestCode.
        activity.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
    }

    public static void startActivityForResultWithAnim(Activity activity, Class<?> target, int requestCode) {
        startActivityForResultWithAnim(activity, new Intent(activity, target), requestCode);
    }

    /**
     * Opens the screen and closes the current one, so Back does not return to it.
     */
    public static void startActivityAndFinish(Activity activity, Class<?> target) {
        startActivityWithAnim(activity, target);
        activity.finish();
    }

    /**
     * Closes the screen sliding out to the right.
     */
    public static void finishActivityWithAnim(Activity activity) {
        activity.finish();
        // 0 means no animation for the screen being uncovered; only the closing one slides out.
        activity.overridePendingTransition(0, R.anim.left_to_right);
    }

    public static void finishActivity(Activity activity) {
        // Another name for finishActivityWithAnim.
        finishActivityWithAnim(activity);
    }

    // ------------------------------------------------------------------ dates

    /**
     * Milliseconds as yyyy-MM-dd.
     */
    public static String formatDate(long millis) {
        return formatDateWithPattern(millis, "yyyy-MM-dd");
    }

    public static String formatDateWithPattern(long millis, String pattern) {
        // A new format each call because SimpleDateFormat is not thread-safe; the default locale
        // and time zone decide the output.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Compares two dates written as year-month-day: 1 when the first is later, -1 when it is
     * earlier, 0 on the same day (or when either can't be read).
     */
    public static int compareDate(String first, String second) {
        // parse reads from the start of the string and may stop after the pattern, so trailing
        // text such as a time is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date firstDate = format.parse(first);
            Date secondDate = format.parse(second);
            if (firstDate.getTime() > secondDate.getTime()) {
                return 1;
            } else if (firstDate.getTime() < secondDate.getTime()) {
                return -1;
            }
            return 0;
        } catch (ParseException e) {
            // An unreadable string counts as equal instead of throwing, so callers can't tell it
            // from the same day.
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Whole calendar days from start to end; the time of day is ignored.
     */
    public static int daysBetween(Date start, Date end) {
        long startDay = getStartOfDay(start);
        long endDay = getStartOfDay(end);
        // Both ends are cut to local midnight first, so a start at 23:00 and an end at 01:00 the
        // next day give 1. Rounding instead of truncating absorbs days of 23 or 25 hours at
        // daylight-saving changes: 23 h is 0.958 of a day and still counts as 1.
        return (int) Math.round((endDay - startDay) / (24d * 60 * 60 * 1000));
    }

    public static long getStartOfDay(Date date) {
        // Calendar.getInstance uses the default time zone, so the start of day is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getStartOfYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStartOfDay(date));
        // Calendar.add carries into month and year, so the first of a month steps back to the last
        // day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    public static long getStartOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStartOfDay(date));
        // The time is already zero from getStartOfDay, so this gives local midnight of the year's
        // first day.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    // ------------------------------------------------------------------ text

    /**
     * "¥" followed by the price, the sign and the decimals drawn smaller than the whole part.
     */
    public static SpannableString formatPriceSpan(String price) {
        String text = "¥" + price;
        SpannableString span = new SpannableString(text);
        // Shrinks index 0 only, the "¥".
        span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = text.indexOf('.');
        // The sign sits at index 0, so a dot can't be there and dot > 0 just means one was found.
        // E.g. "12.50" becomes "¥12.50": sign at 0, dot at 3, and ".50" (3 to 6) is drawn at 0.7
        // size; "12" without a dot only shrinks the sign.
        if (dot > 0) {
            span.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The items joined with commas, e.g. [1, 2, 3] gives "1,2,3".
     */
    public static String joinStrings(List<String> items) {
        // An empty list gives "".
        return TextUtils.join(",", items);
    }

    /**
     * Sets the hint in its own size (sp), independent of the text size of the field.
     */
    public static void setHintWithSize(EditText editText, String hint, int sizeSp) {
        SpannableString span = new SpannableString(hint);
        // The span covers the whole hint, so the field's own text size does not apply to it.
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(span));
    }

    /**
     * Lets a single-line text that is too long scroll sideways.
     */
    public static void setMarquee(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll without end.
        textView.setMarqueeRepeatLimit(-1);
        // A marquee only scrolls while the view is selected, so this starts it.
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    /**
     * Maps value from [min, max] to [0, 1], clamped at both ends.
     */
    public static float getProgressRatio(float value, float min, float max) {
        // E.g. 75 between 50 and 150 gives 0.25; 200 gives 1.5, clamped to 1, and 20 gives -0.3,
        // clamped to 0.
        float ratio = (value - min) / (max - min);
        return Math.max(0f, Math.min(1f, ratio));
    }

    // ------------------------------------------------------------------ checks

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String text) {
        // matches() needs the whole string to fit, so spaces or a leading +86 make it false.
        return PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return EMAIL.matcher(text).matches();
    }

    /**
     * Letters and digits only, with at least one of each.
     */
    public static boolean isLetterAndDigit(String text) {
        return LETTER_AND_DIGIT.matcher(text).matches();
    }

    /**
     * At least one digit and one letter.
     */
    public static boolean containsDigitAndLetter(String text) {
        // Unlike isLetterAndDigit, other characters are allowed too: "ab1!" passes here but fails
        // there.
        return HAS_DIGIT.matcher(text).matches() && HAS_LETTER.matcher(text).matches();
    }

    // ------------------------------------------------------------------ system

    public static void hideSoftInput(View view) {
        // The view's window token picks the window whose keyboard is closed; a missing manager is
        // skipped.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Copies the text to the clipboard; false when there is no clipboard.
     */
    public static boolean copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // "text" is only the clip's label; the copied text replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package info can't be read; getVersionName gives "" in the same case.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for the basic package info only, which already holds both version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True unless a process of this app is in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No manager or no process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process whose name equals the package name decides; when none matches, the
            // app counts as in the background.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // Either provider being on is enough.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    // ------------------------------------------------------------------ cache

    /**
     * Size of the app's cache folders, e.g. "1.25MB".
     */
    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The external cache only counts when storage is mounted; folderSize also takes a null
            // folder and gives 0.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        // Only the contents go; the cache folders themselves stay.
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        // A null or missing folder counts as 0, so callers need not check first.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder that can't be read, and such a folder then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete removes a folder only when it is
                // empty; failed deletes are ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        double kb = bytes / 1024d;
        // Under 1024 bytes shows "0KB". Each step divides by 1024 and keeps two decimals:
        // 1,310,720 bytes is 1280 KB, then 1.25 MB, so "1.25MB".
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return df.format(kb) + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return df.format(mb) + "MB";
        }
        return df.format(gb) + "GB";
    }

    // ------------------------------------------------------------------ files and images

    /**
     * The path of a picked file, for Android 7 and later: the content is copied into the cache
     * folder under its display name, since a content:// uri has no file path.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // The display name becomes the cache file name; a cursor with no row leaves it null.
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (name != null) {
            // getName keeps only the last part, so a name containing slashes can't place the copy
            // outside the cache folder.
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // A missing, "." or ".." name falls back to the current time in milliseconds plus
            // ".jpg".
            name = System.currentTimeMillis() + ".jpg";
        }
        // A file already there under this name is overwritten, so two picks with the same display
        // name share one path.
        File target = new File(context.getCacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                // The provider gave no stream, so there is no path to return.
                return null;
            }
            out = new FileOutputStream(target);
            copyStream(in, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed on every way out, success or failure.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * The path of a picked file, before Android 7: the media store's data column.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A provider without the data column gives index -1, and the result stays null.
            if (column >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(column);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Shrinks the photo at path (longest side at most 1280 px, JPEG quality 80) and writes it back
     * to the same path, going through a temporary file named tmpName in the cache folder.
     */
    public static void compressAndSaveImage(Context context, String path, String tmpName) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass reads only the size, without decoding any pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A file that is not a readable image gives no size and is left untouched.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        int sample = 1;
        // Doubles the sample while halving once more still leaves the long side at 1280 or more,
        // so photos of 2560 px or more decode with a long side from 1280 to below 2560, and
        // smaller ones keep sample 1. E.g. 4000x3000: 4000/2 = 2000 passes, 4000/4 = 1000 doesn't,
        // so sample 2 and a 2000x1500 decode.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        File tmp = new File(context.getCacheDir(), tmpName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            // compress returns false when it can't write, and that is handled as an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("Could not write " + tmp.getName());
            }
            out.flush();
            // Closed before the rename so every byte is on disk and the file isn't held open;
            // nulling it keeps finally from closing it twice.
            closeQuietly(out);
            out = null;
            File target = new File(path);
            // renameTo can fail, e.g. when the cache and the photo are on different storage; the
            // bytes are then copied over the original and the temp file deleted.
            if (!tmp.renameTo(target)) {
                copyFile(tmp, target);
                tmp.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            // recycle frees the pixel memory on every path, since the bitmap is only used here.
            bitmap.recycle();
        }
    }

    /**
     * Writes the bitmap as name.jpg into the app's picture folder and returns its path. A failed
     * write leaves no file there, so an upload from that path fails instead of sending part of it.
     */
    public static String saveBitmapToSdcard(String name, Bitmap bitmap) {
        Context context = BaseApplication.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is unavailable, so an internal
        // "pictures" folder is used.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with this name is overwritten.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Could not write " + file.getName());
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(out);
            // Closed and nulled before the delete so the file isn't held open; finally then has
            // nothing left to close.
            out = null;
            file.delete();
        } finally {
            closeQuietly(out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The view as drawn now; a view that was never laid out (e.g. just inflated) is measured at
     * its wrap size first.
     */
    public static Bitmap captureView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // UNSPECIFIED lets the view take its wrap size, and layout then gives it that width
            // and height so getWidth and getHeight are no longer 0.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return drawToBitmap(view, view.getWidth(), view.getHeight(), Color.TRANSPARENT);
    }

    /**
     * The whole layout, on a white background.
     */
    public static Bitmap captureLinearLayout(LinearLayout layout) {
        int height = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // GONE children take no space and are skipped; INVISIBLE ones still count.
                height += child.getHeight();
            }
        }
        // Never shorter than the layout's own height, plus its top and bottom padding on the
        // summed children.
        height = Math.max(height + layout.getPaddingTop() + layout.getPaddingBottom(), layout.getHeight());
        return drawToBitmap(layout, layout.getWidth(), height, Color.WHITE);
    }

    /**
     * The whole page of the web view, not only its visible part, on a white background.
     */
    @SuppressWarnings("deprecation")
    public static Bitmap captureWebView(WebView webView) {
        // The content height is in CSS pixels; multiplying by the zoom gives view pixels, so the
        // bitmap spans the whole page.
        int height = (int) (webView.getContentHeight() * webView.getScale());
        height = Math.max(height, webView.getHeight());
        return drawToBitmap(webView, webView.getWidth(), height, Color.WHITE);
    }

    private static Bitmap drawToBitmap(View view, int width, int height, int background) {
        // createBitmap rejects a width or height of 0, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled first, so areas the view doesn't draw show the background colour.
        canvas.drawColor(background);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * top above bottom in one bitmap. With scaleToWider the narrower one is scaled to the wider
     * width; otherwise the wider one is scaled down to the narrower width.
     */
    public static Bitmap mergeBitmapsVertically(Bitmap top, Bitmap bottom, boolean scaleToWider) {
        // E.g. top 1080x200 and bottom 720x300: with scaleToWider the width is 1080, bottom
        // becomes 1080x450 and the result 1080x650; otherwise the width is 720 and top becomes
        // 720x133.
        int width = scaleToWider ? Math.max(top.getWidth(), bottom.getWidth())
                : Math.min(top.getWidth(), bottom.getWidth());
        Bitmap scaledTop = scaleToWidth(top, width);
        Bitmap scaledBottom = scaleToWidth(bottom, width);
        Bitmap result = Bitmap.createBitmap(width, scaledTop.getHeight() + scaledBottom.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(scaledTop, 0, 0, null);
        canvas.drawBitmap(scaledBottom, 0, scaledTop.getHeight(), null);
        return result;
    }

    private static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // A bitmap already at the width is returned itself, not copied.
        if (bitmap.getWidth() == width) {
            return bitmap;
        }
        // The height keeps the aspect ratio, rounded, and is at least 1.
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static void copyFile(File from, File to) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            copyStream(in, out);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks; read gives -1 at the end, and only the bytes actually read are
        // written.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // A failed close is ignored, so it never replaces the caller's result or
                // exception.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
