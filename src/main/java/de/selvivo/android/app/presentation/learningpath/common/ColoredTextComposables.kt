package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A text of [textSize] sp in [textColor] on a [backgroundColor] box with corners rounded by
 * [cornerSize], an optional border of [borderWidth] dp and the given inner paddings.
 */
@Composable
fun ColoredTextRoundedCornerComposable(
    text: String,
    textColor: Color,
    textSize: Double,
    cornerSize: Dp,
    paddingTop: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    borderWidth: Int = 0,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(cornerSize)
    Text(
        text = text,
        color = textColor,
        fontSize = textSize.sp,
        modifier = modifier
            .background(backgroundColor, shape)
            .border(borderWidth.dp, borderColor, shape)
            .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
    )
}

/** A text of [textSize] sp in [textColor] with no background. */
@Composable
fun ColoredTextNoRoundedCornerComposable(
    text: String,
    textColor: Color,
    textSize: Double,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        color = textColor,
        fontSize = textSize.sp,
        modifier = modifier
    )
}

/** Shows [content] while [visible] is true, animating it in with [enter] and out with [exit]. */
@Composable
fun AutoVisibilityComposable(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AutoVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = enter, exit = exit, label = label, content = content)
}
