package ir.welnevo.dictionarymodule.utils.application;

import android.content.Context;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

/**
 * The dictionary module's dependency container (Koin): started on the app's context when the module
 * opens, unless one runs already, and stopped when the host screen is back.
 */
public class AppDictionary {

    public void init(Context context) {
        if (GlobalContext.INSTANCE.getOrNull() != null) return;
        KoinApplication app = KoinApplication.init();
        KoinExtKt.androidContext(app, context.getApplicationContext());
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, app);
    }

    public void initStopKoin() {
        GlobalContextExtKt.stopKoin();
    }
}
