package com.garvidor.barexamlibrary.utils.application;

import android.content.Context;

import com.garvidor.barexamlibrary.data.QuizRepository;
import com.garvidor.barexamlibrary.utils.music_manager.BeatBox;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import java.util.Collections;
import java.util.function.Supplier;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The quiz module's dependency container (Koin): started on the app's context when the module
 * opens, unless one runs already, with what the module's screens inject (the quiz API and the
 * audio player), and stopped when the host screen is back.
 */
public class AppQuiz {

    /**
     * Koin has a single global container and starting a second one fails, so an app that already
     * runs Koin keeps its own and only this module's definitions are added to it.
     */
    public void init(Context context) {
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            KoinApplication app = KoinApplication.init();
            KoinExtKt.androidContext(app, context.getApplicationContext());
            GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, app);
        }
        Module module = new Module(false, true);
        single(module, QuizRepository.class, QuizRepository::new);
        single(module, BeatBox.class, BeatBox::new);
        GlobalContext.INSTANCE.get().loadModules(Collections.singletonList(module), false);
    }

    /**
     * Registers a single definition for type: the container calls create the first time the type
     * is resolved and hands out that one instance afterwards.
     */
    private static <T> void single(Module module, Class<T> type, Supplier<T> create) {
        module.getDefinitions().add(Definitions.INSTANCE.createSingle(JvmClassMappingKt.getKotlinClass(type), null,
                (scope, parameters) -> create.get(), new Options(false, true, false),
                Collections.emptyList(), module.getRootScope()));
    }

    /**
     * Stops the global container whether init started it or found it running already.
     */
    public void initStopKoin() {
        GlobalContextExtKt.stopKoin();
    }
}
