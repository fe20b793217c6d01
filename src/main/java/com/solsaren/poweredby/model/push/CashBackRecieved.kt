/*
 * Parcelable bundle of a title, detail text, a logo Image and a private Button, parceled together
 * by generated code.
 */
package com.solsaren.poweredby.model.push

import android.os.Parcelable

import dosh.core.model.Image

import kotlinx.parcelize.Parcelize

@Parcelize
data class CashBackRecieved(val title: String, val detail: String, val logo: Image, private val button: Button) : Parcelable
