/*
 * Pairs a nullable action string with a nullable list of chat message records.
 */
package tech.lanbelix.mrblack.domain.models.mqtt

import tech.lanbelix.mrblack.domain.models.reso.ChatMessageTO

data class MqttChatItem(val action: String?, val payload:List<ChatMessageTO>?)
