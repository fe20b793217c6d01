/*
 * Provides two outlined text field wrappers that share the app's colors, text styles, sizes and
 * error display, plus previews of the plain field. Both keep no state of their own. The caller
 * owns the text and gets each accepted edit through onChange, and an edit shows only once the
 * caller passes it back as text. The field enters its error state when isError is true or
 * errorMessage is non-empty. A non-empty message also adds an ErrorTextIcon under the field.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_17_sans_400
import com.jaltatix.lyft.ui.compose.styles.s_17_sans_400_tertiary

/**
 * Wraps the text as a TextFieldValue with the selection set to the end of the text, rebuilt on
 * every recomposition. Since only the text goes out through onChange, the shown cursor is placed
 * after the last character instead of where the user last put it. The column aligns its children
 * to the top start, and the disabled border always uses textFieldBorderDisabledColor, even when
 * there is an error message.
 */
@Composable
fun LyftMoneyTextField(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    isError: Boolean = false,
    errorMessage: String = "",
    isEnabled: Boolean = true,
    disableContainerColor: Color = ComposeUiColor.textFieldDisabledBgColor,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    entryLength: Int = Int.MAX_VALUE,
    isMultiline: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onChange: (String) -> Unit
){
    // The clickable modifier is attached whether or not onClick is null; with a null onClick a
    // click does nothing.
    Column(
        modifier = modifier
            .clickable { onClick?.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The height is 56dp for a single line and 130dp when isMultiline is true. singleLine
        // below follows the same flag. The LightGray background appears only when disabled and is
        // drawn behind the field's own container color.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (isMultiline) 130.dp else 56.dp)
                .background(color = if (isEnabled) Color.White else Color.LightGray, shape = RoundedCornerShape(56.dp)),
            value = TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            ), // Selection at the end keeps the cursor after the last character
            onValueChange = {
                if (it.text.length <= entryLength) {
                    // An edit whose text is longer than entryLength is dropped whole, not cut
                    // down. For example, with entryLength 5 and text "12345", typing a sixth
                    // character gives length 6 > 5, so onChange is not called and the old text
                    // stays. Pasting "1234567" into an empty field is also rejected entirely. With
                    // the default Int.MAX_VALUE, no edit is rejected.
                    onChange(it.text)
                }
            },
            label =  null,
            placeholder = {
                Text(
                    modifier=Modifier.wrapContentWidth(),
                    text = hint,
                    style = s_17_sans_400_tertiary,
                )
            },
            readOnly = false,
            enabled = isEnabled,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            trailingIcon = trailingIcon,
            isError = errorMessage.isNotEmpty() || isError,
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(8.dp),
            singleLine = !isMultiline,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = disableContainerColor,
                errorContainerColor = Color.White,
                focusedBorderColor = if (errorMessage.isNotEmpty()) ComposeUiColor.errorColor else ComposeUiColor.textFieldBorderFocusedColor,
                unfocusedBorderColor = if (errorMessage.isNotEmpty()) ComposeUiColor.errorColor else ComposeUiColor.textFieldBorderColor,
                disabledBorderColor = ComposeUiColor.textFieldBorderDisabledColor,
                errorBorderColor = ComposeUiColor.errorColor,
            ), textStyle = s_17_sans_400,
        )

        // Display error icon and error text if there's an error message
        if (errorMessage.isNotEmpty()) {
            // Shown only for a non-empty errorMessage, so isError alone colors the field but
            // displays no text below it.
            ErrorTextIcon(
                text = errorMessage,
                arrangement = Arrangement.Start,
                isVisible = true,
            )
        }

    }
}

/**
 * Passes the plain String to OutlinedTextField, so the field keeps track of its own cursor and
 * selection. Apart from that, it behaves like LyftMoneyTextField except for two things: the column
 * centers its children, and a non-empty errorMessage also turns the disabled border to the error
 * color.
 */
@Composable
fun LyftTextField(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    isError: Boolean = false,
    errorMessage: String = "",
    isEnabled: Boolean = true,
    disableContainerColor: Color = ComposeUiColor.textFieldDisabledBgColor,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    entryLength: Int = Int.MAX_VALUE,
    isMultiline: Boolean = false,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onChange: (String) -> Unit
){
    Column(
        modifier = modifier
            .clickable { onClick?.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (isMultiline) 130.dp else 56.dp)
                .background(color = if (isEnabled) Color.White else Color.LightGray, shape = RoundedCornerShape(56.dp)),
            value =  text,
            onValueChange = {
                if (it.length <= entryLength) {
                    // The same length rule as the money field applies, for example entryLength 3
                    // keeps "abc" and ignores a fourth typed character.
                    onChange(it)
                }
            },
            label =  null,
            placeholder = {
                Text(
                    modifier=Modifier.wrapContentWidth(),
                    text = hint,
                    style = s_17_sans_400_tertiary,
                )
            },
            readOnly = false,
            enabled = isEnabled,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            trailingIcon = trailingIcon,
            isError = errorMessage.isNotEmpty() || isError,
            visualTransformation = visualTransformation,
            shape = RoundedCornerShape(8.dp),
            singleLine = !isMultiline,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = disableContainerColor,
                errorContainerColor = Color.White,
                focusedBorderColor = if (errorMessage.isNotEmpty()) ComposeUiColor.errorColor else ComposeUiColor.textFieldBorderFocusedColor,
                unfocusedBorderColor = if (errorMessage.isNotEmpty()) ComposeUiColor.errorColor else ComposeUiColor.textFieldBorderColor,
                disabledBorderColor = if (errorMessage.isNotEmpty()) ComposeUiColor.errorColor else ComposeUiColor.textFieldBorderDisabledColor,
                errorBorderColor = ComposeUiColor.errorColor,
            ), textStyle = s_17_sans_400,
        )

        // Display error icon and error text if there's an error message
        if (errorMessage.isNotEmpty()) {
            // Only a non-empty errorMessage adds this row, which is left-aligned even though the
            // column centers its children.
            ErrorTextIcon(
                text = errorMessage,
                arrangement = Arrangement.Start,
                isVisible = true,
            )
        }

    }
}


/**
 * Previews the field with text present, so the placeholder hint is hidden.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEditText() {

    Box(modifier = Modifier.padding(16.dp)) {
        LyftTextField(
            modifier = Modifier.fillMaxWidth(),
            text = "Some text",
            hint = "This is a hint",
            onChange = {}
        )
    }
}

/**
 * With empty text, the placeholder shows the hint in the tertiary style.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEditTextEmpty() {

    Box(modifier = Modifier.padding(16.dp)) {
        LyftTextField(
            modifier = Modifier.fillMaxWidth(),
            text = "",
            hint = "This is a hint",
            onChange = {}
        )
    }
}

/**
 * Sets both isError and errorMessage, so the preview shows the error border and the ErrorTextIcon
 * row under the empty field.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEditTextEmptyWithError() {

    Box(modifier = Modifier.padding(16.dp)) {
        LyftTextField(
            modifier = Modifier.fillMaxWidth(),
            text = "",
            hint = "This is a hint",
            isError = true,
            errorMessage = "dsadasd",
            isEnabled = true,
            onChange = {}
        )
    }
}
