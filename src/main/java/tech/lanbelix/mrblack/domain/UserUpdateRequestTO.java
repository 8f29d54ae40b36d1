package tech.lanbelix.mrblack.domain;

/**
 * Body of the request that asks the backend to e-mail a phone-number change request for the
 * signed-in user.
 */
public class UserUpdateRequestTO {
}
