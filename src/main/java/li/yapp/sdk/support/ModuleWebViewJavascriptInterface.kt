/*
 * Marks objects that modules expose to web pages, each under its own name.
 */
package li.yapp.sdk.support

/**
 * A JavaScript bridge an optional module gives web pages: the object is added to a web view under
 * interfaceName.
 */
interface ModuleWebViewJavascriptInterface {
    val interfaceName: String
}
