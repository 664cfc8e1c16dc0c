/*
 * Common type of every item blueprint that grid, carousel and scroll blocks hold.
 */
package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface ItemViewBlueprint : ViewBlueprint
