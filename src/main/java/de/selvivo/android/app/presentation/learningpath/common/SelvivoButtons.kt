package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import de.selvivo.android.R

/**
 * The learning-path screens' filled button: the text in [textColor] on [buttonColor] (by default
 * white on the primary color); while [isEnabled] is false it is greyed out and takes no clicks.
 */
@Composable
fun SelvivoDefaultButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    buttonColor: Color = colorResource(id = R.color.primary_color),
    textColor: Color = Color.White,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor, contentColor = textColor),
    ) {
        Text(text = text, fontWeight = FontWeight.Bold)
    }
}

/**
 * The learning-path screens' secondary button: the text in the primary color inside a border of
 * the same color, on the card's background.
 */
@Composable
fun SelvivoOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val color = colorResource(id = R.color.primary_color)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
    ) {
        Text(text = text, fontWeight = FontWeight.Bold)
    }
}
