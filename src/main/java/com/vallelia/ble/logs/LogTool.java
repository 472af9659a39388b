/*
 * Sends log lines to Logcat at every level, and for the E and P levels also queues a formatted
 * line that a background thread appends to a per-day file under the external-storage root. When
 * that thread starts, it first deletes day files older than the seven-day window. Callers add
 * lines to a ConcurrentLinkedQueue and signal a Condition, and the writer waits on it, polls one
 * line at a time and writes to the file outside the lock. File output needs both storage
 * permissions: init checks them and starts the writer, and destroy stops it and drops pending
 * lines.
 */
package com.vallelia.ble.logs;

import android.Manifest;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.common.Constants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 日志工具：输出到Logcat，ERROR和P等级的日志同时写入日志文件
 */

public class LogTool {
    private static final String TAG = "[IDO_BLE_SDK] LogTool";
    private static final String LINE_SEP = System.getProperty("line.separator");
    private static final String LOG_FILE_SUFFIX_NAME = ".log";
    /**
     * Day files are named with this pattern plus LOG_FILE_SUFFIX_NAME, and deleteOutDateLog parses
     * the same pattern back out of the names, so both must stay in step.
     */
    private static final String FILE_NAME_PATTERN = "yyyyMMdd";
    private static final String FILE_TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss.SSSZ";
    /**
     * Eager singleton; the static entry points all forward to this one instance, which owns the
     * queue, the writer thread and the listener.
     */
    private static LogTool instance = new LogTool();

    /*是否具有读写权限*/
    private static boolean isPermissionOk = false;

    /*存储日志文件保留的天数*/
    private static final int SDCARD_LOG_FILE_SAVE_DAYS = 7;

    /*日志的队列*/
    private ConcurrentLinkedQueue<String> mLogQueue = new ConcurrentLinkedQueue<>();

    /*日志写入线程*/
    private Thread mLogThread;

    /*日志线程是否已停止*/
    private volatile boolean mIsStopLog = false;

    /*日志文件夹路径*/
    private String LOG_PATH_SDCARD_DIR = "";

    /**
     * The lock and condition pair only coordinates wakeups: the writer awaits while the queue is
     * empty, and writeLogToBuffer and stop signal it.
     */
    private Lock mLock = new ReentrantLock();
    private Condition mCondition = mLock.newCondition();

    /**
     * Called on the logging caller's thread, with only the message text plus a line separator,
     * before the line is queued.
     */
    private LogListener mLogListener;

    private LogTool() {
    }

    /**
     * Storage access counts as granted only when both read and write external storage permissions
     * are granted; otherwise the flag is cleared.
     */
    private static void checkPermission() {

        int writePermission = ActivityCompat
                .checkSelfPermission(CommonUtils.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat
                .checkSelfPermission(CommonUtils.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        if(writePermission == PermissionChecker.PERMISSION_GRANTED && readPermission == PermissionChecker.PERMISSION_GRANTED){
            isPermissionOk = true;
        }else{
            isPermissionOk = false;
        }

    }

    /**
     * 检查权限，有权限时启动日志写入线程
     */
    public static void init() {
        Log.i(TAG, "init..." );
        checkPermission();
        // Without permission no thread is started here; a later e or p call rechecks the
        // permission instead.
        if(isPermissionOk){
            instance.start();
        }
    }

    public static void destroy() {
        Log.i(TAG, "destroy..." );
        if(isPermissionOk){
            instance.stop();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public static void setLogListenner(LogListener logListener){
        instance.mLogListener = logListener;
    }

    /*创建日志文件夹*/
    private boolean createLogFileDir() {
        File dir = new File(getLogPathSdcardDir());
        if (!dir.exists()) {
            return dir.mkdirs();
        }

        return true;
    }

    private void start() {
        mIsStopLog = false;
        if (mLogThread == null) {
            mLogThread = new Thread(mLooperRunnable);
        }
        // A Thread object can be started only once, so start on a thread that already ended throws
        // IllegalThreadStateException, which is caught here.
        if (!mLogThread.isAlive()) {
            try {
                mLogThread.start();
            }catch(IllegalThreadStateException e){
                //safe writing exception
            }

        }
    }

    private void stop() {
        // Set before signalling so the woken writer sees it at its post-await check and leaves the
        // loop.
        mIsStopLog = true;
        if (mLogThread != null && mLogThread.isAlive()) {
            mLock.lock();
            mCondition.signal();
            mLock.unlock();

            // Lines still queued are discarded rather than written, and clearing mLogThread lets
            // the next start create a fresh thread.
            mLogQueue.clear();
            mLogThread = null;
        }
    }


    /*VERBOSE等级日志*/
    public static void v(String tag, String logInfo) {
        Log.v(tag,logInfo);
    }

    /*DEBUG等级日志*/
    public static void d(String tag, String logInfo) {
        Log.d(tag, logInfo);
    }

    /*INFO等级日志*/
    public static void i(String tag, String logInfo) {
        Log.i(tag,logInfo);
    }

    /*WARNING等级日志*/
    public static void w(String tag, String logInfo) {
        Log.w(tag,logInfo);
    }

    /*ERROR等级日志*/
    public static void e(String tag, String logInfo) {
        Log.e(tag,logInfo);
        // Only error and p lines reach the file; v, d, i and w go to Logcat alone.
        instance.writeLogToBuffer("E", tag, logInfo);
    }

    public static void p(String tag, String logInfo) {
        Log.i(tag,logInfo);
        // Shown in Logcat at info level, but marked P in the file.
        instance.writeLogToBuffer("P", tag, logInfo);

    }

    private Runnable mLooperRunnable = new Runnable() {
        @Override
        public void run() {
            // The directory is created on the writer thread; if that fails the thread returns
            // without draining the queue.
            boolean isSuccess = createLogFileDir();
            if (!isSuccess) {
                Log.e(TAG, "createLogFileDir failed");
                return;
            }
            // 清除过期日志
            deleteOutDateLog();
            while (true) {

                // mIsStopLog is volatile because it is read here without the lock while stop sets
                // it from another thread.
                if (mIsStopLog) {
                    break;
                }
                String log = "";

                mLock.lock();
                try {
                    // await releases the lock while waiting, so producers can still add and
                    // signal.
                    if (mLogQueue.isEmpty()) {
                        mCondition.await();
                    }
                    // Checked again after waking, because stop wakes the writer with a signal but
                    // adds no line.
                    if (mIsStopLog) {
                        break;
                    }
                    log = mLogQueue.poll();
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage(), e);
                    // Restores the interrupt status that catching InterruptedException cleared.
                    Thread.currentThread().interrupt();
                } finally {
                    mLock.unlock();
                }

                // The file write happens after unlock, so callers adding lines are not held up by
                // file I/O.
                writeToFile(log);
            }
            Log.i(TAG, "exit loop ok!");
        }
    };

    private synchronized void writeLogToBuffer(String type, String tag, String info) {
        // A line logged while permission is missing is not queued; the recheck only lets later
        // lines through.
        if(!isPermissionOk){
            checkPermission();
            return;
        }
        // Restarts the writer if it was never started, has ended or was stopped.
        if (mLogThread == null || !mLogThread.isAlive() || mIsStopLog) {
            start();
        }
        // The path stays empty until external storage is mounted, and until then lines are
        // dropped.
        if (TextUtils.isEmpty(getLogPathSdcardDir())) {
            Log.e(TAG, "getLogPathSdcardDir is null");
            return;
        }

        // Right-pads short tags with spaces to 20 characters, so a 5-character tag gets 15 spaces;
        // tags of 20 or more characters, and empty ones, are left unchanged.
        if (!TextUtils.isEmpty(tag) && tag.length() < 20) {
            int length = tag.length();
            for (int i = length; i < 20; i++) {
                tag += " ";
            }
        }


        String writeLogContent = type + "    " + "[" + getLogTimeString() + "]" + "        " +
                "[" + tag + "]" + "    " + info + LINE_SEP;
        if(mLogListener != null){
            mLogListener.onLog( info + LINE_SEP);
        }
        mLock.lock();

        mLogQueue.add(writeLogContent);
        mCondition.signal();
        mLock.unlock();

    }

    private String getLogPathSdcardDir() {
        // The path is computed once, the first time storage is mounted, and cached in
        // LOG_PATH_SDCARD_DIR for later calls.
        if (LOG_PATH_SDCARD_DIR.equals("") && Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED)) {
            LOG_PATH_SDCARD_DIR = Constants.getRootPath() + "Log";

        }
        return LOG_PATH_SDCARD_DIR;
    }

    private void writeToFile(String text) {
        // The file name comes from the current day, so lines written after midnight go to a new
        // file.
        String filePath = getLogPathSdcardDir() + File.separator + getFileName();
        File file = new File(filePath);
        boolean isSuccess = true;
        if (!file.exists()) {
            try {
                isSuccess = file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }

        if (!isSuccess) {
            Log.e(TAG, "create log file failed!");
            return;
        }

        BufferedWriter bw = null;
        try {
            // Opens in append mode for each line and closes it in finally, so no handle is held
            // between writes.
            bw = new BufferedWriter(new FileWriter(file, true));
            bw.write(text);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    private void deleteOutDateLog() {
        // Reads the cached field directly, so it relies on createLogFileDir having filled the path
        // first through getLogPathSdcardDir.
        File rootFile = new File(LOG_PATH_SDCARD_DIR);
        if (!rootFile.exists()) {
            return;
        }
        File[] files = rootFile.listFiles();//拿到子文件
        if (files == null || files.length == 0) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isDirectory()) {
                continue;
            }

            Date dateBefore = getDateBefore();
            if (file.getName().endsWith(LOG_FILE_SUFFIX_NAME)) {
                // Strips the suffix to get the day string; a .log file dated before the cutoff is
                // deleted, and one dated on or after it is kept.
                if (getFileDateByStr(file.getName().replace(LOG_FILE_SUFFIX_NAME, "")).before(dateBefore)) {
                    file.delete();
                }
            }

        }
    }

    private Date getDateBefore() {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DATE);
        // Lenient Calendar normalises the day: on day 15 the cutoff becomes day 8, and on day 3 it
        // rolls back into the previous month.
        now.set(Calendar.DATE, day - SDCARD_LOG_FILE_SAVE_DAYS);
        // HOUR_OF_DAY is the 24-hour field, so the cutoff is midnight of that day.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTime();

    }

    /**
     * If the name does not parse, the current time is returned, which is never before the cutoff,
     * so such files are kept.
     */
    private synchronized Date getFileDateByStr(String fileName) {
        Date date = Calendar.getInstance().getTime();
        synchronized (LogTool.class) {
            SimpleDateFormat formatter = new SimpleDateFormat(FILE_NAME_PATTERN, Locale.getDefault());
            try {
                date = formatter.parse(fileName);
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        return date;
    }

    /**
     * 以当天日期.log的方式生成文件名
     */
    private synchronized String getFileName() {
        Date date = Calendar.getInstance().getTime();
        synchronized (LogTool.class) {
            SimpleDateFormat formatter = new SimpleDateFormat(FILE_NAME_PATTERN, Locale.getDefault());
            return formatter.format(date) + LOG_FILE_SUFFIX_NAME;
        }
    }


    /**
     * 以yyyy-MM-dd HH:mm:ss.SSSZ格式生成写入到文件的时间
     */
    private synchronized String getLogTimeString() {
        Date date = Calendar.getInstance().getTime();
        String dateString = "";
        synchronized (LogTool.class) {
            SimpleDateFormat formatter = new SimpleDateFormat(FILE_TIMESTAMP_PATTERN, Locale.getDefault());
            dateString = formatter.format(date);
        }

        return dateString;
    }

    public interface LogListener{
        void onLog(String info);
    }
}
