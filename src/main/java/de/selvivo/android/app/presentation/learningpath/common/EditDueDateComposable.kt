/*
 * Renders a due-date editor with these parts: a date field that opens the platform date picker, a
 * clear button, and Cancel and Save buttons. When full height is requested and a date is set, it
 * also shows a reminder-day selector and a tappable diagram of the due-date steps. The incoming
 * string is parsed once into remembered state. Picking or clearing a date writes that state, and
 * the recomposition updates the field text, the border colors and the optional sections. Save
 * formats the state back with the same pattern and hands it, or null, to the caller. The reminder
 * day and the diagram's visibility live only in local state.
 */
package de.selvivo.android.app.presentation.learningpath.common

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Build
import android.widget.DatePicker
import androidx.annotation.RequiresApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.selvivo.android.app.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class)
@RequiresApi(Build.VERSION_CODES.N)
@SuppressLint("SimpleDateFormat")
@Composable
fun EditDueDateComposable(
    currentDueDate: String?,
    onClickCancel: () -> Unit,
    onClickSave: (String?) -> Unit,
    contentFullHeight: Boolean
) {
    // The same pattern parses the incoming string and formats the saved one, so the caller gets
    // back text in the form it supplied, with the zone offset at the end. Locale.US keeps parsing
    // and formatting independent of the device language.
    val simpleDateFormatDataSource = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    val simpleDateFormat = SimpleDateFormat(simpleDateFormatDataSource, Locale.US)
    // This is remembered without a key, so the string is parsed only on the first composition, and
    // later changes to currentDueDate do not reset the edited value. A non-null string that does
    // not match the pattern makes parse throw ParseException here. Holding a Date, or null for no
    // due date, lets every write recompose the dependents below.
    val dueDate = remember {
        mutableStateOf(
            if (currentDueDate != null) simpleDateFormat.parse(currentDueDate) else null
        )
    }

    val context = LocalContext.current
    // A new Calendar is built on every recomposition. It holds the current due date if one is set,
    // otherwise the current time. It seeds the picker and is mutated by the picker callback.
    var nowDate: Calendar = Calendar.getInstance()

    dueDate.value?.let {
        nowDate.time = it
    }

    val tomorrowCal = Calendar.getInstance()

    // A picked due date ends at 11:59 PM of the chosen day
    nowDate.set(Calendar.HOUR, 11)
    nowDate.set(Calendar.MINUTE, 59)
    // Calendar.AM_PM value 1 is PM, so HOUR 11 gives 23:59 in 24-hour terms. Seconds and
    // milliseconds keep whatever nowDate already held.
    nowDate.set(Calendar.AM_PM, 1)

    // The dialog is rebuilt on each recomposition and shown only when the date field is tapped.
    // Its initial selection is nowDate's day, so it opens on the current due date if one exists,
    // otherwise on today.
    val dateTimePickerDialog = DatePickerDialog(
        context,
        { _: DatePicker, year: Int, month: Int, day: Int ->
            nowDate.set(year, month, day)
            // Calendar and DatePicker both count months from zero, so the picked values pass
            // straight through. Setting only the year, month and day keeps the 23:59 time set
            // above. Writing the state triggers a recomposition, which updates the field text,
            // turns the borders red and reveals the clear button and, at full height, the reminder
            // section.
            dueDate.value = nowDate.time

        },
        nowDate.get(Calendar.YEAR),
        nowDate.get(Calendar.MONTH),
        nowDate.get(Calendar.DAY_OF_MONTH)
    )

    // tomorrowCal is the current instant plus one day, so minDate blocks today and every earlier
    // day. For example, if the picker is opened at 14:00, the earliest selectable day is the next
    // one. Only picker input is limited this way: a parsed currentDueDate in the past is still
    // shown and saved as it is.
    tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)
    dateTimePickerDialog.datePicker.minDate = tomorrowCal.timeInMillis

    // This color is used as the disabled border of the date field and the unfocused border of the
    // reminder field: dark while no date is set, red once one is. The clear icon itself is always
    // dark.
    val clearButtonTint = if (dueDate.value == null) {
        colorResource(id = R.color.darkTextColor)
    } else {
        colorResource(id = R.color.red_500)
    }

    // These are the choices offered in the reminder dropdown. selectedReminderDay starts at index
    // 6, which is the value 7.
    val daysList = arrayOf(1, 2, 3, 4, 5, 6, 7)

    // Tracks whether the dropdown menu is open. The menu box toggles it, tapping the reminder
    // field forces it open, and picking an item or dismissing the menu closes it.
    val isExpandedReminderDayOptionsList = remember { mutableStateOf(false) }
    val selectedReminderDay = remember {
        mutableStateOf(daysList[6])
    }

    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.mainBackgroundColor),
                shape = RectangleShape
            )
    ) {
        // The date text field is disabled, so it cannot be focused or typed into, and its
        // clickable modifier opens the picker instead. Its text uses the device locale's long date
        // format, not the storage pattern, and is empty when no date is set, which lets the
        // placeholder show.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.diameter_15),
                    end = dimensionResource(id = R.dimen.diameter_15)
                )
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier
                    .align(CenterVertically),
                tint = colorResource(id = R.color.darkTextColor)
            )

            // Date assign/change text field
            OutlinedTextField(
                value = if (dueDate.value == null)
                    ""
                else
                    DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format((dueDate.value)!!),
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(id = R.dimen.diameter_15))
                    .clickable { dateTimePickerDialog.show() },
                enabled = false,
                onValueChange = { },
                placeholder = {
                    Text(text = stringResource(id = R.string.calendar_select_due_date))
                },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = colorResource(id = R.color.disabledTextColor),
                    disabledBorderColor = clearButtonTint,
                )
            )

            // The clear button appears only while a date is set. Setting the date to null hides
            // the button again, restores the dark borders and removes the reminder section.
            // Nothing reaches the caller until Save.
            if (dueDate.value != null) {
                IconButton(
                    modifier = Modifier
                        .align(CenterVertically),
                    onClick = { dueDate.value = null }
                ) {
                    Icon(
                        Icons.Filled.Clear,
                        "",
                        tint = colorResource(id = R.color.darkTextColor),
                    )
                }
            }
        }

        // This section needs both full height and a set date. When the date is cleared, the block
        // leaves composition. selectedReminderDay keeps its value because it is remembered outside
        // this block, but the diagram's visible flag is discarded with the block and starts false
        // again.
        if (contentFullHeight && dueDate.value != null) {
            // Reminder interval dropdown
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.diameter_15),
                        end = dimensionResource(id = R.dimen.diameter_15)
                    )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.notifications_active_24px),
                    contentDescription = null,
                    modifier = Modifier
                        .align(CenterVertically),
                    tint = colorResource(id = R.color.darkTextColor)
                )

                // Tapping the anchor toggles the menu through onExpandedChange. The text field
                // inside this box sets it open directly. Typed text changes the value only when it
                // parses as an Int, so letters are ignored, and typing 12 stores 12 even though
                // the menu only offers 1 to 7.
                ExposedDropdownMenuBox(
                    expanded = isExpandedReminderDayOptionsList.value,
                    onExpandedChange = {
                        isExpandedReminderDayOptionsList.value = !isExpandedReminderDayOptionsList.value
                    }
                ) {
                    ExposedDropdownMenu(
                        modifier = Modifier
                            .background(colorResource(id = R.color.mainBackgroundColor))
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.darkTextColor)
                            ),
                        expanded = isExpandedReminderDayOptionsList.value,
                        onDismissRequest = { isExpandedReminderDayOptionsList.value = false }
                    ) {
                        // There is one item per daysList entry. Picking an item stores that number
                        // and closes the menu.
                        daysList.forEach {
                            DropdownMenuItem(
                                modifier = Modifier
                                    .border(
                                        width = 1.dp,
                                        color = colorResource(
                                            id = R.color.screenBackground
                                        )
                                    )
                                    .align(CenterHorizontally)
                                    .background(colorResource(id = R.color.darkTextColor)),
                                onClick = {
                                    selectedReminderDay.value = it
                                    isExpandedReminderDayOptionsList.value = false
                                }
                            ) {
                                Text(
                                    text = it.toString(),
                                    style = TextStyle(
                                        textAlign = TextAlign.Center,
                                        color = colorResource(id = R.color.secondaryColor),
                                    )
                                )
                            }
                        }
                    }

                    // Reminder interval assign/change text field
                    OutlinedTextField(
                        modifier = Modifier
                            .clickable { isExpandedReminderDayOptionsList.value = true },
                        value = selectedReminderDay.value.toString(),
                        onValueChange = { reminderText ->
                            reminderText.toIntOrNull()?.let { selectedReminderDay.value = it }
                        },
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = colorResource(id = R.color.darkTextColor),
                            cursorColor = colorResource(id = R.color.darkTextColor),
                            focusedBorderColor = colorResource(id = R.color.darkTextColor),
                            unfocusedBorderColor = clearButtonTint,
                            backgroundColor = colorResource(id = R.color.mainBackgroundColor),
                        )
                    )
                }

                // This label follows the number field, so the row reads as the number of days
                // before the due date.
                Text(
                    modifier = Modifier
                        .align(CenterVertically),
                    text = stringResource(R.string.calendar_days_before),
                    color = colorResource(id = R.color.darkTextColor),
                    fontSize = dimensionResource(
                        R.dimen.text_title_size
                    ).value.sp
                )
            }

            // Change due date visualization
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.diameter_15))
                    .background(colorResource(id = R.color.secondaryColor))
                    .padding(
                        top = dimensionResource(id = R.dimen.diameter_10),
                        bottom = dimensionResource(id = R.dimen.diameter_10)
                    )
            ) {
                // These references form one vertical chain: initDate, finalDate, arrow, reminder,
                // days. Each one is centered horizontally and linked to its neighbors above and
                // below.
                val (initDate, finalDate, reminder, arrow, days) = createRefs()
                // Controls whether the final-due-date label is shown. It starts false and is
                // flipped only by the full-size overlay Box at the end of this layout.
                val visible = remember {
                    mutableStateOf(false)
                }
                // The enter fade lasts this many milliseconds; the value is passed as
                // durationMillis below.
                val tween = 2000
                // This label is the top of the chain, pinned to the parent's top, and it is always
                // shown.
                ColoredTextRoundedCornerComposable(
                    text = stringResource(id = R.string.calendar_first_due_date),
                    textColor = colorResource(id = R.color.darkTextColor),
                    textSize = dimensionResource(
                        id = R.dimen.text_title_size
                    ).value / 1.25,
                    cornerSize = dimensionResource(id = R.dimen.diameter_30).value
                        .dp,
                    paddingTop = dimensionResource(id = R.dimen.diameter_15).value
                        .dp,
                    paddingStart = dimensionResource(id = R.dimen.diameter_25).value
                        .dp,
                    paddingBottom = dimensionResource(id = R.dimen.diameter_05).value
                        .dp,
                    paddingEnd = dimensionResource(id = R.dimen.diameter_25).value
                        .dp,
                    backgroundColor = Color.White,
                    borderColor = Color.Black,
                    borderWidth = 1,
                    modifier = Modifier.constrainAs(initDate) {
                        top.linkTo(parent.top)
                        bottom.linkTo(finalDate.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
                // The final-due-date label is shown according to visible. It fades in over 2000 ms
                // while sliding up from one full height below, because initialOffsetY returns the
                // item's own height. It fades out with the default spec.
                AutoVisibilityComposable(
                    visible = visible.value,
                    enter =
                        fadeIn(
                            animationSpec = tween(
                                durationMillis = tween
                            )
                        ) + slideInVertically(initialOffsetY = { it }),
                    label = "",
                    exit = fadeOut()
                ) {
                    ColoredTextRoundedCornerComposable(
                        text = stringResource(id = R.string.calendar_final_due_date),
                        textColor = colorResource(id = R.color.darkTextColor),
                        textSize = dimensionResource(
                            id = R.dimen.text_title_size
                        ).value / 1.25,
                        cornerSize = dimensionResource(
                            id = R.dimen.diameter_30
                        ).value.dp,
                        paddingTop = dimensionResource(
                            id = R.dimen.diameter_15
                        ).value.dp,
                        paddingStart = dimensionResource(
                            id = R.dimen.diameter_25
                        ).value.dp,
                        paddingBottom = dimensionResource(
                            id = R.dimen.diameter_05
                        ).value.dp,
                        paddingEnd = dimensionResource(
                            id = R.dimen.diameter_25
                        ).value.dp,
                        backgroundColor = colorResource(id = R.color.lineColor),
                        borderColor = Color.Black,
                        borderWidth = 1,
                        modifier = Modifier.constrainAs(finalDate) {
                            // These links place the label between initDate and the arrow, which is
                            // itself linked to finalDate's bottom.
                            top.linkTo(initDate.bottom)
                            bottom.linkTo(arrow.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    )
                }
                // The bottom padding comes after the fixed width and height. So it shrinks the
                // drawn arrow inside the icon_size_sm box instead of adding space below it.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_arrow_down
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.icon_size_sm).value.dp)
                        .height(dimensionResource(id = R.dimen.icon_size_sm).value.dp)
                        .constrainAs(arrow) {
                            top.linkTo(finalDate.bottom)
                            bottom.linkTo(reminder.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(
                            bottom = dimensionResource(id = R.dimen.diameter_05).value
                                .dp
                        ),
                    tint = Color.Black
                )

                // The padding comes before the background and border, so it lies outside the white
                // rounded fill. The clip uses diameter_25 corners, while the fill and border use
                // diameter_15.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.diameter_25).value.dp))
                        .padding(
                            top = dimensionResource(id = R.dimen.diameter_05).value
                                .dp,
                            start = dimensionResource(id = R.dimen.diameter_25).value
                                .dp,
                            bottom = dimensionResource(id = R.dimen.diameter_05).value
                                .dp,
                            end = dimensionResource(id = R.dimen.diameter_25).value
                                .dp
                        )
                        .background(Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.diameter_15).value.dp))
                        .border(1.dp, Color.Black, RoundedCornerShape(dimensionResource(id = R.dimen.diameter_15).value.dp))
                        .constrainAs(reminder) {
                            top.linkTo(arrow.bottom)
                            bottom.linkTo(days.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {
                    ColoredTextRoundedCornerComposable(
                        text = stringResource(id = R.string.calendar_reminder_date),
                        textColor = colorResource(id = R.color.darkTextColor),
                        textSize = dimensionResource(id = R.dimen.text_title_size).value / 1.25,
                        cornerSize = dimensionResource(id = R.dimen.diameter_35).value.dp
                    )
                }

                // This box uses the same padding-then-fill order as the reminder box, but with
                // wider side padding. It also has a square two-dp border around a fill rounded by
                // diameter_05.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.diameter_10).value.dp))
                        .padding(
                            top = dimensionResource(id = R.dimen.diameter_10).value
                                .dp,
                            start = dimensionResource(id = R.dimen.diameter_55).value
                                .dp,
                            bottom = dimensionResource(id = R.dimen.diameter_10).value
                                .dp,
                            end = dimensionResource(id = R.dimen.diameter_55).value
                                .dp
                        )
                        .background(Color.White, RoundedCornerShape(dimensionResource(id = R.dimen.diameter_05).value.dp))
                        .border(2.dp, Color.Black)
                        .constrainAs(days) {
                            // This box is last in the chain and has no bottom link, so it hangs
                            // directly below the reminder box.
                            top.linkTo(reminder.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {
                    ColoredTextNoRoundedCornerComposable(
                        text = stringResource(id = R.string.calendar_days_before),
                        textColor = colorResource(id = R.color.darkTextColor),
                        textSize = dimensionResource(id = R.dimen.text_title_size).value / 1.25
                    )
                }

                // This box is drawn last and sized to the whole layout, so it sits above the
                // labels. It takes taps anywhere in the area and toggles the final-due-date label
                // in or out.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(5.dp)
                        .clickable { visible.value = !visible.value }
                )
            }
        }

        // The two buttons sit side by side with a fixed spacer between them. fillMaxSize makes
        // this row take up the rest of the column.
        Row(
            modifier = Modifier
                .align(CenterHorizontally)
                .fillMaxSize()
                .padding(
                    start = dimensionResource(R.dimen.diameter_15),
                    end = dimensionResource(R.dimen.diameter_15),
                    bottom = dimensionResource(R.dimen.diameter_15)
                )
        ) {
            // Cancel only calls onClickCancel. Changes held in dueDate are not passed on.
            SelvivoDefaultButton(
                text = stringResource(id = R.string.button_cancel),
                modifier = Modifier,
                onClick = { onClickCancel() },
                buttonColor = Color.White,
                textColor = colorResource(id = R.color.red_500)
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.diameter_10)))

            // Save formats the current state with the storage pattern. A cleared date gives null.
            // A picked date gives the same text form as currentDueDate, at 23:59 of the picked day
            // in the device's default time zone.
            SelvivoDefaultButton(
                text = stringResource(id = R.string.button_save),
                modifier = Modifier,
                onClick = {
                    onClickSave(dueDate.value?.let { simpleDateFormat.format(it) })
                }
            )
        }
    }
}
