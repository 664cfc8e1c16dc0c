package li.yapp.sdk.features.atom.domain.entity

/**
 * Anything an Atom page is built from: the page, its spaces, groups, blocks and items. The view
 * model picks the blueprint mapper of an object by its class.
 */
interface AtomObject
