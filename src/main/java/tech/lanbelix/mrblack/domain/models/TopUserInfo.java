package tech.lanbelix.mrblack.domain.models;

/**
 * A user in a venue report's top lists.
 */
public class TopUserInfo {
}
