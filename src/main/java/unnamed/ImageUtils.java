/*
 * Static helpers for an Android app: text measurement and line breaking on a TextView's paint,
 * parsing and formatting of prices, sizes and counts, view and screen capture with saving to the
 * gallery, keyboard and clipboard access, network and process queries, and random numbers. The
 * methods share no state beyond the constant tag and punctuation table. wrapText relies on
 * splitAndGet to pull words one at a time, and measureBreakIndex relies on isLineBreakSign and the
 * punctuation table. Several methods catch and print or drop exceptions, returning null, an empty
 * string or a default instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welreno.medical.expert.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ImageUtils {
    public static final String TAG = "xy";
    /**
     * Table consulted by isLineBreakSign; a character counts as punctuation only if it equals one
     * of these entries.
     */
    public static final char[] punctuationChars = {'。', '？', '！', '，', '、', '；', '：', '“', '”', '（', '）', '《', '》'};

    /**
     * Sums each character's width after rounding it up separately, so the total can exceed the
     * paint's whole-string measurement; measureBreakIndex uses the same per-character rounding.
     * Null or empty text gives 0.
     */
    public static int getTextWidth(TextView tv, String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }

        int len = s.length();
        float[] widths = new float[len];
        tv.getPaint().getTextWidths(s, widths);

        int textWidth = 0;
        for (int j = 0; j < len; j++) {
            textWidth += (int) Math.ceil(widths[j]);
        }

        return textWidth;
    }

    /**
     * Turning the drawing cache off and then on drops any stale cache, so getDrawingCache builds a
     * fresh bitmap of the current content. The bitmap returned is the view's own cache rather than
     * a copy, and any exception yields null.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(false);
            view.setDrawingCacheEnabled(true);//启用DrawingCache并创建位图
            view.measure(view.getMeasuredWidth(), view.getMeasuredHeight());
            bitmap = view.getDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the text between the first open tag and the next close tag after it. For example,
     * xml "<a>hi</a>" with tag "a" gives start 0 and len 1, so substring(3, 5) is "hi". The open
     * tag must carry no attributes, and null, empty or unmatched input gives an empty string.
     */
    public static String getTagContent(String xml, String tag) {
        int start = 0;
        int end = 0;
        if (xml == null || xml.equals("")) {
            return "";
        }
        int len = tag.length();
        start = xml.indexOf("<" + tag + ">");
        end = xml.indexOf("</" + tag + ">", start);
        if (start != -1 && end != -1) {
            return xml.substring(start + len + 2, end);
        }
        return "";
    }
    /**
     * price is in hundredths: 206 gives "2.06", 250 gives "2.50", and 200 gives "2", or "2.00"
     * when isKeepFraction is set.
     */
    public static String formatPrice(int price, boolean isShowSymbol, boolean isKeepFraction) {
        StringBuffer sb = new StringBuffer();
        if (isShowSymbol)
            sb.append("¥");
        int intPart = price / 100;
        sb.append(intPart);
        int decimalPart = price % 100;
        if (decimalPart > 0) {//含小数部分  2.06
            // A remainder below 10 is padded, so 5 hundredths becomes ".05" rather than ".5".
            if (decimalPart < 10) {
                sb.append(".0");//补0
            } else {
                sb.append(".");
            }
            sb.append(decimalPart);
        } else {//不含小数部分
            if (isKeepFraction) {
                sb.append(".00");
            }
        }
        return sb.toString();
    }
    /**
     * Finds the entry whose process name equals the package name; only foreground or visible
     * importance counts as not in the background. If no entry matches, the app is reported as
     * being in the background.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appInfo : appInfoList) {
            if (appInfo.processName.equals(context.getPackageName())) {
                int importance = appInfo.importance;
                if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    LogUtil.e(TAG, "isBackground false");
                    return false;
                }
                LogUtil.e(TAG, "isBackground true");
                return true;
            }
        }
        return true;
    }
    /**
     * True only when an active network exists, is of type Wi-Fi and is connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Logs the runtime's max, total, free and used heap in whole megabytes; integer division
     * truncates, so 1.9 MB logs as 1M.
     */
    public static void logMemoryUsage(String tag) {
        String logInfo = "";
        Runtime runtime = Runtime.getRuntime();
        logInfo += "最大分配内存:" + runtime.maxMemory() / (1024 * 1024) + "M ";
        logInfo += "当前总内存:" + runtime.totalMemory() / (1024 * 1024) + "M ";
        logInfo += "当前剩余内存:" + runtime.freeMemory() / (1024 * 1024) + "M ";
        logInfo += "当前已使用内存:" + (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024) + "M";
        LogUtil.e(tag, "logMemory " + logInfo);
    }

    public static void showKeyboard(final View view) {
        showKeyboardDelayed(view, 0);
    }

    /**
     * A positive delay posts the focus request and showSoftInput to the view's message queue,
     * while zero or a negative delay runs them at once. Exceptions in either path are printed and
     * not rethrown.
     */
    public static void showKeyboardDelayed(final View view, long delay) {
        try {
            if (delay > 0) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            view.requestFocus();
                            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(view, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, delay);
            } else {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showKeyboardWithDefaultDelay(EditText view) {
        showKeyboardDelayed(view, 200);
    }

    /**
     * Reads only the first item, and only when the primary clip declares plain text; otherwise it
     * returns an empty string.
     */
    public static String getClipboardText(Context context) {
        String text = "";
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb.hasPrimaryClip()) {
            if (cmb.getPrimaryClipDescription().hasMimeType(
                    ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData.Item itemAt = cmb.getPrimaryClip().getItemAt(0);
                text = itemAt.getText().toString();
            }
        }
        return text;
    }

    /**
     * Writes the bitmap as a PNG named desc.png under DCIM/Camera on external storage, then also
     * inserts it into MediaStore and broadcasts a media-scan intent for the file. Write errors are
     * caught and ignored, and the PNG format ignores the quality argument of 90. The bitmap passed
     * in is returned.
     */
    public static Bitmap saveBitmapToGallery(Bitmap bmp, String desc, boolean isShowTip){
        File appDir = new File(
                Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        File file = null;
        String filePath = null;
        try {
            file = new File(appDir, desc + ".png");
            String path = file.toString();
            filePath = path;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            } catch (Exception e) {
                e.getStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
        }
        MediaStore.Images.Media.insertImage(MyApplication.instance.getContentResolver(), bmp, filePath, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        MyApplication.instance.sendBroadcast(intent);
        // The tip is chosen by whether bmp is non-null alone.
        if (isShowTip) {
            ToastUtil.show(bmp != null ? "已保存" : "保存失败");
        }
        return bmp;
    }

    /**
     * Rebuilds the drawing cache the same way as captureView and hands that bitmap to
     * saveBitmapToGallery; any exception gives null.
     */
    public static Bitmap saveViewToGallery(View view,String desc, boolean isShowTip) {
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        view.measure(view.getMeasuredWidth(), view.getMeasuredHeight());
        try {
            Bitmap bitmap = view.getDrawingCache();
            return saveBitmapToGallery(bitmap,desc,isShowTip);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The drawing cache is copied with createBitmap before destroyDrawingCache releases it, so the
     * returned bitmap stays valid after the cache is gone.
     */
    public static Bitmap captureActivityScreenshot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        Bitmap b = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight());
        view.destroyDrawingCache();
        LogUtil.e(TAG, "b1.getHeight() = " + b1.getHeight() + " : b1.getWidht = " + b1.getWidth());
        return b;
    }

    /**
     * The pattern's \s* alternative matches any run of whitespace, so all whitespace anywhere is
     * removed; for example, " a b\n" becomes "ab". Null gives an empty string.
     */
    public static String removeWhitespace(String value) {
        if(value != null){
            return value.replaceAll("\\s*|\t|\r|\n", "");
        }
        return "";

    }

    /**
     * Rewrites characters by code value: 12288 becomes 32, a space, and each value strictly
     * between 65280 and 65375 is shifted down by 65248, so 65281 becomes 33 ('!'). Other
     * characters are kept, and src must not be null.
     */
    public static String toHalfWidth(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 判断 position 处的字符是否为标点，且其前一个字符不是标点
     */
    public static final boolean isLineBreakSign(String text, int position) {
        boolean isLineBreakSign = false;
        char c = text.charAt(position);
        // position must be at least 1 because the previous character is read. For "好，" at 1, '，'
        // is in the table and '好' is not, so the result is true; for "，，" at 1 both are in the
        // table, so it is false.
        char c0 = text.charAt(position - 1);
        LogUtil.e(TAG, "checkLineSign " + c + " " + c0);

        boolean isPunctuation = false;
        for (char ck : punctuationChars) {
            if (c == ck) {
                isPunctuation = true;
                break;
            }
        }

        if (isPunctuation) {//第一个字符是符号
            boolean isPreviousPunctuation = false;
            for (char ck : punctuationChars) {
                if (c0 == ck) {
                    isPreviousPunctuation = true;
                    break;
                }
            }
            if (!isPreviousPunctuation) {//第二个字符不是符号,就认为第一个字符是换行符号
                isLineBreakSign = true;
            }
        }
        return isLineBreakSign;
    }


    /**
     * Any active connected network counts, whatever its type; the toast appears only when there is
     * no connection and isShowTip is set.
     */
    public static boolean isNetworkAvailable(Context context, boolean isShowTip) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected && isShowTip) {
            ToastUtil.show("网络好像有点问题");
        }
        return isConnected;
    }
    /**
     * A null view counts as empty, as does a view with no text.
     */
    public static boolean isTextEmpty(TextView tv) {
        if (tv != null && tv.length() > 0) {
            return false;
        }
        return true;
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboardForActivity(Activity context) {
        // If no view has focus, getCurrentFocus returns null and the resulting exception is
        // swallowed, so nothing is hidden.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboardForView(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing '#' is prefixed, so "FF0000" is parsed as "#FF0000". Null, empty or unparseable
     * input returns defaultV.
     */
    public static int parseColorOr(String colorStr, int defaultV) {
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                if (colorStr.startsWith("#")) {
                    return Color.parseColor(colorStr);
                } else {
                    return Color.parseColor("#" + colorStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return defaultV;
    }

    /**
     * Sets a plain-text clip with no label on the application context's clipboard, replacing the
     * current primary clip.
     */
    public static void copyToClipboard(Context context, String content, boolean isShowTip) {
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(cd);
        if (isShowTip) {
            ToastUtil.show("已复制");
        }
    }

    /**
     * Runs the input shell command on a new thread so that waiting for it does not block the
     * caller; failures are only printed.
     */
    public static void pressBackKey() {
        new Thread() {
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec("input keyevent 4");
                    // Waiting for the command and destroying it releases the process and its pipes.
                    process.waitFor();
                    process.destroy();
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Null and empty count as equal, so ("", null) gives false while ("a", null) and (null, "a")
     * give true.
     */
    public static boolean isTextChanged(String newText, String oldText) {
        if (!TextUtils.isEmpty(newText)) {
            return !newText.equals(oldText);
        } else {
            if (!TextUtils.isEmpty(oldText)) {//oldtext不为空newtext为空
                return true;
            }
        }
        return false;
    }

    /**
     * Strips leading and trailing characters at or below ' ', which covers spaces, tabs, newlines
     * and other control characters. When nothing is stripped, the input string itself is kept.
     * removeEnter then deletes interior newlines too, and null gives an empty string.
     */
    public static String trimText(String text, boolean removeEnter) {
        String result = "";
        if (text != null) {
            int st = 0;
            int len = text.length();
            char[] val = text.toCharArray();
            while ((st < len) && (val[st] <= ' ' || val[st] == '\n')) {
                st++;
            }
            while ((st < len) && (val[len - 1] <= ' ' || val[len - 1] == '\n')) {
                len--;
            }
            result = ((st > 0) || (len < text.length())) ? text.substring(st, len) : text;
            if (removeEnter) {
                result = result.replace("\n", "");
            }
        }
        return result;
    }

    /**
     * Greedy word wrap: words separated by spaces are pulled one by one with splitAndGet, and a
     * new line starts when adding the next word would exceed maxTextWidth. For example, "aa bb cc"
     * with room for two words gives "aa bb\ncc". Text with no space is returned unchanged.
     */
    public static String wrapText(TextView tv, String s, float maxTextWidth) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        if (s.indexOf(" ") == -1) {
            return s;
        }
        StringBuffer sb = new StringBuffer();
        String rowStr = "";
        for (int i = 0; ; i++) {
            String word = splitAndGet(s, i, " ");
            if (word.equals("")) {//分隔获取结束
                if (rowStr.length() > 0) {
                    sb.append(rowStr);
                }
                return sb.toString();
            }
            // The width is measured with a leading space even while rowStr is empty, so the first
            // word of a row is tested with one extra space.
            float curRowWidth = tv.getPaint().measureText(rowStr + " " + word);
            if (curRowWidth > maxTextWidth) {
                sb.append(rowStr + "\n");
                rowStr = word;
            } else {
                rowStr += (rowStr.length() > 0 ? " " : "") + word;
            }
        }
    }

    /**
     * Returns 0 when there is no active network, 1 for mobile, 2 for Wi-Fi, and 0 for any other
     * type.
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo == null) {
            return netType;
        }

        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 2;
        }
        return netType;
    }

    /**
     * Parses a label such as "1.5M" into bytes: 1.5 * 1024 * 1024 = 1572864. Units are checked in
     * the order M, m, K, k, B, b by their last occurrence, and a unit at index 0 is ignored; "2KB"
     * matches K first and gives 2048. B labels and labels with no unit must be whole integers.
     * Null or empty gives 0, and unparseable text throws NumberFormatException.
     */
    public static long parseSizeToBytes(String sizeLabel) {
        long size = 0;
        if (sizeLabel != null && !sizeLabel.equals("")) {
            int index = 0;
            index = sizeLabel.lastIndexOf("M");
            if (index > 0) {
                size = (long) (Double.valueOf(sizeLabel.substring(0, index)) * 1024 * 1024);
                return size;
            }
            index = sizeLabel.lastIndexOf("m");
            if (index > 0) {
                size = (long) (Double.valueOf(sizeLabel.substring(0, index)) * 1024 * 1024);
                return size;
            }
            index = sizeLabel.lastIndexOf("K");
            if (index > 0) {
                size = (long) (Double.valueOf(sizeLabel.substring(0, index)) * 1024);
                return size;
            }
            index = sizeLabel.lastIndexOf("k");
            if (index > 0) {
                size = (long) (Double.valueOf(sizeLabel.substring(0, index)) * 1024);
                return size;
            }
            index = sizeLabel.lastIndexOf("B");
            if (index > 0) {
                size = Long.valueOf(sizeLabel.substring(0, index));
                return size;
            }
            index = sizeLabel.lastIndexOf("b");
            if (index > 0) {
                size = Long.valueOf(sizeLabel.substring(0, index));
                return size;
            }
            size = Long.valueOf(sizeLabel);
        }
        return size;
    }

    /**
     * Picks the largest of G, M or K that the size reaches, formats it to two decimals and drops
     * one trailing zero: 1536 gives "1.50" and then "1.5K", while 1024 gives "1.0K". Sizes below
     * 1024 are returned as whole bytes, such as "512B".
     */
    public static String formatFileSize(long fileSizeInBytes) {
        String size = "";
        int unitKB = 1024;
        int unitMB = unitKB * unitKB;
        int unitGB = unitMB * unitKB;
        String rule = "";
        double origin = 0;
        if (fileSizeInBytes >= unitGB) {
            origin = fileSizeInBytes / 1024.0 / 1024.0 / 1024.0;
            rule = "G";
        } else if (fileSizeInBytes >= unitMB) {
            origin = fileSizeInBytes / 1024.0 / 1024.0;
            rule = "M";
        } else if (fileSizeInBytes >= unitKB) {
            origin = fileSizeInBytes / 1024.0;
            rule = "K";
        } else {
            return fileSizeInBytes + "B";
        }
        size = String.format("%.2f", origin);
        if (size.endsWith("0")) {
            size = size.substring(0, size.length() - 1);
        }
        return size + rule;
    }

    /**
     * Interpolates each ARGB channel linearly and truncates toward zero. Ratio 0 gives fromColor,
     * ratio 1 gives toColor, and ratio 0.5 from red 0 to red 255 gives 127.
     */
    public static int blendColor(float ratio, int fromColor, int toColor) {
        float redFrom = Color.red(fromColor);
        float greenFrom = Color.green(fromColor);
        float blueFrom = Color.blue(fromColor);
        float alphaFrom = Color.alpha(fromColor);

        float alphaTo = Color.alpha(toColor);
        float redTo = Color.red(toColor);
        float greenTo = Color.green(toColor);
        float blueTo = Color.blue(toColor);

        return Color.argb(
                (int) (alphaFrom + ratio * (alphaTo - alphaFrom)),
                (int) (redFrom + ratio * (redTo - redFrom)),
                (int) (greenFrom + ratio * (greenTo - greenFrom)),
                (int) (blueFrom + ratio * (blueTo - blueFrom)));
    }

    /**
     * Returns "WIFI", or "2G", "3G" or "4G" for mobile networks by subtype. No network, any other
     * type and any unlisted subtype give an empty string.
     */
    public static String getNetworkTypeName(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                if (subType == TelephonyManager.NETWORK_TYPE_CDMA || subType == TelephonyManager.NETWORK_TYPE_GPRS
                        || subType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    return "2G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_A || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    return "3G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    return "4G";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns Wi-Fi on if it is off before reading the connection's address. The int is printed
     * lowest byte first, each byte masked to 0..255.
     */
    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ipAddress = 0;
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ipAddress = wifiInfo.getIpAddress();
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
                + (ipAddress >> 24 & 0xFF);
    }

    /**
     * Reads a manifest meta-data entry for this package and returns its toString; a missing key or
     * any lookup failure is printed and gives an empty string.
     */
    public static String getMetaDataValue(Context context, String metaKey) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.get(metaKey).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A count of zero or less gives zeroValue, or "0" when zeroValue is null, and counts below
     * 10000 are shown as they are. Up to 99499, %.1f rounds to one decimal, so 12345 gives "1.2万".
     * From 99500 to 99999 the value would round to 10.0, so "10万" is returned instead. Up to
     * 99999999, integer division truncates, so 123456 gives "12万"; larger counts are capped at
     * "9999万".
     */
    public static String formatCountWanFloor(long count, String zeroValue) {
        if (count <= 0) {
            return zeroValue == null ? "0" : zeroValue;
        }
        if (count < 10000) {
            return Long.toString(count);
        }
        if (count < 99500) {
            double w = count / 10000.0;
            return String.format("%.1f", w) + "万";
        }
        if (count < 100000) {
            return "10万";
        }
        if (count < 100000000) {
            return (count / 10000) + "万";
        }
        return "9999万";
    }

    /**
     * Uses the same bands, but counts from 10000 to 99999 round up to one decimal. For 12301,
     * dividing by 1000 gives 12.301, ceil gives 13, and dividing by 10 gives "1.3万"; 99999 gives
     * "10.0万".
     */
    public static String formatCountWanCeil(long count, String zeroValue) {
        if (count <= 0) {
            return zeroValue == null ? "0" : zeroValue;
        }
        if (count < 10000) {
            return Long.toString(count);
        }
        if (count < 100000) {
            double w = count * 1.0 / 1000.0;
            w = Math.ceil(w) * 1.0 / 10.0;
            return String.format("%.1f", w) + "万";
        }
        if (count < 100000000) {
            return (count / 10000) + "万";
        }
        return "9999万";
    }

    /**
     * Scans the running processes for the entry whose pid is this process's pid. A null list, or
     * no match with a non-null name, gives an empty string.
     */
    public static String getCurrentProcessName(Context context) {
        String processName = "";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return "";
        }
        Iterator<ActivityManager.RunningAppProcessInfo> i = processes.iterator();

        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            if (info.pid == android.os.Process.myPid()) {
                if (info.processName != null) {
                    processName = info.processName;
                    break;
                }
            }
        }
        return processName;
    }

    /**
     * Both bounds are inclusive and their order does not matter, so randomInt(5, 3) picks 3, 4 or
     * 5. A new Random is created on each call.
     */
    public static int randomInt(int start, int end) {
        if (end > start) {
            return start + (new Random()).nextInt(end - start + 1);
        } else if (end < start) {
            return end + (new Random()).nextInt(start - end + 1);
        } else {
            return start;
        }
    }

    public static boolean randomBoolean() {
        return randomInt(0, 1) == 1;
    }

    /**
     * rnd is uniform over 0 to 99, so percent 30 is true for 30 of the 100 values. A percent of 0
     * or less is never true, and 100 or more always is.
     */
    public static boolean randomPercent(int percent) {
        int rnd = randomInt(0, 99);
        return rnd < percent;
    }

    /**
     * Returns the token at index. For ("a b c", 1, " "), the separator at 1 moves start to 2, and
     * the next separator at 3 sets end, giving "b". When index passes the last token, end stays 0
     * and an empty string comes back, which wrapText uses as its stop signal. A null or empty
     * separator defaults to ",".
     */
    public static String splitAndGet(String text, int index, String splitText) {
        if (text == null || text.equals("")) {
            return "";
        }
        if (splitText == null || splitText.equals("")) {
            splitText = ",";
        }
        int start = 0;
        int end = 0;
        for (int i = 0; i <= index; i++) {
            int separatorIndex = 0;
            separatorIndex = text.indexOf(splitText, start);
            // A result of zero or less covers both a missing separator and one at position 0; in
            // either case the rest of the text becomes the token only when it is the one asked
            // for.
            if (separatorIndex <= 0) {
                if (i == index) {
                    end = text.length();
                }
                break;
            } else {
                if (i < index) {
                    start = separatorIndex + 1;
                } else {//当前要获取到的元素的 ，后一个
                    end = separatorIndex;
                }
            }
        }

        if (end > start) {
            return text.substring(start, end);
        }
        return "";
    }

    /**
     * Returns how many leading characters fit in lineWidth, summing rounded-up widths as
     * getTextWidth does. If each character is 10 wide and lineWidth is 25, the overflow comes at j
     * = 2, so 2 is normally returned. The break moves back by one for the surrogate case, or when
     * isLineBreakSign holds at a j that is not the last index, which carries the punctuation to
     * the next line with its preceding character. Overflow at j 0 or 1 returns 0, a single
     * character gives 1, and text that fits gives its length.
     */
    public static int measureBreakIndex(TextView tv, String str, float lineWidth) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        if (str.length() == 1) {
            return 1;
        }
        int textLen = str.length();
        float[] widths = new float[textLen];
        tv.getPaint().getTextWidths(str, widths);
        int len = 0;
        for (int j = 0; j < textLen; j++) {
            len += (int) Math.ceil(widths[j]);
            if (len > lineWidth) {
                if (j < 2) {//第一个字符后面超出  不换行
                    return 0;
                }
                int firstIdx = j - 1;
                char first = str.charAt(firstIdx);
                if (first >> 8 == 0xd8) {
                    return firstIdx;//高位代理字符，在其前面断开
                } else if (j < textLen - 1) {
                    if (isLineBreakSign(str, j)) {
                        return firstIdx;
                    }
                }
                return j;
            }
        }

        return textLen;
    }
}
