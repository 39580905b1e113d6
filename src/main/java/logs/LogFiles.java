package logs;

import android.content.Context;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's log files, kept in files/log.
 */
public class LogFiles {
    /** Emits each log file, then completes. */
    public static Observable<File> observeLogFiles(Context context) {
        return Observable.fromCallable(() -> {
            File[] files = new File(context.getFilesDir(), "log").listFiles(File::isFile);
            return files == null ? new File[0] : files;
        }).flatMap(Observable::fromArray);
    }

    public static boolean delete(File file) {
        return file.delete();
    }
}
