/*
 * Draws a playback-speed picker that switches between a pill showing the current speed and a row
 * of round speed buttons. MusicChangeSpeed owns two pieces of state, whether the list is expanded
 * and the chosen speed. Tapping the pill expands the list. Picking a button stores that speed,
 * collapses the list and reports the speed to the caller. The stateful wrappers read press state
 * from a MutableInteractionSource that they also pass to the clickable. They animate scale, and
 * for buttons the color, over 100 ms, then hand plain values to the stateless drawing functions.
 */
package li.yapp.sdk.features.music.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R

@Composable
fun MusicChangeSpeed(
    list: List<Float>,
    onChangeSpeed: (Float) -> Unit,
) {
    var isListExpanded by remember { mutableStateOf(false) }
    // Starts at 1f whatever the list holds. If the list has no 1f entry, no button shows as
    // selected until one is tapped.
    var currentSpeed by remember { mutableStateOf(1f) }

    BoxWithConstraints {
        // Both contents slide by the full available height
        val heightPx = constraints.maxHeight
        // A damping ratio of 0.5 makes the slide overshoot and bounce before it settles. The same
        // enter and exit specs are shared by both panels.
        val enter = slideInVertically(
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
            initialOffsetY = { heightPx },
        )
        // Uses the default animation spec, so collapsing does not bounce.
        val exit = slideOutVertically(targetOffsetY = { heightPx })

        // The two AnimatedVisibility blocks take opposite visible flags. During a switch, one
        // panel slides out while the other slides in, and both are drawn in the Box at once.
        AnimatedVisibility(
            visible = isListExpanded,
            enter = enter,
            exit = exit,
        ) {
            // The selection handler stores the speed and collapses the list before it notifies the
            // caller. The pill therefore already shows the new value when it slides back in.
            MusicSpeedsSelectList(
                list = list,
                currentSpeed = currentSpeed,
                onSpeedSelect = { selectedSpeed ->
                    currentSpeed = selectedSpeed
                    isListExpanded = false
                    onChangeSpeed(selectedSpeed)
                },
            )
        }

        AnimatedVisibility(
            visible = !isListExpanded,
            enter = enter,
            exit = exit,
        ) {
            StateFulCurrentMusicSpeed(
                speed = currentSpeed,
                onClick = { isListExpanded = true },
            )
        }
    }
}

@Composable
private fun MusicSpeedsSelectList(
    list: List<Float>,
    currentSpeed: Float,
    modifier: Modifier = Modifier,
    onSpeedSelect: (Float) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
    ) {
        for (speed in list) {
            // Selection uses exact float equality. This works because currentSpeed only holds 1f
            // or a value taken from this same list. Duplicate entries in the list would both show
            // as selected.
            MusicSpeedItem(
                speed = speed,
                isSelected = currentSpeed == speed,
                onClick = { onSpeedSelect(speed) },
            )
        }
    }
}

@Composable
private fun StateFulCurrentMusicSpeed(
    modifier: Modifier = Modifier,
    speed: Float,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Keyed on isPressed, so the target is recomputed on each press change: 0.8 while held, 1
    // otherwise.
    val targetScale = remember(isPressed) { if (isPressed) 0.8f else 1f }

    val scale by animateFloatAsState(
        targetValue = targetScale,
        animationSpec = tween(durationMillis = 100),
    )

    // The animated scale is passed as height. CurrentMusicSpeed applies it through Modifier.scale,
    // so the whole pill shrinks in both directions, not just its height.
    CurrentMusicSpeed(
        modifier = modifier,
        speed = speed,
        height = scale,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

@Composable
fun MusicSpeedItem(
    modifier: Modifier = Modifier,
    speed: Float,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing an unselected button gives it the selected color for as long as it is held.
    val backgroundColor = if (isSelected || isPressed) {
        colorResource(R.color.music_selected_speed_background)
    } else {
        colorResource(R.color.music_unselected_speed_background)
    }

    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor,
        animationSpec = tween(durationMillis = 100),
        label = "ColorAnimation",
    )

    // Same 0.8 press shrink as the pill, animated alongside the color.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.8f else 1f,
        animationSpec = tween(durationMillis = 100),
    )

    StatelessMusicSpeedItem(
        modifier = modifier,
        speed = speed,
        backgroundColor = animatedBackgroundColor,
        scale = scale,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

@Composable
fun CurrentMusicSpeed(
    modifier: Modifier = Modifier,
    speed: Float,
    height: Float,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    // The scale transforms drawing only, so the layout size stays the same while the pill shrinks.
    Box(
        modifier = modifier.scale(height),
    ) {
        // indication is null, so the shared interactionSource's press state driving the scale is
        // the only touch feedback.
        Box(
            modifier = Modifier
                .size(width = 72.dp, height = 32.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.music_current_speed_background))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
                .wrapContentSize(Alignment.Center),
        ) {
            // A Float renders with a decimal, so 1f shows as "1.0x" and 1.5f shows as "1.5x".
            Text(
                text = "${speed}x",
                modifier = Modifier.background(Color.Transparent, RectangleShape),
                color = Color.White,
                fontSize = 16.sp,
            )
        }
    }
}

@Composable
fun StatelessMusicSpeedItem(
    modifier: Modifier = Modifier,
    speed: Float,
    backgroundColor: Color,
    scale: Float,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier.scale(scale),
    ) {
        // The button is a 56 dp circle with no ripple. Its feedback comes only from the color and
        // scale computed by the caller from the same interactionSource.
        Box(
            modifier = modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
                .wrapContentSize(Alignment.Center),
        ) {
            // For example, a speed of 0.5f shows as "0.5x".
            Text(
                text = "${speed}x",
                color = Color.White,
                fontSize = 16.sp,
            )
        }
    }
}

@Preview
@Composable
private fun MusicSpeedPreview() {
    MaterialTheme {
        // The sample list includes 1f, which matches the initial current speed, so that button
        // shows as selected once the list is expanded.
        MusicChangeSpeed(
            list = listOf(0.5f, 1f, 1.5f, 2f),
            onChangeSpeed = {},
        )
    }
}

@Preview
@Composable
private fun MusicSpeedItemPreview() {
    MaterialTheme {
        // Renders a selected button, which uses the selected background color.
        MusicSpeedItem(
            speed = 1f,
            isSelected = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun MusicSpeedSelectListPreview() {
    MaterialTheme {
        // currentSpeed of 1f marks the second button as selected.
        MusicSpeedsSelectList(
            list = listOf(0.5f, 1f, 1.5f, 2f),
            currentSpeed = 1f,
            onSpeedSelect = {},
        )
    }
}

@Preview
@Composable
private fun CurrentSpeedPreview() {
    MaterialTheme {
        // Renders the pill alone with its press-scale animation, and clicking it does nothing.
        StateFulCurrentMusicSpeed(
            speed = 1f,
            onClick = {},
        )
    }
}
