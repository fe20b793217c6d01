/*
 * Parcelable value holding one private title; Parcelize generates the parceling code.
 */
package com.solsaren.poweredby.model.push

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Button(
    private val title: String
) : Parcelable
