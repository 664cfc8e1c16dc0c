/*
 * Common type of the spaces a BasicPageViewBlueprint lists.
 */
package li.yapp.sdk.features.atom.presentation.entity.space

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

interface SpaceViewBlueprint : ViewBlueprint
