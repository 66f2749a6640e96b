/*
 * Keeps a downloadable code package for the SDK current inside the app's private files area. A
 * background check compares the installed package's version with a built-in version string and
 * copies the bundled file out when needed. A signed server query may then return a newer version,
 * a download address and a CRC. The download is checked against that CRC, moved over the active
 * file and made read-only. Version comparison is shared by all these steps. The same class also
 * reads and writes small text files in a sibling config directory, serialized on the class lock.
 */
package com.talnobex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.talnobex.appsdkdex.WMDexAdHelper;
import com.talnobex.appsdkdex.utils.WMAppEnvironment;
import com.talnobex.common.utils.AesUtil;
import com.talnobex.common.utils.ConstantInfo;
import com.talnobex.common.utils.ContextContainer;
import com.talnobex.common.utils.DebugLog;
import com.talnobex.common.utils.ReportUtils;
import com.talnobex.common.utils.ThreadUtils;
import com.talnobex.common.utils.Utils;
import com.talnobex.okhttp.OkHttp;
import com.talnobex.okhttp.model.Response;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import org.json.JSONObject;

/**
 * All members are static; the class holds no state of its own beyond files on disk under the
 * directories built by getDexDir and getConfigDir.
 */
public class dexu {
    /**
     * Equal to the buffer size checkCrc allocates, though checkCrc uses the literal rather than
     * this field.
     */
    public static final int BUFFER_SIZE = 4096;
    public static final String NAME = dexp.dexa("cmbdlmjtu");
    public static final String TAG = dexp.dexa("GjmfVujmt");

    /**
     * Receives whether the bundled file is in place after checkAndExportDex, either because it was
     * exported now or because no export was needed.
     */
    public interface ExportCallback {
        void onResult(boolean success);
    }

    /**
     * Exactly one of the two methods is called per readConfigFile call, and it is called while the
     * class lock is still held.
     */
    public interface ReadCallback {
        void onFailed(String message);

        void onSuccess(String content);
    }

    /**
     * Runs on a pool thread, so the callback also fires off the caller's thread. When
     * getDexVersion returns empty, or returns a version lower than the built-in string, the
     * bundled file is exported into getDexDir. When the installed version is equal or higher,
     * nothing is copied and the result is true. A null callback is allowed.
     */
    public static void checkAndExportDex(final Context context, final ExportCallback exportCallback) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                String dexVersion = dexu.getDexVersion(context);
                boolean exported = false;
                if (TextUtils.isEmpty(dexp.dexa("7/5/4"))) {
                    DebugLog.release_e(dexp.dexa("GjmfVujmt"), dexp.dexa("t.j.q.w.j.?"));
                    exported = true;
                } else if (TextUtils.isEmpty(dexVersion)) {
                    DebugLog.release_w(dexp.dexa("GjmfVujmt"), dexp.dexa("m.q.w.j.?"));
                    exported = Utils.exportDexFile(context, dexu.getDexDir(context), dexp.dexa("xnefwdbm`8/3/5/1"));
                } else if (dexu.getHigherVersion(dexp.dexa("7/5/4"), dexVersion).equals(dexVersion)) {
                    DebugLog.weakLog(dexp.dexa("m.q.w.i.j.?"));
                    exported = true;
                } else {
                    DebugLog.weakLog(dexp.dexa("m.q.w.m.j.?"));
                    exported = Utils.exportDexFile(context, dexu.getDexDir(context), dexp.dexa("xnefwdbm`8/3/5/1"));
                }
                ExportCallback callback = exportCallback;
                if (callback != null) {
                    callback.onResult(exported);
                }
            }
        });
    }

    /**
     * Gives up quietly when no installed version can be determined, so an update is only ever
     * asked for after an export has produced a local file. Any failure while building or sending
     * the request is logged, not thrown.
     */
    public static void checkDexUpdate(Context context, String value, String prefix) {
        try {
            DebugLog.all_w(dexp.dexa("ybe}"), dexp.dexa("d.q.w.?"));
            String dexVersion = getDexVersion(context);
            if (TextUtils.isEmpty(dexVersion)) {
                DebugLog.release_e(TAG, dexp.dexa("q.w.j.?"));
                return;
            }
            // The signature is the hash of prefix followed by value, sent alongside value itself
            // so the server can recompute it.
            String hash = AesUtil.md5Decode(prefix + value);
            // The response is handed to dexu$dexc together with the context and the current
            // version. These are the same inputs onCheckUpdateResponse takes.
            OkHttp.get(Uri.parse(dexp.dexa("iuuqt;00tel/bey/bexbohnbj/dpn0tel0hfuBqlJogp/bqj")).buildUpon().appendQueryParameter(dexp.dexa("telWfstjpo"), dexp.dexa("8/3/5/1")).appendQueryParameter(dexp.dexa("bqlWfstjpo"), dexVersion).appendQueryParameter(dexp.dexa("uplfo"), value).appendQueryParameter(dexp.dexa("tjho"), hash).build().toString()).execute(new dexu$dexc(context, dexVersion));
        } catch (Throwable e) {
            DebugLog.release_e(TAG, dexp.dexa("d.q.w.g.?") + e);
        }
    }

    /**
     * Returns true only when the file's CRC32 equals expectedCrc. CRC32.getValue yields an
     * unsigned value from 0 to 2^32-1, so the expected value must be passed in that unsigned form,
     * never as a negative int widened to long. A missing or unreadable file returns false after
     * reporting.
     */
    public static boolean checkCrc(String path, long expectedCrc) {
        FileInputStream fileInputStream = null;
        CheckedInputStream checkedInputStream = null;
        try {
            DebugLog.all_w(dexp.dexa("ybe}"), dexp.dexa("d.q.d.?"));
            fileInputStream = new FileInputStream(path);
            CRC32 crc32 = new CRC32();
            checkedInputStream = new CheckedInputStream(fileInputStream, crc32);
            byte[] buffer = new byte[4096];
            // reading the whole stream feeds every byte into the checksum
            while (checkedInputStream.read(buffer) != -1) {
            }
            long value = crc32.getValue();
            return value == expectedCrc;
        } catch (Throwable e) {
            DebugLog.release_e(TAG, dexp.dexa("d.q.d.g.?") + Log.getStackTraceString(e));
            ReportUtils.exReport(900010, dexp.dexa("\u7413\u5f37\u7735\u75f1\u6972\u9d66"), dexp.dexa("difdlQmvhjoDsdWbmvf!gbjm-") + Log.getStackTraceString(e));
            return false;
        } finally {
            // Both streams are closed separately, and close errors are swallowed so they cannot
            // replace the computed result.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
            if (checkedInputStream != null) {
                try {
                    checkedInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Removes the active file and then promotes the pending download via renameDexFile. If the
     * active file is absent, the promotion still happens. If deletion fails, nothing is renamed. A
     * null or empty dir does nothing.
     */
    public static void deleteDexFile(String dir) {
        try {
            if (dir != null && dir.length() != 0) {
                File file = new File(dir, dexp.dexa("xnefw`8/3/5/1"));
                if (!file.exists() || !file.isFile()) {
                    renameDexFile(dir);
                    return;
                }
                if (file.delete()) {
                    renameDexFile(dir);
                    return;
                }
            }
        } catch (Throwable e) {
            reportError(dexp.dexa("\u75c8\u5f37\u6261\ua6a5\u6972\u9d66)sfnpwfGjmf*;"), e);
        }
    }

    /**
     * An empty URL is ignored silently. The download directory is computed once and passed twice
     * to dexu$dexa, together with the pending file name and expected CRC used to verify the
     * result.
     */
    public static void downloadDex(Context context, String url, long expectedCrc) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            DebugLog.weakLog(dexp.dexa("e.q.t.?"));
            String dexDir = getDexDir(context);
            OkHttp.get(url).execute(new dexu$dexa(dexDir, dexp.dexa("xnefwmpbe`8/3/5/1"), context, dexDir, expectedCrc));
        } catch (Throwable e) {
            DebugLog.release_e(TAG, dexp.dexa("e.q.g.?") + Log.getStackTraceString(e));
            ReportUtils.exReport(context, null, 900010, dexp.dexa("\u7413\u5f37\u7735\u75f1\u6972\u9d66"), dexp.dexa("epxompbeQmvhjo!gbjm-") + Log.getStackTraceString(e));
        }
    }

    /**
     * Tries three sources in order: the app's external files directory, then a write-permission
     * check, then the shared storage state. Every dead end yields an empty string rather than
     * null.
     */
    @Deprecated
    public static String getExternalDexDir(Context context) {
        String path = "";
        try {
            if (context.getExternalFilesDir(dexp.dexa("xn")) != null) {
                path = context.getExternalFilesDir(dexp.dexa("xn")).getAbsolutePath() + File.separator + dexp.dexa("dpogjhvsf");
                DebugLog.D(TAG, dexp.dexa("tupsbhf!bwbjmbcmf"));
            } else if (!ConstantInfo.isCanUseWriteExternal()) {
                DebugLog.release_w(TAG, dexp.dexa("xsjuf!fyufsobm!qfsnjttjpo!efojfe"));
                path = "";
            } else if (Environment.getExternalStorageState().equals(dexp.dexa("npvoufe"))) {
                path = WMAppEnvironment.VERSION_UPDATE_APP_DOWNLOAD_DIR;
                DebugLog.D(TAG, dexp.dexa("fyufsobm!tupsbhf!bwbjmbcmf"));
            } else {
                DebugLog.release_e(TAG, dexp.dexa("fyufsobm!tupsbhf!opu!bwbjmbcmf\""));
                path = "";
            }
        } catch (Throwable e) {
            reportError(dexp.dexa("hfuFyufsobmGjmfQbui!gbjm-"), e);
        }
        return path;
    }

    /**
     * Creates the directory on first use. Callers must treat an empty string as failure, since
     * both a mkdirs failure and any exception return "".
     */
    public static String getDexDir(Context context) {
        try {
            ThreadUtils.isUIThread(dexp.dexa("hfuQmvhjoGjmfQbui"));
            String relativePath = dexp.dexa("xn") + File.separator + dexp.dexa("qbudi");
            File file = new File(context.getFilesDir(), relativePath);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DebugLog.release_e(TAG, dexp.dexa("gbjmfe!up!dsfbuf!nvmujtubhf!tvcejsfdupsjft\""));
                    return "";
                }
            }
            return file.getAbsolutePath();
        } catch (Throwable e) {
            reportError(dexp.dexa("\u7413\u5f37\u6b99\u60e9\u9e30\u6fc5\u9c3c\u61da\u6972\u9d66)hfuJoufsobmGjmfQbui*;"), e);
            return "";
        }
    }

    /**
     * The bundled file must exist or the result is empty, even when a downloaded file is present.
     * When both files parse, the higher version wins. When only one yields package info, that
     * one's versionName is used. Example: bundled parts [2,1], downloaded parts [2,3] gives the
     * downloaded versionName.
     */
    public static String getDexVersion(Context context) {
        try {
            String dexDir = getDexDir(context);
            if (TextUtils.isEmpty(dexDir)) {
                DebugLog.release_e(TAG, dexp.dexa("q.q.j.?"));
                return "";
            }
            File file = new File(dexDir, dexp.dexa("xnefwdbm`8/3/5/1"));
            if (!file.exists()) {
                DebugLog.weakLog(dexp.dexa("m.q.o.f.?"));
                return "";
            }
            PackageInfo apkPackageInfo = Utils.getApkPackageInfo(context, file.getAbsolutePath());
            File file2 = new File(getDexDir(context), dexp.dexa("xnefw`8/3/5/1"));
            if (!file2.exists()) {
                DebugLog.weakLog(dexp.dexa("e.q.o.f.?"));
                if (apkPackageInfo == null) {
                    DebugLog.release_e(TAG, dexp.dexa("m.q.q.j.?"));
                    return "";
                }
                return apkPackageInfo.versionName;
            }
            PackageInfo apkPackageInfo2 = Utils.getApkPackageInfo(context, file2.getAbsolutePath());
            if (apkPackageInfo2 == null) {
                DebugLog.release_e(TAG, dexp.dexa("e.q.q.j.?"));
                if (apkPackageInfo == null) {
                    DebugLog.release_e(TAG, dexp.dexa("m.q.q.j.?"));
                    return "";
                }
                return apkPackageInfo.versionName;
            } else if (apkPackageInfo == null) {
                DebugLog.release_e(TAG, dexp.dexa("m.q.q.j.v.e.?"));
                return apkPackageInfo2.versionName;
            } else {
                return getHigherVersion(apkPackageInfo.versionName, apkPackageInfo2.versionName);
            }
        } catch (Throwable e) {
            DebugLog.release_e(TAG, dexp.dexa("h.q.w.g.?") + Log.getStackTraceString(e));
            ReportUtils.exReport(context, null, 999967, dexp.dexa("\u75c8\u5f37\u9c3c\u61da\u6972\u9d66"), dexp.dexa("hfuDvssfouQmvhjoWfstjpo!gbjm-") + Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * Compares part by part as integers, padding the shorter side with zeros. Example: parts [1,4]
     * against [1,4,2] pads to [1,4,0], loses at the third part, and returns second. A full tie or
     * a non-numeric part returns first.
     */
    public static String getHigherVersion(String first, String second) {
        try {
            String[] firstParts = first.split(dexp.dexa("]/"));
            String[] secondParts = second.split(dexp.dexa("]/"));
            int i = 0;
            int max = Math.max(firstParts.length, secondParts.length);
            while (i < max) {
                int firstValue = i < firstParts.length ? Integer.parseInt(firstParts[i]) : 0;
                int secondValue = i < secondParts.length ? Integer.parseInt(secondParts[i]) : 0;
                if (firstValue > secondValue) {
                    return first;
                }
                if (firstValue < secondValue) {
                    return second;
                }
                i++;
            }
            return first;
        } catch (Throwable e) {
            DebugLog.release_w(TAG, dexp.dexa("hfuNbyWfstjpo!gbjm-") + Log.getStackTraceString(e));
            return first;
        }
    }

    /**
     * Same creation and failure rules as getDexDir, but for the config subdirectory used by
     * writeConfigFile and readConfigFile.
     */
    public static String getConfigDir(Context context) {
        try {
            ThreadUtils.isUIThread(dexp.dexa("hfuDpogjhGjmfQbui"));
            String relativePath = dexp.dexa("xn") + File.separator + dexp.dexa("dpogjhvsf");
            File file = new File(context.getFilesDir(), relativePath);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DebugLog.release_e(TAG, dexp.dexa("gbjmfe!up!dsfbuf!nvmujtubhf!tvcejsfdupsjft\""));
                    return "";
                }
            }
            return file.getAbsolutePath();
        } catch (Throwable e) {
            reportError(dexp.dexa("\ua18e\u8faf\u6b99\u60e9\u9e30\u6fc5\u9c3c\u61da\u6972\u9d66)hfuJoufsobmGjmfQbui*;"), e);
            return "";
        }
    }

    /**
     * A CRC mismatch discards the downloaded body, first making it writable so the delete can
     * succeed. On a match, an existing active file is made writable and deleted before the body is
     * renamed into its place. The new file is then set read-only, and dexn.dexb is called only on
     * this success path.
     */
    public static void onDexDownloaded(Context context, Response<File> response, String dir, long expectedCrc) {
        try {
            File body = response.body();
            DebugLog.weakLog(dexp.dexa("e.q.d.?"));
            if (!checkCrc(body.getAbsolutePath(), expectedCrc)) {
                Utils.setFileWrite(body, context);
                body.delete();
                return;
            }
            File file = new File(dir, dexp.dexa("xnefw`8/3/5/1"));
            if (file.exists()) {
                DebugLog.weakLog(dexp.dexa("p.p.w.q.?"));
                Utils.setFileWrite(file, context);
                file.delete();
                Utils.setFileReadOnly(file, context);
            }
            body.renameTo(file);
            Utils.setFileReadOnly(file, context);
            dexn.dexb();
        } catch (Throwable e) {
            DebugLog.release_e(TAG, dexp.dexa("epxompbe!qmvhjo!gjmf!gbjm!") + e);
        }
    }

    /**
     * A download starts only when the status field is 0, the version is non-empty and
     * isNewerVersion agrees. A missing field makes the JSON getter throw, which ends up in the
     * catch and is reported.
     */
    public static void onCheckUpdateResponse(Context context, Response<String> response, String currentVersion) {
        try {
            String body = response.body();
            if (!TextUtils.isEmpty(body)) {
                JSONObject jsonObject = new JSONObject(body);
                int status = jsonObject.getInt(dexp.dexa("sfu"));
                DebugLog.weakLog(dexp.dexa("d.q.w.s.?") + status);
                if (status == 0) {
                    String version = jsonObject.getString(dexp.dexa("wfstjpo"));
                    DebugLog.weakLog(dexp.dexa("s.q.w.t.?") + version);
                    String downloadUrl = jsonObject.getString(dexp.dexa("epxompbeVsm"));
                    long expectedCrc = jsonObject.getLong(dexp.dexa("difdlTvn"));
                    if (!TextUtils.isEmpty(version)) {
                        if (isNewerVersion(version, currentVersion)) {
                            DebugLog.weakLog(dexp.dexa("x.e.q.?"));
                            downloadDex(context, downloadUrl, expectedCrc);
                        } else {
                            DebugLog.weakLog(dexp.dexa("s.q.w.t.?op!ebub"));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.release_e(TAG, dexp.dexa("d.q.w.g.?") + e);
            ReportUtils.exReport(context, null, 900010, dexp.dexa("\u7413\u5f37\u7735\u75f1\u6972\u9d66"), dexp.dexa("epDifdlQmvhjoWfstjpoSftqpotf-") + e);
        }
    }

    /**
     * Moves the pending download name onto the active name when it exists. The boolean from
     * renameTo is not checked, so a failed move is silent.
     */
    public static void renameDexFile(String dir) {
        ThreadUtils.isUIThread(dexp.dexa("sfobnfGjmf"));
        try {
            File file = new File(dir, dexp.dexa("xnefwmpbe`8/3/5/1"));
            if (file.exists()) {
                file.renameTo(new File(dir, dexp.dexa("xnefw`8/3/5/1")));
            }
        } catch (Throwable e) {
            reportError(dexp.dexa("\u75c8\u5f37\ua20e\u64be\u644e\u6972\u9d66)sfobnfGjmf*;"), e);
        }
    }

    /**
     * The three replacements run in order, so each later one sees the output of the earlier ones.
     * A null name throws.
     */
    public static String sanitizeName(String name) {
        if (name.contains(dexp.dexa("xnefwdbm"))) {
            name = name.replace(dexp.dexa("xnefwdbm"), dexp.dexa("$$"));
        }
        if (name.contains(dexp.dexa("/"))) {
            name = name.replace(dexp.dexa("/"), dexp.dexa("'"));
        }
        return name.replace(dexp.dexa("1"), dexp.dexa("%"));
    }

    /**
     * Returns false when the computed higher version equals currentVersion by string comparison.
     * Example: version parts [3,0] against current [2,9] returns version, which differs, so the
     * result is true.
     */
    public static boolean isNewerVersion(String version, String currentVersion) {
        try {
            String higherVersion = getHigherVersion(version, currentVersion);
            if (higherVersion.equals(currentVersion)) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            DebugLog.release_e(TAG, dexp.dexa("d.o.e.q.g.?") + e);
            return false;
        }
    }

    /**
     * A null error contributes an empty suffix. The same combined text goes both to the log and to
     * the report under code 999967.
     */
    public static void reportError(String message, Throwable error) {
        String errorText;
        if (error != null) {
            errorText = error.toString();
        } else {
            errorText = "";
        }
        StringBuilder sb = new StringBuilder(message);
        sb.append(errorText);
        DebugLog.W(TAG, sb.toString());
        ReportUtils.exReport(ContextContainer.getApplicationContext(), WMDexAdHelper.baseTrackUrl, 999967, dexp.dexa("\u75c8\u5f37\u9c3c\u61da\u6972\u9d66"), sb.toString());
    }

    /**
     * Holds the class lock so a concurrent readConfigFile never sees a half-written file from this
     * class. FileWriter truncates any existing file. A null content throws inside the try and is
     * only logged.
     */
    public static void writeConfigFile(Context context, String fileName, String content) {
        ThreadUtils.isUIThread(dexp.dexa("xsjufDpogjhGjmf"));
        synchronized (dexu.class) {
            System.currentTimeMillis();
            BufferedWriter bufferedWriter = null;
            try {
                String configDir = getConfigDir(context);
                File file = new File(configDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                bufferedWriter = new BufferedWriter(new FileWriter(configDir + File.separator + fileName));
                bufferedWriter.write(content, 0, content.length());
            } catch (Throwable e) {
                DebugLog.W(TAG, dexp.dexa("dpogjh!xsjuf!gbjmfe;!") + e);
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (Throwable e) {
                        DebugLog.W(TAG, dexp.dexa("CvggfsfeXsjufs!dmptf!gbjmfe;!") + e);
                    }
                }
            }
        }
    }

    /**
     * readLine drops line terminators, so multi-line content is returned joined with no
     * separators. A missing file reaches onFailed with the exception text.
     */
    public static void readConfigFile(Context context, String fileName, ReadCallback readCallback) {
        synchronized (dexu.class) {
            System.currentTimeMillis();
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(getConfigDir(context) + File.separator + fileName));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                if (readCallback != null) {
                    readCallback.onSuccess(sb.toString());
                }
            } catch (Throwable e) {
                if (readCallback != null) {
                    readCallback.onFailed(e.toString());
                }
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable e) {
                        DebugLog.W(TAG, dexp.dexa("CvggfsfeSfbefs!dmptf!gbjm;!") + e);
                    }
                }
            }
        }
    }
}
