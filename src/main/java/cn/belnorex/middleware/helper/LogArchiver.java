/*
 * Packages log files for sending. buildLogArchive concatenates the given logs into one temporary
 * file in the cache "temp" directory, compresses that file into a single-entry zip beside it,
 * deletes the uncompressed copy and returns the zip. mergeFiles and zipFile can also be called
 * alone; both create missing parent directories first and pass IO errors on to the caller.
 */
package cn.belnorex.middleware.helper;

import android.content.Context;

import androidx.annotation.WorkerThread;

import app.files.FileUtils;
import app.files.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * description: 日志打包工具类
 */
public final class LogArchiver {


    /**
     * 将多个文件合并成一个日志文件，有序的IO拷贝，原文件执行若不存在会报错
     *
     * @param destLog    合并后的日志文件
     * @param sourceLogs 原始日志集
     * @throws IOException IO操作异常
     */
    public static void mergeFiles(File destLog, List<File> sourceLogs) throws IOException {
        if (!FileUtils.createParentDirs(destLog)) {
            throw new IOException("Create parent directory error");
        }
        FileChannel outputFileChannel = null;
        try {
            if (!destLog.exists()) {
                destLog.createNewFile();
            }
            // A FileOutputStream opened without append truncates an existing destination, so the
            // result holds only the sources, concatenated in list order.
            outputFileChannel = new FileOutputStream(destLog).getChannel();
            for (File sourceLog : sourceLogs) {
                FileChannel inputChannel = null;
                try {
                    // A missing source throws here, ending the merge with the earlier sources
                    // already written.
                    inputChannel = new FileInputStream(sourceLog).getChannel();
                    ByteBuffer byteBuffer = ByteBuffer.allocate(8192);
                    // Copies through an 8 KB buffer: flip readies the bytes just read for writing,
                    // and clear resets the buffer for the next read.
                    while (inputChannel.read(byteBuffer) != -1) {
                        ((Buffer) byteBuffer).flip();
                        outputFileChannel.write(byteBuffer);
                        ((Buffer) byteBuffer).clear();
                    }
                    inputChannel.close();
                } finally {
                    IoUtils.closeQuietly(inputChannel);
                }
            }
        } finally {
            IoUtils.closeQuietly(outputFileChannel);
        }
    }

    /**
     * 压缩文件
     *
     * @param sourceFile 待压缩的源文件
     * @param zipFile    压缩文件
     * @throws IOException IO操作异常
     */
    public static void zipFile(File sourceFile, File zipFile) throws IOException {
        if (!FileUtils.createParentDirs(zipFile)) {
            throw new IOException("Create parent directory error");
        }
        InputStream inputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(sourceFile));
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            // The archive holds one entry named after the source file, e.g. temp_log_123.log.
            ZipEntry entry = new ZipEntry(sourceFile.getName());
            zipOutputStream.putNextEntry(entry);
            byte[] bytes = new byte[8192];
            int count = 0;
            while ((count = inputStream.read(bytes)) != -1) {
                zipOutputStream.write(bytes, 0, count);
            }
            zipOutputStream.flush();
        } finally {
            IoUtils.closeQuietly(inputStream);
            // A zip archive is finalized when its stream is closed, which happens here rather than
            // at the earlier flush.
            IoUtils.closeQuietly(zipOutputStream);
        }

    }


    @WorkerThread
    public static File buildLogArchive(Context context, List<File> logFiles) throws IOException {
        File directory = FileUtils.getCacheFile(context, "temp");
        // Millisecond time keeps names distinct between calls; for a time of 123 the files are
        // temp_log_123.log and temp_log_123.log.zip.
        String temFileName = "temp_log_" + System.currentTimeMillis();
        File zipFile = new File(directory, temFileName + ".log.zip");
        File logFile = new File(directory, temFileName + ".log");
        mergeFiles(logFile, logFiles);
        zipFile(logFile, zipFile);
        FileUtils.deleteRecursively(logFile);
        return zipFile;
    }
}
