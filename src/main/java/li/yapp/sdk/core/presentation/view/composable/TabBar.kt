/*
 * Draws a horizontal tab bar. StateFullTabBar reads the selected index from a State and marks each
 * tab blueprint as selected or not. It passes the marked list to StatelessTabBar, which lays the
 * tabs out in a full-width Row and picks the item composable that matches the animation type. A
 * click only forwards the tapped index to onSelectTab, so the selection changes only when the
 * caller updates selectedIndex.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint

@Composable
fun StateFullTabBar(
    tabs : List<TabItemBluePrint>,
    backgroundColor: Color,
    animationType: TabBarAnimationType,
    selectedIndex: State<Int>,
    onSelectTab : (Int) -> Unit,
) {
    // Reading selectedIndex.value during composition subscribes this composable, so a new index
    // redraws the bar. Matching uses tab.index, not list position. For example, with index 2
    // selected, only the tab whose index is 2 gets isSelected true.
    fun create(tab: TabItemBluePrint) : TabItemBluePrint {
        return tab.copy(isSelected = selectedIndex.value == tab.index)
    }
    val newTabs = tabs.map { create(it) }
    StatelessTabBar(
        tabs = newTabs,
        animationType = animationType,
        backgroundColor = backgroundColor,
        onSelectTab = {
            onSelectTab(it)
        }
    )
}

@Composable
private fun StatelessTabBar(
    modifier: Modifier = Modifier,
    tabs : List<TabItemBluePrint>,
    animationType: TabBarAnimationType,
    backgroundColor: Color,
    onSelectTab : (Int) -> Unit,
) {

    Row(
        modifier = modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every tab gets weight 1f with fill true, so the tabs split the width equally: four tabs
        // each take a quarter.
        tabs.forEach { blue ->
            when (animationType) {
                TabBarAnimationType.NONE -> {
                    StateFulTabItem(
                        bluePrint = blue,
                        onClickListener = onSelectTab,
                        modifier = Modifier.weight(1f, true)
                    )
                }
                TabBarAnimationType.SCALE -> {
                    StateFulScaleAnimationTabItem(
                        bluePrint = blue,
                        onClickListener = onSelectTab,
                        modifier = Modifier.weight(1f, true)
                    )
                }
            }
        }
    }
}
