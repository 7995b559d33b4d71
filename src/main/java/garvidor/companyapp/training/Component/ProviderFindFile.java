package garvidor.companyapp.training.Component;

import android.content.Context;

import java.io.File;

import garvidor.companyapp.training.BuildConfig;

/**
 * Where the app keeps its downloaded files: a folder in internal storage and one on the
 * external (SD) storage.
 */
public class ProviderFindFile {
    private final Context context;

    public ProviderFindFile(Context context) {
        this.context = context;
    }

    public String getLocalDirFiles() {
        return new File(context.getFilesDir(), BuildConfig.folder_name).getPath();
    }

    /** Where a downloaded file of the given type is kept under the given name. */
    public File getFileByType(String name, int type) {
        // The type becomes a subfolder: name "a" with type 2 gives <files>/<folder_name>/2/a. No
        // folder is created here.
        return new File(new File(getLocalDirFiles(), String.valueOf(type)), name);
    }

    public String getSdDirFiles() {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when external storage is not available; internal storage
        // is used then.
        return new File(external != null ? external : context.getFilesDir(), BuildConfig.folder_name).getPath();
    }
}
