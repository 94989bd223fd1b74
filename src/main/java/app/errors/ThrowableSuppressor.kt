/*
 * Adds one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The Method is found once, when the nested holder object is first initialized. If no
 * matching method exists, the call does nothing. Subclasses may override both methods.
 */
package app.errors

import kotlin.random.Random
import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = AddSuppressedMethod.addSuppressedMethod
        if (method != null) {
            method.invoke(cause, exception)
        }
    }

    open fun createStrategy(): Random {
        // The default is the shared Random.Default instance.
        return Random.Default
    }

    object AddSuppressedMethod {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            val candidates: MutableList<Any?> = ArrayList()

            for (method in methods) {
                // Only the one-argument overload that takes a Throwable matches, and the first
                // match is the one kept.
                if (method.name == "addSuppressed" && method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java) {
                    candidates.add(method)
                }
            }

            addSuppressedMethod = if (candidates.isEmpty()) null else candidates[0] as Method?

            // getSuppressed is looked up, but the result is not kept
            val iterator: Iterator<*> = methods.iterator()

            while (iterator.hasNext()) {
                val candidate = iterator.next() as Method
                if (candidate.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
