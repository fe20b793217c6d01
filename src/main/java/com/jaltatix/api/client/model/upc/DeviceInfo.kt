/*
 * Describes the device attached to CreateUserRequest, with a fixed default string for every field.
 */
package com.jaltatix.api.client.model.upc

data class DeviceInfo(
    val device_model: String = "model",
    val device_os_name: String = "osname",
    val device_os_version: String = "123.45",
    val cpu_abi: String = "ARM",
    val ip_address: String = "0.0.0.0",
    val public_ip_address: String = "0.0.0.0"
)
