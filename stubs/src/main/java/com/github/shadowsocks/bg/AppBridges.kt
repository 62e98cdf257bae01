// Part of the shadowsocks engine stand-in (see StubEngine). The stubs module is compiled before the
// app and cannot name the app's classes, so the engine reaches the app's own
// com.github.shadowsocks.preference.PrefUtils and ServerModel by their JVM member names.
package com.github.shadowsocks.bg

import android.content.Context
import android.util.Log
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/** Reads fields of the app's ServerModel (a Kotlin data class) through its getters. */
internal object ServerFields {
    fun string(model: Any, getter: String): String? = get(model, getter)?.toString()

    fun long(model: Any, getter: String): Long? = (get(model, getter) as? Number)?.toLong()

    private fun get(model: Any, getter: String): Any? = try {
        model.javaClass.getMethod(getter).invoke(model)
    } catch (e: ReflectiveOperationException) {
        null
    }
}

/** Calls the app's PrefUtils (a Kotlin object, so members live on its INSTANCE unless static). */
internal object AppPrefsBridge {
    private const val TAG = "StubEngine"
    private const val PREF_UTILS = "com.github.shadowsocks.preference.PrefUtils"

    /** Installed packages that the app's split-tunnelling list (DISABLED_APPS) excludes. */
    fun disabledPackages(context: Context): Set<String> {
        // PrefUtils.isAppAllowed(pkg) is true when pkg is in DISABLED_APPS (the app's own contract:
        // AppsRepositoryImp stores it as "isAppHidden" and AppsAdapter toggles on it).
        val packages = context.packageManager.getInstalledApplications(0).map { it.packageName }
        val result = LinkedHashSet<String>()
        for (pkg in packages) {
            if (pkg != context.packageName && call("isAppAllowed", pkg) == true) result.add(pkg)
        }
        return result
    }

    fun setShouldShowReport(value: Boolean) {
        call("setShouldShowReport", value)
    }

    fun setSelectedProfile(server: Any) {
        call("setSelectedProfile", server)
    }

    private fun call(name: String, vararg args: Any?): Any? {
        val target = try {
            Class.forName(PREF_UTILS)
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "$PREF_UTILS not found")
            return null
        }
        val method = findMethod(target, name, args) ?: run {
            Log.w(TAG, "$PREF_UTILS.$name(${args.size} args) not found")
            return null
        }
        return try {
            val receiver = if (Modifier.isStatic(method.modifiers)) null else target.getField("INSTANCE").get(null)
            method.invoke(receiver, *args)
        } catch (e: ReflectiveOperationException) {
            Log.w(TAG, "$PREF_UTILS.$name failed", e)
            null
        }
    }

    private fun findMethod(target: Class<*>, name: String, args: Array<out Any?>): Method? =
        target.methods.firstOrNull { method ->
            method.name == name && method.parameterTypes.size == args.size &&
                method.parameterTypes.indices.all { i -> accepts(method.parameterTypes[i], args[i]) }
        }

    private fun accepts(type: Class<*>, value: Any?): Boolean = when {
        value == null -> !type.isPrimitive
        type == java.lang.Boolean.TYPE -> value is Boolean
        type.isPrimitive -> false
        else -> type.isInstance(value)
    }
}
