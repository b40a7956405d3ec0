/*
 * Helpers for log files: listing matching files in a directory, concatenating several files into
 * one, and zipping one file into a single-entry archive. Each method logs failures through RDLog
 * and returns rather than throwing, and close releases a stream while swallowing errors from
 * closing it.
 */
package com.zenbedex.reportlibrary.util;

import com.zenbedex.reportlibrary.RDLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件辅助工具类
 */
public final class LogFileUtils {
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                RDLog.e(e);
            }
        }
    }

    /**
     * 将指定目录下满足过滤条件的文件进行过滤
     * @param dirPath 需要进行过滤的目录
     * @param filter 具体的过滤程序
     * @return 满足过滤条件的文件列表
     */
    public static List<File> filterFileDir(File dirPath, FileFilter filter) {
        List<File> files = new ArrayList<>();

        if (dirPath == null) {
            return files;
        }

        File[] allFiles = dirPath.listFiles();
        // A missing directory, a plain file or an I/O error makes listFiles return null, and all
        // of these lead to an empty result.
        if (allFiles == null || allFiles.length <= 0) {
            return files;
        }

        for (File file : allFiles) {
            if (filter.accept(file)) {
                files.add(file);
            }
        }
        // Natural File order compares path strings character by character, so reversing gives
        // descending names, e.g. app.1.log.txt before app.0.log.txt, while app.10 sorts between
        // app.1 and app.2.
        Collections.sort(files);
        Collections.reverse(files);

        return files;
    }

    /**
     * 多个文件依次追加合并成一个新的文件
     * @param dest 合并文件输出的目的
     * @param files 所有等待合并的文件列表
     */
    public static void mergeFiles(File dest, List<File> files) {
        FileChannel outChannel = null;
        FileChannel inChannel = null;

        try {
            if (!dest.exists()) {
                dest.createNewFile();
            }

            // FileOutputStream without append truncates dest, so earlier content is replaced by
            // the files concatenated in list order, each read in chunks of up to 1024 bytes.
            outChannel = new FileOutputStream(dest).getChannel();
            for (File f : files) {
                inChannel = new FileInputStream(f).getChannel();

                ByteBuffer buf = ByteBuffer.allocate(1024);
                while (inChannel.read(buf) != -1) {
                    buf.flip();
                    outChannel.write(buf);
                    buf.clear();
                }

                inChannel.close();
            }
        } catch (Exception e) {
            // Any failure stops the merge and is only logged; dest keeps whatever was written
            // before it.
            RDLog.e(e.getMessage());
        } finally {
            close(outChannel);
            close(inChannel);
        }
    }

    /**
     * 对文件进行压缩
     * @param originalFile 目标源文件
     * @param resourcefile 压缩后的文件对象
     */
    public static void zipFie(File originalFile, File resourcefile) {
        InputStream input = null;
        ZipOutputStream zipOutput = null;

        try {
            input = new FileInputStream(originalFile);
            zipOutput = new ZipOutputStream(new FileOutputStream(resourcefile));

            // The archive holds one entry named after the source's file name, without its
            // directory.
            zipOutput.putNextEntry(new ZipEntry(originalFile.getName()));

            byte[] buf = new byte[2048];
            int char_read;
            while ((char_read = input.read(buf)) != -1) {
                zipOutput.write(buf, 0, char_read);
            }
        } catch (Exception e) {
            RDLog.e(e);
        } finally {
            close(input);
            // Closing the zip stream finishes the archive, so resourcefile is complete only after
            // this close.
            close(zipOutput);
        }
    }
}
