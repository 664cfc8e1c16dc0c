/*
 * Holds no state. invokeAction calls action with value and returns its result unchanged, null
 * included, as a static method for Java.
 */
package li.yapp.sdk.model

/**
 * Held by the network and analytics layers; made by the DI graph with no arguments.
 */
class YLAdIDManager {
    companion object {
        /**
         * Applies an action to a value, for Java callers that hold the action as a plain Function1.
         */
        @JvmStatic
        fun invokeAction(action: Function1<Any?, Any?>, value: Any?): Any? = action.invoke(value)
    }
}
