/*
 * Pairs a nullable action string with a nullable list of NewMessagesTO entries.
 */
package tech.lanbelix.mrblack.domain.models.mqtt

import tech.lanbelix.mrblack.domain.models.reso.NewMessagesTO

data class MqttResoNewMessage(val action: String?, val payload: List<NewMessagesTO>?)
