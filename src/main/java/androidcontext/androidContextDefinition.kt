package androidcontext

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * The module body that GalreTorApplication loads before its four modules: the application itself,
 * one instance, resolvable both as Application and as Context.
 */
@Suppress("ClassName")
class androidContextDefinition(private val application: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Application> { application } binds arrayOf(Context::class)
    }
}
