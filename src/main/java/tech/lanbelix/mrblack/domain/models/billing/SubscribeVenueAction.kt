package tech.lanbelix.mrblack.domain.models.billing

/**
 * A request to subscribe a venue to a plan.
 */
class SubscribeVenueAction
