/*
 * Writes log text to files on disk from a Handler, so each write runs on that handler's Looper
 * thread and not on the caller's. Each message's String payload is appended to a file under
 * folder/yyyyMMdd/. The file name is the given prefix joined to a yyyyMMddHH stamp and a rolling
 * index, so each hour starts a new series of files. Within an hour, getLogFile moves to the next
 * index once the latest file has reached maxFileSize bytes.
 */
package com.pelvatix.diancaibao.v2.base.ui.misc;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DiskLogHandler extends Handler {

    private static final String TAG = "DiskLogHandler";

    /**
     * 1024 × 500 = 512,000 bytes.
     */
    public static final int MAX_BYTES = 1024 * 500;

    private static final long cacheLogData = 1;

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat dateFolder = new SimpleDateFormat("yyyyMMdd");

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat dateFile = new SimpleDateFormat("yyyyMMddHH");

    private final String folder;
    private final String fileName;
    private final int maxFileSize;

    public DiskLogHandler(String folder, String fileName, int maxFileSize) {

        // With this constructor each instance starts its own background HandlerThread.
        this(getDefaultLooper(), folder, fileName, maxFileSize);


    }


    public DiskLogHandler(Looper looper, String folder, String fileName, int maxFileSize) {


        super(looper);


        this.folder = folder;
        this.fileName = fileName;

        this.maxFileSize = maxFileSize;
    }

    private static Looper getDefaultLooper() {
        HandlerThread thread = new HandlerThread("AndroidFileLogger");
        thread.start();
        return thread.getLooper();
    }

    @Override
    public void handleMessage(Message msg) {

        // The payload must be a String. Any other object type throws a ClassCastException here.
        String content = (String) msg.obj;


        needDelFile(folder);


        File logFile = getLogFile(folder + File.separatorChar + dateFolder.format(new Date()), fileName.concat(dateFile.format(new Date())));

        FileWriter fileWriter = null;


        try {
            // Opened in append mode, so each message adds to the end of the file that was chosen.
            fileWriter = new FileWriter(logFile, true);

            writeLog(fileWriter, content);

            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            // On a write failure the writer is still flushed and closed when possible, and any
            // further IOException is ignored, so the message is lost without an error.
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException e1) { /* ignored */ }
            }
        }

    }

    /**
     * Appends the log data to the given writer.
     */
    private void writeLog(FileWriter logFile, String log) throws IOException {
        logFile.append(log);
    }


    private File getLogFile(String folderName, String fileName) {
        File folder = new File(folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File lastFile = null;
        // Example: if name_0.csv and name_1.csv exist, the loop ends with lastFile = name_1 and
        // newFile = name_2. If name_1 holds at least maxFileSize bytes, name_2 is returned;
        // otherwise writing goes on into name_1.
        File newFile = new File(folder, String.format("%s_%s.csv", fileName, 0));
        int i = 0;
        while (newFile.exists()) {
            lastFile = newFile;
            i++;
            newFile = new File(folder, String.format("%s_%s.csv", fileName, i));
        }
        if (lastFile != null) {
            if (lastFile.length() >= maxFileSize) {
                return newFile;
            }
            return lastFile;
        }
        return newFile;
    }

    private void needDelFile(String del_folder) {
        File file = new File(del_folder);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File fileChild : files) {

                    getDateBefore(fileChild.getName());

                }

            }
        }


    }

    /**
     * Gives the number of whole days from the midnight that starts the date in the folder name
     * until now, dividing by 1 × 86,400,000 ms. A folder dated two days earlier, read at 10:00,
     * gives 58 h, which is 2. A name that does not parse as yyyyMMdd returns 0.
     */
    private long getDateBefore(String file) {
        try {

            Date date_early = dateFolder.parse(file);
            Calendar c = Calendar.getInstance();
            c.setTime(date_early);
            Date date_now = new Date();
            Calendar c_now = Calendar.getInstance();
            c_now.setTime(date_now);
            c_now.set(Calendar.DATE, c_now.get(Calendar.DATE) - 0);
            return (c_now.getTime().getTime() - date_early.getTime()) / (cacheLogData * 1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
