/*
 * Marks blueprints of the block kind, with no members of its own.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface BlockViewBlueprint : ViewBlueprint
