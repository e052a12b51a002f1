/*
 * Two public overloads each format their counts into one string and pass it, with the resolved
 * title, to a private row builder, so both card kinds share the same layout. Both overloads
 * default the modifier, so positional calls resolve by argument count: five values select the
 * first overload and six select the second. Named calls resolve by their distinct parameter names.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.selvivo.android.R

/**
 * One statistics row of a learning-path card: an icon, the row's title and "done/total", e.g.
 * "Lessons 3/12" on the course card.
 */
@Composable
fun LPFeatureCardContentComposable(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    @StringRes titleRes: Int,
    lessons: Int,
    duration: Int,
) {
    // lessons comes first and duration second, with no spaces: 5 and 20 give "5/20".
    LPFeatureCardRow(modifier, resId, stringResource(id = titleRes), "$lessons/$duration")
}

/**
 * The qbank card's statistics row: an icon, the total label and "correct/total" followed by
 * [categoryCountText] (the score suffix, empty without an attempt).
 */
@Composable
fun LPFeatureCardContentComposable(
    modifierForLayout: Modifier = Modifier,
    @DrawableRes iconId: Int,
    @StringRes totalText: Int,
    categoryCount: Int,
    correctCount: Int,
    categoryCountText: String,
) {
    // correctCount comes before categoryCount, and the suffix is appended with no separator.
    // Correct 7, total 10 and an empty suffix give "7/10".
    LPFeatureCardRow(modifierForLayout, iconId, stringResource(id = totalText), "$correctCount/$categoryCount$categoryCountText")
}

@Composable
private fun LPFeatureCardRow(modifier: Modifier, @DrawableRes iconId: Int, title: String, count: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so screen readers skip the icon and the title text carries
        // the meaning.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.small_icon)),
            tint = colorResource(id = R.color.lp_text_secondary)
        )
        Text(
            text = title,
            fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
            color = colorResource(id = R.color.lp_text_secondary),
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.small_padding))
        )
        // Sets no colour, so the count uses the surrounding content colour, unlike the grey title.
        Text(
            text = count,
            fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.small_padding))
        )
    }
}
