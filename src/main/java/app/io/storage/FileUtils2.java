/*
 * Static helpers for file-system work built on java.io.File: existence checks, path joining,
 * directory creation, recursive deletion, listing, reading and writing whole files, and zip
 * extraction. Writes go through writeStream, which clears the destination, creates parent
 * directories and copies via IoUtils; both writeBytes and unzip reach it. Deletion descends from
 * deleteByPath through deletePath to deleteFile or deleteDirectory, which calls deleteByPath again
 * for each child. Paths are built with joinPath, and unzip checks each joined entry path with
 * isInsideDirectory before writing it.
 */
package app.io.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nonnull;

public final class FileUtils2 {
    public static boolean isExistingDirectory(@NonNull String path) {
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * False for a missing path and for a directory; true only for an existing regular file.
     */
    public static boolean isFilePath(@NonNull String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    public static boolean isDirectoryPath(@NonNull String path) {
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    public static boolean pathExists(@NonNull String path) {
        return new File(path).exists();
    }

    @Nonnull
    public static File getCacheRoot(@NonNull Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, so an app-private
        // directory from getDir, which Android creates if needed, is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getDir("com.samplevendor.toolkits.android._external", Context.MODE_PRIVATE);
        }

        // The returned dot-prefixed subdirectory is not created here; callers use ensureDir or
        // mkParentDirs before writing into it.
        return new File(dir, ".com.samplevendor.toolkits.android.test");
    }

    @NonNull
    public static File getCacheFile(@NonNull Context context, String... pathNodes) {
        File dir = getCacheRoot(context);
        // Nodes are appended to the absolute cache root with joinPath, so a node such as "/x"
        // still lands under the root rather than at the file-system root.
        return new File(joinPath(dir.getAbsolutePath(), pathNodes));
    }

    @NonNull
    public static byte[] readFileBytes(@NonNull String path) throws IOException {
        File file = new File(path);
        // Existence and readability are checked first so the IOException message states which
        // check failed.
        if (!file.exists()) {
            throw new IOException(String.format("\"%s\" not exists", path));
        }

        if (!file.canRead()) {
            throw new IOException(String.format("\"%s\" not readable", path));
        }

        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return IoUtils.readBytes(in);
        } finally {
            // Runs on success and on failure; a close error is only logged, so the read result or
            // the original exception is what the caller sees.
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Appends each node to base with exactly one separator between them: nodes are trimmed, blank
     * ones skipped, and one leading '/' or '\\' dropped, while trailing separators are kept.
     * Example: base "/a/" with nodes " /b", "", "c" gives "/a/" + "b" (base already ends in a
     * separator), then "/" + "c", i.e. "/a/b/c". Each node must be non-null, and base must be
     * non-empty once any node survives, since the builder's last character is read.
     */
    @NonNull
    public static String joinPath(@NonNull String base, String... pathNodes) {
        StringBuilder sb = new StringBuilder(base);
        for (String pathNode : pathNodes) {
            String ppn = pathNode.trim();
            if (TextUtils.isEmpty(ppn)) {
                continue;
            }
            if (isSeparator(ppn.charAt(0))) {
                // Only one leading separator is stripped, so "//x" still contributes "/x".
                ppn = ppn.substring(1);
            }
            // Checked again because a node of just "/" becomes empty after stripping.
            if (TextUtils.isEmpty(ppn)) {
                continue;
            }
            if (!isSeparator(sb.charAt(sb.length() - 1))) {
                sb.append(File.separatorChar);
            }
            sb.append(ppn);
        }
        return sb.toString();
    }

    /**
     * 确保路径存在，如不存在则创建文件夹
     *
     * @param path 文件夹路径
     */
    public static void ensureDir(String path) throws IOException {
        File file = new File(path);
        // mkdirs returns false for a directory that already exists, so this early return keeps
        // that case from being reported as a failure.
        if (file.exists() && file.isDirectory()) {
            return;
        }
        // Also fails, and throws, when a regular file already occupies the path.
        if (!file.mkdirs()) {
            throw new IOException(String.format("mkdirs for \"%s\" failed", file));
        }
    }

    /**
     * 删除文件或目录
     *
     * @param path {@link File#File(String)}
     */
    public static void deleteByPath(@NonNull String path) throws IOException {
        File file = new File(path);
        deletePath(file);
    }

    /**
     * A missing path is not an error; the deletion counts as already done.
     */
    public static void deletePath(@NonNull File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            deleteFile(file);
        } else {
            deleteDirectory(file);
        }
    }

    public static void deleteFile(@NonNull File file) throws IOException {
        // Missing files and directories are skipped without error; directories need
        // deleteDirectory.
        if (!file.exists() || file.isDirectory()) {
            return;
        }
        if (!file.delete()) {
            throw new IOException(String.format("delete \"%s\" failed", file.getAbsoluteFile()));
        }
    }

    public static void deleteDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }
        if (!directory.isDirectory()) {
            throw new IOException(String.format("\"%s\" is not folder", directory.getAbsoluteFile()));
        }

        // Children are removed first because File.delete fails on a non-empty directory; each goes
        // back through deleteByPath, so nested directories recurse. When list() returns null the
        // loop is skipped and the delete below is attempted directly.
        String[] names = directory.list();
        if (names != null) {
            for (String name : names) {
                deleteByPath(joinPath(directory.getAbsolutePath(), name));
            }
        }
        if (!directory.delete()) {
            throw new IOException(String.format("delete \"%s\" failed", directory.getAbsoluteFile()));
        }
    }

    public static void mkParentDirs(File file) throws IOException {
        if (file == null) {
            return;
        }

        // getParent is the path without its last name, so only the containing directories are
        // created, never the file itself.
        ensureDir(file.getParent());
    }

    /**
     * Sorts direct children, not descendants, into two caller-owned collections; either may be
     * null to skip that kind, and anything that is not a directory counts as a file. Results are
     * appended without clearing the collections, and a missing path, an empty directory or a null
     * listFiles result adds nothing.
     */
    public static void listChildren(File directoryPath, @Nullable Collection<File> outFiles, @Nullable Collection<File> outDirectories) {
        if (!FileUtils2.isExistingDirectory(directoryPath.toString())) {
            return;
        }

        if (outFiles == null && outDirectories == null) {
            return;
        }

        File[] files = directoryPath.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                if (outDirectories != null) {
                    outDirectories.add(file);
                }
            } else if (outFiles != null) {
                outFiles.add(file);
            }
        }
    }

    public static void writeStream(@NonNull InputStream source, @NonNull String destinationPath) throws IOException {
        FileOutputStream fos = null;
        try {
            // Clearing first means an existing file, or a whole directory tree at that path, is
            // replaced rather than written into.
            deleteByPath(destinationPath);
            mkParentDirs(new File(destinationPath));

            fos = new FileOutputStream(destinationPath);
            // The source stream is left open here; whoever opened it closes it.
            IoUtils.copyStream(source, fos);
        } finally {
            // Flushes and closes even if the copy threw; errors at this stage are logged, not
            // rethrown.
            IoUtils.flushAndClose(fos);
        }
    }

    /**
     * 解压zip文件到指定目录
     */
    public static void unzip(@NonNull String sourceZipPath, @NonNull String destinationDirectoryPath) throws IOException {
        File file = new File(sourceZipPath);
        // A missing path or a directory is rejected before ZipFile tries to open it.
        if (!file.exists() || file.isDirectory()) {
            throw new IOException(String.format("%s invalid", sourceZipPath));
        }

        String destinationFilePath;
        InputStream in;
        ZipFile zis = null;

        try {
            zis = new ZipFile(file, ZipFile.OPEN_READ);
            Enumeration<? extends ZipEntry> entries = zis.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                destinationFilePath = joinPath(destinationDirectoryPath, ze.getName());
                // Entry names containing ".." could resolve outside the target, so the canonical
                // path is checked. Example: destination "/d" and entry "../x" join to "/d/../x",
                // which canonicalises to "/x", not under "/d/", so extraction stops with an
                // IOException; entries already written stay on disk.
                if (!isInsideDirectory(new File(destinationDirectoryPath), new File(destinationFilePath))) {
                    throw new IOException(String.format("zip entry \"%s\" is outside of \"%s\"", ze.getName(), destinationDirectoryPath));
                }
                if (ze.isDirectory()) {
                    ensureDir(destinationFilePath);
                } else {
                    in = zis.getInputStream(ze);
                    // writeStream creates missing parents, so a file entry extracts even if its
                    // directory entry comes later or is absent.
                    writeStream(in, destinationFilePath);
                }
            }
        } finally {
            if (zis != null) {
                // Closing the ZipFile also closes the entry streams opened from it.
                zis.close();
            }
        }
    }

    private static boolean isInsideDirectory(@NonNull File directory, @NonNull File target) throws IOException {
        String base = directory.getCanonicalPath();
        String path = target.getCanonicalPath();
        if (path.equals(base)) {
            return true;
        }
        // The separator is appended so a sibling such as "/d2" does not match base "/d" by plain
        // prefix; an exact match was accepted above.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    public static void recreateDir(String destinationDir) throws IOException {
        // Only an existing directory is cleared; if a regular file sits at the path it stays, and
        // mkdirs then fails and throws.
        if (isDirectoryPath(destinationDir)) {
            deleteByPath(destinationDir);
        }
        if (!new File(destinationDir).mkdirs()) {
            throw new IOException(String.format("mkdirs for \"%s\" failed", destinationDir));
        }
    }

    public static boolean isSeparator(char ch) {
        // Accepts both '/' and '\\' whatever the platform separator is, so joinPath handles either
        // style in nodes.
        return (ch == File.separatorChar || ch == '\\');
    }

    public static void writeBytes(@NonNull byte[] data, @NonNull String destinationFilePath) throws IOException {
        ByteArrayInputStream in = null;
        try {
            in = new ByteArrayInputStream(data);
            writeStream(in, destinationFilePath);
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    @NonNull
    public static String readText(@NonNull String path) throws IOException {
        // Decodes the whole file as UTF-8; invalid byte sequences become replacement characters
        // rather than raising an error.
        return new String(readFileBytes(path), "utf-8");
    }
}
