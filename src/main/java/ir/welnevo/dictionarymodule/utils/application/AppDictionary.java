package ir.welnevo.dictionarymodule.utils.application;

import android.content.Context;

import java.util.Collections;

import ir.welnevo.dictionarymodule.data.repository.DictionaryRepository;
import ir.welnevo.dictionarymodule.utils.music_manager.BeatBox;
import ir.welnevo.dictionarymodule.utils.tools.GlideTools;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * The dictionary module's dependency container (Koin): started on the app's context when the module
 * opens, unless one runs already, and stopped when the host screen is back. It provides GlideTools,
 * a BeatBox per screen, and the dictionary's data for the server, app uuid and page size a screen
 * asks with.
 */
public class AppDictionary {

    /**
     * Starts the shared container only when none runs, so a second module screen or a host app
     * that already uses Koin keeps its own. The application context is used so the container never
     * holds on to the Activity passed in.
     */
    public void init(Context context) {
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            KoinApplication app = KoinApplication.init();
            KoinExtKt.androidContext(app, context.getApplicationContext());
            GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, app);
        }
        // The second flag lets these definitions replace earlier ones when init runs again while
        // the container is still up.
        Module module = new Module(false, true);
        // Single: one GlideTools for the whole container.
        define(module, GlideTools.class, Kind.Single, (scope, params) -> new GlideTools());
        // Factory: every lookup gets a new BeatBox, so one screen's player is never another's.
        define(module, BeatBox.class, Kind.Factory, (scope, params) -> new BeatBox());
        // Needs exactly three parameters in this order: server, app uuid, page size (an Integer);
        // fewer make the lookup fail.
        define(module, DictionaryRepository.class, Kind.Factory,
                (scope, params) -> new DictionaryRepository(params.get(0), params.get(1), params.<Integer>get(2)));
        GlobalContextExtKt.loadKoinModules(module);
    }

    public void initStopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    /**
     * Definitions sit in the root scope with no qualifier. false, false adds nothing to the
     * module's own flags.
     */
    private static <T> void define(Module module, Class<T> type, Kind kind, Function2<Scope, DefinitionParameters, T> definition) {
        module.getDefinitions().add(new BeanDefinition<>(module.getRootScope(), JvmClassMappingKt.getKotlinClass(type), null,
                definition, kind, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
    }
}
